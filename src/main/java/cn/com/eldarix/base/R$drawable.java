/*
 * Maps drawable names to fixed int identifiers, one public static final field per drawable, for
 * code that needs a numeric handle instead of a name. The class has no methods and no mutable
 * state, so no call order matters and every field is a compile-time constant. Its 205 names appear
 * in ASCII order and their values rise strictly down the list, so sorting by name or by value
 * gives the same sequence.
 */
package cn.com.eldarix.base;

/**
 * Serves only as a namespace for constants; with no constructor declared, Java supplies the
 * default public one, but an instance would carry no data. Because each field is a compile-time
 * constant, javac copies its value into every class that reads it, so changing a number here does
 * not reach callers compiled earlier until they are recompiled as well.
 */
public final class R$drawable {
  /**
   * Every value in the class starts with the hex digits 0x7f08 and differs only in the last four.
   * This first entry, 0x7f080007, prints as 2131230727 in decimal, which is the form it takes when
   * the int shows up in a log or a debugger rather than as hex.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
  public static final int abc_action_bar_item_background_material=0x7f080008;
  public static final int abc_btn_borderless_material=0x7f080009;
  /**
   * From the first field through abc_vector_test the values run without a break, each one exactly
   * one more than the field above. That block holds 86 fields covering 0x7f080007 to 0x7f08005c
   * inclusive, since 0x5c minus 0x07 is 85 and both ends count.
   */
  public static final int abc_btn_check_material=0x7f08000a;
  public static final int abc_btn_check_material_anim=0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
  public static final int abc_btn_colored_material=0x7f08000e;
  public static final int abc_btn_default_mtrl_shape=0x7f08000f;
  public static final int abc_btn_radio_material=0x7f080010;
  public static final int abc_btn_radio_material_anim=0x7f080011;
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
  public static final int abc_cab_background_internal_bg=0x7f080016;
  public static final int abc_cab_background_top_material=0x7f080017;
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
  public static final int abc_control_background_material=0x7f080019;
  public static final int abc_dialog_material_background=0x7f08001a;
  public static final int abc_edit_text_material=0x7f08001b;
  public static final int abc_ic_ab_back_material=0x7f08001c;
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
  public static final int abc_ic_clear_material=0x7f08001e;
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
  public static final int abc_ic_go_search_api_material=0x7f080020;
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
  public static final int abc_ic_menu_overflow_material=0x7f080023;
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
  public static final int abc_ic_search_api_material=0x7f080027;
  public static final int abc_ic_star_black_16dp=0x7f080028;
  public static final int abc_ic_star_black_36dp=0x7f080029;
  public static final int abc_ic_star_black_48dp=0x7f08002a;
  public static final int abc_ic_star_half_black_16dp=0x7f08002b;
  public static final int abc_ic_star_half_black_36dp=0x7f08002c;
  public static final int abc_ic_star_half_black_48dp=0x7f08002d;
  public static final int abc_ic_voice_search_api_material=0x7f08002e;
  public static final int abc_item_background_holo_dark=0x7f08002f;
  public static final int abc_item_background_holo_light=0x7f080030;
  public static final int abc_list_divider_material=0x7f080031;
  public static final int abc_list_divider_mtrl_alpha=0x7f080032;
  public static final int abc_list_focused_holo=0x7f080033;
  public static final int abc_list_longpressed_holo=0x7f080034;
  public static final int abc_list_pressed_holo_dark=0x7f080035;
  public static final int abc_list_pressed_holo_light=0x7f080036;
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;
  public static final int abc_list_selector_background_transition_holo_light=0x7f080038;
  public static final int abc_list_selector_disabled_holo_dark=0x7f080039;
  public static final int abc_list_selector_disabled_holo_light=0x7f08003a;
  public static final int abc_list_selector_holo_dark=0x7f08003b;
  public static final int abc_list_selector_holo_light=0x7f08003c;
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;
  public static final int abc_popup_background_mtrl_mult=0x7f08003e;
  public static final int abc_ratingbar_indicator_material=0x7f08003f;
  public static final int abc_ratingbar_material=0x7f080040;
  public static final int abc_ratingbar_small_material=0x7f080041;
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;
  public static final int abc_seekbar_thumb_material=0x7f080047;
  public static final int abc_seekbar_tick_mark_material=0x7f080048;
  public static final int abc_seekbar_track_material=0x7f080049;
  public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;
  public static final int abc_spinner_textfield_background_material=0x7f08004b;
  public static final int abc_switch_thumb_material=0x7f08004c;
  public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
  public static final int abc_tab_indicator_material=0x7f08004e;
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
  public static final int abc_text_cursor_material=0x7f080050;
  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;
  public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;
  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;
  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;
  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;
  public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;
  public static final int abc_textfield_default_mtrl_alpha=0x7f080058;
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;
  public static final int abc_textfield_search_material=0x7f08005b;
  public static final int abc_vector_test=0x7f08005c;
  /**
   * The sequence skips a value here: abc_vector_test holds 0x7f08005c and this field holds
   * 0x7f08005e, so 0x7f08005d has no name in this class. Code that walks ids by adding one instead
   * of using the named fields cannot assume each step lands on a declared drawable.
   */
  public static final int avd_hide_password=0x7f08005e;
  public static final int avd_show_password=0x7f08005f;
  public static final int bg_circle_65=0x7f080060;
  public static final int brvah_sample_footer_loading=0x7f080061;
  public static final int brvah_sample_footer_loading_progress=0x7f080062;
  public static final int btn_checkbox_checked_mtrl=0x7f080063;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080064;
  public static final int btn_checkbox_unchecked_mtrl=0x7f080065;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080066;
  public static final int btn_radio_off_mtrl=0x7f080067;
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080068;
  public static final int btn_radio_on_mtrl=0x7f080069;
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08006a;
  /**
   * Between btn_radio_on_to_off_mtrl_animation at 0x7f08006a and this field at 0x7f08007e lie 19
   * values with no field here (0x6b through 0x7d). The numeric distance between neighbouring
   * fields therefore says nothing about how many names separate them.
   */
  public static final int design_bottom_navigation_item_background=0x7f08007e;
  public static final int design_fab_background=0x7f08007f;
  public static final int design_ic_visibility=0x7f080080;
  public static final int design_ic_visibility_off=0x7f080081;
  public static final int design_password_eye=0x7f080082;
  public static final int design_snackbar_background=0x7f080083;
  /**
   * The widest jump in the list: 0x7f080083 above and 0x7f080154 here are 0xd1, that is 209,
   * apart, leaving 208 values in between without a field. Ordering still holds, since every value
   * below this line is larger than every value above it.
   */
  public static final int ic_arrow_drop_down_white_24dp=0x7f080154;
  public static final int ic_check_white_18dp=0x7f080155;
  public static final int ic_empty_dracula=0x7f080156;
  public static final int ic_empty_zhihu=0x7f080157;
  public static final int ic_gif=0x7f080158;
  /**
   * Another gap of three values, from ic_gif at 0x7f080158 to this field at 0x7f08015c; ids 0x159,
   * 0x15a and 0x15b are not bound to any name here.
   */
  public static final int ic_mtrl_checked_circle=0x7f08015c;
  public static final int ic_mtrl_chip_checked_black=0x7f08015d;
  public static final int ic_mtrl_chip_checked_circle=0x7f08015e;
  public static final int ic_mtrl_chip_close_circle=0x7f08015f;
  public static final int ic_photo_camera_white_24dp=0x7f080160;
  public static final int ic_play_circle_outline_white_48dp=0x7f080161;
  public static final int ic_preview_radio_off=0x7f080162;
  public static final int ic_preview_radio_on=0x7f080163;
  public static final int ic_svg_net_error=0x7f080164;
  /**
   * One value, 0x7f080165, is skipped between ic_svg_net_error and this field, so the two
   * neighbours differ by two rather than one.
   */
  public static final int material_ic_calendar_black_24dp=0x7f080166;
  public static final int material_ic_clear_black_24dp=0x7f080167;
  public static final int material_ic_edit_black_24dp=0x7f080168;
  public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080169;
  public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f08016a;
  public static final int material_ic_menu_arrow_down_black_24dp=0x7f08016b;
  public static final int material_ic_menu_arrow_up_black_24dp=0x7f08016c;
  /**
   * From here through notify_panel_notification_icon_bg the values again rise by exactly one per
   * field, giving 23 fields from 0x7f08016d to 0x7f080183 with no hole.
   */
  public static final int mtrl_dialog_background=0x7f08016d;
  public static final int mtrl_dropdown_arrow=0x7f08016e;
  public static final int mtrl_ic_arrow_drop_down=0x7f08016f;
  public static final int mtrl_ic_arrow_drop_up=0x7f080170;
  public static final int mtrl_ic_cancel=0x7f080171;
  public static final int mtrl_ic_error=0x7f080172;
  public static final int mtrl_popupmenu_background=0x7f080173;
  public static final int mtrl_popupmenu_background_dark=0x7f080174;
  public static final int mtrl_tabs_default_indicator=0x7f080175;
  public static final int navigation_empty_icon=0x7f080176;
  public static final int no_selected_dot=0x7f080177;
  public static final int notification_action_background=0x7f080178;
  public static final int notification_bg=0x7f080179;
  public static final int notification_bg_low=0x7f08017a;
  public static final int notification_bg_low_normal=0x7f08017b;
  public static final int notification_bg_low_pressed=0x7f08017c;
  public static final int notification_bg_normal=0x7f08017d;
  public static final int notification_bg_normal_pressed=0x7f08017e;
  public static final int notification_icon_background=0x7f08017f;
  public static final int notification_template_icon_bg=0x7f080180;
  public static final int notification_template_icon_low_bg=0x7f080181;
  public static final int notification_tile_bg=0x7f080182;
  public static final int notify_panel_notification_icon_bg=0x7f080183;
  /**
   * Two values, 0x7f080184 and 0x7f080185, go unnamed before this field, so selected_dot and
   * no_selected_dot are not adjacent numbers even though their names sit near each other.
   */
  public static final int selected_dot=0x7f080186;
  public static final int selector_comment_send=0x7f080187;
  /**
   * The digits and letters inside these shape names have no arithmetic tie to the stored numbers;
   * each value is simply larger than the one above, so a name cannot be turned into its id by
   * parsing it, only by reading the field.
   */
  public static final int shape_000000_10dp_alpha=0x7f080189;
  public static final int shape_10_divide_eeeeee_1=0x7f08018a;
  public static final int shape_15_divide_eeeeee_1=0x7f08018b;
  public static final int shape_181818_3dp=0x7f08018c;
  public static final int shape_26ffffff_15=0x7f08018d;
  /**
   * Value 0x7f08018e has no field, so shape_26ffffff_15 and this entry differ by two.
   */
  public static final int shape_409af0_6=0x7f08018f;
  public static final int shape_4_7bcd64_15=0x7f080190;
  public static final int shape_4_7bcd64_8=0x7f080191;
  public static final int shape_4_fc8282_8=0x7f080192;
  public static final int shape_4d99ff_15=0x7f080193;
  public static final int shape_71df95_25=0x7f080194;
  public static final int shape_8ecff1_8=0x7f080195;
  public static final int shape_a2d9f9_15=0x7f080196;
  public static final int shape_a2d9f9_25=0x7f080197;
  public static final int shape_a2d9f9_5=0x7f080198;
  public static final int shape_a7abe2_8=0x7f080199;
  public static final int shape_a8dbff_10=0x7f08019a;
  public static final int shape_cursor_color=0x7f08019b;
  public static final int shape_e3e3e3_25=0x7f08019c;
  public static final int shape_e4e7ed_3=0x7f08019d;
  public static final int shape_ebebeb_10=0x7f08019e;
  public static final int shape_eeeeee_18=0x7f08019f;
  public static final int shape_efefef_15=0x7f0801a0;
  public static final int shape_efefef_6=0x7f0801a1;
  public static final int shape_enter_ffffff=0x7f0801a2;
  public static final int shape_f3c75e_8=0x7f0801a3;
  public static final int shape_f3f3f3_10=0x7f0801a4;
  public static final int shape_f49797_8=0x7f0801a5;
  public static final int shape_f58c8c_20=0x7f0801a6;
  public static final int shape_fa9365_3=0x7f0801a7;
  /**
   * One value, 0x7f0801a8, is skipped between shape_fa9365_3 and this field.
   */
  public static final int shape_ff527f_7=0x7f0801a9;
  public static final int shape_ff5b5b_6=0x7f0801aa;
  public static final int shape_ff99521_15=0x7f0801ab;
  public static final int shape_ffffff_10=0x7f0801ac;
  public static final int shape_ffffff_10_divide_1ea2ff_1=0x7f0801ad;
  public static final int shape_ffffff_10_divide_ebebeb_1=0x7f0801ae;
  /**
   * One value, 0x7f0801af, is skipped before this field, after shape_ffffff_10_divide_ebebeb_1 at
   * 0x7f0801ae.
   */
  public static final int shape_ffffff_10dp_alpha=0x7f0801b0;
  /**
   * From here to the end the values rise by one per field with no further gaps, ending at
   * 0x7f0801c1 after 17 entries.
   */
  public static final int shape_ffffff_20=0x7f0801b1;
  public static final int shape_ffffff_4dp_4=0x7f0801b2;
  public static final int shape_ffffff_8dp_4=0x7f0801b3;
  public static final int shape_ffffff_divide_e1e1e1_5=0x7f0801b4;
  public static final int shape_stroke_82898b_1=0x7f0801b5;
  public static final int shape_top_2_ffffff_25dp=0x7f0801b6;
  public static final int shape_white_top_2=0x7f0801b7;
  public static final int test_custom_background=0x7f0801b8;
  public static final int thumb_switch_button_blue_off=0x7f0801b9;
  public static final int thumb_switch_button_blue_on=0x7f0801ba;
  public static final int thumb_switch_button_selector_blue=0x7f0801bb;
  public static final int toast_bg=0x7f0801bc;
  public static final int tooltip_frame_dark=0x7f0801bd;
  public static final int tooltip_frame_light=0x7f0801be;
  public static final int track_switch_button_blue_off=0x7f0801bf;
  public static final int track_switch_button_blue_on=0x7f0801c0;
  /**
   * The last and largest value, 0x7f0801c1, is 2131231169 in decimal. The range from 0x7f080007 to
   * here spans 443 values while only 205 fields exist, so 238 numbers inside that range have no
   * name in this class and a range check alone does not show that a field holds a value.
   */
  public static final int track_switch_button_selector_blue=0x7f0801c1;
}
