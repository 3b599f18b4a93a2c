/*
 * Holds 395 int constants that give each drawable resource name a fixed numeric ID. There are no
 * methods, no mutable state and no required call order; other code only reads the fields. Every
 * value has 0x7f in its top byte and 0x08 in the next byte, following the Android resource ID
 * layout of package, type and entry, so only the low 16 bits differ between entries. The values
 * rise strictly from top to bottom and the names are listed in character-code order, though the
 * low bits skip some numbers along the way. Because the fields are static final ints with constant
 * initialisers, javac copies their values into every class that reads them, so an edited value
 * here only reaches callers that are recompiled.
 */
package com.belrotro.hrq.message;

/**
 * The dollar sign is an ordinary identifier character here, so other code must refer to the class
 * by exactly this name. Java still supplies a public no-argument constructor, but every member is
 * static, so an instance offers nothing beyond the fields themselves.
 */
public final class R$drawable {
  /**
   * Worked value: 0x7f080000 is 2131230720 in decimal, so this first ID, with low bits 0x0007,
   * equals 2131230727. The top bit is clear, so every ID in the file is a positive int and none
   * comes near overflow.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  /**
   * The _anim name sorts directly after its shorter prefix, so it takes the next ID, 0x0b. Each
   * prefix pair seen in this file is ordered the same way.
   */
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
  
  /**
   * Numeric suffixes in names are not offsets: _000 maps to 0x0c and _015 to 0x0d, one apart, so
   * an ID must never be derived by adding a name's suffix to another ID.
   */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
  
  public static final int abc_btn_colored_material = 0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
  
  public static final int abc_btn_radio_material = 0x7f080010;
  
  public static final int abc_btn_radio_material_anim = 0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  /**
   * Same rule: _00001 is 0x14 and _00012 is 0x15, adjacent even though the suffixes differ by 11.
   */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
  public static final int abc_ic_ab_back_material = 0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
  
  public static final int abc_ic_clear_material = 0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
  
  public static final int abc_ic_go_search_api_material = 0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
  
  public static final int abc_ic_menu_overflow_material = 0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
  
  public static final int abc_ic_search_api_material = 0x7f080027;
  
  public static final int abc_ic_star_black_16dp = 0x7f080028;
  
  public static final int abc_ic_star_black_36dp = 0x7f080029;
  
  /**
   * The 16dp, 36dp and 48dp variants take 0x28 to 0x2a in text order of the sizes. This matches
   * numeric order only because the three sizes have the same number of digits.
   */
  public static final int abc_ic_star_black_48dp = 0x7f08002a;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
  
  public static final int abc_ic_voice_search_api_material = 0x7f08002e;
  
  public static final int abc_item_background_holo_dark = 0x7f08002f;
  
  public static final int abc_item_background_holo_light = 0x7f080030;
  
  public static final int abc_list_divider_material = 0x7f080031;
  
  /**
   * This name follows abc_list_divider_material because, after the shared 'm', 't' sorts after
   * 'a', giving 0x31 then 0x32.
   */
  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
  
  public static final int abc_list_focused_holo = 0x7f080033;
  
  public static final int abc_list_longpressed_holo = 0x7f080034;
  
  public static final int abc_list_pressed_holo_dark = 0x7f080035;
  
  public static final int abc_list_pressed_holo_light = 0x7f080036;
  
  /**
   * At each step of this group the _dark form precedes _light because 'd' sorts before 'l', so
   * dark gets 0x37 and light 0x38, and the pattern repeats below.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
  
  public static final int abc_list_selector_holo_dark = 0x7f08003b;
  
  public static final int abc_list_selector_holo_light = 0x7f08003c;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
  
  public static final int abc_ratingbar_indicator_material = 0x7f08003f;
  
  public static final int abc_ratingbar_material = 0x7f080040;
  
  public static final int abc_ratingbar_small_material = 0x7f080041;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
  
  /**
   * _000 and _005 are again consecutive, 0x43 then 0x44; the suffix gap of five is not reflected
   * in the IDs.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
  
  public static final int abc_seekbar_thumb_material = 0x7f080047;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080048;
  
  public static final int abc_seekbar_track_material = 0x7f080049;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
  
  public static final int abc_spinner_textfield_background_material = 0x7f08004b;
  
  public static final int abc_switch_thumb_material = 0x7f08004c;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
  
  public static final int abc_tab_indicator_material = 0x7f08004e;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_text_cursor_material = 0x7f080050;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
  
  public static final int abc_textfield_search_material = 0x7f08005b;
  
  public static final int abc_vector_test = 0x7f08005c;
  
  /**
   * This name follows abc_vector_test because 'n' sorts after 'b' in the second character, which
   * is why the abc_ block ends at 0x5c and this entry takes 0x5d.
   */
  public static final int anonymity_avatar = 0x7f08005d;
  
