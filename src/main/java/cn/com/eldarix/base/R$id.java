/*
 * Gives fixed names to int values that other code refers to by name. The class holds only public
 * static final int constants and has no methods, no mutable state and no required call order.
 * Every initializer is a literal, so each field is a compile-time constant that javac copies into
 * any class reading it; a changed value reaches those classes only after they are recompiled. The
 * constants form two runs: the first is ordered by name and by value together, the second follows
 * no order, and no value appears twice across the two.
 */
package cn.com.eldarix.base;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance adds nothing because every member is static. Because
 * each field is a constant expression, code may use these names as case labels in a switch. Two
 * labels with the same value in one switch fail to compile, so keeping every value distinct, as it
 * is across both runs below, keeps such switches valid.
 */
public final class R$id {
    
    /**
     * From here through zero_corner_chip, names run in ASCII order, where every uppercase letter
     * sorts before every lowercase one, which is why NO_DEBUG and SHOW_ALL precede accelerate.
     * Values rise strictly along with the names: 2131296262, 2131296263, 2131296264 and
     * 2131296265, then a jump to 2131296275 for NO_DEBUG. An entry added by name inside this run
     * needs a value between its neighbours to keep both orders in step.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296262;
    
    public static final int BaseQuickAdapter_dragging_support = 2131296263;
    
    public static final int BaseQuickAdapter_swiping_support = 2131296264;
    
    public static final int BaseQuickAdapter_viewholder_support = 2131296265;
    
    public static final int NO_DEBUG = 2131296275;
    
    public static final int SHOW_ALL = 2131296279;
    
    public static final int SHOW_PATH = 2131296280;
    
    public static final int SHOW_PROGRESS = 2131296281;
    
    public static final int accelerate = 2131296289;
    
    public static final int accessibility_action_clickable_span = 2131296290;
    
    /**
     * The numbered suffixes sort as strings, not numbers. That is why
     * accessibility_custom_action_10 through _19 (2131296293 to 2131296302) sit between _1 at
     * 2131296292 and _2 at 2131296303. Reordering them numerically would break the rising-value
     * order of this run.
     */
    public static final int accessibility_custom_action_0 = 2131296291;
    
    public static final int accessibility_custom_action_1 = 2131296292;
    
    public static final int accessibility_custom_action_10 = 2131296293;
    
    public static final int accessibility_custom_action_11 = 2131296294;
    
    public static final int accessibility_custom_action_12 = 2131296295;
    
    public static final int accessibility_custom_action_13 = 2131296296;
    
    public static final int accessibility_custom_action_14 = 2131296297;
    
    public static final int accessibility_custom_action_15 = 2131296298;
    
    public static final int accessibility_custom_action_16 = 2131296299;
    
    public static final int accessibility_custom_action_17 = 2131296300;
    
    public static final int accessibility_custom_action_18 = 2131296301;
    
    public static final int accessibility_custom_action_19 = 2131296302;
    
    public static final int accessibility_custom_action_2 = 2131296303;
    
    public static final int accessibility_custom_action_20 = 2131296304;
    
    public static final int accessibility_custom_action_21 = 2131296305;
    
    public static final int accessibility_custom_action_22 = 2131296306;
    
    public static final int accessibility_custom_action_23 = 2131296307;
    
    public static final int accessibility_custom_action_24 = 2131296308;
    
    public static final int accessibility_custom_action_25 = 2131296309;
    
    public static final int accessibility_custom_action_26 = 2131296310;
    
    public static final int accessibility_custom_action_27 = 2131296311;
    
    public static final int accessibility_custom_action_28 = 2131296312;
    
    public static final int accessibility_custom_action_29 = 2131296313;
    
    public static final int accessibility_custom_action_3 = 2131296314;
    
    public static final int accessibility_custom_action_30 = 2131296315;
    
    public static final int accessibility_custom_action_31 = 2131296316;
    
    public static final int accessibility_custom_action_4 = 2131296317;
    
