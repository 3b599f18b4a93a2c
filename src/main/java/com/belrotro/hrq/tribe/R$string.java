/*
 * Holds int constants, one for each string resource of the app, each an Android resource ID that
 * code hands to calls such as Context.getString or TextView.setText to load the text. There are no
 * methods and no mutable state. The field names match the resource names, and the values rise
 * strictly from 2131689584 to 2131690210 in the same order as the names sort. Because every value
 * is distinct, any of them can share one switch as case labels. Because the whole range lies below
 * the xml IDs, which start at 2131886082, a string ID here never equals one of those.
 */
package com.belrotro.hrq.tribe;

/**
 * Every member is a public static final int with a constant initializer, so Java treats each one
 * as a constant variable. Code that reads one copies the number in when it is built, which means
 * changing a value here has no effect on classes that are not rebuilt with it. The class is final,
 * so it cannot be extended, and nothing in it creates an instance, since all access goes through
 * the static fields.
 */
public final class R$string {
    /**
     * These 27 entries hold the consecutive values 2131689584 through 2131689610, each one above
     * the last in declaration order. The first of them is also the smallest value in the class.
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
    /**
     * abc_search_hint (2131689602), choice_search_hint (2131689691) and search_hint (2131690065)
     * are three separate values despite their shared wording, and each loads its own resource.
     */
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
     * From here on the values are not contiguous: abc_toolbar_collapse_description is 2131689610
     * and add_label is 2131689612. Adding 1 to an ID can therefore give a number that matches no
     * field here, so code must name each field rather than derive one from another.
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
     * author, at 2131689644, comes nine above at_me at 2131689635, a wider step than the one to
     * three between most neighbours above it. The values follow the order of the names, with no
     * fixed stride.
     */
    public static final int author = 2131689644;
    public static final int avatar = 2131689645;
    public static final int award = 2131689646;
    public static final int best = 2131689650;
    public static final int bind_phone_number = 2131689651;
    public static final int bottom_sheet_behavior = 2131689655;
    /**
     * The four brvah_ fields run from 2131689656 to 2131689659 with no gap, and button_apply then
     * resumes at 2131689661.
     */
    public static final int brvah_app_name = 2131689656;
    public static final int brvah_load_end = 2131689657;
    public static final int brvah_load_failed = 2131689658;
    public static final int brvah_loading = 2131689659;
    public static final int button_apply = 2131689661;
    public static final int button_apply_default = 2131689662;
    public static final int button_back = 2131689663;
    public static final int button_ok = 2131689666;
    public static final int button_original = 2131689667;
    public static final int button_preview = 2131689668;
    public static final int button_sure = 2131689673;
    public static final int button_sure_default = 2131689674;

    /**
     * cancel is its own ID, separate from pickerview_cancel (2131690008), mtrl_picker_cancel
     * (2131689929) and tips_not_wifi_cancel (2131690129). The names overlap, but moving a caller
     * from one of these to another changes which resource it loads.
     */
    public static final int cancel = 2131689678;

    public static final int change_intro = 2131689680;
    public static final int change_skin = 2131689681;
    /**
     * The three character_counter_ fields are consecutive, running from 2131689683 to 2131689685.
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
     * content_exceed_length, at 2131689726, lies 25 above commit_home_word at 2131689701, the
     * largest step between neighbouring values anywhere in this class.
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
     * done, at 2131689758, follows detail at 2131689744 by 14, the second largest step between
     * neighbours here.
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
     * The error_ fields from error_file_type to error_over_quality run without a gap from
     * 2131689771 to 2131689778. error_type_conflict then jumps to 2131689781.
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
     * The 40 exo_ fields occupy 2131689785 through 2131689824 without a gap. The expenses_record,
     * expiry_date and exposed_dropdown_menu_content_description fields that follow continue the
     * same run up to 2131689827.
     */
    public static final int exo_controls_fastforward_description = 2131689785;
    public static final int exo_controls_fullscreen_description = 2131689786;
    public static final int exo_controls_hide = 2131689787;
    public static final int exo_controls_next_description = 2131689788;
    public static final int exo_controls_pause_description = 2131689789;
    public static final int exo_controls_play_description = 2131689790;
    public static final int exo_controls_previous_description = 2131689791;
    public static final int exo_controls_repeat_all_description = 2131689792;
    public static final int exo_controls_repeat_off_description = 2131689793;
    public static final int exo_controls_repeat_one_description = 2131689794;
    public static final int exo_controls_rewind_description = 2131689795;
    public static final int exo_controls_show = 2131689796;
    public static final int exo_controls_shuffle_off_description = 2131689797;
    public static final int exo_controls_shuffle_on_description = 2131689798;
    public static final int exo_controls_stop_description = 2131689799;
    public static final int exo_controls_vr_description = 2131689800;
    public static final int exo_download_completed = 2131689801;
    public static final int exo_download_description = 2131689802;
    public static final int exo_download_downloading = 2131689803;
    public static final int exo_download_failed = 2131689804;
    public static final int exo_download_notification_channel_name = 2131689805;
    public static final int exo_download_removing = 2131689806;
    public static final int exo_item_list = 2131689807;
    public static final int exo_track_bitrate = 2131689808;
    public static final int exo_track_mono = 2131689809;
    public static final int exo_track_resolution = 2131689810;
    public static final int exo_track_role_alternate = 2131689811;
    public static final int exo_track_role_closed_captions = 2131689812;
    public static final int exo_track_role_commentary = 2131689813;
    public static final int exo_track_role_supplementary = 2131689814;
    public static final int exo_track_selection_auto = 2131689815;
    public static final int exo_track_selection_none = 2131689816;
    public static final int exo_track_selection_title_audio = 2131689817;
    public static final int exo_track_selection_title_text = 2131689818;
    public static final int exo_track_selection_title_video = 2131689819;
    public static final int exo_track_stereo = 2131689820;
    public static final int exo_track_surround = 2131689821;
    public static final int exo_track_surround_5_point_1 = 2131689822;
    public static final int exo_track_surround_7_point_1 = 2131689823;
    public static final int exo_track_unknown = 2131689824;
    public static final int expenses_record = 2131689825;
    public static final int expiry_date = 2131689826;
    public static final int exposed_dropdown_menu_content_description = 2131689827;