  public static final int avd_hide_password = 0x7f08005e;
  
  public static final int avd_show_password = 0x7f08005f;
  
  /**
   * The 65 here is part of the name only; the ID is 0x60 in the low bits.
   */
  public static final int bg_circle_65 = 0x7f080060;
  
  public static final int brvah_sample_footer_loading = 0x7f080061;
  
  public static final int brvah_sample_footer_loading_progress = 0x7f080062;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f080063;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080064;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080065;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080066;
  
  public static final int btn_radio_off_mtrl = 0x7f080067;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080068;
  
  public static final int btn_radio_on_mtrl = 0x7f080069;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006a;
  
  public static final int common_full_open_on_phone = 0x7f08006b;
  
  /**
   * The longer names that extend this one, such as the _focused and _normal forms, are listed
   * after it and get higher IDs, from 0x6d onward.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08006c;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08006d;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08006e;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08006f;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f080070;
  
  public static final int common_google_signin_btn_icon_light = 0x7f080071;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080072;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080073;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080074;
  
  public static final int common_google_signin_btn_text_dark = 0x7f080075;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080076;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080077;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080078;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f080079;
  
  public static final int common_google_signin_btn_text_light = 0x7f08007a;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f08007b;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f08007c;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08007d;
  
  public static final int design_bottom_navigation_item_background = 0x7f08007e;
  
  public static final int design_fab_background = 0x7f08007f;
  
  public static final int design_ic_visibility = 0x7f080080;
  
  /**
   * This entry follows design_ic_visibility, 0x80 then 0x81, because the shorter name is a prefix
   * of the longer one.
   */
  public static final int design_ic_visibility_off = 0x7f080081;
  
  public static final int design_password_eye = 0x7f080082;
  
  public static final int design_snackbar_background = 0x7f080083;
  
  public static final int ease_alert_click_bg = 0x7f080084;
  
  public static final int ease_app_panel_video_icon = 0x7f080085;
  
  public static final int ease_appitem_del_btn_normal = 0x7f080086;
  
  public static final int ease_appitem_del_btn_pressed = 0x7f080087;
  
  public static final int ease_blue_add = 0x7f080088;
  
  public static final int ease_btn_blue_normal_shape = 0x7f080089;
  
  public static final int ease_btn_blue_pressed_shape = 0x7f08008a;
  
  public static final int ease_btn_blue_selector = 0x7f08008b;
  
  public static final int ease_btn_cancel_bj = 0x7f08008c;
  
  public static final int ease_btn_cancel_normal_shape = 0x7f08008d;
  
  public static final int ease_btn_cancel_pressed_shape = 0x7f08008e;
  
  public static final int ease_chat_edit_normal = 0x7f08008f;
  
  public static final int ease_chat_face_normal = 0x7f080090;
  
  public static final int ease_chat_face_pressed = 0x7f080091;
  
  public static final int ease_chat_image_normal = 0x7f080092;
  
  public static final int ease_chat_image_pressed = 0x7f080093;
  
  public static final int ease_chat_image_selector = 0x7f080094;
  
  public static final int ease_chat_item_file = 0x7f080095;
  
  public static final int ease_chat_location_normal = 0x7f080096;
  
  public static final int ease_chat_location_pressed = 0x7f080097;
  
  public static final int ease_chat_location_selector = 0x7f080098;
  
  public static final int ease_chat_press_speak_btn = 0x7f080099;
  
  public static final int ease_chat_press_speak_btn_normal = 0x7f08009a;
  