    public static final int accessibility_custom_action_5 = 2131296318;
    
    public static final int accessibility_custom_action_6 = 2131296319;
    
    public static final int accessibility_custom_action_7 = 2131296320;
    
    public static final int accessibility_custom_action_8 = 2131296321;
    
    public static final int accessibility_custom_action_9 = 2131296322;
    
    public static final int action0 = 2131296323;
    
    public static final int action_bar = 2131296324;
    
    public static final int action_bar_activity_content = 2131296325;
    
    public static final int action_bar_container = 2131296326;
    
    public static final int action_bar_root = 2131296327;
    
    public static final int action_bar_spinner = 2131296328;
    
    public static final int action_bar_subtitle = 2131296329;
    
    public static final int action_bar_title = 2131296330;
    
    public static final int action_container = 2131296331;
    
    public static final int action_context_bar = 2131296332;
    
    public static final int action_divider = 2131296333;
    
    public static final int action_image = 2131296334;
    
    public static final int action_menu_divider = 2131296335;
    
    public static final int action_menu_presenter = 2131296336;
    
    public static final int action_mode_bar = 2131296337;
    
    public static final int action_mode_bar_stub = 2131296338;
    
    public static final int action_mode_close_button = 2131296339;
    
    public static final int action_text = 2131296340;
    
    public static final int actions = 2131296341;
    
    public static final int activity_chooser_view_content = 2131296342;
    
    public static final int add = 2131296346;
    
    public static final int album_cover = 2131296349;
    
    public static final int album_media_count = 2131296350;
    
    public static final int album_name = 2131296351;
    
    public static final int alertTitle = 2131296352;
    
    public static final int aligned = 2131296354;
    
    public static final int animateToEnd = 2131296357;
    
    public static final int animateToStart = 2131296358;
    
    public static final int asConfigured = 2131296362;
    
    public static final int async = 2131296363;
    
    public static final int auto = 2131296364;
    
    public static final int autoComplete = 2131296365;
    
    public static final int autoCompleteToEnd = 2131296366;
    
    public static final int autoCompleteToStart = 2131296367;
    
    public static final int baseline = 2131296374;
    
    public static final int blocking = 2131296377;
    
    public static final int bottom = 2131296379;
    
    public static final int bottom_toolbar = 2131296381;
    
    public static final int bounce = 2131296382;
    
    public static final int buttonPanel = 2131296394;
    
    public static final int button_apply = 2131296395;
    
    public static final int button_back = 2131296396;
    
    public static final int button_preview = 2131296397;
    
    public static final int cancel_action = 2131296399;
    
    public static final int cancel_button = 2131296400;
    
    public static final int center = 2131296402;
    
    public static final int chain = 2131296405;
    
    public static final int check_view = 2131296414;
    
    public static final int checkbox = 2131296415;
    
    public static final int checked = 2131296416;
    
    public static final int chip = 2131296417;
    
    public static final int chip1 = 2131296418;
    
    public static final int chip2 = 2131296419;
    
    public static final int chip3 = 2131296420;
    
    public static final int chip_group = 2131296421;
    
    public static final int chronometer = 2131296422;
    
    public static final int circle = 2131296423;
    
    public static final int clamp = 2131296424;
    
    public static final int clear_text = 2131296425;
    
    public static final int confirm_button = 2131296432;
    
    public static final int constraint_give_money = 2131296436;
    
    public static final int constraint_item_posts_bottom = 2131296439;
    
    public static final int container = 2131296477;
    
    public static final int content = 2131296478;
    
    public static final int contentPanel = 2131296479;
    
    public static final int coordinator = 2131296481;
    
    public static final int cos = 2131296482;
    
    public static final int custom = 2131296484;
    
    public static final int customPanel = 2131296485;
    
    public static final int cut = 2131296486;
    
    public static final int date_picker_actions = 2131296488;
    
    public static final int decelerate = 2131296490;
    
