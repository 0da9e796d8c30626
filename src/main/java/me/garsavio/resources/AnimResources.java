/*
 * Holds public static int fields that map animation names to integer identifiers, which callers
 * read by name, for example AnimResources.zoom_enter. The fields are not final, so none is a
 * constant expression and none can serve as a switch case label.
 */
package me.garsavio.resources;

public final class AnimResources {
    /**
     * Values rise by one in declaration order, from 2130968576 here to 2130968594 at zoom_exit, so
     * all 19 fields are distinct.
     */
    public static int arrow_rotate = 2130968576;
    public static int bubble_comment_star = 2130968577;
    public static int dialog_in_from_bottom = 2130968578;
    public static int dialog_in_from_top = 2130968579;
    public static int dialog_out_to_bottom = 2130968580;
    public static int dialog_out_to_top = 2130968581;
    public static int dialog_show = 2130968582;
    public static int news_favor_bar_scale = 2130968583;
    public static int news_favor_button_trans = 2130968584;
    public static int news_favor_text_trans = 2130968585;
    public static int rotate = 2130968586;
    public static int start_guide_alpha = 2130968587;
    public static int symptoms_activity_list_hide_anim = 2130968588;
    public static int symptoms_activity_list_show_anim = 2130968589;
    public static int symptoms_activity_mask_hide_anim = 2130968590;
    public static int symptoms_activity_mask_show_anim = 2130968591;
    public static int symptoms_list_restore = 2130968592;
    public static int zoom_enter = 2130968593;
    public static int zoom_exit = 2130968594;
}
