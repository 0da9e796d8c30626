/*
 * Maps dimension names to integer identifiers in public static int fields that callers read by
 * name. The fields are declared in alphabetical order but their values are not, and the 47 values
 * still fill 2131427328 through 2131427374 with no gap and no repeat.
 */
package me.garsavio.resources;

public final class DimenResources {
    /**
     * Name order and value order diverge at once: age_bar_text_left_margin holds 2131427348, while
     * age_bar_text_top_margin, declared after it, holds 2131427347.
     */
    public static int age_bar_left_margin = 2131427346;
    public static int age_bar_text_left_margin = 2131427348;
    public static int age_bar_text_top_margin = 2131427347;
    public static int age_button_btm_margin = 2131427374;
    public static int age_text_height = 2131427345;
    public static int bkg_corner_radius = 2131427329;
    /**
     * bkg_stroke holds the lowest value in the class, 2131427328, and age_button_btm_margin holds
     * the highest, 2131427374.
     */
    public static int bkg_stroke = 2131427328;
    public static int course_detail_large_image_height = 2131427344;
    public static int doctor_portrait_small_height = 2131427331;
    public static int doctor_portrait_small_width = 2131427330;
    public static int drug_detail_price_corner_radius = 2131427335;
    public static int drug_detail_price_stroke = 2131427334;
    public static int group_title_height = 2131427370;
    public static int grouped_list_cell_height = 2131427338;
    public static int grouped_list_cell_left_padding = 2131427336;
    public static int grouped_list_cell_right_padding = 2131427337;
    public static int guide_code_bar_height = 2131427339;
    public static int health_alert_big_bubble_top_margin = 2131427371;
    public static int health_alert_button_top_margin = 2131427373;
    public static int health_alert_weekday_top_margin = 2131427372;
    public static int index_page_banner_height = 2131427341;
    public static int login_button_height = 2131427349;
    public static int media_center_banner_height = 2131427340;
    public static int media_center_news_tab_height = 2131427342;
    public static int media_center_news_tab_padding = 2131427343;
    public static int navigate_text_title = 2131427361;
    public static int navigation_arrow_height = 2131427365;
    public static int navigation_arrow_width = 2131427364;
    public static int navigation_arrow_width_big = 2131427368;
    public static int navigation_button_height = 2131427367;
    public static int navigation_button_width = 2131427366;
    public static int navigator_bar_height = 2131427362;
    public static int navigator_button_height = 2131427363;
    /**
     * Sorted by value, the padding fields run min at 2131427351, then tiny, smaller, petite,
     * small, middle, normal, medium, common at 2131427359, and moderate at 2131427360; this is the
     * order of their identifiers only.
     */
    public static int padding_common = 2131427359;
    public static int padding_medium = 2131427358;
    public static int padding_middle = 2131427356;
    public static int padding_min = 2131427351;
    public static int padding_moderate = 2131427360;
    public static int padding_normal = 2131427357;
    public static int padding_petite = 2131427354;
    public static int padding_small = 2131427355;
    public static int padding_smaller = 2131427353;
    public static int padding_tiny = 2131427352;
    public static int searchresult_content_horizontal_padding = 2131427332;
    public static int searchresult_content_vertical_padding = 2131427333;
    public static int text_medium_size = 2131427350;
    /**
     * width_title is declared last yet holds 2131427369, so the final field does not carry the
     * largest value.
     */
    public static int width_title = 2131427369;
}
