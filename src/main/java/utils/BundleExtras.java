/*
 * Reads Serializable extras from a Bundle with the class-checked getSerializable overload:
 * galleryType as PostType, and MY_PROFILE_MENU_SELECTED_ITEM as MyProfileMenuFrag.MenuItem. Both
 * return the value typed as Serializable.
 */
package utils;

import android.os.Bundle;

import com.evritro.app.feature_profile.domain.model.PostType;
import com.evritro.app.feature_profile.presenter.my_profile.MyProfileMenuFrag;

import java.io.Serializable;

public abstract class BundleExtras {
    public static Serializable getGalleryType(Bundle bundle) {
        return bundle.getSerializable("galleryType", PostType.class);
    }

    public static Serializable getMyProfileMenuItem(Bundle bundle) {
        return bundle.getSerializable("MY_PROFILE_MENU_SELECTED_ITEM", MyProfileMenuFrag.MenuItem.class);
    }
}
