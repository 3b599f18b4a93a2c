/*
 * Maps each drawable resource name to the int ID that Android resource calls such as
 * setImageResource or ContextCompat.getDrawable accept, so callers pass a named constant instead
 * of a raw number. The class has no methods and no mutable state, and every member is a public
 * static final int set from a hex literal. Values rise by exactly one per field, from 0x7f080007
 * on the first to 0x7f0801df on the last, and the names run in character-code order. Callers need
 * no setup or call order: Java copies these compile-time constants into the code that reads them,
 * so reading one does not even initialize this class.
 */
package com.belrotro.hrq;

/**
 * Each value follows Android's 0xPPTTEEEE resource ID layout: the top byte is the package (0x7f),
 * the next byte is the resource type, and the low 16 bits are the entry index. All 473 fields
 * share the prefix 0x7f08, so only the low 16 bits tell them apart. Because the values strictly
 * increase, no two are equal, and any of them can serve as a switch case label without a
 * duplicate-label error. An ID that the packaged resource table does not hold makes Resources
 * lookups throw Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * The lowest value here, 0x7f080007, is 2131230727 in decimal, which is the form seen when an
     * ID is printed as a plain int. Subtracting 2131230720 (0x7f080000) leaves entry index 7. Each
     * following field adds one, so the next field is entry 8 and the field n places further down
     * is entry 7 + n.
     */
    public static final int abc_ab_share_pack_mtrl_alpha  = 0x7f080007;
    public static final int abc_action_bar_item_background_material  = 0x7f080008;
    public static final int abc_btn_borderless_material  = 0x7f080009;
    public static final int abc_btn_check_material  = 0x7f08000a;
    public static final int abc_btn_check_material_anim  = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000  = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015  = 0x7f08000d;
    public static final int abc_btn_colored_material  = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape  = 0x7f08000f;
    public static final int abc_btn_radio_material  = 0x7f080010;
    public static final int abc_btn_radio_material_anim  = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000  = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015  = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001  = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012  = 0x7f080015;
    public static final int abc_cab_background_internal_bg  = 0x7f080016;
    public static final int abc_cab_background_top_material  = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha  = 0x7f080018;
    public static final int abc_control_background_material  = 0x7f080019;
    public static final int abc_dialog_material_background  = 0x7f08001a;
    public static final int abc_edit_text_material  = 0x7f08001b;
    public static final int abc_ic_ab_back_material  = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp  = 0x7f08001d;
    public static final int abc_ic_clear_material  = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha  = 0x7f08001f;
    public static final int abc_ic_go_search_api_material  = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha  = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha  = 0x7f080022;
    public static final int abc_ic_menu_overflow_material  = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha  = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha  = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha  = 0x7f080026;
    public static final int abc_ic_search_api_material  = 0x7f080027;
    public static final int abc_ic_star_black_16dp  = 0x7f080028;
    public static final int abc_ic_star_black_36dp  = 0x7f080029;
    public static final int abc_ic_star_black_48dp  = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp  = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp  = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp  = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material  = 0x7f08002e;
    public static final int abc_item_background_holo_dark  = 0x7f08002f;
    public static final int abc_item_background_holo_light  = 0x7f080030;
    public static final int abc_list_divider_material  = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha  = 0x7f080032;
    public static final int abc_list_focused_holo  = 0x7f080033;
    public static final int abc_list_longpressed_holo  = 0x7f080034;
    public static final int abc_list_pressed_holo_dark  = 0x7f080035;
    public static final int abc_list_pressed_holo_light  = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark  = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light  = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark  = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light  = 0x7f08003a;
    public static final int abc_list_selector_holo_dark  = 0x7f08003b;
    public static final int abc_list_selector_holo_light  = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult  = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult  = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material  = 0x7f08003f;
    public static final int abc_ratingbar_material  = 0x7f080040;
    public static final int abc_ratingbar_small_material  = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha  = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000  = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005  = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha  = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha  = 0x7f080046;
    public static final int abc_seekbar_thumb_material  = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material  = 0x7f080048;
    public static final int abc_seekbar_track_material  = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha  = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material  = 0x7f08004b;
    public static final int abc_switch_thumb_material  = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha  = 0x7f08004d;
    public static final int abc_tab_indicator_material  = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha  = 0x7f08004f;
    public static final int abc_text_cursor_material  = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark  = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light  = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark  = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light  = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark  = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light  = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha  = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha  = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha  = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha  = 0x7f08005a;
    public static final int abc_textfield_search_material  = 0x7f08005b;
    public static final int abc_vector_test  = 0x7f08005c;
    /**
     * anonymity_avatar is entry 0x5d (93), the first name after the abc_ prefix. Because the field
     * is static final with a literal initializer, javac copies 0x7f08005d into every class that
     * reads it. If the value here changes, classes compiled earlier keep the old number until they
     * are recompiled, and they then point at whatever drawable holds that entry.
     */
    public static final int anonymity_avatar  = 0x7f08005d;
    public static final int avd_hide_password  = 0x7f08005e;
    public static final int avd_show_password  = 0x7f08005f;
    /**
     * This is entry 0x60 (96). The single space before the equals sign, where neighbouring fields
     * have two, has no effect on the value.
     */
    public static final int bg_circle_65 = 0x7f080060;
    public static final int brvah_sample_footer_loading  = 0x7f080061;
    public static final int brvah_sample_footer_loading_progress  = 0x7f080062;
    public static final int btn_checkbox_checked_mtrl  = 0x7f080063;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation  = 0x7f080064;
    public static final int btn_checkbox_unchecked_mtrl  = 0x7f080065;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation  = 0x7f080066;
    public static final int btn_radio_off_mtrl  = 0x7f080067;
    public static final int btn_radio_off_to_on_mtrl_animation  = 0x7f080068;
    public static final int btn_radio_on_mtrl  = 0x7f080069;
    public static final int btn_radio_on_to_off_mtrl_animation  = 0x7f08006a;
    /**
     * From common_full_open_on_phone through common_google_signin_btn_text_light_normal_background
     * there are 19 constants, 0x7f08006b to 0x7f08007d (0x7d − 0x6b = 18, plus one). The icon_
     * names sort before the text_ names, and within each, the dark_ names sort before disabled and
     * disabled before light_. Shorter names sort ahead of longer ones that extend them, as with
     * _normal before _normal_background.
     */
    public static final int common_full_open_on_phone  = 0x7f08006b;
    public static final int common_google_signin_btn_icon_dark  = 0x7f08006c;
    public static final int common_google_signin_btn_icon_dark_focused  = 0x7f08006d;
    public static final int common_google_signin_btn_icon_dark_normal  = 0x7f08006e;
    public static final int common_google_signin_btn_icon_dark_normal_background  = 0x7f08006f;
    public static final int common_google_signin_btn_icon_disabled  = 0x7f080070;
    public static final int common_google_signin_btn_icon_light  = 0x7f080071;
    public static final int common_google_signin_btn_icon_light_focused  = 0x7f080072;
    public static final int common_google_signin_btn_icon_light_normal  = 0x7f080073;
    public static final int common_google_signin_btn_icon_light_normal_background  = 0x7f080074;
    public static final int common_google_signin_btn_text_dark  = 0x7f080075;
    public static final int common_google_signin_btn_text_dark_focused  = 0x7f080076;
    public static final int common_google_signin_btn_text_dark_normal  = 0x7f080077;
    public static final int common_google_signin_btn_text_dark_normal_background  = 0x7f080078;
    public static final int common_google_signin_btn_text_disabled  = 0x7f080079;
    public static final int common_google_signin_btn_text_light  = 0x7f08007a;
    public static final int common_google_signin_btn_text_light_focused  = 0x7f08007b;
    public static final int common_google_signin_btn_text_light_normal  = 0x7f08007c;
    public static final int common_google_signin_btn_text_light_normal_background  = 0x7f08007d;
    /**
     * The six design_ constants take entries 0x7e through 0x83. design_ic_visibility precedes
     * design_ic_visibility_off because a name sorts before any longer name that starts with it.
     */
    public static final int design_bottom_navigation_item_background  = 0x7f08007e;
    public static final int design_fab_background  = 0x7f08007f;
    public static final int design_ic_visibility  = 0x7f080080;
    public static final int design_ic_visibility_off  = 0x7f080081;
    public static final int design_password_eye  = 0x7f080082;
    public static final int design_snackbar_background  = 0x7f080083;
    /**
     * The ease_ block is the largest run of one prefix: 131 constants from 0x7f080084 to
     * 0x7f080106 (0x106 − 0x84 = 130, plus one). Order follows character codes rather than any
     * grouping by word. For example, every ease_chat_ name sorts before ease_chatfrom_bg, because
     * the underscore (0x5F) is lower than the letter f (0x66).
     */
    public static final int ease_alert_click_bg  = 0x7f080084;
    public static final int ease_app_panel_video_icon  = 0x7f080085;
    public static final int ease_appitem_del_btn_normal  = 0x7f080086;
    public static final int ease_appitem_del_btn_pressed  = 0x7f080087;
    public static final int ease_blue_add  = 0x7f080088;
    public static final int ease_btn_blue_normal_shape  = 0x7f080089;
    public static final int ease_btn_blue_pressed_shape  = 0x7f08008a;
    public static final int ease_btn_blue_selector  = 0x7f08008b;
    public static final int ease_btn_cancel_bj  = 0x7f08008c;
    public static final int ease_btn_cancel_normal_shape  = 0x7f08008d;
    public static final int ease_btn_cancel_pressed_shape  = 0x7f08008e;
    public static final int ease_chat_edit_normal  = 0x7f08008f;
    public static final int ease_chat_face_normal  = 0x7f080090;
    public static final int ease_chat_face_pressed  = 0x7f080091;
    public static final int ease_chat_image_normal  = 0x7f080092;
    public static final int ease_chat_image_pressed  = 0x7f080093;
    public static final int ease_chat_image_selector  = 0x7f080094;
    public static final int ease_chat_item_file  = 0x7f080095;
    public static final int ease_chat_location_normal  = 0x7f080096;
    public static final int ease_chat_location_pressed  = 0x7f080097;
    public static final int ease_chat_location_selector  = 0x7f080098;
    public static final int ease_chat_press_speak_btn  = 0x7f080099;
    public static final int ease_chat_press_speak_btn_normal  = 0x7f08009a;
    public static final int ease_chat_press_speak_btn_pressed  = 0x7f08009b;
    public static final int ease_chat_send_btn_normal  = 0x7f08009c;
    public static final int ease_chat_send_btn_pressed  = 0x7f08009d;
    public static final int ease_chat_send_btn_selector  = 0x7f08009e;
    public static final int ease_chat_takepic_normal  = 0x7f08009f;
    public static final int ease_chat_takepic_pressed  = 0x7f0800a0;
    public static final int ease_chat_takepic_selector  = 0x7f0800a1;
    public static final int ease_chat_video_call_receive  = 0x7f0800a2;
    public static final int ease_chat_video_call_self  = 0x7f0800a3;
    public static final int ease_chat_video_mask_to  = 0x7f0800a4;
    public static final int ease_chat_voice_call_receive  = 0x7f0800a5;
    public static final int ease_chat_voice_call_self  = 0x7f0800a6;
    /**
     * ease_chatfrom_ entries (0xa7 to 0xad) come before ease_chatting_ (0xae to 0xb5), which come
     * before ease_chatto_ (0xb6 to 0xbc), because f < t and, after the shared "chatt", i < o. The
     * _f1, _f2 and _f3 suffixes sit directly after the unsuffixed name because they only extend
     * it.
     */
    public static final int ease_chatfrom_bg  = 0x7f0800a7;
    public static final int ease_chatfrom_bg_focused  = 0x7f0800a8;
    public static final int ease_chatfrom_bg_normal  = 0x7f0800a9;
    public static final int ease_chatfrom_voice_playing  = 0x7f0800aa;
    public static final int ease_chatfrom_voice_playing_f1  = 0x7f0800ab;
    public static final int ease_chatfrom_voice_playing_f2  = 0x7f0800ac;
    public static final int ease_chatfrom_voice_playing_f3  = 0x7f0800ad;
    public static final int ease_chatting_biaoqing_btn_enable  = 0x7f0800ae;
    public static final int ease_chatting_biaoqing_btn_normal  = 0x7f0800af;
    public static final int ease_chatting_setmode_keyboard_btn  = 0x7f0800b0;
    public static final int ease_chatting_setmode_keyboard_btn_normal  = 0x7f0800b1;
    public static final int ease_chatting_setmode_keyboard_btn_pressed  = 0x7f0800b2;
    public static final int ease_chatting_setmode_voice_btn  = 0x7f0800b3;
    public static final int ease_chatting_setmode_voice_btn_normal  = 0x7f0800b4;
    public static final int ease_chatting_setmode_voice_btn_pressed  = 0x7f0800b5;
    public static final int ease_chatto_bg  = 0x7f0800b6;
    public static final int ease_chatto_bg_focused  = 0x7f0800b7;
    public static final int ease_chatto_bg_normal  = 0x7f0800b8;
    public static final int ease_chatto_voice_playing  = 0x7f0800b9;
    public static final int ease_chatto_voice_playing_f1  = 0x7f0800ba;
    public static final int ease_chatto_voice_playing_f2  = 0x7f0800bb;
    public static final int ease_chatto_voice_playing_f3  = 0x7f0800bc;
    public static final int ease_close_icon  = 0x7f0800bd;
    public static final int ease_common_tab_bg  = 0x7f0800be;
    public static final int ease_contact_list_normal  = 0x7f0800bf;
    public static final int ease_contact_list_selected  = 0x7f0800c0;
    public static final int ease_conversation_normal  = 0x7f0800c1;
    public static final int ease_conversation_selected  = 0x7f0800c2;
    public static final int ease_default_expression  = 0x7f0800c3;
    public static final int ease_default_image  = 0x7f0800c4;
    public static final int ease_delete_expression  = 0x7f0800c5;
    public static final int ease_dot_emojicon_selected  = 0x7f0800c6;
    public static final int ease_dot_emojicon_unselected  = 0x7f0800c7;
    public static final int ease_dx_checkbox_gray_on  = 0x7f0800c8;
    public static final int ease_dx_checkbox_off  = 0x7f0800c9;
    public static final int ease_dx_checkbox_on  = 0x7f0800ca;
    public static final int ease_edit_text_bg  = 0x7f0800cb;
    public static final int ease_group_icon  = 0x7f0800cc;
    public static final int ease_groups_icon  = 0x7f0800cd;
    public static final int ease_ic_launcher = 0x7f0800ce;
    public static final int ease_icon_marka  = 0x7f0800cf;
    public static final int ease_input_bar_bg_active  = 0x7f0800d0;
    public static final int ease_input_bar_bg_normal  = 0x7f0800d1;
    public static final int ease_location_msg  = 0x7f0800d2;
    public static final int ease_login_error_icon  = 0x7f0800d3;
    public static final int ease_mm_listitem  = 0x7f0800d4;
    public static final int ease_mm_listitem_disable  = 0x7f0800d5;
    public static final int ease_mm_listitem_grey  = 0x7f0800d6;
    public static final int ease_mm_listitem_grey_normal  = 0x7f0800d7;
    public static final int ease_mm_listitem_pressed  = 0x7f0800d8;
    public static final int ease_mm_listitem_simple  = 0x7f0800d9;
    public static final int ease_mm_title_back  = 0x7f0800da;
    public static final int ease_mm_title_remove  = 0x7f0800db;
    public static final int ease_msg_state_fail_resend  = 0x7f0800dc;
    public static final int ease_msg_state_fail_resend_pressed  = 0x7f0800dd;
    public static final int ease_msg_state_failed_resend  = 0x7f0800de;
    public static final int ease_new_friends_icon  = 0x7f0800df;
    public static final int ease_open_icon  = 0x7f0800e0;
    /**
     * These fourteen names use two-digit suffixes, so character order matches numeric order.
     * Suffix n maps to 0x7f0800e0 + n. For example, _05 is 0x7f0800e5 and _14 is 0x7f0800ee.
     * Adding n to 0x7f0800e0 is valid only for n from 1 to 14, since 0x7f0800ef belongs to
     * ease_recording_hint_bg.
     */
    public static final int ease_record_animate_01  = 0x7f0800e1;
    public static final int ease_record_animate_02  = 0x7f0800e2;
    public static final int ease_record_animate_03  = 0x7f0800e3;
    public static final int ease_record_animate_04  = 0x7f0800e4;
    public static final int ease_record_animate_05  = 0x7f0800e5;
    public static final int ease_record_animate_06  = 0x7f0800e6;
    public static final int ease_record_animate_07  = 0x7f0800e7;
    public static final int ease_record_animate_08  = 0x7f0800e8;
    public static final int ease_record_animate_09  = 0x7f0800e9;
    public static final int ease_record_animate_10  = 0x7f0800ea;
    public static final int ease_record_animate_11  = 0x7f0800eb;
    public static final int ease_record_animate_12  = 0x7f0800ec;
    public static final int ease_record_animate_13  = 0x7f0800ed;
    public static final int ease_record_animate_14  = 0x7f0800ee;
    public static final int ease_recording_hint_bg  = 0x7f0800ef;
    public static final int ease_recording_text_hint_bg  = 0x7f0800f0;
    public static final int ease_seabar_input  = 0x7f0800f1;
    public static final int ease_search_bar_icon_normal  = 0x7f0800f2;
    public static final int ease_search_clear  = 0x7f0800f3;
    public static final int ease_search_clear_normal  = 0x7f0800f4;
    public static final int ease_search_clear_pressed  = 0x7f0800f5;
    public static final int ease_settings_normal  = 0x7f0800f6;
    public static final int ease_settings_selected  = 0x7f0800f7;
    public static final int ease_show_head_toast_bg  = 0x7f0800f8;
    public static final int ease_sidebar_background_pressed  = 0x7f0800f9;
    public static final int ease_slidetab_bg_press  = 0x7f0800fa;
    public static final int ease_timestampe_bg  = 0x7f0800fb;
    public static final int ease_to_group_details_normal  = 0x7f0800fc;
    public static final int ease_type_select_btn  = 0x7f0800fd;
    public static final int ease_type_select_btn_nor  = 0x7f0800fe;
    public static final int ease_type_select_btn_pressed  = 0x7f0800ff;
    public static final int ease_unread_count_bg  = 0x7f080100;
    public static final int ease_unread_dot  = 0x7f080101;
    public static final int ease_video_download_btn_nor  = 0x7f080102;
    public static final int ease_video_play_btn_small_nor  = 0x7f080103;
    public static final int ease_video_recorder_start_btn  = 0x7f080104;
    public static final int ease_video_recorder_stop_btn  = 0x7f080105;
    public static final int ease_voice_unread  = 0x7f080106;
    /**
     * The 35 ee_ constants run from 0x7f080107 to 0x7f080129. Their suffixes are not zero-padded,
     * so they sort by character, not by number: ee_1, then ee_10 through ee_19, then ee_2, ee_20
     * and so on. Because of this, adding n − 1 to ee_1 does not give ee_n. ee_1 plus one is ee_10
     * (0x108), not ee_2.
     */
    public static final int ee_1  = 0x7f080107;
    public static final int ee_10  = 0x7f080108;
    public static final int ee_11  = 0x7f080109;
    public static final int ee_12  = 0x7f08010a;
    public static final int ee_13  = 0x7f08010b;
    public static final int ee_14  = 0x7f08010c;
    public static final int ee_15  = 0x7f08010d;
    public static final int ee_16  = 0x7f08010e;
    public static final int ee_17  = 0x7f08010f;
    public static final int ee_18  = 0x7f080110;
    public static final int ee_19  = 0x7f080111;
    /**
     * ee_2 is 0x7f080112, eleven entries after ee_1 (0x112 − 0x107 = 11), because the ten names
     * ee_10 through ee_19 sort between them.
     */
    public static final int ee_2  = 0x7f080112;
    public static final int ee_20  = 0x7f080113;
    public static final int ee_21  = 0x7f080114;
    public static final int ee_22  = 0x7f080115;
    public static final int ee_23  = 0x7f080116;
    public static final int ee_24  = 0x7f080117;
    public static final int ee_25  = 0x7f080118;
    public static final int ee_26  = 0x7f080119;
    public static final int ee_27  = 0x7f08011a;
    public static final int ee_28  = 0x7f08011b;
    public static final int ee_29  = 0x7f08011c;
    public static final int ee_3  = 0x7f08011d;
    public static final int ee_30  = 0x7f08011e;
    public static final int ee_31  = 0x7f08011f;
    public static final int ee_32  = 0x7f080120;
    public static final int ee_33  = 0x7f080121;
    public static final int ee_34  = 0x7f080122;
    public static final int ee_35  = 0x7f080123;
    /**
     * ee_4 (0x124) follows ee_35 (0x123), since "35" < "4" in character order. The single-digit
     * names ee_4 through ee_9 fill the last six entries of the block, ending at 0x129.
     */
    public static final int ee_4  = 0x7f080124;
    public static final int ee_5  = 0x7f080125;
    public static final int ee_6  = 0x7f080126;
    public static final int ee_7  = 0x7f080127;
    public static final int ee_8  = 0x7f080128;
    public static final int ee_9  = 0x7f080129;
    /**
     * This value, 0x7f08012a, is non-zero like every other value here. That matters because
     * Android treats an ID of 0 as "no resource".
     */
    public static final int empty_drawable  = 0x7f08012a;
    /**
     * The 39 exo_ constants span 0x7f08012b to 0x7f080151 (0x151 − 0x12b = 38, plus one). The
     * exo_controls_ names sort before exo_edit_mode_logo, which sorts before exo_icon_ and then
     * exo_notification_, so IDs with the same action word are spread across three sub-blocks
     * rather than placed side by side.
     */
    public static final int exo_controls_fastforward  = 0x7f08012b;
    public static final int exo_controls_fullscreen_enter  = 0x7f08012c;
    public static final int exo_controls_fullscreen_exit  = 0x7f08012d;
    public static final int exo_controls_next  = 0x7f08012e;
    public static final int exo_controls_pause  = 0x7f08012f;
    public static final int exo_controls_play  = 0x7f080130;
    public static final int exo_controls_previous  = 0x7f080131;
    public static final int exo_controls_repeat_all  = 0x7f080132;
    public static final int exo_controls_repeat_off  = 0x7f080133;
    public static final int exo_controls_repeat_one  = 0x7f080134;
    public static final int exo_controls_rewind  = 0x7f080135;
    public static final int exo_controls_shuffle_off  = 0x7f080136;
    public static final int exo_controls_shuffle_on  = 0x7f080137;
    public static final int exo_controls_vr  = 0x7f080138;
    public static final int exo_edit_mode_logo  = 0x7f080139;
    public static final int exo_icon_circular_play  = 0x7f08013a;
    public static final int exo_icon_fastforward  = 0x7f08013b;
    public static final int exo_icon_fullscreen_enter  = 0x7f08013c;
    public static final int exo_icon_fullscreen_exit  = 0x7f08013d;
    public static final int exo_icon_next  = 0x7f08013e;
    public static final int exo_icon_pause  = 0x7f08013f;
    public static final int exo_icon_play  = 0x7f080140;
    public static final int exo_icon_previous  = 0x7f080141;
    public static final int exo_icon_repeat_all  = 0x7f080142;
    public static final int exo_icon_repeat_off  = 0x7f080143;
    public static final int exo_icon_repeat_one  = 0x7f080144;
    public static final int exo_icon_rewind  = 0x7f080145;
    public static final int exo_icon_shuffle_off  = 0x7f080146;
    public static final int exo_icon_shuffle_on  = 0x7f080147;
    public static final int exo_icon_stop  = 0x7f080148;
    public static final int exo_icon_vr  = 0x7f080149;
    public static final int exo_notification_fastforward  = 0x7f08014a;
    public static final int exo_notification_next  = 0x7f08014b;
    public static final int exo_notification_pause  = 0x7f08014c;
    public static final int exo_notification_play  = 0x7f08014d;
    public static final int exo_notification_previous  = 0x7f08014e;
    public static final int exo_notification_rewind  = 0x7f08014f;
    public static final int exo_notification_small_icon  = 0x7f080150;
    public static final int exo_notification_stop  = 0x7f080151;
    /**
     * The two googleg_ entries, 0x152 and 0x153, are ordered by "d" < "s" in their second word.
     */
    public static final int googleg_disabled_color_18  = 0x7f080152;
    public static final int googleg_standard_color_18  = 0x7f080153;
    /**
     * The ic_ constants cover 17 entries, 0x154 through 0x164. ic_launcher (0x159) comes directly
     * before ic_launcher_background and ic_launcher_foreground, because a name precedes its own
     * extensions.
     */
    public static final int ic_arrow_drop_down_white_24dp  = 0x7f080154;
    public static final int ic_check_white_18dp  = 0x7f080155;
    public static final int ic_empty_dracula  = 0x7f080156;
    public static final int ic_empty_zhihu  = 0x7f080157;
    public static final int ic_gif  = 0x7f080158;
    public static final int ic_launcher  = 0x7f080159;
    public static final int ic_launcher_background  = 0x7f08015a;
    public static final int ic_launcher_foreground  = 0x7f08015b;
    public static final int ic_mtrl_checked_circle  = 0x7f08015c;
    public static final int ic_mtrl_chip_checked_black  = 0x7f08015d;
    public static final int ic_mtrl_chip_checked_circle  = 0x7f08015e;
    public static final int ic_mtrl_chip_close_circle  = 0x7f08015f;
    public static final int ic_photo_camera_white_24dp  = 0x7f080160;
    public static final int ic_play_circle_outline_white_48dp  = 0x7f080161;
    public static final int ic_preview_radio_off  = 0x7f080162;
    public static final int ic_preview_radio_on  = 0x7f080163;
    public static final int ic_svg_net_error  = 0x7f080164;
    /**
     * lock (0x7f080165) and unlock (0x7f0801c2) sit 93 entries apart (0x1c2 − 0x165 = 0x5d),
     * because ordering is by the first character. Their values therefore show no relation that
     * code could compute from one to the other.
     */
    public static final int lock  = 0x7f080165;
    public static final int material_ic_calendar_black_24dp  = 0x7f080166;
    public static final int material_ic_clear_black_24dp  = 0x7f080167;
    public static final int material_ic_edit_black_24dp  = 0x7f080168;
    public static final int material_ic_keyboard_arrow_left_black_24dp  = 0x7f080169;
    public static final int material_ic_keyboard_arrow_right_black_24dp  = 0x7f08016a;
    public static final int material_ic_menu_arrow_down_black_24dp  = 0x7f08016b;
    public static final int material_ic_menu_arrow_up_black_24dp  = 0x7f08016c;
    /**
     * The nine mtrl_ entries run 0x16d to 0x175 in the order dialog, dropdown, ic_, popupmenu,
     * tabs. mtrl_dialog_background precedes mtrl_dropdown_arrow because "di" < "dr".
     */
    public static final int mtrl_dialog_background  = 0x7f08016d;
    public static final int mtrl_dropdown_arrow  = 0x7f08016e;
    public static final int mtrl_ic_arrow_drop_down = 0x7f08016f;
    public static final int mtrl_ic_arrow_drop_up  = 0x7f080170;
    public static final int mtrl_ic_cancel  = 0x7f080171;
    public static final int mtrl_ic_error  = 0x7f080172;
    public static final int mtrl_popupmenu_background  = 0x7f080173;
    public static final int mtrl_popupmenu_background_dark  = 0x7f080174;
    public static final int mtrl_tabs_default_indicator  = 0x7f080175;
    public static final int navigation_empty_icon  = 0x7f080176;
    public static final int no_selected_dot  = 0x7f080177;
    /**
     * The notification_ names fill entries 0x178 through 0x182, eleven values. notification_bg_low
     * and its variants (0x17a to 0x17c) sort before notification_bg_normal because l < n.
     */
    public static final int notification_action_background  = 0x7f080178;
    public static final int notification_bg  = 0x7f080179;
    public static final int notification_bg_low  = 0x7f08017a;
    public static final int notification_bg_low_normal  = 0x7f08017b;
    public static final int notification_bg_low_pressed  = 0x7f08017c;
    public static final int notification_bg_normal  = 0x7f08017d;
    public static final int notification_bg_normal_pressed  = 0x7f08017e;
    public static final int notification_icon_background  = 0x7f08017f;
    public static final int notification_template_icon_bg  = 0x7f080180;
    public static final int notification_template_icon_low_bg  = 0x7f080181;
    public static final int notification_tile_bg  = 0x7f080182;
    public static final int notify_panel_notification_icon_bg  = 0x7f080183;
    public static final int progressbar_preview  = 0x7f080184;
    public static final int recall_message_bg  = 0x7f080185;
    /**
     * selected_dot is 0x7f080186, fifteen entries after no_selected_dot (0x177). Code that
     * switches between the two must name both constants rather than derive one from the other.
     */
    public static final int selected_dot  = 0x7f080186;
    public static final int selector_comment_send  = 0x7f080187;
    public static final int selector_pickerview_btn  = 0x7f080188;
    /**
     * The shape_ block has 47 constants, 0x7f080189 to 0x7f0801b7. Their names mix digits, letters
     * and underscores, so order follows character codes: digits (0x30–0x39) come before the
     * underscore (0x5F), which comes before lowercase letters. For example,
     * shape_000000_10dp_alpha sorts first and shape_white_top_2 sorts last.
     */
    public static final int shape_000000_10dp_alpha  = 0x7f080189;
    public static final int shape_10_divide_eeeeee_1  = 0x7f08018a;
    public static final int shape_15_divide_eeeeee_1  = 0x7f08018b;
    public static final int shape_181818_3dp  = 0x7f08018c;
    public static final int shape_26ffffff_15  = 0x7f08018d;
    public static final int shape_2ec3e3_3  = 0x7f08018e;
    public static final int shape_409af0_6  = 0x7f08018f;
    /**
     * shape_4_7bcd64_15 (0x190) comes after shape_409af0_6 (0x18f), because the character after
     * "shape_4" is '0' in one and '_' in the other, and '0' (0x30) is lower than '_' (0x5F).
     */
    public static final int shape_4_7bcd64_15  = 0x7f080190;
    public static final int shape_4_7bcd64_8  = 0x7f080191;
    public static final int shape_4_fc8282_8  = 0x7f080192;
    public static final int shape_4d99ff_15  = 0x7f080193;
    public static final int shape_71df95_25  = 0x7f080194;
    public static final int shape_8ecff1_8  = 0x7f080195;
    public static final int shape_a2d9f9_15  = 0x7f080196;
    public static final int shape_a2d9f9_25  = 0x7f080197;
    public static final int shape_a2d9f9_5  = 0x7f080198;
    public static final int shape_a7abe2_8  = 0x7f080199;
    public static final int shape_a8dbff_10  = 0x7f08019a;
    public static final int shape_cursor_color  = 0x7f08019b;
    public static final int shape_e3e3e3_25  = 0x7f08019c;
    public static final int shape_e4e7ed_3  = 0x7f08019d;
    public static final int shape_ebebeb_10  = 0x7f08019e;
    public static final int shape_eeeeee_18  = 0x7f08019f;
    public static final int shape_efefef_15  = 0x7f0801a0;
    public static final int shape_efefef_6  = 0x7f0801a1;
    public static final int shape_enter_ffffff  = 0x7f0801a2;
    public static final int shape_f3c75e_8  = 0x7f0801a3;
    public static final int shape_f3f3f3_10  = 0x7f0801a4;
    public static final int shape_f49797_8  = 0x7f0801a5;
    public static final int shape_f58c8c_20  = 0x7f0801a6;
    public static final int shape_fa9365_3  = 0x7f0801a7;
    public static final int shape_ff2f20_10  = 0x7f0801a8;
    public static final int shape_ff527f_7  = 0x7f0801a9;
    public static final int shape_ff5b5b_6  = 0x7f0801aa;
    public static final int shape_ff99521_15  = 0x7f0801ab;
    /**
     * Three names extend shape_ffffff_10. The _divide_ variants (0x1ad to 0x1af) come before
     * shape_ffffff_10dp_alpha (0x1b0), because '_' (0x5F) is lower than 'd' (0x64).
     */
    public static final int shape_ffffff_10 = 0x7f0801ac;
    public static final int shape_ffffff_10_divide_1ea2ff_1  = 0x7f0801ad;
    public static final int shape_ffffff_10_divide_ebebeb_1  = 0x7f0801ae;
    public static final int shape_ffffff_10_divide_ffb527_1  = 0x7f0801af;
    public static final int shape_ffffff_10dp_alpha  = 0x7f0801b0;
    public static final int shape_ffffff_20  = 0x7f0801b1;
    public static final int shape_ffffff_4dp_4  = 0x7f0801b2;
    public static final int shape_ffffff_8dp_4  = 0x7f0801b3;
    public static final int shape_ffffff_divide_e1e1e1_5  = 0x7f0801b4;
    public static final int shape_stroke_82898b_1  = 0x7f0801b5;
    public static final int shape_top_2_ffffff_25dp  = 0x7f0801b6;
    public static final int shape_white_top_2  = 0x7f0801b7;
    public static final int test_custom_background  = 0x7f0801b8;
    /**
     * The thumb_switch_button_ trio (0x1b9 to 0x1bb) and the track_switch_button_ trio (0x1bf to
     * 0x1c1) are separated by toast_bg and the two tooltip_frame_ entries. Those names start with
     * "to", which sorts between "th" and "tr". Within each trio, _blue_off < _blue_on <
     * _selector_blue.
     */
    public static final int thumb_switch_button_blue_off  = 0x7f0801b9;
    public static final int thumb_switch_button_blue_on  = 0x7f0801ba;
    public static final int thumb_switch_button_selector_blue  = 0x7f0801bb;
    public static final int toast_bg  = 0x7f0801bc;
    public static final int tooltip_frame_dark  = 0x7f0801bd;
    public static final int tooltip_frame_light  = 0x7f0801be;
    public static final int track_switch_button_blue_off  = 0x7f0801bf;
    public static final int track_switch_button_blue_on  = 0x7f0801c0;
    public static final int track_switch_button_selector_blue  = 0x7f0801c1;
    public static final int unlock  = 0x7f0801c2;
    /**
     * The video_ block is the last, with 29 constants from 0x7f0801c3 to 0x7f0801df (0x1df − 0x1c3
     * = 28, plus one). The _normal and _pressed pairs, such as video_play_normal and
     * video_play_pressed, are always adjacent because they share everything up to the final word.
     */
    public static final int video_back  = 0x7f0801c3;
    public static final int video_backward_icon  = 0x7f0801c4;
    public static final int video_brightness_6_white_36dp  = 0x7f0801c5;
    public static final int video_click_error_selector  = 0x7f0801c6;
    public static final int video_click_pause_selector  = 0x7f0801c7;
    public static final int video_click_play_selector  = 0x7f0801c8;
    public static final int video_dialog_progress  = 0x7f0801c9;
    public static final int video_dialog_progress_bg  = 0x7f0801ca;
    public static final int video_enlarge  = 0x7f0801cb;
    public static final int video_error_normal  = 0x7f0801cc;
    public static final int video_error_pressed  = 0x7f0801cd;
    public static final int video_forward_icon  = 0x7f0801ce;
    public static final int video_jump_btn_bg  = 0x7f0801cf;
    public static final int video_loading  = 0x7f0801d0;
    public static final int video_loading_bg  = 0x7f0801d1;
    public static final int video_pause_normal  = 0x7f0801d2;
    public static final int video_pause_pressed  = 0x7f0801d3;
    public static final int video_play_normal  = 0x7f0801d4;
    public static final int video_play_pressed  = 0x7f0801d5;
    public static final int video_progress  = 0x7f0801d6;
    public static final int video_seek_progress  = 0x7f0801d7;
    public static final int video_seek_thumb  = 0x7f0801d8;
    public static final int video_seek_thumb_normal  = 0x7f0801d9;
    public static final int video_seek_thumb_pressed  = 0x7f0801da;
    public static final int video_shrink  = 0x7f0801db;
    public static final int video_small_close  = 0x7f0801dc;
    public static final int video_title_bg  = 0x7f0801dd;
    public static final int video_volume_icon  = 0x7f0801de;
    /**
     * This is the highest value in the class, 0x7f0801df, which is 2131231199 in decimal and entry
     * index 479. Together with the lowest, entry 7, it bounds the 473 consecutive entry indices
     * used here (479 − 7 + 1 = 473).
     */
    public static final int video_volume_progress_bg  = 0x7f0801df;
}
