/*
 * Maps each listed name to a fixed int identifier through public static final fields of one final
 * class, with no methods, no instance state and no order of calls to keep. The 339 fields run in
 * ascending name order by character code, with '_' sorting before letters, and their values rise
 * strictly along that order from 2131689584 to 2131690210, so no two names share a value. The span
 * holds 627 possible values, so 288 of them have no name here. Every value is a constant
 * expression, and Java inlines it into the code that reads it, so a changed value reaches only
 * classes compiled again against this one.
 */
package cn.com.eldarix.base;

/**
 * Declared final so no subclass can add names. With no constructor of its own it gets Java's
 * default public one, but an instance would hold nothing, since every field is static.
 */
public final class R$string {
    /**
     * Lowest value in the class. The abc_ names run without a gap from here, at 2131689584, up to
     * abc_toolbar_collapse_description at 2131689610, which makes twenty-seven consecutive ids.
     */
    public static final int abc_action_bar_home_description = 2131689584;
    public static final int abc_action_bar_up_description = 2131689585;
    public static final int abc_action_menu_overflow_description = 2131689586;
    public static final int abc_action_mode_done = 2131689587;
    public static final int abc_activity_chooser_view_see_all = 2131689588;
    public static final int abc_activitychooserview_choose_application = 2131689589;
    public static final int abc_capital_off = 2131689590;
    public static final int abc_capital_on = 2131689591;
    public static final int abc_menu_alt_shortcut_label = 2131689592;
    public static final int abc_menu_ctrl_shortcut_label = 2131689593;
    public static final int abc_menu_delete_shortcut_label = 2131689594;
    public static final int abc_menu_enter_shortcut_label = 2131689595;
    public static final int abc_menu_function_shortcut_label = 2131689596;
    public static final int abc_menu_meta_shortcut_label = 2131689597;
    public static final int abc_menu_shift_shortcut_label = 2131689598;
    public static final int abc_menu_space_shortcut_label = 2131689599;
    public static final int abc_menu_sym_shortcut_label = 2131689600;
    public static final int abc_prepend_shortcut_label = 2131689601;
    public static final int abc_search_hint = 2131689602;
    public static final int abc_searchview_description_clear = 2131689603;
    public static final int abc_searchview_description_query = 2131689604;
    public static final int abc_searchview_description_search = 2131689605;
    public static final int abc_searchview_description_submit = 2131689606;
    public static final int abc_searchview_description_voice = 2131689607;
    public static final int abc_shareactionprovider_share_with = 2131689608;
    public static final int abc_shareactionprovider_share_with_application = 2131689609;
    public static final int abc_toolbar_collapse_description = 2131689610;
    /**
     * Values are not contiguous. The name before this one holds 2131689610 and this one holds
     * 2131689612, so an id cannot be reached from its neighbour by adding an offset, and only the
     * named field gives the right value.
     */
    public static final int add_label = 2131689612;
    public static final int add_new_topic = 2131689613;
    public static final int add_topic_1 = 2131689616;
    public static final int agree_and_read = 2131689619;
    public static final int album_name_all = 2131689620;
    public static final int alias = 2131689623;
    public static final int alipay_payment = 2131689624;
    public static final int all = 2131689625;
    public static final int all_theme = 2131689627;
    public static final int and = 2131689628;
    public static final int anonymity = 2131689629;
    public static final int anonymity_user = 2131689630;
    public static final int app_name = 2131689632;
    public static final int appbar_scrolling_view_behavior = 2131689633;
    public static final int at_me = 2131689635;
    /**
     * Here author at 2131689644 follows at_me at 2131689635, skipping eight values that no field
     * names. The name order still matches the numeric order, as it does across the whole class.
     */
    public static final int author = 2131689644;
    public static final int avatar = 2131689645;
    public static final int award = 2131689646;
    public static final int best = 2131689650;
    public static final int bind_phone_number = 2131689651;
    public static final int bottom_sheet_behavior = 2131689655;
    /**
     * The four brvah_ names sit on consecutive values 2131689656 to 2131689659, but button_apply
     * then jumps to 2131689661, so a prefix group is contiguous only where its numbers show it.
     */
    public static final int brvah_app_name = 2131689656;
    public static final int brvah_load_end = 2131689657;
    public static final int brvah_load_failed = 2131689658;
    public static final int brvah_loading = 2131689659;
    public static final int button_apply = 2131689661;
    /**
     * Each _default name is a separate constant one above its base name, here 2131689662 against
     * 2131689661, so code that needs both must read both fields.
     */
    public static final int button_apply_default = 2131689662;
    public static final int button_back = 2131689663;
    public static final int button_ok = 2131689666;
    public static final int button_original = 2131689667;
    public static final int button_preview = 2131689668;
    public static final int button_sure = 2131689673;
    public static final int button_sure_default = 2131689674;
    public static final int cancel = 2131689678;
    public static final int change_intro = 2131689680;
    public static final int change_skin = 2131689681;
    /**
     * The three character_counter_ names take 2131689683, 2131689684 and 2131689685, with
     * character_counter_content_description first because 'c' sorts before 'o' and 'p'.
     */
    public static final int character_counter_content_description = 2131689683;
    public static final int character_counter_overflowed_content_description = 2131689684;
    public static final int character_counter_pattern = 2131689685;
    public static final int chip_text = 2131689690;
    public static final int choice_search_hint = 2131689691;
    public static final int choice_user = 2131689692;
    public static final int clear_cache = 2131689694;
    public static final int clear_text_end_icon_content_description = 2131689696;
    public static final int close = 2131689697;
    public static final int coin = 2131689698;
    public static final int comment = 2131689699;
    public static final int commit = 2131689700;
    public static final int commit_home_word = 2131689701;
    /**
     * The value jumps from 2131689701 for commit_home_word to 2131689726 here, leaving twenty-four
     * unnamed values between neighbours that sit next to each other in name order.
     */
    public static final int content_exceed_length = 2131689726;
    public static final int create_tribe = 2131689729;
    public static final int creator = 2131689730;
    public static final int current_balance = 2131689731;
    public static final int data_error = 2131689734;
    public static final int date = 2131689735;
    public static final int define_roundedimageview = 2131689736;
    public static final int delete = 2131689737;
    public static final int detail = 2131689744;
    /**
     * The value goes from 2131689744 for detail to 2131689758 for done, so thirteen values in
     * between have no field.
     */
    public static final int done = 2131689758;
    public static final int draft = 2131689760;
    public static final int draft_box = 2131689761;
    public static final int empty_text = 2131689764;
    public static final int enshrine = 2131689765;
    public static final int enter_comment = 2131689766;
    public static final int enter_phone_number = 2131689767;
    public static final int enter_tribe_intro = 2131689768;
    public static final int enter_tribe_name = 2131689769;
    public static final int enter_verification_code = 2131689770;
    /**
     * The error_ names take 2131689771 through 2131689778 in a row. Then error_type_conflict skips
     * to 2131689781, leaving two unnamed values before the run ends at error_under_quality,
     * 2131689782.
     */
    public static final int error_file_type = 2131689771;
    public static final int error_icon_content_description = 2131689772;
    public static final int error_no_video_activity = 2131689773;
    public static final int error_over_count = 2131689774;
    public static final int error_over_count_default = 2131689775;
    public static final int error_over_original_count = 2131689776;
    public static final int error_over_original_size = 2131689777;
    public static final int error_over_quality = 2131689778;
    public static final int error_type_conflict = 2131689781;
    public static final int error_under_quality = 2131689782;
    /**
     * Widest gap in the class: from 2131689782 for error_under_quality to 2131689825 here,
     * forty-two values with no name.
     */
    public static final int expenses_record = 2131689825;
    public static final int expiry_date = 2131689826;
    public static final int exposed_dropdown_menu_content_description = 2131689827;
    public static final int fab_transformation_scrim_behavior = 2131689829;
    public static final int fab_transformation_sheet_behavior = 2131689830;
    public static final int feedback_tips = 2131689834;
    public static final int female = 2131689835;
    public static final int follow = 2131689837;
    public static final int free = 2131689839;
    public static final int free_join = 2131689840;
    public static final int gender = 2131689841;
    public static final int get_verification = 2131689843;
    public static final int give_author = 2131689844;
    public static final int give_tips = 2131689845;
    public static final int go_setting = 2131689846;
    /**
     * Here guest at 2131689856 follows go_setting at 2131689846, leaving nine values unnamed
     * between them.
     */
    public static final int guest = 2131689856;
    public static final int help_feedback = 2131689860;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689861;
    public static final int home = 2131689862;
    public static final int home_word = 2131689863;
    public static final int hot_spot = 2131689864;
    public static final int icon_content_description = 2131689865;
    public static final int image_compression_failed = 2131689868;
    public static final int in_date = 2131689869;
    public static final int income = 2131689870;
    public static final int income_record = 2131689871;
    public static final int inform = 2131689872;
    public static final int interest_tribe = 2131689874;
    public static final int intro = 2131689875;
    public static final int invite_guests = 2131689876;
    public static final int issue = 2131689880;
    public static final int item_view_role_description = 2131689881;
    public static final int join = 2131689882;
    public static final int join_now = 2131689883;
    public static final int leave = 2131689886;
    /**
     * Nine library_roundedimageview_ names take consecutive values 2131689887 to 2131689895. The
     * mixed-case authorWebsite still fits the order, because author is a prefix of it and the
     * shorter name comes first.
     */
    public static final int library_roundedimageview_author = 2131689887;
    public static final int library_roundedimageview_authorWebsite = 2131689888;
    public static final int library_roundedimageview_isOpenSource = 2131689889;
    public static final int library_roundedimageview_libraryDescription = 2131689890;
    public static final int library_roundedimageview_libraryName = 2131689891;
    public static final int library_roundedimageview_libraryVersion = 2131689892;
    public static final int library_roundedimageview_libraryWebsite = 2131689893;
    public static final int library_roundedimageview_licenseId = 2131689894;
    public static final int library_roundedimageview_repositoryLink = 2131689895;
    public static final int like = 2131689896;
    public static final int loading = 2131689898;
    public static final int logon = 2131689904;
    public static final int logout = 2131689905;
    public static final int logout_overdue = 2131689907;
    public static final int male = 2131689908;
    public static final int manager = 2131689909;
    /**
     * The two material_slider_range_ names hold 2131689910 and 2131689911, with _end before _start
     * by name order even though a range usually starts first.
     */
    public static final int material_slider_range_end = 2131689910;
    public static final int material_slider_range_start = 2131689911;
    public static final int message = 2131689912;
    public static final int message_mute = 2131689913;
    public static final int message_notify = 2131689914;
    public static final int message_verification_code = 2131689915;
    public static final int mine = 2131689916;
    public static final int mine_create = 2131689917;
    public static final int mobile_phone_login = 2131689918;
    public static final int more = 2131689919;
    /**
     * The mtrl_ names form the longest unbroken run here, thirty-five fields on 2131689922 through
     * 2131689956, one value each and in name order.
     */
    public static final int mtrl_badge_numberless_content_description = 2131689922;
    public static final int mtrl_chip_close_icon_content_description = 2131689923;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131689924;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131689925;
    public static final int mtrl_picker_a11y_next_month = 2131689926;
    public static final int mtrl_picker_a11y_prev_month = 2131689927;
    public static final int mtrl_picker_announce_current_selection = 2131689928;
    public static final int mtrl_picker_cancel = 2131689929;
    public static final int mtrl_picker_confirm = 2131689930;
    public static final int mtrl_picker_date_header_selected = 2131689931;
    public static final int mtrl_picker_date_header_title = 2131689932;
    public static final int mtrl_picker_date_header_unselected = 2131689933;
    public static final int mtrl_picker_day_of_week_column_header = 2131689934;
    public static final int mtrl_picker_invalid_format = 2131689935;
    public static final int mtrl_picker_invalid_format_example = 2131689936;
    public static final int mtrl_picker_invalid_format_use = 2131689937;
    public static final int mtrl_picker_invalid_range = 2131689938;
    public static final int mtrl_picker_navigate_to_year_description = 2131689939;
    public static final int mtrl_picker_out_of_range = 2131689940;
    public static final int mtrl_picker_range_header_only_end_selected = 2131689941;
    public static final int mtrl_picker_range_header_only_start_selected = 2131689942;
    public static final int mtrl_picker_range_header_selected = 2131689943;
    public static final int mtrl_picker_range_header_title = 2131689944;
    public static final int mtrl_picker_range_header_unselected = 2131689945;
    public static final int mtrl_picker_save = 2131689946;
    public static final int mtrl_picker_text_input_date_hint = 2131689947;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689948;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689949;
    public static final int mtrl_picker_text_input_day_abbr = 2131689950;
    public static final int mtrl_picker_text_input_month_abbr = 2131689951;
    public static final int mtrl_picker_text_input_year_abbr = 2131689952;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689953;
    public static final int mtrl_picker_toggle_to_day_selection = 2131689954;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689955;
    public static final int mtrl_picker_toggle_to_year_selection = 2131689956;
    /**
     * The value 2131689957 between the last mtrl_ name and mute_tips has no field, so the mtrl_
     * run ends one below a gap.
     */
    public static final int mute_tips = 2131689958;
    public static final int my_coin = 2131689959;
    public static final int my_inform = 2131689960;
    public static final int network_error = 2131689962;
    public static final int network_time_out = 2131689964;
    public static final int next = 2131689968;
    public static final int not_available = 2131689975;
    public static final int not_save = 2131689979;
    public static final int notification_bar = 2131689980;
    public static final int notify = 2131689981;
    public static final int notify_display_message_details = 2131689982;
    public static final int notify_display_message_details_tips = 2131689983;
    public static final int notify_switch = 2131689984;
    public static final int now_payment = 2131689985;
    public static final int now_withdrawal = 2131689987;
    public static final int ok = 2131689988;
    public static final int once = 2131689989;
    public static final int one_key_read = 2131689990;
    public static final int only_night = 2131689991;
    public static final int open = 2131689992;
    public static final int other_money = 2131689993;
    public static final int other_number = 2131689994;
    public static final int password_toggle_content_description = 2131689996;
    /**
     * The path_password names run 2131689997, 2131689998, 2131689999 and 2131690000 with no gap. A
     * change in the leading decimal digits marks no break in the sequence.
     */
    public static final int path_password_eye = 2131689997;
    public static final int path_password_eye_mask_strike_through = 2131689998;
    public static final int path_password_eye_mask_visible = 2131689999;
    public static final int path_password_strike_through = 2131690000;
    public static final int pay = 2131690001;
    public static final int pay_tribe = 2131690002;
    public static final int payment = 2131690003;
    public static final int payment_money = 2131690004;
    public static final int phone_number = 2131690006;
    public static final int photo_grid_capture = 2131690007;
    /**
     * Here picture_and_text at 2131690017 follows photo_grid_capture at 2131690007, leaving nine
     * unnamed values.
     */
    public static final int picture_and_text = 2131690017;
    public static final int please_read_check_clause = 2131690019;
    public static final int post_class = 2131690021;
    public static final int press_exit_again = 2131690022;
    public static final int privacy = 2131690023;
    public static final int privacy_policy = 2131690024;
    public static final int privary = 2131690025;
    public static final int publish = 2131690027;
    public static final int random_money = 2131690030;
    public static final int read_write_permission_tips = 2131690031;
    public static final int recall = 2131690032;
    public static final int receive_new_message = 2131690033;
    public static final int receive_quiz = 2131690034;
    public static final int receive_this_tribe_about_me = 2131690036;
    public static final int receive_this_tribe_about_me_1 = 2131690037;
    public static final int recently_used_topic = 2131690038;
    public static final int recommend = 2131690040;
    /**
     * The six red_packet names take 2131690042 to 2131690047 in a row, with red_packet itself
     * first because it is a prefix of the others.
     */
    public static final int red_packet = 2131690042;
    public static final int red_packet_count = 2131690043;
    public static final int red_packet_greeting = 2131690044;
    public static final int red_packet_hint_1 = 2131690045;
    public static final int red_packet_hint_2 = 2131690046;
    public static final int red_packet_moment = 2131690047;
    public static final int remove = 2131690053;
    public static final int reply = 2131690055;
    public static final int save_to_draft = 2131690060;
    public static final int say_something = 2131690061;
    public static final int search_hint = 2131690065;
    public static final int search_history = 2131690066;
    public static final int search_menu_title = 2131690067;
    public static final int send = 2131690072;
    public static final int send_to = 2131690077;
    public static final int send_to_red_packet = 2131690078;
    public static final int setting = 2131690081;
    /**
     * From share here at 2131690084 through sound_vibration at 2131690096, thirteen names across
     * several prefixes hold consecutive values, so a run can span unrelated names.
     */
    public static final int share = 2131690084;
    public static final int share_image = 2131690085;
    public static final int share_link = 2131690086;
    public static final int share_moement = 2131690087;
    public static final int share_qq = 2131690088;
    public static final int share_qzone = 2131690089;
    public static final int share_tribe = 2131690090;
    public static final int share_tribe_award_setting = 2131690091;
    public static final int share_wechat = 2131690092;
    public static final int slogan = 2131690093;
    public static final int sms_verification = 2131690094;
    public static final int sound = 2131690095;
    public static final int sound_vibration = 2131690096;
    /**
     * The value jumps from 2131690096 to 2131690114 here, leaving seventeen values with no field.
     */
    public static final int status_bar_notification_info_overflow = 2131690114;
    public static final int suggestions = 2131690115;
    public static final int temp_user = 2131690117;
    public static final int test_running = 2131690119;
    /**
     * The name with the _1 suffix is its own constant, 2131690126, one above this one at
     * 2131690125, and the two are never the same id.
     */
    public static final int this_tribe_show_update = 2131690125;
    public static final int this_tribe_show_update_1 = 2131690126;
    public static final int tips = 2131690127;
    public static final int tirbe_infomation = 2131690131;
    public static final int tirbe_intro_be_must = 2131690132;
    public static final int to_account_coin = 2131690137;
    /**
     * From top_up at 2131690144 through tribe_statistics at 2131690167, twenty-four names hold
     * consecutive values, crossing the top_up_, topic_ and tribe_ prefixes.
     */
    public static final int top_up = 2131690144;
    public static final int top_up_coin = 2131690145;
    public static final int top_up_now = 2131690146;
    public static final int top_up_record = 2131690147;
    public static final int topic_name_not_null = 2131690148;
    public static final int tribe = 2131690149;
    public static final int tribe_card = 2131690150;
    public static final int tribe_card_come = 2131690151;
    public static final int tribe_card_home = 2131690152;
    public static final int tribe_card_praise = 2131690153;
    public static final int tribe_card_title = 2131690154;
    public static final int tribe_category_be_must = 2131690155;
    public static final int tribe_class = 2131690156;
    public static final int tribe_class_must = 2131690157;
    public static final int tribe_creator_topic = 2131690158;
    public static final int tribe_info = 2131690159;
    public static final int tribe_intro = 2131690160;
    public static final int tribe_manage = 2131690161;
    public static final int tribe_member = 2131690162;
    public static final int tribe_name_be_must = 2131690163;
    public static final int tribe_recommend = 2131690164;
    public static final int tribe_slogan = 2131690165;
    public static final int tribe_slogan_1 = 2131690166;
    public static final int tribe_statistics = 2131690167;
    public static final int update = 2131690170;
    public static final int user = 2131690177;
    public static final int user_agreement = 2131690178;
    public static final int user_info = 2131690180;
    public static final int version_code = 2131690182;
    public static final int vibration = 2131690183;
    public static final int view_more = 2131690186;
    public static final int view_the_specified_content = 2131690187;
    public static final int view_tribe_information = 2131690188;
    public static final int vip = 2131690189;
    public static final int vip_class = 2131690190;
    public static final int visit = 2131690191;
    /**
     * Here wallet at 2131690196 is followed by the seven wechat_ names on 2131690197 through
     * 2131690203, and then welcome_join takes 2131690204.
     */
    public static final int wallet = 2131690196;
    public static final int wechat_cancel = 2131690197;
    public static final int wechat_deny = 2131690198;
    public static final int wechat_login = 2131690199;
    public static final int wechat_payment = 2131690200;
    public static final int wechat_success = 2131690201;
    public static final int wechat_unknown = 2131690202;
    public static final int wechat_unsupported = 2131690203;
    public static final int welcome_join = 2131690204;
    public static final int withdrawals = 2131690206;
    public static final int withdrawals_way = 2131690207;
    /**
     * Highest value in the class. It sits two above withdrawals_way at 2131690207, and no name
     * here holds 2131690208 or 2131690209.
     */
    public static final int yuan = 2131690210;
}