  public static final int ease_chat_press_speak_btn_pressed = 0x7f08009b;
  
  public static final int ease_chat_send_btn_normal = 0x7f08009c;
  
  public static final int ease_chat_send_btn_pressed = 0x7f08009d;
  
  public static final int ease_chat_send_btn_selector = 0x7f08009e;
  
  public static final int ease_chat_takepic_normal = 0x7f08009f;
  
  public static final int ease_chat_takepic_pressed = 0x7f0800a0;
  
  public static final int ease_chat_takepic_selector = 0x7f0800a1;
  
  public static final int ease_chat_video_call_receive = 0x7f0800a2;
  
  public static final int ease_chat_video_call_self = 0x7f0800a3;
  
  public static final int ease_chat_video_mask_to = 0x7f0800a4;
  
  public static final int ease_chat_voice_call_receive = 0x7f0800a5;
  
  public static final int ease_chat_voice_call_self = 0x7f0800a6;
  
  /**
   * All the ease_chat_ names above, 0x8f through 0xa6, come before this one because '_' (0x5F) has
   * a lower code than 'f', and every lowercase letter sorts after '_'.
   */
  public static final int ease_chatfrom_bg = 0x7f0800a7;
  
  public static final int ease_chatfrom_bg_focused = 0x7f0800a8;
  
  public static final int ease_chatfrom_bg_normal = 0x7f0800a9;
  
  public static final int ease_chatfrom_voice_playing = 0x7f0800aa;
  
  public static final int ease_chatfrom_voice_playing_f1 = 0x7f0800ab;
  
  public static final int ease_chatfrom_voice_playing_f2 = 0x7f0800ac;
  
  /**
   * The three entries _f1 to _f3 get consecutive IDs 0xab to 0xad only because no other name sorts
   * between them. That adjacency holds for this set of names, not as a rule of the file.
   */
  public static final int ease_chatfrom_voice_playing_f3 = 0x7f0800ad;
  
  public static final int ease_chatting_biaoqing_btn_enable = 0x7f0800ae;
  
  public static final int ease_chatting_biaoqing_btn_normal = 0x7f0800af;
  
  public static final int ease_chatting_setmode_keyboard_btn = 0x7f0800b0;
  
  public static final int ease_chatting_setmode_keyboard_btn_normal = 0x7f0800b1;
  
  public static final int ease_chatting_setmode_keyboard_btn_pressed = 0x7f0800b2;
  
  public static final int ease_chatting_setmode_voice_btn = 0x7f0800b3;
  
  public static final int ease_chatting_setmode_voice_btn_normal = 0x7f0800b4;
  
  public static final int ease_chatting_setmode_voice_btn_pressed = 0x7f0800b5;
  
  /**
   * ease_chatto_ follows ease_chatting_ because, after the shared 'chatt', 'o' sorts after 'i', so
   * this block starts at 0xb6, right after 0xb5.
   */
  public static final int ease_chatto_bg = 0x7f0800b6;
  
  public static final int ease_chatto_bg_focused = 0x7f0800b7;
  
  public static final int ease_chatto_bg_normal = 0x7f0800b8;
  
  public static final int ease_chatto_voice_playing = 0x7f0800b9;
  
  public static final int ease_chatto_voice_playing_f1 = 0x7f0800ba;
  
  public static final int ease_chatto_voice_playing_f2 = 0x7f0800bb;
  
  public static final int ease_chatto_voice_playing_f3 = 0x7f0800bc;
  
  public static final int ease_close_icon = 0x7f0800bd;
  
  public static final int ease_common_tab_bg = 0x7f0800be;
  
  public static final int ease_contact_list_normal = 0x7f0800bf;
  
  public static final int ease_contact_list_selected = 0x7f0800c0;
  
  public static final int ease_conversation_normal = 0x7f0800c1;
  
  public static final int ease_conversation_selected = 0x7f0800c2;
  
  public static final int ease_default_expression = 0x7f0800c3;
  
  public static final int ease_default_image = 0x7f0800c4;
  
  public static final int ease_delete_expression = 0x7f0800c5;
  
  public static final int ease_dot_emojicon_selected = 0x7f0800c6;
  
