/*
 * Maps each layout name to its Android resource id, so code can pass a value such as
 * LayoutRes.empty_view wherever a layout id is expected. Every id has 0x7f in the top byte and
 * 0x03 in the type byte, and the low 16 bits are the entry index. Ids are unique here and rise
 * strictly with field order, but they are not contiguous, so an entry can't be computed from a
 * field's position.
 */
package me.garsavio.resources;

/**
 * Holds only static fields and no methods; final blocks subclassing, though the implicit public
 * constructor remains. The fields are not final, so they are not compile-time constants: each use
 * reads the current value at runtime, nothing is inlined into other classes, and no field can be a
 * switch case label. Assigning to a field changes the id seen by every later reader in the same
 * process.
 */
public final class LayoutRes {
	/**
	 * Entry 0x0000 starts the table at 0x7f030000. The top byte 0x7f is below 0x80, so every id
	 * here is a positive Java int, and comparisons and sign checks on these values behave as plain
	 * numbers.
	 */
	public static int aa_shape_test = 0x7f030000;
	public static int accelerate_dialog_view = 0x7f030001;
	public static int activate_view = 0x7f030002;
	public static int activity_add_user_balance = 0x7f030003;
	public static int activity_add_user_balance_ok = 0x7f030004;
	public static int activity_balance_refund = 0x7f030005;
	public static int activity_channel_promotion = 0x7f030006;
	public static int activity_clinic_ask_pay = 0x7f030007;
	public static int activity_clinic_doctor_home = 0x7f030008;
	public static int activity_clinic_doctors_list = 0x7f030009;
	public static int activity_clinic_doctors_tab = 0x7f03000a;
	public static int activity_clinic_problems = 0x7f03000b;
	public static int activity_common_list = 0x7f03000c;
	public static int activity_common_scroll_view = 0x7f03000d;
	public static int activity_common_web_view = 0x7f03000e;
	/**
	 * A _40 suffix names a separate layout with its own entry. 0x7f03000f sits one past
	 * activity_common_web_view at 0x7f03000e but is not computed from it, so swapping one field
	 * for the other loads a different layout.
	 */
	public static int activity_common_web_view_40 = 0x7f03000f;
	public static int activity_confirm_photo = 0x7f030010;
	public static int activity_disease_search_result = 0x7f030011;
	public static int activity_doctor_detail = 0x7f030012;
	public static int activity_doctor_personal_info = 0x7f030013;
	public static int activity_drug_detail_40 = 0x7f030014;
	public static int activity_favors_view = 0x7f030015;
	/**
	 * activity_home_40 (0x7f030016) and activity_home_page (0x7f030017) are adjacent ids for two
	 * layouts, and no field in this class is named plain activity_home.
	 */
	public static int activity_home_40 = 0x7f030016;
	public static int activity_home_page = 0x7f030017;
	public static int activity_knowledge_home = 0x7f030018;
	public static int activity_knowledge_pedia_wap = 0x7f030019;
	public static int activity_login_40 = 0x7f03001a;
	/**
	 * The ids skip here, from 0x7f03001a to 0x7f03001c, so no field holds entry 0x001b. From this
	 * line on, a field's entry is one more than its zero-based position: this field is at position
	 * 27 and its entry is 0x1c, which is 28.
	 */
	public static int activity_media_center_comments = 0x7f03001c;
	public static int activity_media_center_news_contribute = 0x7f03001d;
	public static int activity_my_problem_detail = 0x7f03001e;
	/**
	 * Like _40, the _361 suffix marks a distinct layout: 0x7f03001f, next to
	 * activity_my_problem_detail at 0x7f03001e.
	 */
	public static int activity_my_problem_detail_361 = 0x7f03001f;
	public static int activity_nearby_poi = 0x7f030020;
	public static int activity_others_problem_detail = 0x7f030021;
	public static int activity_phone_ask_pay = 0x7f030022;
	public static int activity_phone_ask_pay_361 = 0x7f030023;
	public static int activity_problem_comment = 0x7f030024;
	public static int activity_problem_init = 0x7f030025;
	/**
	 * Four fields with refreshable_list in the name have unrelated ids: 0x7f030026 here,
	 * 0x7f030027 for the _40 form, 0x7f030126 for view_refreshable_list and 0x7f030136 for
	 * yuer_activity_refreshable_list. Choose one by its field, never by an offset.
	 */
	public static int activity_refreshable_list = 0x7f030026;
	public static int activity_refreshable_list_40 = 0x7f030027;
	public static int activity_register_40 = 0x7f030028;
	public static int activity_search_result = 0x7f030029;
	public static int activity_subscriptions_tab = 0x7f03002a;
	public static int activity_symptoms_list = 0x7f03002b;
	public static int activity_tab_host = 0x7f03002c;
	public static int activity_tab_host_40 = 0x7f03002d;
	public static int activity_text_ask_pay = 0x7f03002e;
	public static int activity_user_balance_view = 0x7f03002f;
	public static int activity_user_center = 0x7f030030;
	public static int activity_user_favors = 0x7f030031;
	public static int activity_welcome = 0x7f030032;
	public static int add_image_dialog_view = 0x7f030033;
	public static int add_subscription_view = 0x7f030034;
	public static int add_user_channel_info_view = 0x7f030035;
	public static int all_disease_list_view = 0x7f030036;
	public static int ask_doc_problem_content_pup_top = 0x7f030037;
	public static int ask_doc_remark_view = 0x7f030038;
	public static int ask_doc_response_view = 0x7f030039;
	public static int ask_doc_type_pay_fail_view = 0x7f03003a;
	public static int ask_doc_via_phone_response_view = 0x7f03003b;
	public static int ask_doctor_guide_view = 0x7f03003c;
	public static int ask_problem_view = 0x7f03003d;
	public static int assessment_bar = 0x7f03003e;
	public static int audio_record_indicator = 0x7f03003f;
	public static int avatar_view = 0x7f030040;
	public static int birth_date_picker_dialog_view = 0x7f030041;
	public static int bottom_bar = 0x7f030042;
	public static int cell_clinic_doctor_card = 0x7f030043;
	public static int cell_course_icons_row = 0x7f030044;
	public static int cell_courselist_unsubed = 0x7f030045;
	public static int cell_search_history = 0x7f030046;
	public static int cell_searchresult_pedia = 0x7f030047;
	public static int cell_searchresult_possible_disease = 0x7f030048;
	public static int cell_searchresult_problem = 0x7f030049;
	public static int cell_strings_view = 0x7f03004a;
	public static int cell_user_remarks = 0x7f03004b;
	public static int channel_info_detail_view = 0x7f03004c;
	public static int channel_info_list_view = 0x7f03004d;
	public static int check_pin_view = 0x7f03004e;
	public static int choose_credit_card_view = 0x7f03004f;
	public static int choose_payment_view = 0x7f030050;
	/**
	 * The four garsavio_ fields break alphabetical order, standing between choose_payment_view and
	 * clinic_disclaimer_info_view. Their ids 0x7f030051 to 0x7f030054 lie between those two
	 * neighbours (0x50 and 0x55). The list is ordered by id, so a field's neighbours bound its
	 * value, not its name.
	 */
	public static int garsavio_cell_doctor_classic_problems = 0x7f030051;
	public static int garsavio_login_view = 0x7f030052;
	public static int garsavio_view_clinic_doctor_replies_tab = 0x7f030053;
	public static int garsavio_view_clinic_problems_tabrow = 0x7f030054;
	public static int clinic_disclaimer_info_view = 0x7f030055;
	public static int clinic_doc_recommend_list_view = 0x7f030056;
	public static int clinic_doctor_information = 0x7f030057;
	public static int clinic_doctor_list_cell = 0x7f030058;
	public static int clinic_home_view = 0x7f030059;
	public static int clinic_order_list_view = 0x7f03005a;
	public static int clinic_orders_view = 0x7f03005b;
	public static int clinic_problem_list_view = 0x7f03005c;
	public static int clinic_problems_view = 0x7f03005d;
	public static int clinic_table = 0x7f03005e;
	public static int commit_dialog_view = 0x7f03005f;
	public static int commmit_problem_dialog_view = 0x7f030060;
	public static int common_listview = 0x7f030061;
	public static int common_problem_view = 0x7f030062;
	public static int compete_free_success = 0x7f030063;
	public static int content_search_panel = 0x7f030064;
	/**
	 * Second skip: content_search_panel is 0x7f030064 and this field is 0x7f030066, so entry
	 * 0x0065 has no field. This field is at position 100 with entry 0x66, which is 102, so entries
	 * now run two ahead of positions.
	 */
	public static int dialog_title_view = 0x7f030066;
	public static int disease_detail_view = 0x7f030067;
	public static int disease_doctor_view = 0x7f030068;
	public static int disease_drugs_list_view = 0x7f030069;
	public static int disease_image_grid_view = 0x7f03006a;
	public static int disease_images_view = 0x7f03006b;
	public static int disease_images_web_view = 0x7f03006c;
	/**
	 * The four divider_ ids are consecutive, 0x7f03006d to 0x7f030070, in the order h_dark,
	 * h_light, v_dark, v_light, which matches their name order.
	 */
	public static int divider_h_dark = 0x7f03006d;
	public static int divider_h_light = 0x7f03006e;
	public static int divider_v_dark = 0x7f03006f;
	public static int divider_v_light = 0x7f030070;
	public static int doc_recommends_view = 0x7f030071;
	public static int doctor_comment_item = 0x7f030072;
	public static int doctor_contact_area = 0x7f030073;
	public static int doctor_list_view = 0x7f030074;
	public static int doctor_time_tab_line = 0x7f030075;
	/**
	 * downloaded_notification_view (0x7f030076) comes just before downloading_notification_view
	 * (0x7f030077). The names differ by a few letters, so using one for the other still compiles
	 * but selects the other layout.
	 */
	public static int downloaded_notification_view = 0x7f030076;
	public static int downloading_notification_view = 0x7f030077;
	public static int empty_view = 0x7f030078;
	public static int find_pass_view = 0x7f030079;
	public static int health_alert_booklist_view = 0x7f03007a;
	public static int health_alert_content_cell = 0x7f03007b;
	public static int health_alert_content_view_new = 0x7f03007c;
	public static int health_alert_setting_view = 0x7f03007d;
	public static int health_alert_subscription_detail_view2 = 0x7f03007e;
	public static int hospital_collected_item_view = 0x7f03007f;
	public static int hospital_department_item_view = 0x7f030080;
	public static int index_clinic_item = 0x7f030081;
	public static int index_list_input_field = 0x7f030082;
	public static int index_logo_field = 0x7f030083;
	public static int index_view = 0x7f030084;
	public static int input_invite_code_view = 0x7f030085;
	public static int input_patient_profile_info_view = 0x7f030086;
	public static int input_pin_view = 0x7f030087;
	public static int input_search_knowledge_view = 0x7f030088;
	public static int list_cell_seperator = 0x7f030089;
	public static int list_group_footer = 0x7f03008a;
	public static int list_group_title = 0x7f03008b;
	public static int load_more_view = 0x7f03008c;
	public static int loading_view = 0x7f03008d;
	public static int map_popup = 0x7f03008e;
	public static int media_center_banner_cell = 0x7f03008f;
	public static int media_center_bottom_share = 0x7f030090;
	public static int media_center_bottom_webview_navi = 0x7f030091;
	public static int media_center_content_cell = 0x7f030092;
	public static int media_center_course_list = 0x7f030093;
	public static int media_center_news_view = 0x7f030094;
	public static int media_center_red_and_black_item_view = 0x7f030095;
	public static int media_center_setting_list_cell = 0x7f030096;
	public static int media_center_setting_view = 0x7f030097;
	public static int media_center_short_news_channel_info_item = 0x7f030098;
	public static int media_center_tab_button = 0x7f030099;
	public static int more_info_by_search_knowledge_view = 0x7f03009a;
	public static int my_collect_common_listview = 0x7f03009b;
	public static int my_quick_pass_view = 0x7f03009c;
	public static int my_subscription_view = 0x7f03009d;
	public static int navigation_bottom = 0x7f03009e;
	/**
	 * navigation_bottom (0x7f03009e) and navigator_bar (0x7f03009f) are unrelated adjacent
	 * entries. Their different stems are part of each resource name and must stay as written.
	 */
	public static int navigator_bar = 0x7f03009f;
	public static int nearby_doctor_view = 0x7f0300a0;
	public static int nearby_medical_search_panel = 0x7f0300a1;
	public static int nearby_medical_view = 0x7f0300a2;
	public static int new_ask_doctor_guide_view = 0x7f0300a3;
	public static int new_commit_dialog_view = 0x7f0300a4;
	public static int new_disease_detail_problem_search_view = 0x7f0300a5;
	public static int new_disease_detail_view = 0x7f0300a6;
	public static int new_paid_problem_title_view = 0x7f0300a7;
	public static int order_fail_dialog = 0x7f0300a8;
	public static int order_finish_dialog = 0x7f0300a9;
	/**
	 * Six title-view layouts for paid problems each have their own id: new_paid_problem_title_view
	 * 0x7f0300a7; the free, outdated and paid forms of paid_problem_ 0x7f0300aa to 0x7f0300ac;
	 * paid_problem_title_view 0x7f0300ad; and pay_problem_paid_title_view 0x7f0300b4. Only the
	 * field name tells them apart.
	 */
	public static int paid_problem_free_title_view = 0x7f0300aa;
	public static int paid_problem_outdated_title_view = 0x7f0300ab;
	public static int paid_problem_paid_title_view = 0x7f0300ac;
	public static int paid_problem_title_view = 0x7f0300ad;
	public static int patient_info_add_item_view = 0x7f0300ae;
	public static int patient_info_dialog_item_view = 0x7f0300af;
	public static int patient_profile_dialog_view = 0x7f0300b0;
	public static int patient_profile_info_bottom_view = 0x7f0300b1;
	public static int patient_profile_info_item_view = 0x7f0300b2;
	public static int patient_profile_info_view = 0x7f0300b3;
	public static int pay_problem_paid_title_view = 0x7f0300b4;
	public static int payment_price_cell = 0x7f0300b5;
	public static int pharmacy_list_view = 0x7f0300b6;
	public static int pin_code_dialog = 0x7f0300b7;
	public static int player_view = 0x7f0300b8;
	public static int poi_detail_view = 0x7f0300b9;
	public static int poi_list_view = 0x7f0300ba;
	public static int possible_disease_list_cell = 0x7f0300bb;
	public static int possible_disease_view = 0x7f0300bc;
	public static int pregnancy_date_picker_dialog_view = 0x7f0300bd;
	public static int problem_assess_post_list_view = 0x7f0300be;
	public static int problem_detail_post_group_title = 0x7f0300bf;
	public static int problem_doc_post_list_view = 0x7f0300c0;
	public static int problem_search_view = 0x7f0300c1;
	public static int problem_user_post_list_view = 0x7f0300c2;
	public static int pull_refresh_header = 0x7f0300c3;
	/**
	 * Largest skip: pull_refresh_header is 0x7f0300c3 and this field is 0x7f0300de, so the 26
	 * entries 0x00c4 to 0x00dd have no field. This field is at position 194 with entry 0xde, which
	 * is 222, so from here entries run 28 ahead of positions.
	 */
	public static int quick_pass_guide_view = 0x7f0300de;
	public static int quick_pass_info_list_cell = 0x7f0300df;
	public static int quick_pass_main_view = 0x7f0300e0;
	/**
	 * The trailing 1 is part of the name, not an index. This layout is 0x7f0300e1, one entry after
	 * quick_pass_main_view at 0x7f0300e0, and the two are separate resources.
	 */
	public static int quick_pass_main_view1 = 0x7f0300e1;
	public static int recommend_app_list_view = 0x7f0300e2;
	public static int record_view = 0x7f0300e3;
	public static int refresh_listview = 0x7f0300e4;
	public static int refreshable_list_header = 0x7f0300e5;
	public static int register_view = 0x7f0300e6;
	public static int reminds_list_item_view = 0x7f0300e7;
	public static int route_view = 0x7f0300e8;
	public static int satisfaction_survey_simple_view = 0x7f0300e9;
	public static int satisfaction_survey_view = 0x7f0300ea;
	public static int satisfaction_view = 0x7f0300eb;
	public static int search_bar = 0x7f0300ec;
	public static int search_doctor_hospital_view = 0x7f0300ed;
	public static int search_knowledge_dialog_view = 0x7f0300ee;
	public static int search_knowledge_history_clear_item_view = 0x7f0300ef;
	public static int search_knowledge_history_item_view = 0x7f0300f0;
	public static int search_knowledge_history_no_content_view = 0x7f0300f1;
	public static int search_knowledge_news_view = 0x7f0300f2;
	public static int search_knowledge_title_view = 0x7f0300f3;
	public static int search_knowledge_view = 0x7f0300f4;
	public static int search_related_disease_view = 0x7f0300f5;
	public static int short_news_header_view = 0x7f0300f6;
	public static int short_news_list_bottom_item = 0x7f0300f7;
	public static int short_news_list_item_view = 0x7f0300f8;
	public static int show_loaded_image_view = 0x7f0300f9;
	public static int similar_problem_list_view = 0x7f0300fa;
	public static int similar_problem_view = 0x7f0300fb;
	public static int simple_list_view = 0x7f0300fc;
	public static int single_search_panel = 0x7f0300fd;
	public static int single_search_string_list_view = 0x7f0300fe;
	public static int softwares_list_view = 0x7f0300ff;
	public static int star_and_bar = 0x7f030100;
	public static int start_guide_view = 0x7f030101;
	/**
	 * The three string_list_cell_ layouts, plain, selplain and unselplain, take the consecutive
	 * ids 0x7f030102 to 0x7f030104, and each is its own resource.
	 */
	public static int string_list_cell_plain = 0x7f030102;
	public static int string_list_cell_selplain = 0x7f030103;
	public static int string_list_cell_unselplain = 0x7f030104;
	public static int string_list_view = 0x7f030105;
	public static int string_list_view_for_indexable_list = 0x7f030106;
	public static int suggestion_view = 0x7f030107;
	public static int symptom_choose_list = 0x7f030108;
	public static int symptom_detail_view = 0x7f030109;
	public static int symptom_disease_list_view = 0x7f03010a;
	public static int take_photo_view = 0x7f03010b;
	public static int team_view = 0x7f03010c;
	public static int temp = 0x7f03010d;
	public static int text_input_view = 0x7f03010e;
	public static int user_channel_info_view = 0x7f03010f;
	public static int video_loading_progress = 0x7f030110;
	public static int view_action_bar_40 = 0x7f030111;
	public static int view_ask_problem_response = 0x7f030112;
	public static int view_balance_pay_button = 0x7f030113;
	public static int view_consult_doctor_bar = 0x7f030114;
	public static int view_disease_detail_cell = 0x7f030115;
	public static int view_disease_detail_nearby = 0x7f030116;
	/**
	 * view_doctor_portrait (0x7f030117) and view_doctor_portrait_small (0x7f030118) are adjacent
	 * but distinct layouts, and the _small id is not derived from the other.
	 */
	public static int view_doctor_portrait = 0x7f030117;
	public static int view_doctor_portrait_small = 0x7f030118;
	public static int view_doctor_remarks_summary_cell = 0x7f030119;
	public static int view_hospital_list_cell = 0x7f03011a;
	public static int view_knowledge_detail_key_value_field = 0x7f03011b;
	public static int view_knowledge_detail_multi_values_field = 0x7f03011c;
	public static int view_knowledge_detail_price = 0x7f03011d;
	public static int view_large_string_list = 0x7f03011e;
	public static int view_my_problem_assess_footer = 0x7f03011f;
	public static int view_my_problem_reference_footer = 0x7f030120;
	public static int view_pay_method_list = 0x7f030121;
	public static int view_payment_footer = 0x7f030122;
	public static int view_photo_view = 0x7f030123;
	public static int view_problem_list_cell = 0x7f030124;
	public static int view_problem_summary = 0x7f030125;
	public static int view_refreshable_list = 0x7f030126;
	public static int view_search_disease = 0x7f030127;
	public static int view_search_doctor = 0x7f030128;
	public static int view_search_doctor_recommend = 0x7f030129;
	public static int view_search_hospital = 0x7f03012a;
	public static int view_search_problem = 0x7f03012b;
	public static int view_simple_list = 0x7f03012c;
	public static int view_tab_bar = 0x7f03012d;
	public static int view_user_center_login_area = 0x7f03012e;
	public static int view_user_center_other_info = 0x7f03012f;
	public static int view_user_center_unlogin_area = 0x7f030130;
	public static int wrapped_pullrefresh_listview = 0x7f030131;
	/**
	 * xlistview_footer (0x7f030132) comes before xlistview_header (0x7f030133), following
	 * alphabetical order within this run.
	 */
	public static int xlistview_footer = 0x7f030132;
	public static int xlistview_header = 0x7f030133;
	/**
	 * The yuer_ fields fill the end of the table with 38 consecutive entries, 0x7f030134 to
	 * 0x7f030159. A prefixed name and its unprefixed match have unrelated ids; for example,
	 * yuer_activity_home_page is 0x7f030135 and activity_home_page is 0x7f030017. The prefix can't
	 * be added or removed by arithmetic on the id.
	 */
	public static int yuer_activity_clinic_home = 0x7f030134;
	public static int yuer_activity_home_page = 0x7f030135;
	public static int yuer_activity_refreshable_list = 0x7f030136;
	public static int yuer_activity_tab_host = 0x7f030137;
	public static int yuer_activity_user_center = 0x7f030138;
	public static int yuer_bottom_tab_bar = 0x7f030139;
	public static int yuer_button_choose_week = 0x7f03013a;
	public static int yuer_cell_article_banner = 0x7f03013b;
	public static int yuer_cell_babyinfo_banner = 0x7f03013c;
	public static int yuer_cell_bbs_article = 0x7f03013d;
	public static int yuer_cell_bbs_knowledge_title = 0x7f03013e;
	public static int yuer_cell_bbs_post = 0x7f03013f;
	/**
	 * yuer_cell_clinic_doctor_card is 0x7f030140 and cell_clinic_doctor_card is 0x7f030043, so
	 * they are two different layout resources.
	 */
	public static int yuer_cell_clinic_doctor_card = 0x7f030140;
	public static int yuer_cell_clinic_doctors = 0x7f030141;
	public static int yuer_cell_knowledge = 0x7f030142;
	public static int yuer_cell_knowledge_detail = 0x7f030143;
	public static int yuer_cell_login_account_view = 0x7f030144;
	public static int yuer_cell_parent_kid_info = 0x7f030145;
	public static int yuer_cell_video_album = 0x7f030146;
	public static int yuer_cell_video_album_header = 0x7f030147;
	public static int yuer_clinic_problem_filter_cell = 0x7f030148;
	public static int yuer_dialog_date_picker = 0x7f030149;
	public static int yuer_page_weekly_digest = 0x7f03014a;
	public static int yuer_view_add_balance = 0x7f03014b;
	public static int yuer_view_bbs_edit = 0x7f03014c;
	public static int yuer_view_bbs_thread = 0x7f03014d;
	public static int yuer_view_clinic_doctors = 0x7f03014e;
	public static int yuer_view_common_web = 0x7f03014f;
	public static int yuer_view_doctor_clinic_home = 0x7f030150;
	public static int yuer_view_knowledge_detail = 0x7f030151;
	public static int yuer_view_knowledges = 0x7f030152;
	public static int yuer_view_list = 0x7f030153;
	public static int yuer_view_login = 0x7f030154;
	public static int yuer_view_my_problem_detail = 0x7f030155;
	public static int yuer_view_others_problem_detail = 0x7f030156;
	public static int yuer_view_phone_ask_response = 0x7f030157;
	public static int yuer_view_user_balance = 0x7f030158;
	/**
	 * Last and highest id: 0x7f030159, entry 345. Entries 0 to 345 number 346, and taking away the
	 * 28 skipped entries leaves the 318 fields in this class. The field count alone therefore
	 * doesn't give this entry.
	 */
	public static int yuer_view_weekly_digest = 0x7f030159;
}