    public static final int decelerateAndComplete = 2131296491;
    
    public static final int decor_content_parent = 2131296492;
    
    public static final int default_activity_button = 2131296493;
    
    public static final int deltaRelative = 2131296494;
    
    public static final int design_bottom_sheet = 2131296496;
    
    public static final int design_menu_item_action_area = 2131296497;
    
    public static final int design_menu_item_action_area_stub = 2131296498;
    
    public static final int design_menu_item_text = 2131296499;
    
    public static final int design_navigation_view = 2131296500;
    
    public static final int dialog_button = 2131296501;
    
    public static final int dragDown = 2131296507;
    
    public static final int dragEnd = 2131296508;
    
    public static final int dragLeft = 2131296509;
    
    public static final int dragRight = 2131296510;
    
    public static final int dragStart = 2131296511;
    
    public static final int dragUp = 2131296512;
    
    public static final int dropdown_menu = 2131296513;
    
    public static final int easeIn = 2131296516;
    
    public static final int easeInOut = 2131296517;
    
    public static final int easeOut = 2131296518;
    
    public static final int edit_query = 2131296519;
    
    public static final int empty_view = 2131296531;
    
    public static final int empty_view_content = 2131296532;
    
    public static final int end = 2131296533;
    
    public static final int end_padder = 2131296534;
    
    public static final int expand_activities_button = 2131296594;
    
    public static final int expanded_menu = 2131296595;
    
    public static final int fade = 2131296598;
    
    public static final int fill = 2131296599;
    
    public static final int filled = 2131296602;
    
    public static final int fixed = 2131296605;
    
    public static final int flip = 2131296611;
    
    public static final int floating = 2131296612;
    
    public static final int forever = 2131296615;
    
    public static final int ghost_view = 2131296623;
    
    public static final int ghost_view_holder = 2131296624;
    
    public static final int gif = 2131296625;
    
    public static final int glide_custom_view_target_tag = 2131296626;
    
    public static final int gone = 2131296627;
    
    public static final int grid = 2131296630;
    
    public static final int group_divider = 2131296632;
    
    public static final int hint = 2131296638;
    
    public static final int home = 2131296639;
    
    public static final int honorRequest = 2131296641;
    
    public static final int icon = 2131296643;
    
    public static final int icon_group = 2131296644;
    
    public static final int ignore = 2131296647;
    
    public static final int ignoreRequest = 2131296648;
    
    public static final int image = 2131296649;
    
    public static final int image_view = 2131296650;
    
    public static final int info = 2131296652;
    
    public static final int invisible = 2131296654;
    
    public static final int italic = 2131296655;
    
    public static final int item_touch_helper_previous_elevation = 2131296656;
    
    public static final int iv_empty_small_icon = 2131296675;
    
    public static final int iv_h5_back = 2131296689;
    
    /**
     * The value jumps here from 2131296689 to 2131296831. Several constants in the unordered run
     * near the end use numbers inside this gap, for example iv_item_emoji_delete at 2131296711 and
     * iv_picture_res at 2131296755, so the gap is not free space.
     */
    public static final int jumpToEnd = 2131296831;
    
    public static final int jumpToStart = 2131296832;
    
    public static final int labeled = 2131296835;
    
    public static final int largeLabel = 2131296836;
    
    public static final int layout = 2131296837;
    
    public static final int left = 2131296841;
    
    public static final int line1 = 2131296845;
    
    public static final int line3 = 2131296846;
    
    public static final int linear = 2131296847;
    
    /**
     * linear_empty__root and linear_empty_root differ only by one underscore and hold different
     * values, 2131296850 and 2131296851. Because '_' sorts before 'r', the double-underscore name
     * comes first, and a reference to one cannot stand in for the other.
     */
    public static final int linear_empty__root = 2131296850;
    
    public static final int linear_empty_root = 2131296851;
    
    public static final int linear_item_posts_top = 2131296859;
    
    public static final int listMode = 2131296881;
    