  public static final int ease_dot_emojicon_unselected = 0x7f0800c7;
  
  public static final int ease_dx_checkbox_gray_on = 0x7f0800c8;
  
  public static final int ease_dx_checkbox_off = 0x7f0800c9;
  
  public static final int ease_dx_checkbox_on = 0x7f0800ca;
  
  public static final int ease_edit_text_bg = 0x7f0800cb;
  
  public static final int ease_group_icon = 0x7f0800cc;
  
  public static final int ease_groups_icon = 0x7f0800cd;
  
  public static final int ease_ic_launcher = 0x7f0800ce;
  
  public static final int ease_icon_marka = 0x7f0800cf;
  
  public static final int ease_input_bar_bg_active = 0x7f0800d0;
  
  public static final int ease_input_bar_bg_normal = 0x7f0800d1;
  
  public static final int ease_location_msg = 0x7f0800d2;
  
  public static final int ease_login_error_icon = 0x7f0800d3;
  
  public static final int ease_mm_listitem = 0x7f0800d4;
  
  public static final int ease_mm_listitem_disable = 0x7f0800d5;
  
  public static final int ease_mm_listitem_grey = 0x7f0800d6;
  
  public static final int ease_mm_listitem_grey_normal = 0x7f0800d7;
  
  public static final int ease_mm_listitem_pressed = 0x7f0800d8;
  
  public static final int ease_mm_listitem_simple = 0x7f0800d9;
  
  public static final int ease_mm_title_back = 0x7f0800da;
  
  public static final int ease_mm_title_remove = 0x7f0800db;
  
  public static final int ease_msg_state_fail_resend = 0x7f0800dc;
  
  public static final int ease_msg_state_fail_resend_pressed = 0x7f0800dd;
  
  /**
   * ease_msg_state_fail_resend and its _pressed form both come before this name because '_' sorts
   * below 'e', giving 0xdc, 0xdd and then 0xde.
   */
  public static final int ease_msg_state_failed_resend = 0x7f0800de;
  
  public static final int ease_new_friends_icon = 0x7f0800df;
  
  public static final int ease_open_icon = 0x7f0800e0;
  
  /**
   * The zero-padded suffixes 01 to 14 keep numeric and character order the same, so these fourteen
   * entries run 0xe1 to 0xee without a break, and entry n has ID 0x7f0800e0 + n. For example, n =
   * 14 gives 0x7f0800ee. The same arithmetic fails for the unpadded ee_ names below.
   */
  public static final int ease_record_animate_01 = 0x7f0800e1;
  
  public static final int ease_record_animate_02 = 0x7f0800e2;
  
  public static final int ease_record_animate_03 = 0x7f0800e3;
  
  public static final int ease_record_animate_04 = 0x7f0800e4;
  
  public static final int ease_record_animate_05 = 0x7f0800e5;
  
  public static final int ease_record_animate_06 = 0x7f0800e6;
  
  public static final int ease_record_animate_07 = 0x7f0800e7;
  
  public static final int ease_record_animate_08 = 0x7f0800e8;
  
  public static final int ease_record_animate_09 = 0x7f0800e9;
  
  public static final int ease_record_animate_10 = 0x7f0800ea;
  
  public static final int ease_record_animate_11 = 0x7f0800eb;
  
  public static final int ease_record_animate_12 = 0x7f0800ec;
  
  public static final int ease_record_animate_13 = 0x7f0800ed;
  
  public static final int ease_record_animate_14 = 0x7f0800ee;
  
  public static final int ease_recording_hint_bg = 0x7f0800ef;
  
  public static final int ease_recording_text_hint_bg = 0x7f0800f0;
  
  public static final int ease_seabar_input = 0x7f0800f1;
  
  public static final int ease_search_bar_icon_normal = 0x7f0800f2;
  
  public static final int ease_search_clear = 0x7f0800f3;
  
  public static final int ease_search_clear_normal = 0x7f0800f4;
  
  public static final int ease_search_clear_pressed = 0x7f0800f5;
  
  public static final int ease_settings_normal = 0x7f0800f6;
  
  public static final int ease_settings_selected = 0x7f0800f7;
  
  public static final int ease_show_head_toast_bg = 0x7f0800f8;
  
