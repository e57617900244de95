/*
 * Builds an AdsPurpose-sized table with slot 1 set to 1 and every other slot 0; a NoSuchFieldError
 * when reading AdsPurpose.LOAD leaves slot 1 at 0 as well.
 */
package ads;

import com.evritro.app.feature_ads.domain.repo.AdRepo$AdsPurpose;

public abstract class AdsPurposeSwitchMap {

    public static final int[] $SwitchMap$com$evritro$app$feature_ads$domain$repo$AdRepo$AdsPurpose;

    static {
        int[] purposeMap = new int[AdRepo$AdsPurpose.values().length];
        try {
            AdRepo$AdsPurpose purpose = AdRepo$AdsPurpose.LOAD;
            purposeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evritro$app$feature_ads$domain$repo$AdRepo$AdsPurpose = purposeMap;
    }
}