    public static final int list_item = 2131296883;
    
    public static final int load_more_load_end_view = 2131296891;
    
    public static final int load_more_load_fail_view = 2131296892;
    
    public static final int load_more_loading_view = 2131296893;
    
    public static final int loading_progress = 2131296896;
    
    public static final int loading_text = 2131296897;
    
    public static final int mIv = 2131296899;
    
    public static final int mLookPicVP = 2131296900;
    
    public static final int masked = 2131296901;
    
    public static final int media_actions = 2131296902;
    
    public static final int media_thumbnail = 2131296903;
    
    public static final int message = 2131296905;
    
    public static final int middle = 2131296908;
    
    public static final int mini = 2131296910;
    
    public static final int mirror = 2131296911;
    
    public static final int month_grid = 2131296913;
    
    public static final int month_navigation_bar = 2131296914;
    
    public static final int month_navigation_fragment_toggle = 2131296915;
    
    public static final int month_navigation_next = 2131296916;
    
    public static final int month_navigation_previous = 2131296917;
    
    public static final int month_title = 2131296918;
    
    public static final int motion_base = 2131296919;
    
    public static final int mtrl_calendar_day_selector_frame = 2131296922;
    
    public static final int mtrl_calendar_days_of_week = 2131296923;
    
    public static final int mtrl_calendar_frame = 2131296924;
    
    public static final int mtrl_calendar_main_pane = 2131296925;
    
    public static final int mtrl_calendar_months = 2131296926;
    
    public static final int mtrl_calendar_selection_frame = 2131296927;
    
    public static final int mtrl_calendar_text_input_frame = 2131296928;
    
    public static final int mtrl_calendar_year_selector_frame = 2131296929;
    
    public static final int mtrl_card_checked_layer_id = 2131296930;
    
    public static final int mtrl_child_content_container = 2131296931;
    
    public static final int mtrl_internal_children_alpha_tag = 2131296932;
    
    public static final int mtrl_motion_snapshot_view = 2131296933;
    
    public static final int mtrl_picker_fullscreen = 2131296934;
    
    public static final int mtrl_picker_header = 2131296935;
    
    public static final int mtrl_picker_header_selection_text = 2131296936;
    
    public static final int mtrl_picker_header_title_and_selection = 2131296937;
    
    public static final int mtrl_picker_header_toggle = 2131296938;
    
    public static final int mtrl_picker_text_input_date = 2131296939;
    
    public static final int mtrl_picker_text_input_range_end = 2131296940;
    
    public static final int mtrl_picker_text_input_range_start = 2131296941;
    
    public static final int mtrl_picker_title_text = 2131296942;
    
    public static final int multiply = 2131296943;
    
    public static final int navigation_header_container = 2131296945;
    
    public static final int none = 2131296950;
    
    public static final int normal = 2131296951;
    
    public static final int notification_background = 2131296952;
    
    public static final int notification_main_column = 2131296953;
    
    public static final int notification_main_column_container = 2131296954;
    
    public static final int off = 2131296956;
    
    public static final int on = 2131296957;
    
    public static final int original = 2131296964;
    
    public static final int originalLayout = 2131296965;
    
    public static final int outline = 2131296966;
    
    public static final int packed = 2131296968;
    
    public static final int pager = 2131296969;
    
    public static final int parallax = 2131296973;
    
    public static final int parent = 2131296974;
    
    public static final int parentPanel = 2131296975;
    
    public static final int parentRelative = 2131296976;
    
    public static final int parent_matrix = 2131296977;
    
    public static final int password_toggle = 2131296978;
    
    public static final int path = 2131296979;
    
    public static final int pathRelative = 2131296980;
    
    public static final int percent = 2131296983;
    
    public static final int picker_content = 2131296986;
    
    public static final int pin = 2131296987;
    
    public static final int position = 2131296988;
    
    public static final int postLayout = 2131296989;
    
    public static final int progress_circular = 2131296996;
    