  public static final int ease_sidebar_background_pressed = 0x7f0800f9;
  
  public static final int ease_slidetab_bg_press = 0x7f0800fa;
  
  public static final int ease_timestampe_bg = 0x7f0800fb;
  
  public static final int ease_to_group_details_normal = 0x7f0800fc;
  
  public static final int ease_type_select_btn = 0x7f0800fd;
  
  public static final int ease_type_select_btn_nor = 0x7f0800fe;
  
  public static final int ease_type_select_btn_pressed = 0x7f0800ff;
  
  public static final int ease_unread_count_bg = 0x7f080100;
  
  public static final int ease_unread_dot = 0x7f080101;
  
  public static final int ease_video_download_btn_nor = 0x7f080102;
  
  public static final int ease_video_play_btn_small_nor = 0x7f080103;
  
  public static final int ease_video_recorder_start_btn = 0x7f080104;
  
  public static final int ease_video_recorder_stop_btn = 0x7f080105;
  
  public static final int ease_voice_unread = 0x7f080106;
  
  /**
   * The ee_ names are unpadded, so they sort as text: ee_1 is 0x107, ee_10 through ee_19 take
   * 0x108 to 0x111, and ee_2 only arrives at 0x112. Adding 1 to ee_1 therefore yields ee_10, not
   * ee_2.
   */
  public static final int ee_1 = 0x7f080107;
  
  public static final int ee_10 = 0x7f080108;
  
  public static final int ee_11 = 0x7f080109;
  
  public static final int ee_12 = 0x7f08010a;
  
  public static final int ee_13 = 0x7f08010b;
  
  public static final int ee_14 = 0x7f08010c;
  
  public static final int ee_15 = 0x7f08010d;
  
  public static final int ee_16 = 0x7f08010e;
  
  public static final int ee_17 = 0x7f08010f;
  
  public static final int ee_18 = 0x7f080110;
  
  public static final int ee_19 = 0x7f080111;
  
  /**
   * Worked check: ee_2 is 0x107 + 1 + 10 = 0x112, because the ten names ee_10 to ee_19 sit between
   * it and ee_1.
   */
  public static final int ee_2 = 0x7f080112;
  
  public static final int ee_20 = 0x7f080113;
  
  public static final int ee_21 = 0x7f080114;
  
  public static final int ee_22 = 0x7f080115;
  
  public static final int ee_23 = 0x7f080116;
  
  public static final int ee_24 = 0x7f080117;
  
  public static final int ee_25 = 0x7f080118;
  
  public static final int ee_26 = 0x7f080119;
  
  public static final int ee_27 = 0x7f08011a;
  
  public static final int ee_28 = 0x7f08011b;
  
  public static final int ee_29 = 0x7f08011c;
  
  /**
   * ee_3 lands at 0x11d after ee_20 to ee_29 fill 0x113 to 0x11c; ee_30 to ee_35 then take 0x11e
   * to 0x123.
   */
  public static final int ee_3 = 0x7f08011d;
  
  public static final int ee_30 = 0x7f08011e;
  
  public static final int ee_31 = 0x7f08011f;
  
  public static final int ee_32 = 0x7f080120;
  
  public static final int ee_33 = 0x7f080121;
  
  public static final int ee_34 = 0x7f080122;
  
  public static final int ee_35 = 0x7f080123;
  
  /**
   * From ee_4 onward no longer ee_ name shares the leading digit, so ee_4 to ee_9 are consecutive,
   * 0x124 to 0x129. The 35 ee_ names fill exactly 0x107 to 0x129 with no skipped number.
   */
  public static final int ee_4 = 0x7f080124;
  
  public static final int ee_5 = 0x7f080125;
  
  public static final int ee_6 = 0x7f080126;
  
  public static final int ee_7 = 0x7f080127;
  
  public static final int ee_8 = 0x7f080128;
  
  public static final int ee_9 = 0x7f080129;
  
  /**
   * The IDs skip here: ee_9 ends at 0x129 and this entry is 0x152, a jump of 41. No code may
   * assume the values are contiguous across the file.
   */
  public static final int googleg_disabled_color_18 = 0x7f080152;
  
