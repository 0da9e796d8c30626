/*
 * Maps eight array names to the integer identifiers 2131296256 through 2131296263, one apart in
 * declaration order (which is not alphabetical), so no two fields share a value.
 */
package me.garsavio.resources;

public final class ArrayResources {
    public static int blood_arrays = 2131296256;
    public static int copy = 2131296257;
    public static int news_share_items_wxadded = 2131296258;
    public static int news_share_items_wxadded2 = 2131296259;
    public static int image_select_items = 2131296260;
    public static int assess_choice = 2131296261;
    public static int pay_feedback_choice = 2131296262;
    public static int news_share_items = 2131296263;
}