    /**
     * The two fab_transformation_ fields are adjacent, at 2131689829 and 2131689830.
     */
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
     * guest, at 2131689856, is ten above go_setting at 2131689846, the third largest step between
     * neighbours in this class.
     */
    public static final int guest = 2131689856;

    public static final int help_feedback = 2131689860;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689861;
    public static final int home = 2131689862;

    public static final int home_word = 2131689863;
    public static final int hot_spot = 2131689864;
    public static final int icon_content_description = 2131689865;
    public static final int ijkplayer_dummy = 2131689866;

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

    public static final int jump_ad = 2131689885;
    public static final int leave = 2131689886;

    /**
     * The nine library_roundedimageview_ fields are consecutive, from 2131689887 to 2131689895.
     * define_roundedimageview, at 2131689736, is a separate ID outside this run.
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

    /**
     * loading (2131689898) differs from brvah_loading (2131689659), srl_footer_loading
     * (2131690101) and srl_header_loading (2131690108), so each caller must pick the constant for
     * the resource it wants.
     */
    public static final int loading = 2131689898;

    /**
     * logon is 2131689904 and logout is 2131689905. Since both are plain ints, passing the wrong
     * one still compiles and quietly loads the other text, so check the name at each call.
     */
    public static final int logon = 2131689904;

    public static final int logout = 2131689905;

    public static final int logout_overdue = 2131689907;

    public static final int male = 2131689908;
    public static final int manager = 2131689909;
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
     * The 35 mtrl_ fields form one gap-free run from 2131689922 to 2131689956.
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
    public static final int mute_tips = 2131689958;
    public static final int my_coin = 2131689959;
    public static final int my_inform = 2131689960;
    public static final int network_error = 2131689962;
    public static final int network_time_out = 2131689964;
    public static final int next = 2131689968;
    public static final int no_net = 2131689972;
    public static final int no_url = 2131689973;
    public static final int not_available = 2131689975;
    public static final int not_save = 2131689979;
    public static final int notification_bar = 2131689980;
    public static final int notify = 2131689981;
    public static final int notify_display_message_details = 2131689982;
    public static final int notify_display_message_details_tips = 2131689983;
    public static final int notify_switch = 2131689984;
    public static final int now_payment = 2131689985;
    public static final int now_withdrawal = 2131689987;

    /**
     * ok is 2131689988, distinct from button_ok at 2131689666. Both can appear as case labels in
     * one switch, because no two constants here share a value.
     */
    public static final int ok = 2131689988;

    public static final int once = 2131689989;
    public static final int one_key_read = 2131689990;
    public static final int only_night = 2131689991;
    public static final int open = 2131689992;
    public static final int other_money = 2131689993;
    public static final int other_number = 2131689994;
    public static final int password_toggle_content_description = 2131689996;
    public static final int path_password_eye = 2131689997;
    public static final int path_password_eye_mask_strike_through = 2131689998;
    public static final int path_password_eye_mask_visible = 2131689999;
    /**
     * The values cross from 2131689999 to 2131690000 here, still a single step. Every value in the
     * class has ten decimal digits and stays below Integer.MAX_VALUE, which is 2147483647, so none
     * is negative or zero, and a caller that uses 0 as a sentinel cannot collide with any of them.
     */
    public static final int path_password_strike_through = 2131690000;

    public static final int pay = 2131690001;

