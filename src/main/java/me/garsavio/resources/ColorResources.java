/*
 * Maps color names to integer identifiers in public static int fields that callers read by name,
 * for example ColorResources.text_red. Every value lies above those in ArrayResources and below
 * those in DimenResources, so no value repeats across the sibling classes. The fields are not
 * final, so any of them can be reassigned at runtime and none can be used as a switch case label.
 */
package me.garsavio.resources;

public final class ColorResources {

    /**
     * Values rise by exactly one per field in declaration order, from 2131361792 here to
     * 2131361884 at yuer_week_chooser, which gives 93 distinct values for 93 fields.
     */
    public static int listview_pressed_bkg = 2131361792;
    public static int grouped_list_outer_border = 2131361793;
    public static int grouped_list_inner_border = 2131361794;
    public static int grouped_list_background = 2131361795;
    public static int grouped_list_cell_normal_bkg = 2131361796;
    public static int list_section_bkg = 2131361797;

    /**
     * Blank lines have no effect on the numbering, which runs straight across them:
     * list_section_bkg holds 2131361797 and welcome_webview_bkg holds 2131361798.
     */
    public static int welcome_webview_bkg = 2131361798;

    public static int text_blue = 2131361799;
    public static int text_green = 2131361800;
    public static int text_black = 2131361801;

    /**
     * A field's offset from 2131361792 equals its zero-based position from the top: text_black_1
     * holds 2131361802, offset 10, so it is the eleventh field.
     */
    public static int text_black_1 = 2131361802;
    public static int text_white = 2131361803;

    public static int text_dark = 2131361804;
    public static int text_darker = 2131361805;
    public static int text_gray = 2131361806;

    public static int text_gray_1 = 2131361807;
    public static int text_gray_2 = 2131361808;
    public static int text_hint = 2131361809;

    public static int light_gray = 2131361810;
    public static int list_selected = 2131361811;
    public static int text_red = 2131361812;

    public static int text_pink = 2131361813;
    public static int blue_bkg = 2131361814;

    public static int text_blue_2 = 2131361815;
    public static int text_blue_3 = 2131361816;
    public static int text_blue_4 = 2131361817;

    public static int text_blue_5 = 2131361818;
    public static int text_blue_6 = 2131361819;
    public static int orange = 2131361820;

    public static int text_orange = 2131361821;
    public static int plain_cell_bkg_color = 2131361822;
    public static int plain_cell_unselbkg_color = 2131361823;

    public static int transparent = 2131361824;
    public static int transparent1 = 2131361825;
    public static int gray = 2131361826;

    public static int paediatrics = 2131361827;
    public static int gynecology = 2131361828;
    public static int internal = 2131361829;

    public static int dermatology = 2131361830;
    public static int web_bkg_color = 2131361831;
    public static int gray_divider = 2131361832;

    public static int light_blue_divider = 2131361833;
    public static int yuer_list_title_bkg_blue = 2131361834;
    public static int yuer_text_brown = 2131361835;

    public static int yuer_text_brown_light = 2131361836;
    public static int yuer_text_brown_lighter = 2131361837;
    public static int yuer_text_rose = 2131361838;

    public static int yuer_text_rose_light = 2131361839;
    public static int yuer_babyinfo_title_bkg_purple = 2131361840;
    public static int yuer_article_cell_title_bkg_light_blue = 2131361841;
    public static int yuer_article_reply_bkg = 2131361842;

    public static int yuer_text_gray_blue = 2131361843;
    /**
     * The numbered tones take adjacent values, qd_tone_1 at 2131361844 through qd_tone_4 at
     * 2131361847, so their suffix order matches their value order.
     */
    public static int qd_tone_1 = 2131361844;
    public static int qd_tone_2 = 2131361845;

    public static int qd_tone_3 = 2131361846;
    public static int qd_tone_4 = 2131361847;
    public static int background = 2131361848;

    public static int list_item_bg_normal = 2131361849;
    public static int list_item_bg_pressed = 2131361850;
    public static int white_button_bg_normal = 2131361851;

    public static int white_button_bg_pressed = 2131361852;
    public static int divider_dark = 2131361853;
    public static int divider_light = 2131361854;

    public static int stroke = 2131361855;
    public static int edittext_stroke = 2131361856;
    public static int qd_guahao_filter_tabs_divider = 2131361857;

    public static int grouped_list_border = 2131361858;
    public static int grouped_list_divider = 2131361859;
    public static int grouped_list_section_title_divider = 2131361860;

    public static int grouped_list_normal_bkg = 2131361861;
    public static int grouped_list_pressed_bkg = 2131361862;
    public static int grouped_list_section_title_bkg = 2131361863;

    public static int portrait_view_border = 2131361864;
    public static int action_bar_title = 2131361865;
    public static int action_bar_transparent_btn_pressed = 2131361866;

    /**
     * No map from value back to name exists here, but because every value is unique, a reverse
     * search over these fields finds at most one match.
     */
    public static int tab_bar_button_bg_normal = 2131361867;
    public static int tab_bar_button_bg_selected = 2131361868;
    public static int tab_bar_button_border = 2131361869;

    public static int tab_bar_ask_doc_bar_bg = 2131361870;
    public static int tab_bar_self_check_bar_bg = 2131361871;
    public static int tab_bar_news_bar_bg = 2131361872;

    public static int tab_bar_user_center_bar_bg = 2131361873;
    public static int text_black_40 = 2131361874;
    public static int text_link = 2131361875;

    public static int home_input = 2131361876;
    public static int drug_detail_seperator = 2131361877;
    /**
     * possibility_bar_1 through possibility_bar_4 occupy 2131361878 to 2131361881, again in suffix
     * order.
     */
    public static int possibility_bar_1 = 2131361878;

    public static int possibility_bar_2 = 2131361879;
    public static int possibility_bar_3 = 2131361880;
    public static int possibility_bar_4 = 2131361881;

    public static int custom_theme_color = 2131361882;
    public static int pressable_text = 2131361883;
    /**
     * The last field holds the highest value, so a new field needs a number outside 2131361792 to
     * 2131361884 to keep every value distinct.
     */
    public static int yuer_week_chooser = 2131361884;
}
