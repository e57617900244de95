/*
 * Builds a lookup table, sized to the number of StreamEventType constants, that a switch over that
 * enum indexes to get its case label.
 */
package app.navigation;

import com.evritro.app.common.models.domain.StreamEventType;

public abstract class StreamEventTypeMap {
   public static final int[] $SwitchMap$com$evritro$app$common$models$domain$StreamEventType;

   // Maps StreamEventType ordinals to switch case labels.
   static {
      int[] ordinals = new int[StreamEventType.values().length];
      try {
         StreamEventType type = StreamEventType.PUBLIC;
         // A missing enum constant raises NoSuchFieldError, which is swallowed so the table is
         // still built.
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         StreamEventType type = StreamEventType.PUBLIC;
         ordinals[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$evritro$app$common$models$domain$StreamEventType = ordinals;
   }
}