    public static final int pay_tribe = 2131690002;
    public static final int payment = 2131690003;
    public static final int payment_money = 2131690004;

    public static final int phone_number = 2131690006;
    public static final int photo_grid_capture = 2131690007;
    /**
     * The eight pickerview_ fields run from 2131690008 to 2131690015 without a gap.
     */
    public static final int pickerview_cancel = 2131690008;
    public static final int pickerview_day = 2131690009;
    public static final int pickerview_hours = 2131690010;
    public static final int pickerview_minutes = 2131690011;
    public static final int pickerview_month = 2131690012;
    public static final int pickerview_seconds = 2131690013;
    public static final int pickerview_submit = 2131690014;
    public static final int pickerview_year = 2131690015;

    public static final int picture_and_text = 2131690017;

    public static final int please_read_check_clause = 2131690019;

    public static final int post_class = 2131690021;

    public static final int press_exit_again = 2131690022;

    /**
     * privacy, privacy_policy and privary are three separate constants, holding 2131690023,
     * 2131690024 and 2131690025 in that order.
     */
    public static final int privacy = 2131690023;
    public static final int privacy_policy = 2131690024;
    public static final int privary = 2131690025;

    public static final int publish = 2131690027;

    public static final int random_money = 2131690030;

    public static final int read_write_permission_tips = 2131690031;
    public static final int recall = 2131690032;

    public static final int receive_new_message = 2131690033;
    public static final int receive_quiz = 2131690034;

    /**
     * receive_this_tribe_about_me (2131690036) and receive_this_tribe_about_me_1 (2131690037) are
     * separate IDs. The _1 name sorts after the bare name and holds the larger value, matching the
     * rule that values follow name order.
     */
    public static final int receive_this_tribe_about_me = 2131690036;
    public static final int receive_this_tribe_about_me_1 = 2131690037;
    public static final int recently_used_topic = 2131690038;
    public static final int recommend = 2131690040;
    /**
     * The six red_packet fields are consecutive, from 2131690042 to 2131690047.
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
     * The nine share_ fields hold 2131690084 through 2131690092 with no gap, and slogan follows
     * directly at 2131690093.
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
     * srl_component_falsify opens a gap-free run of 17 srl_ values, 2131690097 through 2131690113.
     * The blank lines between the declarations do not break the run.
     */
    public static final int srl_component_falsify = 2131690097;

    public static final int srl_content_empty = 2131690098;

    public static final int srl_footer_failed = 2131690099;

    public static final int srl_footer_finish = 2131690100;

    public static final int srl_footer_loading = 2131690101;

    public static final int srl_footer_nothing = 2131690102;

    public static final int srl_footer_pulling = 2131690103;

    public static final int srl_footer_refreshing = 2131690104;

    public static final int srl_footer_release = 2131690105;

    /**
     * The srl_header_ fields hold 2131690106 to 2131690113, directly after srl_footer_release at
     * 2131690105.
     */
    public static final int srl_header_failed = 2131690106;
    public static final int srl_header_finish = 2131690107;
    public static final int srl_header_loading = 2131690108;
    public static final int srl_header_pulling = 2131690109;
    public static final int srl_header_refreshing = 2131690110;
    public static final int srl_header_release = 2131690111;
    public static final int srl_header_secondary = 2131690112;
    public static final int srl_header_update = 2131690113;

    public static final int status_bar_notification_info_overflow = 2131690114;

    public static final int suggestions = 2131690115;

    public static final int temp_user = 2131690117;

    public static final int test_running = 2131690119;

    public static final int this_tribe_show_update = 2131690125;

    public static final int this_tribe_show_update_1 = 2131690126;

    public static final int tips = 2131690127;

    public static final int tips_not_wifi = 2131690128;

    public static final int tips_not_wifi_cancel = 2131690129;
    public static final int tips_not_wifi_confirm = 2131690130;
    public static final int tirbe_infomation = 2131690131;

    public static final int tirbe_intro_be_must = 2131690132;

    public static final int to_account_coin = 2131690137;
    /**
     * top_up, at 2131690144, sits seven above to_account_coin at 2131690137. The top_up_ and topic
     * entries after it climb by one up to 2131690148.
     */
    public static final int top_up = 2131690144;
    public static final int top_up_coin = 2131690145;
    public static final int top_up_now = 2131690146;
    public static final int top_up_record = 2131690147;
    public static final int topic_name_not_null = 2131690148;
    /**
     * The 11 entries from tribe to tribe_info run from 2131690149 through 2131690159 without a
     * gap. tribe_intro through tribe_statistics continue the run up to 2131690167.
     */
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
     * wallet through welcome_join are nine consecutive values, from 2131690196 to 2131690204.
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
     * yuan, at 2131690210, is the largest value in the class, 626 above
     * abc_action_bar_home_description at 2131689584.
     */
    public static final int yuan = 2131690210;
}
