/*
 * Declares one table that binds symbolic names to int values, so callers can refer to each entry
 * by name instead of by its literal number. The table is a single final class whose members are
 * all public static int fields. No instance, setup call or shared state is needed before reading
 * them, and the class has no behavior beyond the fields. Fields are listed roughly by name, while
 * the numbers follow a different order in which related names, such as a request and its success
 * and failure entries, get neighboring values.
 */
package me.garsavio.resources;

/**
 * Declared final so it cannot be subclassed, and every member is static, so code reads entries as
 * StringResources.name. The fields are not final, so Java does not inline their values into
 * calling classes as compile-time constants; callers fetch the current field value at run time.
 */
public final class StringResources {
   /**
    * Name order and number order disagree from the first two entries: about is 2131165460, while
    * account_balance, next by name, is 2131165668. Never infer a value from a field's position in
    * the list; read it by name.
    */
   public static int about = 2131165460;
   public static int account_balance = 2131165668;
   /**
    * The activate group is numbered in a different order than its names sort: activate_text
    * 2131165250, activate_text1 251, activate_hint 252, activate_title 253 and activating_hint
    * 254, which makes the five one contiguous run.
    */
   public static int activate_hint = 2131165252;
   public static int activate_text = 2131165250;
   public static int activate_text1 = 2131165251;
   public static int activate_title = 2131165253;
   public static int activating_hint = 2131165254;
   public static int add_balance_into_my_account = 2131165440;
   public static int add_new = 2131165268;
   public static int add_patient = 2131165267;
   /**
    * The push and subscription entries fill one block from 2131165603 to 2131165614 in steps of
    * three: add_subscription 603 with success 604 and failure 605, delete_subscription 606 to 608,
    * add_push 609 to 611, and delete_push 612 to 614. Within each triple the base name comes
    * first, then success, then failure, even though failure sorts first by name.
    */
   public static int add_push = 2131165609;
   public static int add_push_failure = 2131165611;
   public static int add_push_success = 2131165610;
   public static int add_subscription = 2131165603;
   public static int add_subscription_failure = 2131165605;
   public static int add_subscription_success = 2131165604;
   public static int add_to = 2131165441;
   public static int add_user_balance_hint = 2131165639;
   public static int adding_comment = 2131165597;
   public static int address = 2131165399;
   public static int afternoon = 2131165525;
   public static int agree = 2131165449;
   public static int air_polution_title = 2131165509;
   public static int alarm_message = 2131165476;
   public static int alarm_title = 2131165475;
   public static int alert_description = 2131165506;
   public static int alert_setting = 2131165498;
   public static int alert_setting_title = 2131165499;
   public static int alert_title = 2131165492;
   public static int alipay_not_installed = 2131165558;
   public static int alipay_safe_pay = 2131165444;
   public static int all_diseases = 2131165414;
   public static int all_doctors = 2131165285;
   public static int all_symptom_title = 2131165410;
   public static int already_paid = 2131165575;
   /**
    * app_name at 2131165184 begins a run of five adjacent values: app_name 184, maps_api_key 185,
    * the other map key entry 186, databaseVersion 187 and please_wait 188.
    */
   public static int app_name = 2131165184;
   public static int applying_refund = 2131165577;
   /**
    * The four ask_doc_remark entries run from 2131165278 for the title string, through the rating
    * bar suggestion at 279 and the content suggestion at 280, to the overflow entry at 281.
    */
   public static int ask_doc_remark_content_overflow = 2131165281;
   public static int ask_doc_remark_content_sugg = 2131165280;
   public static int ask_doc_remark_ratingbar_sugg = 2131165279;
   public static int ask_doc_remark_title_string = 2131165278;
   public static int ask_doc_title = 2131165270;
   public static int ask_for_free = 2131165319;
   public static int askdoc_welcome_title = 2131165256;
   public static int assess_closed_problem = 2131165272;
   public static int assess_problem = 2131165312;
   public static int assess_title = 2131165288;
   public static int audio_post = 2131165310;
   public static int audio_reply = 2131165311;
   public static int avatar_title = 2131165408;
   public static int baby = 2131165648;
   public static int baidu_map_key = 2131165186;
   public static int balance_hint1 = 2131165437;
   public static int balance_hint2 = 2131165438;
   public static int balance_remains = 2131165436;
   public static int balance_text_describe_hint = 2131165435;
   public static int baoyang = 2131165618;
   public static int booking_guahao = 2131165713;
   public static int booking_ok = 2131165555;
   public static int booking_ok_content = 2131165556;
   /**
    * cancel at 2131165211 is one above ok at 2131165210, so the two are adjacent by value even
    * though they are far apart by name.
    */
   public static int cancel = 2131165211;
   public static int cellphone = 2131165685;
   public static int centigrade = 2131165494;
   public static int change_location = 2131165496;
   /**
    * The channel_promotion entries are numbered succeed 2131165675, failed 676, submit 677. They
    * follow invite_code_send at 674 directly.
    */
   public static int channel_promotion_failed = 2131165676;
   public static int channel_promotion_submit = 2131165677;
   public static int channel_promotion_succeed = 2131165675;
   public static int check_agree = 2131165570;
   public static int check_sign_failed = 2131165563;
   public static int checking_order_status = 2131165566;
   public static int child_diseases = 2131165416;
   public static int choose_body_parts = 2131165409;
   public static int choose_city_title = 2131165491;
   public static int choose_doc_check = 2131165543;
   public static int choose_pay_method = 2131165443;
   /**
    * The two login entries here, at 2131165516 and 2131165517, break the alphabetical order of
    * their neighbors, and by value they sit next to the two other login entries at 518 and 519.
    * Look fields up by name, not by their place in the list.
    */
   public static int garsavio_account_login = 2131165516;
   public static int garsavio_login = 2131165517;
   public static int city_cannot_be_empty = 2131165503;
   public static int click_load_more = 2131165362;
   public static int clinic_declaration = 2131165587;
   public static int clinic_desc = 2131165553;
   public static int clinic_free_ask_guide = 2131165585;
   public static int clinic_home = 2131165538;
   public static int clinic_info = 2131165539;
   public static int clinic_paid_ask_guide = 2131165584;
   public static int collect_disease = 2131165419;
   public static int collect_doc_info = 2131165588;
   public static int collect_failure = 2131165590;
   /**
    * collect_hasCollected mixes camel case into an otherwise underscore-separated name, and
    * callers must spell it exactly as declared. Its value 2131165593 comes after
    * delete_collect_fail at 592 and before doctor_newest_replies at 594.
    */
   public static int collect_hasCollected = 2131165593;
   public static int collect_problem_info = 2131165317;
   public static int collect_success = 2131165589;
   public static int commit = 2131165277;
   public static int commiting_hint = 2131165309;
   public static int committing = 2131165249;
   public static int common_ask = 2131165216;
   public static int common_diseases = 2131165415;
   public static int company_name = 2131165209;
   public static int confirm_booking_info = 2131165459;
   public static int connecting_weibo = 2131165514;
   public static int copy_hint = 2131165625;
   public static int credit_quick_pay = 2131165445;
   /**
    * databaseVersion holds 2131165187, numbered inside the same run as app_name at 184 and
    * please_wait at 188, like the entries around it by value.
    */
   public static int databaseVersion = 2131165187;
   public static int days_ago = 2131165367;
   public static int debit_quick_pay = 2131165446;
   public static int declaration = 2131165465;
   public static int default_network_error = 2131165194;
   public static int default_welcome_text = 2131165257;
   /**
    * del_my_pin_code at 2131165431 is one above set_my_pin_code at 430, in the run that also holds
    * my_account at 428 and my_favourite at 429.
    */
   public static int del_my_pin_code = 2131165431;
   public static int delete_collect_fail = 2131165592;
   public static int delete_collect_success = 2131165591;
   public static int delete_confirm_title = 2131165296;
   public static int delete_problem_confirm_title = 2131165354;
   public static int delete_problem_fail = 2131165355;
   public static int delete_problem_into = 2131165318;
   public static int delete_push = 2131165612;
   public static int delete_push_failure = 2131165614;
   public static int delete_push_success = 2131165613;
   public static int delete_subscription = 2131165606;
   public static int delete_subscription_failure = 2131165608;
   public static int delete_subscription_success = 2131165607;
   public static int deleting = 2131165598;
   public static int deleting_problem = 2131165356;
   public static int department_list = 2131165406;
   public static int departments = 2131165398;
   public static int dermatology_clinic = 2131165550;
   public static int dermatology_doctors = 2131165551;
   /**
    * The desc_ entries form the run 2131165633 to 2131165638: desc_default 633, desc_welcome_light
    * 634, desc_welcome_logo 635, desc_welcome_large_logo 636, desc_go_img 637 and
    * desc_search_button 638.
    */
   public static int desc_default = 2131165633;
   public static int desc_go_img = 2131165637;
   public static int desc_search_button = 2131165638;
   public static int desc_welcome_large_logo = 2131165636;
   public static int desc_welcome_light = 2131165634;
   public static int desc_welcome_logo = 2131165635;
   public static int describe_symptom = 2131165573;
   public static int detecting_location = 2131165511;
   public static int detecting_location_fail = 2131165512;
   public static int director = 2131165714;
   public static int disease_image_title = 2131165378;
   public static int disease_lib = 2131165368;
   public static int disease_libs = 2131165391;
   public static int disease_nearby_title = 2131165371;
   public static int disease_web_search_title = 2131165377;
   public static int doctor = 2131165385;
   public static int doctor_good_replies = 2131165595;
   public static int doctor_info = 2131165522;
   public static int doctor_list = 2131165407;
   public static int doctor_nearby = 2131165373;
   public static int doctor_newest_replies = 2131165594;
   public static int doctor_profession = 2131165521;
   public static int doctor_professional = 2131165376;
   public static int download_alipay_failed = 2131165560;
   public static int download_alread_run = 2131165624;
   public static int download_audio_fail = 2131165203;
   public static int download_image_fail = 2131165200;
   public static int downloading_alipay_hint = 2131165559;
   public static int downloading_audio = 2131165202;
   public static int downloading_audio_hint = 2131165302;
   public static int downloading_doctor_info = 2131165583;
   public static int downloading_image = 2131165201;
   public static int drug_detail_nearby_store = 2131165703;
   public static int drug_libs = 2131165390;
   /**
    * The PIN code entries span 2131165477 to 2131165487 in their own order: pin_code_hint 477,
    * set_pin_code_hint 478 and its _2 variant 479, error_pin_code_hint 480, input_pin_code 481,
    * pin_code_err 482, forget_pin_code 483, modify_pin_code 484 and enable_pin_code 485.
    * forget_pin_code_title at 486 and forget_pin_code_msg at 487 close the run.
    */
   public static int enable_pin_code = 2131165485;
   public static int error_pin_code_hint = 2131165480;
   public static int exit_confirm_title = 2131165208;
   public static int expand_map = 2131165403;
   /**
    * The disease list entries are adjacent by value: all_diseases 2131165414, common_diseases 415,
    * child_diseases 416, fatal_diseases 417 and possible_disease 418, followed by collect_disease
    * 419.
    */
   public static int fatal_diseases = 2131165417;
   public static int favor = 2131165206;
   public static int favor_finished = 2131165582;
   public static int favor_reply = 2131165537;
   public static int favourite = 2131165421;
   public static int favourite_disease = 2131165422;
   public static int favourite_doctor = 2131165423;
   public static int favourite_hospital = 2131165424;
   public static int fee = 2131165457;
   public static int find_pass_fail = 2131165214;
   public static int finish = 2131165196;
   public static int fold_map = 2131165404;
   public static int for_password = 2131165233;
   public static int for_username = 2131165232;
   public static int forget_pass = 2131165212;
   public static int forget_pin_code = 2131165483;
   public static int forget_pin_code_msg = 2131165487;
   public static int forget_pin_code_title = 2131165486;
   /**
    * The weekday and part-of-day entries share one block. morning 2131165524, afternoon 525 and
    * night 526 come first, then monday 527 through sunday 533 in calendar order. Adding an offset
    * to monday's value therefore reaches a later day in this block: monday plus 4 gives 531, which
    * is friday.
    */
   public static int friday = 2131165531;
   public static int from = 2131165647;
   public static int generate_order_failed = 2131165565;
   public static int generating_order = 2131165564;
   public static int get_quick_pass = 2131165621;
   public static int global_search_activity_title = 2131165224;
   public static int global_search_disease_title = 2131165225;
   public static int global_search_symptom_title = 2131165226;
   public static int good_doctors = 2131165286;
   public static int goto_free_ask = 2131165552;
   public static int grade = 2131165402;
   /**
    * The guahao entries fill 2131165712 to 2131165737 with these neighbors: hospital_booking_time
    * 712, booking_guahao 713, director 714, guahao_date 715, guahao_notice 716 and
    * guahao_default_notice 717. The three guahao_status_ entries take 718 to 720 and the
    * guahao_profile_ entries take 721 to 735. guahao_history at 736 and guahao_profile at 737
    * close the block.
    */
   public static int guahao_date = 2131165715;
   public static int guahao_default_notice = 2131165717;
   public static int guahao_history = 2131165736;
   public static int guahao_notice = 2131165716;
   public static int guahao_profile = 2131165737;
   public static int guahao_profile_confirm = 2131165727;
   public static int guahao_profile_female = 2131165726;
   public static int guahao_profile_gender = 2131165723;
   /**
    * Each title and message pair in this profile group is adjacent, with the title first:
    * identiry_no_forbid_title 2131165729 and its _msg 730, verify_success_title 731 and _msg 732,
    * password_error_title 733 and _msg 734.
    */
   public static int guahao_profile_identiry_no_forbid_msg = 2131165730;
   public static int guahao_profile_identiry_no_forbid_title = 2131165729;
   public static int guahao_profile_identity = 2131165722;
   public static int guahao_profile_male = 2131165725;
   public static int guahao_profile_password_error_msg = 2131165734;
   public static int guahao_profile_password_error_title = 2131165733;
   public static int guahao_profile_qd_password = 2131165724;
   public static int guahao_profile_realname = 2131165721;
   public static int guahao_profile_tip = 2131165735;
   public static int guahao_profile_verify = 2131165728;
   public static int guahao_profile_verify_success_msg = 2131165732;
   public static int guahao_profile_verify_success_title = 2131165731;
   /**
    * The three status entries are numbered default 2131165718, used 719 and cancelled 720, which
    * is not their alphabetical order.
    */
   public static int guahao_status_cancelled = 2131165720;
   public static int guahao_status_default = 2131165718;
   public static int guahao_status_used = 2131165719;
   public static int guide_text = 2131165282;
   public static int gynecology_clinic = 2131165545;
   public static int gynecology_doctors = 2131165544;
   public static int health_alert = 2131165505;
   public static int health_alert_setting_title = 2131165626;
   public static int history_title = 2131165353;
   public static int home_input_hint = 2131165699;
   public static int home_input_placeholder = 2131165698;
   public static int hospital = 2131165383;
   public static int hospital_booking_time = 2131165712;
   public static int hospital_nearby = 2131165374;
   public static int hot_cities = 2131165488;
   public static int hours_ago = 2131165366;
   /**
    * image_title1 through image_title6 run from 2131165290 to 2131165295, so image_titleN has the
    * value 2131165289 + N; for N = 4 that gives 2131165293. The value just below, 289, belongs to
    * save_image_fail, and the value just above, 296, belongs to delete_confirm_title.
    */
   public static int image_title1 = 2131165290;
   public static int image_title2 = 2131165291;
   public static int image_title3 = 2131165292;
   public static int image_title4 = 2131165293;
   public static int image_title5 = 2131165294;
   public static int image_title6 = 2131165295;
   public static int index_input_info = 2131165190;
   public static int index_logo_info = 2131165189;
   public static int input_baby_birthday = 2131165660;
   public static int input_baby_to_born_day = 2131165659;
   public static int input_bbs_content_hint = 2131165651;
   public static int input_bbs_title_hint = 2131165650;
   public static int input_cellphone = 2131165458;
   public static int input_invite_code = 2131165669;
   public static int input_invite_code_hint = 2131165247;
   public static int input_pin_code = 2131165481;
   public static int input_yj_time = 2131165661;
   public static int install_aliay = 2131165561;
   public static int instant_consultant = 2131165541;
   public static int internal_clinic = 2131165548;
   public static int internal_doctors = 2131165549;
   public static int invalid_phone = 2131165569;
   /**
    * The invite code entries are adjacent: input_invite_code 2131165669, invite_code 670,
    * invite_code_by_friend 671, invite_code_input 672, invite_code_my 673 and invite_code_send
    * 674. input_invite_code_hint at 247 and invite_code_empty at 248 form a separate pair.
    */
   public static int invite_code = 2131165670;
   public static int invite_code_by_friend = 2131165671;
   public static int invite_code_empty = 2131165248;
   public static int invite_code_input = 2131165672;
   public static int invite_code_my = 2131165673;
   public static int invite_code_send = 2131165674;
   public static int invite_recommend_sms = 2131165623;
   /**
    * The relative time entries step by one from the smallest unit up: just_now 2131165364,
    * minutes_ago 365, hours_ago 366 and days_ago 367.
    */
   public static int just_now = 2131165364;
   public static int liangxing = 2131165616;
   public static int list_history_failed = 2131165343;
   public static int list_history_failed2 = 2131165344;
   public static int list_mode = 2131165397;
   public static int load_failed = 2131165197;
   public static int loading = 2131165596;
   public static int loading_account_balance = 2131165576;
   public static int loading_account_union_pay = 2131165578;
   public static int loading_location = 2131165393;
   public static int loading_more = 2131165363;
   public static int loggingin_hint = 2131165229;
   public static int login = 2131165192;
   public static int login_by_qq = 2131165690;
   public static int login_by_sina = 2131165689;
   public static int login_password_hint = 2131165228;
   public static int login_password_placeholder = 2131165688;
   public static int login_title = 2131165231;
   public static int login_username_hint = 2131165227;
   public static int login_username_placeholder = 2131165687;
   public static int logout = 2131165205;
   public static int map_mode = 2131165396;
   /**
    * Like every field in this class, this is an int and holds no key text. Its value 2131165185 is
    * one above app_name.
    */
   public static int maps_api_key = 2131165185;
   public static int media_center = 2131165601;
   public static int media_center_setting = 2131165602;
   public static int medical_check = 2131165389;
   /**
    * medical_nearby at 2131165372 sits between disease_nearby_title 371 and doctor_nearby 373,
    * with hospital_nearby 374 and pharmacy_nearby 375 after it.
    */
   public static int medical_nearby = 2131165372;
   public static int minutes_ago = 2131165365;
   public static int modify_pin_code = 2131165484;
   public static int monday = 2131165527;
   public static int morning = 2131165524;
   public static int municipality = 2131165490;
   public static int my_account = 2131165428;
   public static int my_balance = 2131165433;
   public static int my_clinic_orders = 2131165426;
   public static int my_collect = 2131165434;
   public static int my_favourite = 2131165429;
   public static int my_history = 2131165425;
   public static int my_questions_history = 2131165260;
   public static int my_quick_pass = 2131165427;
   public static int my_today_question = 2131165259;
   public static int nearby_hospital_title = 2131165395;
   public static int nearby_pharmacy_title = 2131165394;
   public static int nearby_search_hint = 2131165382;
   public static int nearby_search_label = 2131165381;
   public static int nearby_title = 2131165380;
   public static int new_function = 2131165504;
   public static int new_reply = 2131165358;
   public static int new_user = 2131165520;
   public static int newest = 2131165218;
   public static int night = 2131165526;
   public static int no_alert_description = 2131165508;
   public static int no_alert_title = 2131165507;
   public static int no_comment = 2131165628;
   public static int no_content = 2131165334;
   public static int no_sms_warning = 2131165472;
   public static int no_storage_hint = 2131165275;
   public static int not_commited = 2131165300;
   public static int not_commited_empty = 2131165301;
   public static int notify_me = 2131165255;
   public static int ok = 2131165210;
   public static int order_finished = 2131165571;
   public static int other_login = 2131165235;
   public static int our_team = 2131165463;
   public static int paediatrics_clinic = 2131165547;
   public static int paediatrics_doctors = 2131165546;
   public static int pass_link_sent = 2131165213;
   public static int password = 2131165686;
   public static int pay_failed = 2131165562;
   public static int pay_order = 2131165554;
   public static int pay_to_ask = 2131165271;
   public static int pay_unfinished_hint = 2131165574;
   public static int pay_width_balance = 2131165581;
   public static int payment_finished = 2131165586;
   public static int pharmacy = 2131165384;
   public static int pharmacy_nearby = 2131165375;
   public static int phd_clinic = 2131165542;
   public static int phone = 2131165400;
   public static int phone_ask = 2131165217;
   /**
    * phone_pay_steps_N equals 2131165451 + N for N from 1 to 4; step 3, for example, is
    * 2131165454. The value 451 itself belongs to sample_doctor_name.
    */
   public static int phone_pay_steps_1 = 2131165452;
   public static int phone_pay_steps_2 = 2131165453;
   public static int phone_pay_steps_3 = 2131165454;
   public static int phone_pay_steps_4 = 2131165455;
   public static int phone_response_line1 = 2131165335;
   public static int phone_response_line2 = 2131165336;
   public static int phone_response_line3 = 2131165337;
   public static int phone_response_line4 = 2131165338;
   public static int phone_response_line5 = 2131165339;
   public static int pin_code_err = 2131165482;
   public static int pin_code_hint = 2131165477;
   public static int platform = 2131165627;
   public static int player_audio_fail = 2131165303;
   public static int please_wait = 2131165188;
   public static int possible_disease = 2131165418;
   public static int problem_assess_fail = 2131165315;
   public static int problem_assess_succeed = 2131165314;
   public static int problem_assessed = 2131165313;
   public static int problem_closed = 2131165276;
   public static int problem_create_fail = 2131165316;
   public static int problem_init_ask = 2131165700;
   public static int problem_init_input_empty_msg = 2131165702;
   public static int problem_init_input_hint = 2131165701;
   public static int processing_image = 2131165297;
   public static int profile_add_patient = 2131165679;
   public static int provinces = 2131165489;
   /**
    * The first three pull_to_refresh_ entries are adjacent: pull 2131165359, release 360 and
    * refreshing 361. The tap label at 2131165640 sits just before the xlistview_ header entries,
    * which start at 641.
    */
   public static int pull_to_refresh_pull_label = 2131165359;
   public static int pull_to_refresh_refreshing_label = 2131165361;
   public static int pull_to_refresh_release_label = 2131165360;
   public static int pull_to_refresh_tap_label = 2131165640;
   public static int question_history_empty_hint = 2131165342;
   public static int quick_doctors = 2131165287;
   public static int quick_reply_assurance = 2131165450;
   public static int raise_question = 2131165258;
   public static int read_more = 2131165663;
   public static int recommend_sms_content = 2131165466;
   public static int recommend_via_sms = 2131165461;
   /**
    * The record_ entries span 2131165320 to 2131165333. record_view_title takes 320, the six hints
    * take 321 to 326 and record_view_initialized takes 327. After them come record_init 328,
    * record_init_fail 329, record_play_fail 330, record_start 331, record_cancel 332 and
    * record_finish 333.
    */
   public static int record_cancel = 2131165332;
   public static int record_finish = 2131165333;
   public static int record_init = 2131165328;
   public static int record_init_fail = 2131165329;
   public static int record_play_fail = 2131165330;
   public static int record_start = 2131165331;
   /**
    * record_view_hintN equals 2131165320 + N, so hint 1 is 2131165321 and hint 6 is 2131165326,
    * one below record_view_initialized.
    */
   public static int record_view_hint1 = 2131165321;
   public static int record_view_hint2 = 2131165322;
   public static int record_view_hint3 = 2131165323;
   public static int record_view_hint4 = 2131165324;
   public static int record_view_hint5 = 2131165325;
   public static int record_view_hint6 = 2131165326;
   public static int record_view_initialized = 2131165327;
   public static int record_view_title = 2131165320;
   public static int redian = 2131165617;
   public static int redirecting_alipay = 2131165567;
   public static int redirecting_back = 2131165513;
   public static int redirecting_fail = 2131165515;
   public static int refresh = 2131165199;
   public static int regPhone = 2131165401;
   public static int register = 2131165193;
   /**
    * The registration entries fall in two separate runs. registering_hint at 2131165236 through
    * register_succeed at 246 cover the username, password, terms and captcha hints and errors.
    * register_i_agree 691, register_terms 692 and register_all_terms_content 693 form a second run
    * just before tab_bar_ask_doc at 694.
    */
   public static int register_all_terms_content = 2131165693;
   public static int register_captcha_err = 2131165244;
   public static int register_captcha_hint = 2131165242;
   public static int register_change_captcha = 2131165243;
   public static int register_i_agree = 2131165691;
   public static int register_password_err = 2131165241;
   public static int register_password_hint = 2131165238;
   public static int register_succeed = 2131165246;
   public static int register_terms = 2131165692;
   public static int register_terms_err = 2131165239;
   public static int register_title = 2131165245;
   public static int register_username_err = 2131165240;
   public static int register_username_hint = 2131165237;
   public static int registering_hint = 2131165236;
   public static int related_problem = 2131165678;
   public static int reply = 2131165536;
   public static int reselect = 2131165269;
   public static int retry = 2131165198;
   public static int rmb_yuan = 2131165442;
   public static int route = 2131165405;
   public static int sample_doctor_name = 2131165451;
   public static int satisfication = 2131165534;
   public static int saturday = 2131165532;
   public static int save_image_fail = 2131165289;
   public static int save_setting_fail = 2131165501;
   public static int save_setting_ok = 2131165502;
   public static int search_disease_hint = 2131165369;
   public static int search_doctor = 2131165387;
   public static int search_drugs_hint = 2131165370;
   public static int search_hospital = 2131165386;
   public static int search_input_hint = 2131165191;
   public static int search_result = 2131165388;
   public static int search_setting_description = 2131165223;
   public static int searching = 2131165204;
   /**
    * The searchresult_ entries run from 2131165704 to 2131165711 in an order unrelated to their
    * names: problem section 704, disease description section 705, treats section 706, pedia doctor
    * 707, more problems 708, activity title 709, submit problem 710 and more diseases 711.
    */
   public static int searchresult_activity_title = 2131165709;
   public static int searchresult_disease_desc_section_title = 2131165705;
   public static int searchresult_pedia_doctor = 2131165707;
   public static int searchresult_problem_section_title = 2131165704;
   public static int searchresult_submit_problem = 2131165710;
   public static int searchresult_treats_section_title = 2131165706;
   public static int searchresult_view_more_diseases = 2131165711;
   public static int searchresult_view_more_problems = 2131165708;
   public static int security_setting = 2131165432;
   public static int select_image_type = 2131165283;
   public static int send_to_friend = 2131165495;
   public static int send_weibo_failed = 2131165600;
   public static int send_weibo_ok = 2131165599;
   public static int service_phone = 2131165448;
   public static int service_phone_label = 2131165447;
   public static int set_my_pin_code = 2131165430;
   public static int set_pin_code_hint = 2131165478;
   public static int set_pin_code_hint_2 = 2131165479;
   public static int setting = 2131165497;
   public static int should_choose_append_price = 2131165579;
   public static int sina_login = 2131165518;
   public static int slash = 2131165234;
   public static int softwares = 2131165464;
   public static int specialist = 2131165540;
   public static int start_camera_fail = 2131165298;
   /**
    * The problem status entries run status_assigned 2131165345, status_new 346, status_closed 347,
    * status_to_assess 348, status_viewed 349, status_answered 350, status_assessed 351 and
    * status_dead 352. status_empty at 357 stands apart, after history_title at 353 and the
    * delete_problem entries at 354 to 356.
    */
   public static int status_answered = 2131165350;
   public static int status_assessed = 2131165351;
   public static int status_assigned = 2131165345;
   public static int status_closed = 2131165347;
   public static int status_dead = 2131165352;
   public static int status_empty = 2131165357;
   public static int status_new = 2131165346;
   public static int status_to_assess = 2131165348;
   public static int status_viewed = 2131165349;
   public static int submit_phone_fail = 2131165572;
   public static int submit_problem_failed = 2131165307;
   public static int submiting_balance_payment = 2131165580;
   public static int submiting_phone = 2131165568;
   public static int submiting_setting_hint = 2131165510;
   public static int submitting = 2131165215;
   public static int subscribe_suggest = 2131165493;
   /**
    * The suggest entries are adjacent in this order: suggest_hint_text 2131165467,
    * suggest_text_empty 468, suggest_contact_text 469, suggest_succeed 470 and suggest_title 471.
    */
   public static int suggest_contact_text = 2131165469;
   public static int suggest_hint_text = 2131165467;
   public static int suggest_succeed = 2131165470;
   public static int suggest_text_empty = 2131165468;
   public static int suggest_title = 2131165471;
   public static int suggestion = 2131165462;
   public static int sunday = 2131165533;
   public static int symptom_search_hint = 2131165413;
   public static int symptom_search_label = 2131165412;
   public static int symptom_self_check = 2131165392;
   public static int symptom_title = 2131165411;
   /**
    * The tab bar entries run ask_doc 2131165694, self_check 695, news 696 and user_center 697, so
    * self_check comes before news by value but after it by name.
    */
   public static int tab_bar_ask_doc = 2131165694;
   public static int tab_bar_news = 2131165696;
   public static int tab_bar_self_check = 2131165695;
   public static int tab_bar_user_center = 2131165697;
   public static int tag_info_emtpty_intro = 2131165299;
   public static int tencent_login = 2131165519;
   /**
    * The test_ entries are adjacent: test_doc_name 2131165680, test_doc_title 681, test_doc_goodat
    * 682, test_hospital 683 and test_news_title 684.
    */
   public static int test_doc_goodat = 2131165682;
   public static int test_doc_name = 2131165680;
   public static int test_doc_title = 2131165681;
   public static int test_hospital = 2131165683;
   public static int test_news_title = 2131165684;
   public static int text_describe_hint_long = 2131165274;
   public static int text_describe_hint_short = 2131165273;
   public static int thursday = 2131165530;
   public static int tieshi = 2131165620;
   public static int time = 2131165456;
   public static int time_sample = 2131165649;
   public static int times_up = 2131165474;
   public static int to_continue = 2131165195;
   public static int tuesday = 2131165528;
   public static int ucenter_common_problems = 2131165667;
   public static int ucenter_doctor_reply = 2131165666;
   public static int ucenter_news_push = 2131165664;
   public static int ucenter_newstip = 2131165665;
   public static int unfavor = 2131165207;
   public static int unfold_all = 2131165284;
   public static int update_later = 2131165222;
   public static int update_new_version = 2131165473;
   public static int update_now = 2131165221;
   /**
    * update_title 2131165219, update_version 220, update_now 221 and update_later 222 form one
    * run. update_new_version, at 473, is elsewhere.
    */
   public static int update_title = 2131165219;
   public static int update_version = 2131165220;
   /**
    * upload_failed 2131165304, upload_failed_message 305 and upload_partly_failed_message 306 are
    * followed by submit_problem_failed 307 and uploading_hint 308.
    */
   public static int upload_failed = 2131165304;
   public static int upload_failed_message = 2131165305;
   public static int upload_partly_failed_message = 2131165306;
   public static int uploading_hint = 2131165308;
   public static int use_quick_pass = 2131165622;
   public static int user_center = 2131165420;
   public static int username_error = 2131165230;
   public static int view_all_video = 2131165662;
   public static int view_image = 2131165379;
   public static int view_map = 2131165535;
   public static int view_related_channel = 2131165340;
   public static int view_related_content = 2131165341;
   public static int vote_clinic = 2131165557;
   public static int wanna_add_balance = 2131165439;
   public static int wednesday = 2131165529;
   public static int weixin_share_cancel = 2131165630;
   public static int weixin_share_deny = 2131165631;
   public static int weixin_share_success = 2131165629;
   public static int weixin_share_unknown = 2131165632;
   /**
    * The welcome_text_ entries run hasAsked 2131165261, phoneHasAsked 262, hasNotAsked 263,
    * noQuota 264, hasNotLoggedIn 265 and css 266. default_welcome_text, at 257, sits just before
    * raise_question at 258.
    */
   public static int welcome_text_css = 2131165266;
   public static int welcome_text_hasAsked = 2131165261;
   public static int welcome_text_hasNotAsked = 2131165263;
   public static int welcome_text_hasNotLoggedIn = 2131165265;
   public static int welcome_text_noQuota = 2131165264;
   public static int welcome_text_phoneHasAsked = 2131165262;
   public static int work_address = 2131165523;
   /**
    * The xlistview_ header entries are normal 2131165641, ready 642, loading 643 and last_time
    * 644. The footer entries follow at normal 645 and ready 646, so header and footer share the
    * normal-then-ready order.
    */
   public static int xlistview_footer_hint_normal = 2131165645;
   public static int xlistview_footer_hint_ready = 2131165646;
   public static int xlistview_header_hint_loading = 2131165643;
   public static int xlistview_header_hint_normal = 2131165641;
   public static int xlistview_header_hint_ready = 2131165642;
   public static int xlistview_header_last_time = 2131165644;
   /**
    * yuer at 2131165615 opens a run that holds liangxing 616, redian 617, baoyang 618, yujing 619
    * and tieshi 620. The yuer_ entries form a separate run, from yuer_add_image at 652 to
    * yuer_tab_user at 658.
    */
   public static int yuer = 2131165615;
   public static int yuer_add_image = 2131165652;
   public static int yuer_privacy_protection = 2131165653;
   /**
    * The yuer_tab_ entries are numbered home 2131165654, search 655, ask 656, circle 657 and user
    * 658, which differs from the order their names sort in here.
    */
   public static int yuer_tab_ask = 2131165656;
   public static int yuer_tab_circle = 2131165657;
   public static int yuer_tab_home = 2131165654;
   public static int yuer_tab_search = 2131165655;
   public static int yuer_tab_user = 2131165658;
   public static int yujing = 2131165619;
   /**
    * zone at 2131165500 sits among the setting entries by value: alert_setting 498,
    * alert_setting_title 499, zone 500, save_setting_fail 501 and save_setting_ok 502.
    */
   public static int zone = 2131165500;
}
