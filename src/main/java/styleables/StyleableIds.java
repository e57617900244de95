/*
 * Holds fixed attribute ID arrays in the form styled-attribute lookups take; an attribute's
 * position within an array is the index its value is read back at.
 */
package styleables;

public abstract class StyleableIds {
   public static final int[] Button = new int[]{2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172};
   public static final int[] app_materialAlertDialog = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969164, 2130969173, 2130969174, 2130969175, 2130969930};
   public static final int[] Text = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
   public static final int[] View = new int[]{16843173, 16843551, 16844359, 2130968631, 2130969278};
   public static final int[] Pair = new int[]{16843173, 16844052};
}