    public static final int progress_horizontal = 2131296997;
    
    public static final int progress_web_progressbar = 2131296999;
    
    public static final int radio = 2131297001;
    
    public static final int rectangles = 2131297009;
    
    public static final int recyclerview = 2131297010;
    
    public static final int refresh_refresh_pull = 2131297018;
    
    public static final int relative_item_posts_bottom = 2131297032;
    
    public static final int relative_web_title = 2131297067;
    
    public static final int repeat = 2131297068;
    
    public static final int reverseSawtooth = 2131297069;
    
    public static final int right = 2131297073;
    
    public static final int right_icon = 2131297074;
    
    public static final int right_side = 2131297077;
    
    public static final int root = 2131297081;
    
    public static final int round_rect = 2131297083;
    
    public static final int rounded = 2131297084;
    
    public static final int row_index_key = 2131297086;
    
    public static final int save_non_transition_alpha = 2131297136;
    
    public static final int save_overlay_view = 2131297137;
    
    public static final int sawtooth = 2131297138;
    
    public static final int scale = 2131297139;
    
    public static final int screen = 2131297140;
    
    public static final int scrollIndicatorDown = 2131297142;
    
    public static final int scrollIndicatorUp = 2131297143;
    
    public static final int scrollView = 2131297144;
    
    public static final int scrollable = 2131297147;
    
    public static final int search_badge = 2131297148;
    
    public static final int search_bar = 2131297149;
    
    public static final int search_button = 2131297151;
    
    public static final int search_close_btn = 2131297153;
    
    public static final int search_edit_frame = 2131297154;
    
    public static final int search_go_btn = 2131297155;
    
    public static final int search_mag_icon = 2131297156;
    
    public static final int search_plate = 2131297157;
    
    public static final int search_src_text = 2131297158;
    
    public static final int search_voice_btn = 2131297159;
    
    public static final int select_dialog_listview = 2131297161;
    
    public static final int selected = 2131297162;
    
    public static final int selected_album = 2131297163;
    
    public static final int shortcut = 2131297165;
    
    public static final int sin = 2131297171;
    
    public static final int size = 2131297172;
    
    public static final int slide = 2131297174;
    
    public static final int smallLabel = 2131297175;
    
    public static final int snackbar_action = 2131297178;
    
    public static final int snackbar_text = 2131297179;
    
    public static final int spacer = 2131297185;
    
    public static final int spline = 2131297187;
    
    public static final int split_action_bar = 2131297188;
    
    public static final int spread = 2131297189;
    
    public static final int spread_inside = 2131297190;
    
    public static final int square = 2131297191;
    
    public static final int src_atop = 2131297192;
    
    public static final int src_in = 2131297193;
    
    public static final int src_over = 2131297194;
    
    public static final int standard = 2131297200;
    
    public static final int start = 2131297201;
    
    public static final int startHorizontal = 2131297202;
    
    public static final int startVertical = 2131297203;
    
    public static final int staticLayout = 2131297204;
    
    public static final int staticPostLayout = 2131297205;
    
    public static final int status_bar_latest_event_content = 2131297206;
    
    public static final int stop = 2131297207;
    
    public static final int stretch = 2131297208;
    
    public static final int submenuarrow = 2131297209;
    
    public static final int submit_area = 2131297210;
    
    public static final int tabMode = 2131297220;
    
    public static final int tag_accessibility_actions = 2131297229;
    
    public static final int tag_accessibility_clickable_spans = 2131297230;
    
    public static final int tag_accessibility_heading = 2131297231;
    
    public static final int tag_accessibility_pane_title = 2131297232;
    
    public static final int tag_screen_reader_focusable = 2131297233;
    
    public static final int tag_transition_group = 2131297234;
    
    public static final int tag_unhandled_key_event_manager = 2131297235;
    
    public static final int tag_unhandled_key_listeners = 2131297236;
    
    public static final int test_checkbox_android_button_tint = 2131297238;
    