  public static final int googleg_standard_color_18 = 0x7f080153;
  
  public static final int ic_arrow_drop_down_white_24dp = 0x7f080154;
  
  public static final int ic_check_white_18dp = 0x7f080155;
  
  public static final int ic_empty_dracula = 0x7f080156;
  
  public static final int ic_empty_zhihu = 0x7f080157;
  
  public static final int ic_gif = 0x7f080158;
  
  public static final int ic_launcher = 0x7f080159;
  
  /**
   * Another skip: ic_launcher is 0x159 and this entry is 0x15c.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08015c;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f08015d;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f08015e;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f08015f;
  
  public static final int ic_photo_camera_white_24dp = 0x7f080160;
  
  public static final int ic_play_circle_outline_white_48dp = 0x7f080161;
  
  public static final int ic_preview_radio_off = 0x7f080162;
  
  public static final int ic_preview_radio_on = 0x7f080163;
  
  public static final int ic_svg_net_error = 0x7f080164;
  
  /**
   * 0x164 is followed by 0x166 here, another point where neighbouring names do not have
   * neighbouring IDs.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f080166;
  
  public static final int material_ic_clear_black_24dp = 0x7f080167;
  
  public static final int material_ic_edit_black_24dp = 0x7f080168;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080169;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08016a;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08016b;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08016c;
  
  public static final int mtrl_dialog_background = 0x7f08016d;
  
  public static final int mtrl_dropdown_arrow = 0x7f08016e;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f08016f;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f080170;
  
  public static final int mtrl_ic_cancel = 0x7f080171;
  
  public static final int mtrl_ic_error = 0x7f080172;
  
  public static final int mtrl_popupmenu_background = 0x7f080173;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f080174;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080175;
  
  public static final int navigation_empty_icon = 0x7f080176;
  
  public static final int no_selected_dot = 0x7f080177;
  
  public static final int notification_action_background = 0x7f080178;
  
  public static final int notification_bg = 0x7f080179;
  
  public static final int notification_bg_low = 0x7f08017a;
  
  public static final int notification_bg_low_normal = 0x7f08017b;
  
  public static final int notification_bg_low_pressed = 0x7f08017c;
  
  public static final int notification_bg_normal = 0x7f08017d;
  
  public static final int notification_bg_normal_pressed = 0x7f08017e;
  
  public static final int notification_icon_background = 0x7f08017f;
  
  public static final int notification_template_icon_bg = 0x7f080180;
  
  public static final int notification_template_icon_low_bg = 0x7f080181;
  
  public static final int notification_tile_bg = 0x7f080182;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080183;
  
  /**
   * The value skips from 0x183 to 0x185 before this entry.
   */
  public static final int recall_message_bg = 0x7f080185;
  
  public static final int selected_dot = 0x7f080186;
  
  public static final int selector_comment_send = 0x7f080187;
  
  /**
   * shape_000000 comes first among the shape_ names because digits have lower codes than both '_'
   * and letters. The ID also skips here, from 0x187 to 0x189.
   */
  public static final int shape_000000_10dp_alpha = 0x7f080189;
  
  public static final int shape_10_divide_eeeeee_1 = 0x7f08018a;
  
  public static final int shape_15_divide_eeeeee_1 = 0x7f08018b;
  
  public static final int shape_181818_3dp = 0x7f08018c;
  
  public static final int shape_26ffffff_15 = 0x7f08018d;
  
  /**
   * shape_409af0_6 (0x18f) sorts before shape_4_7bcd64_15 (0x190) because '0' (0x30) is lower than
   * '_' (0x5F) in the eighth character. The ID before it skips from 0x18d.
   */
  public static final int shape_409af0_6 = 0x7f08018f;
  
  public static final int shape_4_7bcd64_15 = 0x7f080190;
  
  /**
   * Text comparison puts _15 before _8, since '1' is lower than '8', so shape_4_7bcd64_15 is 0x190
   * and shape_4_7bcd64_8 is 0x191.
   */
  public static final int shape_4_7bcd64_8 = 0x7f080191;
  
  public static final int shape_4_fc8282_8 = 0x7f080192;
  
  public static final int shape_4d99ff_15 = 0x7f080193;
  