    public static final int test_checkbox_app_button_tint = 2131297239;
    
    public static final int test_radiobutton_android_button_tint = 2131297240;
    
    public static final int test_radiobutton_app_button_tint = 2131297241;
    
    public static final int text = 2131297242;
    
    public static final int text2 = 2131297243;
    
    public static final int textSpacerNoButtons = 2131297245;
    
    public static final int textSpacerNoTitle = 2131297246;
    
    public static final int text_input_end_icon = 2131297249;
    
    public static final int text_input_start_icon = 2131297250;
    
    public static final int textinput_counter = 2131297251;
    
    public static final int textinput_error = 2131297252;
    
    public static final int textinput_helper_text = 2131297253;
    
    public static final int textinput_placeholder = 2131297254;
    
    public static final int textinput_prefix_text = 2131297255;
    
    public static final int textinput_suffix_text = 2131297256;
    
    public static final int time = 2131297259;
    
    public static final int title = 2131297262;
    
    public static final int titleDividerNoCustom = 2131297263;
    
    public static final int title_template = 2131297265;
    
    public static final int toolbar = 2131297268;
    
    public static final int top = 2131297270;
    
    public static final int topPanel = 2131297271;
    
    public static final int top_toolbar = 2131297272;
    
    public static final int touch_outside = 2131297274;
    
    public static final int transition_current_scene = 2131297277;
    
    public static final int transition_layout_save = 2131297278;
    
    public static final int transition_position = 2131297279;
    
    public static final int transition_scene_layoutid_cache = 2131297280;
    
    public static final int transition_transform = 2131297281;
    
    public static final int triangle = 2131297282;
    
    public static final int tv_dialog_multi_cancel = 2131297314;
    
    public static final int tv_empty_small_tips = 2131297318;
    
    public static final int tv_empty_tips = 2131297319;
    
    public static final int tv_give_rmb = 2131297331;
    
    public static final int tv_give_tips = 2131297332;
    
    public static final int tv_item_catalogue_list_name = 2131297345;
    
    public static final int tv_item_posts_greeting = 2131297387;
    
    public static final int tv_multi_list = 2131297443;
    
    public static final int tv_picker_left = 2131297468;
    
    public static final int tv_picker_right = 2131297469;
    
    public static final int tv_picker_title = 2131297470;
    
    public static final int tv_prompt = 2131297481;
    
    public static final int tv_web_title = 2131297602;
    
    public static final int unchecked = 2131297609;
    
    public static final int uniform = 2131297610;
    
    public static final int unlabeled = 2131297611;
    
    public static final int up = 2131297613;
    
    public static final int video_duration = 2131297618;
    
    public static final int video_play_button = 2131297619;
    
    public static final int view_give_line = 2131297622;
    
    public static final int view_member_dialog_remove = 2131297629;
    
    public static final int view_offset_helper = 2131297631;
    
    public static final int visible = 2131297638;
    
    public static final int web_web_content = 2131297644;
    
    public static final int withinBounds = 2131297650;
    
    public static final int wrap = 2131297651;
    
    public static final int wrap_content = 2131297652;
    
    public static final int zero_corner_chip = 2131297655;
    
    /**
     * From here to the end, neither names nor values follow any order. BOTTOM_END is 2131296260,
     * below every value in the sorted run above, and later entries move back and forth between low
     * and high numbers. Position in this run carries no meaning, but a new value here still has to
     * avoid every number used in either run.
     */
    public static final int BOTTOM_END = 2131296260;
    
    public static final int BOTTOM_START = 2131296261;
    
    public static final int TOP_END = 2131296285;
    
    public static final int TOP_START = 2131296286;
    
    /**
     * Values in this run fill gaps left in the sorted run. tv_item_posts_comment at 2131297385 and
     * tv_item_posts_content at 2131297386 sit just below tv_item_posts_greeting at 2131297387, and
     * tv_item_posts_like at 2131297388 sits just above it.
     */
    public static final int tv_item_posts_comment = 2131297385;
    
    public static final int iv_item_posts_comment = 2131296720;
    
    public static final int tv_item_posts_time = 2131297392;
    
    public static final int tv_item_posts_content = 2131297386;
    
    public static final int iv_item_posts_cover = 2131296721;
    
    public static final int tv_item_posts_name = 2131297390;
    
    public static final int tv_version_code = 2131297583;
    
    /**
     * Declared before tv_version_content yet holds the larger value, 2131297585 against
     * 2131297584, so declaration order here says nothing about value order.
     */
    public static final int tv_version_update = 2131297585;
    
    public static final int tv_version_content = 2131297584;
    
    public static final int tv_give_name = 2131297330;
    
    public static final int linear_give_anonymity = 2131296853;
    
    public static final int iv_give_anonymity = 2131296686;
    
    public static final int tv_give_money_random = 2131297329;
    
    public static final int tv_give_done = 2131297328;
    
    public static final int view_ios_standard_line = 2131297624;
    
    public static final int iv_ios_close = 2131296696;
    
    public static final int tv_ios_message = 2131297337;
    
    public static final int pg_downloading_progress = 2131296985;
    
    public static final int tv_downloading_cancel = 2131297315;
    
    public static final int iv_give_close = 2131296688;
    
    public static final int tv_give_change = 2131297327;
    
    public static final int toast_tv = 2131297266;
    
    public static final int tv_picker_index = 2131297467;
    
    public static final int tv_item_picker_popup_title = 2131297384;
    
    public static final int relative_item_posts_red_packet = 2131297034;
    
    public static final int relative_item_posts_image = 2131297033;
    
    public static final int iv_item_emoji_indicator = 2131296712;
    
    public static final int tv_downloading_progress = 2131297316;
    
    public static final int tv_ios_negative = 2131297338;
    
    public static final int tv_ios_positive = 2131297339;
    
    public static final int tv_ios_title = 2131297340;
    
    public static final int view_item_indicator = 2131297625;
    
    public static final int relative_picture_res = 2131297049;
    
    /**
     * At 2131297442 this sits one below tv_multi_list, 2131297443, in the sorted run, another gap
     * filled from this run.
     */
    public static final int tv_multi_dialog_text = 2131297442;
    
    public static final int tv_item_emoji = 2131297364;
    
    public static final int iv_item_emoji_delete = 2131296711;
    
    public static final int rv_posts_more_operation = 2131297106;
    
    public static final int tv_item_posts_more_title = 2131297389;
    
    public static final int rv_posts_more_share = 2131297107;
    
    public static final int iv_picture_res = 2131296755;
    
    public static final int iv_item_posts_more = 2131296724;
    
    public static final int tv_item_posts_tribe = 2131297393;
    
    public static final int iv_item_posts_more_icon = 2131296725;
    
    public static final int tv_item_posts_role = 2131297391;
    
    public static final int iv_picture_remove = 2131296754;
    
    public static final int tv_comment_send = 2131297301;
    
    public static final int iv_enter_comment_emoji = 2131296676;
    
    public static final int et_comment_content = 2131296541;
    
    public static final int tv_comment_index = 2131297299;
    
    public static final int tv_comment_privacy = 2131297300;
    
    public static final int tv_comment_anonymity = 2131297297;
    
    public static final int iv_comment_picture = 2131296667;
    
    public static final int iv_dialog_comment_emoji = 2131296671;
    
    public static final int iv_item_posts_avatar = 2131296719;
    
    public static final int tv_item_title = 2131297409;
    
    public static final int tv_item_posts_like = 2131297388;
    
    public static final int linear_item_root = 2131296861;
    
    public static final int et_give_money_other = 2131296547;
    
    public static final int iv_give_avatar = 2131296687;
    
    public static final int iv_item_posts_like = 2131296723;
    
    public static final int rv_popup_window_select = 2131297103;

}