  public static final int shape_71df95_25 = 0x7f080194;
  
  public static final int shape_8ecff1_8 = 0x7f080195;
  
  public static final int shape_a2d9f9_15 = 0x7f080196;
  
  public static final int shape_a2d9f9_25 = 0x7f080197;
  
  public static final int shape_a2d9f9_5 = 0x7f080198;
  
  public static final int shape_a7abe2_8 = 0x7f080199;
  
  public static final int shape_a8dbff_10 = 0x7f08019a;
  
  public static final int shape_cursor_color = 0x7f08019b;
  
  public static final int shape_e3e3e3_25 = 0x7f08019c;
  
  public static final int shape_e4e7ed_3 = 0x7f08019d;
  
  public static final int shape_ebebeb_10 = 0x7f08019e;
  
  public static final int shape_eeeeee_18 = 0x7f08019f;
  
  public static final int shape_efefef_15 = 0x7f0801a0;
  
  public static final int shape_efefef_6 = 0x7f0801a1;
  
  /**
   * shape_enter_ffffff follows shape_efefef_6 because 'n' sorts after 'f' in the second letter of
   * that part of the name.
   */
  public static final int shape_enter_ffffff = 0x7f0801a2;
  
  public static final int shape_f3c75e_8 = 0x7f0801a3;
  
  public static final int shape_f3f3f3_10 = 0x7f0801a4;
  
  public static final int shape_f49797_8 = 0x7f0801a5;
  
  public static final int shape_f58c8c_20 = 0x7f0801a6;
  
  public static final int shape_fa9365_3 = 0x7f0801a7;
  
  /**
   * The value skips from 0x1a7 to 0x1a9 before this entry.
   */
  public static final int shape_ff527f_7 = 0x7f0801a9;
  
  public static final int shape_ff5b5b_6 = 0x7f0801aa;
  
  public static final int shape_ff99521_15 = 0x7f0801ab;
  
  public static final int shape_ffffff_10 = 0x7f0801ac;
  
  public static final int shape_ffffff_10_divide_1ea2ff_1 = 0x7f0801ad;
  
  public static final int shape_ffffff_10_divide_ebebeb_1 = 0x7f0801ae;
  
  /**
   * '_' sorts before 'd', so the _10_divide_ names (0x1ad, 0x1ae) come before this one, which also
   * follows a skip to 0x1b0.
   */
  public static final int shape_ffffff_10dp_alpha = 0x7f0801b0;
  
  public static final int shape_ffffff_20 = 0x7f0801b1;
  
  public static final int shape_ffffff_4dp_4 = 0x7f0801b2;
  
  public static final int shape_ffffff_8dp_4 = 0x7f0801b3;
  
  public static final int shape_ffffff_divide_e1e1e1_5 = 0x7f0801b4;
  
  public static final int shape_stroke_82898b_1 = 0x7f0801b5;
  
  public static final int shape_top_2_ffffff_25dp = 0x7f0801b6;
  
  public static final int shape_white_top_2 = 0x7f0801b7;
  
  public static final int test_custom_background = 0x7f0801b8;
  
  public static final int thumb_switch_button_blue_off = 0x7f0801b9;
  
  public static final int thumb_switch_button_blue_on = 0x7f0801ba;
  
  /**
   * This entry (0x1bb) follows the _blue_off and _blue_on names because 's' sorts after 'b'. The
   * track_ set below repeats the same off, on, selector order at 0x1bf to 0x1c1.
   */
  public static final int thumb_switch_button_selector_blue = 0x7f0801bb;
  
  public static final int toast_bg = 0x7f0801bc;
  
  public static final int tooltip_frame_dark = 0x7f0801bd;
  
  public static final int tooltip_frame_light = 0x7f0801be;
  
  public static final int track_switch_button_blue_off = 0x7f0801bf;
  
  public static final int track_switch_button_blue_on = 0x7f0801c0;
  
  /**
   * This is the last and highest ID: 0x7f0801c1, decimal 2131231169, with low bits 0x1c1 (449).
   * Any edit to it, like any value here, reaches compiled callers only after they are rebuilt.
   */
  public static final int track_switch_button_selector_blue = 0x7f0801c1;
}
