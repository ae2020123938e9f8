/*
 * Maps names to fixed integer identifiers and has no methods: callers read a field such as
 * btnMakeCall and pass or compare the int. The fields come in two forms that behave differently at
 * compile and run time. Fields with an initializer are compile-time constants that javac copies
 * into calling classes, so they work as switch labels and annotation values. The blank finals
 * declared without one get their numbers in the static block at the end, so each read of them goes
 * through this class and first makes sure it has been initialized. Nothing here checks that a
 * value is unique or matches anything elsewhere.
 */
package app.fakecall;

/**
 * Declared final, so it cannot be subclassed, and it holds only public static final int fields, so
 * no value changes once class initialization is done. The numbers are not contiguous, and
 * neighbors in the listing are not always one apart. Code should name each field rather than
 * derive one id from another by adding an offset. The comments below show cases where that
 * arithmetic lands on a different field.
 */
public final class ViewIds {
	/**
	 * BOTTOM_END, at 2131361793, is the smallest value in the class, and zero_corner_chip, at
	 * 2131362726, is the largest, so every id lies in a span of 934 numbers. There are fewer
	 * fields than that, and numbers such as 2131361795 to 2131361797, which no field holds, mean
	 * that a value inside the range is not proof that some field has it.
	 */
	public static final int BOTTOM_END = 2131361793;
	public static final int BOTTOM_START = 2131361794;
	public static final int NO_DEBUG = 2131361798;
	public static final int SHOW_ALL = 2131361800;
	public static final int SHOW_PATH = 2131361801;
	public static final int SHOW_PROGRESS = 2131361802;
	public static final int TOP_END = 2131361804;
	public static final int TOP_START = 2131361805;
	public static final int accelerate = 2131361806;
	public static final int accessibility_action_clickable_span = 2131361807;
	/**
	 * The thirty-two accessibility_custom_action fields, suffixes 0 through 31, take the
	 * consecutive values 2131361808 to 2131361839. They follow the listing's text order, not the
	 * order of the numeric suffix: _1 is 2131361809, and the next number belongs to _10, not _2.
	 */
	public static final int accessibility_custom_action_0 = 2131361808;
	public static final int accessibility_custom_action_1 = 2131361809;
	/**
	 * Worked case of that ordering: accessibility_custom_action_0 + 2 gives 2131361810, which is
	 * this field (_10), while _2 is 2131361820 further down. Looking a field up by index therefore
	 * needs an explicit array of the fields in suffix order.
	 */
	public static final int accessibility_custom_action_10 = 2131361810;
	public static final int accessibility_custom_action_11 = 2131361811;
	public static final int accessibility_custom_action_12 = 2131361812;
	public static final int accessibility_custom_action_13 = 2131361813;
	public static final int accessibility_custom_action_14 = 2131361814;
	public static final int accessibility_custom_action_15 = 2131361815;
	public static final int accessibility_custom_action_16 = 2131361816;
	public static final int accessibility_custom_action_17 = 2131361817;
	public static final int accessibility_custom_action_18 = 2131361818;
	public static final int accessibility_custom_action_19 = 2131361819;
	/**
	 * _2 follows _19 numerically (2131361819, then 2131361820). The same text order puts _20
	 * through _29 right after it and _3 after _29.
	 */
	public static final int accessibility_custom_action_2 = 2131361820;
	public static final int accessibility_custom_action_20 = 2131361821;
	public static final int accessibility_custom_action_21 = 2131361822;
	public static final int accessibility_custom_action_22 = 2131361823;
	public static final int accessibility_custom_action_23 = 2131361824;
	public static final int accessibility_custom_action_24 = 2131361825;
	public static final int accessibility_custom_action_25 = 2131361826;
	public static final int accessibility_custom_action_26 = 2131361827;
	public static final int accessibility_custom_action_27 = 2131361828;
	public static final int accessibility_custom_action_28 = 2131361829;
	public static final int accessibility_custom_action_29 = 2131361830;
	public static final int accessibility_custom_action_3 = 2131361831;
	public static final int accessibility_custom_action_30 = 2131361832;
	public static final int accessibility_custom_action_31 = 2131361833;
	public static final int accessibility_custom_action_4 = 2131361834;
	public static final int accessibility_custom_action_5 = 2131361835;
	public static final int accessibility_custom_action_6 = 2131361836;
	public static final int accessibility_custom_action_7 = 2131361837;
	public static final int accessibility_custom_action_8 = 2131361838;
	public static final int accessibility_custom_action_9 = 2131361839;
	public static final int action0 = 2131361840;
	public static final int action_bar = 2131361841;
	public static final int action_bar_activity_content = 2131361842;
	public static final int action_bar_container = 2131361843;
	public static final int action_bar_root = 2131361844;
	public static final int action_bar_spinner = 2131361845;
	public static final int action_bar_subtitle = 2131361846;
	public static final int action_bar_title = 2131361847;
	public static final int action_container = 2131361848;
	public static final int action_context_bar = 2131361849;
	/**
	 * First of the blank finals. With no initializer here, the compiler requires exactly one
	 * assignment in the static block below, where this field gets 2131361850, the gap between
	 * action_context_bar (2131361849) and action_divider (2131361851). Because it is not a
	 * constant, it cannot be a case label, and reading it from another class runs this class's
	 * initializer first if that has not happened yet.
	 */
	public static final int action_delete_all_call_info;
	public static final int action_divider = 2131361851;
	public static final int action_done = 2131361852;
	public static final int action_image = 2131361853;
	public static final int action_menu_divider = 2131361854;
	public static final int action_menu_presenter = 2131361855;
	public static final int action_mode_bar = 2131361856;
	public static final int action_mode_bar_stub = 2131361857;
	public static final int action_mode_close_button = 2131361858;
	/**
	 * action_remove_ad and action_request_a_new_device are blank finals set to 2131361859 and
	 * 2131361860, between action_mode_close_button (2131361858) and action_text (2131361861).
	 * Giving one an initializer here would make it a constant, and its assignment in the static
	 * block would then have to go, since a final field can be assigned only once.
	 */
	public static final int action_remove_ad;
	public static final int action_request_a_new_device;
	public static final int action_text = 2131361861;
	public static final int actions = 2131361862;
	public static final int activity_chooser_view_content = 2131361863;
	/**
	 * adView_banner through ad_stars are a run of eight blank finals that the static block sets to
	 * the consecutive numbers 2131361864 to 2131361871. ad_views, just below, has an initializer
	 * and takes the next number, 2131361872, so adjacent values here still differ in whether they
	 * are compile-time constants.
	 */
	public static final int adView_banner;
	public static final int ad_advertiser;
	public static final int ad_app_icon;
	public static final int ad_body;
	public static final int ad_call_to_action;
	public static final int ad_headline;
	public static final int ad_media;
	public static final int ad_stars;
	public static final int ad_views = 2131361872;
	public static final int add = 2131361873;
	public static final int adjust_height = 2131361874;
	public static final int adjust_width = 2131361875;
	public static final int alertTitle = 2131361876;
	public static final int alignBounds = 2131361877;
	public static final int alignMargins = 2131361878;
	public static final int aligned = 2131361879;
	public static final int all = 2131361880;
	public static final int alpha_label = 2131361881;
	public static final int alpha_seeker = 2131361882;
	public static final int alpha_value = 2131361883;
	/**
	 * alpha_value is 2131361883 and android is 2131361885, and no field holds 2131361884. It is
	 * one of many gaps, so stepping through ids by adding one does not reach a field at each step.
	 */
	public static final int android = 2131361885;
	public static final int animateToEnd = 2131361886;
	public static final int animateToStart = 2131361887;
	public static final int appbarlayout = 2131361889;
	public static final int argbView = 2131361890;
	/**
	 * The gap before asConfigured is wider: argbView is 2131361890 and this field is 2131361903,
	 * so twelve numbers in between are used by no field in this class.
	 */
	public static final int asConfigured = 2131361903;
	public static final int async = 2131361904;
	public static final int auto = 2131361905;
	public static final int autoComplete = 2131361906;
	public static final int autoCompleteToEnd = 2131361907;
	public static final int autoCompleteToStart = 2131361908;
	public static final int baseline = 2131361912;
	public static final int blocking = 2131361921;
	public static final int blue_label = 2131361922;
	public static final int blue_seeker = 2131361923;
	public static final int blue_value = 2131361924;
	public static final int bottom = 2131361925;
	public static final int bounce = 2131361927;
	public static final int browser_actions_header_text = 2131361928;
	public static final int browser_actions_menu_item_icon = 2131361929;
	public static final int browser_actions_menu_item_text = 2131361930;
	public static final int browser_actions_menu_items = 2131361931;
	public static final int browser_actions_menu_view = 2131361932;
	/**
	 * btnCancel has an initializer (2131361935), while btnClose, btnDelete, btnDone and btnExit
	 * just after it are blank finals set to 2131361936 through 2131361939. A switch over an id can
	 * have case btnCancel, but case btnClose does not compile, because a case label must be a
	 * constant expression; those ids need if-else comparisons instead.
	 */
	public static final int btnCancel = 2131361935;
	public static final int btnClose;
	public static final int btnDelete;
	public static final int btnDone;
	public static final int btnExit;
	/**
	 * btnMakeCall carries its number inline, so javac copies 2131361941 into each class that reads
	 * it. After a change here, classes compiled earlier keep the old number until they are
	 * rebuilt, unlike the blank finals, which are read from this class at run time.
	 */
	public static final int btnMakeCall = 2131361941;
	public static final int btnPreview;
	public static final int btnUpgradeToPremium = 2131361946;
	public static final int btnViewAd = 2131361947;
	public static final int btn_action = 2131361948;
	public static final int btn_alarm_sound = 2131361950;
	public static final int btn_attachment = 2131361951;
	public static final int btn_call_type = 2131361952;
	/**
	 * The btn_ fields mix the two forms field by field. For example, btn_custom_time (2131361953)
	 * is a blank final, while btn_old_price (2131361963) and btn_talk_time (2131361986) are
	 * constants. Whether one of them can appear as a switch label depends on the individual
	 * declaration, not on the prefix.
	 */
	public static final int btn_custom_time;
	public static final int btn_done;
	public static final int btn_edit_theme;
	public static final int btn_fifteen_min;
	public static final int btn_five_minutes;
	public static final int btn_make_another_call;
	public static final int btn_now;
	public static final int btn_old_price = 2131361963;
	public static final int btn_one_minute;
	/**
	 * The eleven btn_point fields hold 2131361965 to 2131361975 in text order, so btn_point_10
	 * sits between btn_point_1 and btn_point_2. Mapping a number n to its field with btn_point_0 +
	 * n is right only for n of 0 and 1. For n = 2 it yields 2131361967, which is btn_point_10, and
	 * for n = 10 it yields 2131361975, which is btn_point_9.
	 */
	public static final int btn_point_0 = 2131361965;
	public static final int btn_point_1 = 2131361966;
	public static final int btn_point_10 = 2131361967;
	public static final int btn_point_2 = 2131361968;
	public static final int btn_point_3 = 2131361969;
	public static final int btn_point_4 = 2131361970;
	public static final int btn_point_5 = 2131361971;
	public static final int btn_point_6 = 2131361972;
	public static final int btn_point_7 = 2131361973;
	public static final int btn_point_8 = 2131361974;
	public static final int btn_point_9 = 2131361975;
	public static final int btn_purchase = 2131361976;
	public static final int btn_rate_us;
	public static final int btn_record;
	public static final int btn_remove_avatar;
	public static final int btn_save_and_make_call;
	/**
	 * btn_save_and_make_sms is a constant (2131361981), while btn_save_and_make_call just above is
	 * a blank final set to 2131361980. The two similar ids are consecutive but differ in where
	 * they may be used.
	 */
	public static final int btn_save_and_make_sms = 2131361981;
	public static final int btn_schedule;
	public static final int btn_share_friends;
	public static final int btn_sound;
	public static final int btn_talk_time = 2131361986;
	public static final int btn_ten_seconds;
	public static final int btn_thirty_min;
	public static final int btn_thirty_seconds;
	public static final int btn_translate;
	public static final int btn_upgrade_to_premium;
	public static final int btn_vibrate;
	public static final int btn_view_contact;
	public static final int btn_volume;
	public static final int buttonPanel = 2131361996;
	public static final int cancel_action = 2131361998;
	public static final int cancel_button = 2131361999;
	/**
	 * cardView (2131362000, a constant) and cardview (2131362001, a blank final) differ only in
	 * letter case. They are separate fields with separate numbers, so a comparison against the
	 * wrong one of the pair never matches.
	 */
	public static final int cardView = 2131362000;
	public static final int cardview;
	public static final int cbSaveAsRealCall;
	public static final int cbUseProximitySensor;
	public static final int cb_option_sound;
	public static final int cb_option_vibrate;
	public static final int cb_put_the_app_to_background;
	public static final int cb_stop_receive_ads;
	public static final int center = 2131362009;
	public static final int chain = 2131362013;
	/**
	 * Declaration order is not value order here. checkbox is 2131362016, yet checkBoxUsePalette,
	 * declared after it, is set to 2131362015 in the static block. The field listing cannot be
	 * treated as sorted by value.
	 */
	public static final int checkbox = 2131362016;
	public static final int checkBoxUsePalette;
	public static final int checkboxUseOverlayColor;
	public static final int checkboxUseWallpager;
	public static final int checked = 2131362019;
	public static final int chip = 2131362020;
	public static final int chip1 = 2131362021;
	public static final int chip2 = 2131362022;
	public static final int chip3 = 2131362023;
	public static final int chip_group = 2131362024;
	public static final int chronometer = 2131362025;
	public static final int clear_text = 2131362027;
	public static final int colorArgbPage = 2131362031;
	public static final int colorChooserPager = 2131362032;
	public static final int colorChooserPagerDots = 2131362033;
	public static final int colorPresetGrid = 2131362034;
	public static final int color_view = 2131362035;
	public static final int confirm_button = 2131362036;
	public static final int container = 2131362039;
	public static final int content = 2131362040;
	public static final int contentPanel = 2131362041;
	public static final int coordinator = 2131362042;
	public static final int cos = 2131362043;
	public static final int current_date = 2131362044;
	public static final int current_month = 2131362045;
	public static final int current_year = 2131362046;
	public static final int custom = 2131362047;
	public static final int customPanel = 2131362048;
	public static final int cut = 2131362049;
	public static final int dark = 2131362050;
	public static final int dateTimePickerPager = 2131362051;
	public static final int date_picker_actions = 2131362052;
	public static final int datetimeDatePicker = 2131362053;
	public static final int datetimePickerPagerDots = 2131362054;
	public static final int datetimeTimePicker = 2131362055;
	public static final int day_list = 2131362056;
	public static final int decelerate = 2131362057;
	public static final int decelerateAndComplete = 2131362058;
	public static final int decor_content_parent = 2131362059;
	public static final int default_activity_button = 2131362060;
	public static final int deltaRelative = 2131362061;
	public static final int design_bottom_sheet = 2131362063;
	public static final int design_menu_item_action_area = 2131362064;
	public static final int design_menu_item_action_area_stub = 2131362065;
	public static final int design_menu_item_text = 2131362066;
	public static final int design_navigation_view = 2131362067;
	public static final int dialog_button = 2131362068;
	/**
	 * divider2 equals divider + 1 and divider6 equals divider + 5 only because the numbers
	 * 2131362073 to 2131362078 happen to fall that way. The guideline fields below show the same
	 * naming with no such relation.
	 */
	public static final int divider = 2131362073;
	public static final int divider2 = 2131362074;
	public static final int divider3 = 2131362075;
	public static final int divider4 = 2131362076;
	public static final int divider5 = 2131362077;
	public static final int divider6 = 2131362078;
	public static final int dragDown = 2131362085;
	public static final int dragEnd = 2131362086;
	public static final int dragLeft = 2131362087;
	public static final int dragRight = 2131362088;
	public static final int dragStart = 2131362089;
	public static final int dragUp = 2131362090;
	public static final int drawer_layout;
	public static final int dropdown_menu = 2131362092;
	public static final int easeIn = 2131362093;
	public static final int easeInOut = 2131362094;
	public static final int easeOut = 2131362095;
	public static final int edit_query = 2131362096;
	public static final int end = 2131362097;
	public static final int end_padder = 2131362098;
	public static final int expand_activities_button = 2131362103;
	public static final int expanded_menu = 2131362104;
	public static final int fade = 2131362111;
	public static final int fill = 2131362112;
	public static final int filled = 2131362116;
	public static final int fixed = 2131362118;
	public static final int flip = 2131362119;
	public static final int floating = 2131362120;
	public static final int forever = 2131362121;
	public static final int fragmentViewStub;
	public static final int fragment_container;
	public static final int fragment_container_view_tag = 2131362124;
	public static final int ghost_view = 2131362125;
	public static final int ghost_view_holder = 2131362126;
	public static final int glide_custom_view_target_tag = 2131362127;
	public static final int gone = 2131362128;
	public static final int green_label = 2131362131;
	public static final int green_seeker = 2131362133;
	public static final int green_value = 2131362134;
	public static final int grid_schedule_options = 2131362136;
	public static final int groupAdExplain = 2131362137;
	public static final int groupGradientColor;
	public static final int groupImageBackground;
	public static final int group_divider = 2131362140;
	/**
	 * guideline is 2131362142 but guideline2 is 2131362153, eleven higher, while guideline2 to
	 * guideline4 are consecutive. A suffix in the name says nothing about the distance between
	 * values.
	 */
	public static final int guideline = 2131362142;
	public static final int guideline2 = 2131362153;
	public static final int guideline3 = 2131362154;
	public static final int guideline4 = 2131362155;
	public static final int header_image;
	public static final int hexPrefixView = 2131362162;
	public static final int hexValueView = 2131362163;
	public static final int home = 2131362166;
	public static final int honorRequest = 2131362168;
	public static final int horizontal = 2131362169;
	public static final int huawei = 2131362170;
	public static final int ic_warning_dnd_vibrate;
	public static final int ic_warning_storage_permission;
	public static final int icon = 2131362174;
	public static final int icon_group = 2131362175;
	public static final int icon_only = 2131362176;
	public static final int ignore = 2131362179;
	public static final int ignoreRequest = 2131362180;
	public static final int image = 2131362181;
	public static final int imageView = 2131362183;
	/**
	 * imgContactImage (2131362234) follows imageView (2131362183) with a difference of 51. Code
	 * that assumes ids near each other in the listing are near each other in value would go wrong
	 * here.
	 */
	public static final int imgContactImage = 2131362234;
	public static final int include = 2131362236;
	public static final int inflateProgressbar;
	public static final int info = 2131362238;
	public static final int input_layout = 2131362239;
	public static final int invisible = 2131362240;
	public static final int italic = 2131362241;
	public static final int item_touch_helper_previous_elevation = 2131362242;
	/**
	 * Among the iv fields with capital letters, ivSetImageTile (2131362251) is a constant, while
	 * ivBackground, ivEndColor, ivOverlayColor, ivPlayingState, ivSelected and ivStartColor are
	 * blank finals set to 2131362243, 2131362245, 2131362246, 2131362248, 2131362250 and
	 * 2131362253.
	 */
	public static final int ivBackground;
	public static final int ivEndColor;
	public static final int ivOverlayColor;
	public static final int ivPlayingState;
	public static final int ivSelected;
	public static final int ivSetImageTile = 2131362251;
	public static final int ivStartColor;
	public static final int iv_ad_block = 2131362254;
	public static final int iv_animate_voice;
	public static final int iv_app_icon = 2131362256;
	public static final int iv_audio;
	public static final int iv_avatar;
	public static final int iv_call = 2131362260;
	public static final int iv_close = 2131362263;
	public static final int iv_custom_background = 2131362264;
	public static final int iv_custom_settings = 2131362265;
	public static final int iv_dismiss_time = 2131362266;
	public static final int iv_file_attachment = 2131362276;
	public static final int iv_folder = 2131362277;
	public static final int iv_icon = 2131362278;
	public static final int iv_logo;
	public static final int iv_message = 2131362281;
	public static final int iv_phone_call;
	public static final int iv_reminder = 2131362285;
	public static final int iv_screenshot;
	public static final int iv_select_device = 2131362287;
	public static final int iv_show_receiving_time = 2131362288;
	public static final int iv_video_call = 2131362289;
	public static final int iv_voice = 2131362290;
	public static final int jumpToEnd = 2131362292;
	public static final int jumpToStart = 2131362293;
	public static final int labeled = 2131362294;
	public static final int largeLabel = 2131362295;
	public static final int layout = 2131362296;
	/**
	 * In the layout group the two forms alternate with no pattern in the names. layoutEmptyView
	 * (2131362298) and layout_added_to_history (2131362301) are blank finals, layout_attached_file
	 * (2131362302) is a constant, and layout_root, layout_rootview and layout_talk_time
	 * (2131362312 to 2131362314) are blank finals again.
	 */
	public static final int layoutEmptyView;
	public static final int layout_added_to_history;
	public static final int layout_attached_file = 2131362302;
	public static final int layout_button = 2131362303;
	public static final int layout_call_type = 2131362304;
	public static final int layout_change_ringtome;
	public static final int layout_change_sound = 2131362307;
	public static final int layout_content = 2131362308;
	public static final int layout_option_sound;
	public static final int layout_option_vibrate;
	public static final int layout_reminder = 2131362311;
	public static final int layout_root;
	public static final int layout_rootview;
	public static final int layout_talk_time;
	public static final int layout_time = 2131362315;
	public static final int layout_volume = 2131362316;
	public static final int left = 2131362317;
	public static final int left_chevron = 2131362318;
	public static final int lg = 2131362320;
	public static final int light = 2131362321;
	public static final int line1 = 2131362322;
	public static final int line3 = 2131362323;
	public static final int linear = 2131362324;
	public static final int listMode = 2131362326;
	public static final int list_item = 2131362327;
	public static final int literal = 2131362328;
	public static final int llOptions = 2131362329;
	public static final int loadingProgress;
	public static final int masked = 2131362334;
	/**
	 * The md_ fields from md_button_layout to md_title_layout take 18 consecutive numbers,
	 * 2131362335 through 2131362352, and each has an initializer. Any of them can serve as a case
	 * label.
	 */
	public static final int md_button_layout = 2131362335;
	public static final int md_button_negative = 2131362336;
	public static final int md_button_neutral = 2131362337;
	public static final int md_button_positive = 2131362338;
	public static final int md_checkbox_prompt = 2131362339;
	public static final int md_content_layout = 2131362340;
	public static final int md_control = 2131362341;
	public static final int md_icon_title = 2131362342;
	public static final int md_input_layout = 2131362343;
	public static final int md_input_message = 2131362344;
	public static final int md_recyclerview_content = 2131362345;
	public static final int md_root = 2131362346;
	public static final int md_scrollview_content = 2131362347;
	public static final int md_scrollview_frame_content = 2131362348;
	public static final int md_text_message = 2131362349;
	public static final int md_text_title = 2131362350;
	public static final int md_title = 2131362351;
	public static final int md_title_layout = 2131362352;
	public static final int media_actions = 2131362353;
	public static final int menu_app_folder = 2131362354;
	/**
	 * Of the menu_ fields, only menu_app_folder (2131362354) and menu_on_device (2131362358) are
	 * constants. The other nine are blank finals numbered from 2131362355 to 2131362364, skipping
	 * 2131362358, so a switch over menu ids can list just those two as cases.
	 */
	public static final int menu_battery_saver;
	public static final int menu_clap_to_find;
	public static final int menu_facebook_downloader;
	public static final int menu_on_device = 2131362358;
	public static final int menu_radio;
	public static final int menu_rate_us;
	public static final int menu_share_this_app;
	public static final int menu_tiktok_downloader;
	public static final int menu_translate;
	public static final int menu_upgrade_to_premium;
	public static final int message = 2131362365;
	public static final int middle = 2131362366;
	public static final int mini = 2131362367;
	public static final int month_grid = 2131362368;
	public static final int month_list = 2131362369;
	public static final int month_navigation_bar = 2131362370;
	public static final int month_navigation_fragment_toggle = 2131362371;
	public static final int month_navigation_next = 2131362372;
	public static final int month_navigation_previous = 2131362373;
	public static final int month_title = 2131362374;
	public static final int more;
	public static final int motion_base = 2131362376;
	/**
	 * From month_grid (2131362368) through mtrl_picker_title_text (2131362396) the numbers run
	 * without gaps. The run includes more, a blank final whose static assignment, 2131362375,
	 * fills the slot between month_title and motion_base.
	 */
	public static final int mtrl_calendar_day_selector_frame = 2131362377;
	public static final int mtrl_calendar_days_of_week = 2131362378;
	public static final int mtrl_calendar_frame = 2131362379;
	public static final int mtrl_calendar_main_pane = 2131362380;
	public static final int mtrl_calendar_months = 2131362381;
	public static final int mtrl_calendar_selection_frame = 2131362382;
	public static final int mtrl_calendar_text_input_frame = 2131362383;
	public static final int mtrl_calendar_year_selector_frame = 2131362384;
	public static final int mtrl_card_checked_layer_id = 2131362385;
	public static final int mtrl_child_content_container = 2131362386;
	public static final int mtrl_internal_children_alpha_tag = 2131362387;
	public static final int mtrl_picker_fullscreen = 2131362388;
	public static final int mtrl_picker_header = 2131362389;
	public static final int mtrl_picker_header_selection_text = 2131362390;
	public static final int mtrl_picker_header_title_and_selection = 2131362391;
	public static final int mtrl_picker_header_toggle = 2131362392;
	public static final int mtrl_picker_text_input_date = 2131362393;
	public static final int mtrl_picker_text_input_range_end = 2131362394;
	public static final int mtrl_picker_text_input_range_start = 2131362395;
	public static final int mtrl_picker_title_text = 2131362396;
	public static final int multiply = 2131362397;
	public static final int native_ad_container;
	public static final int navigation_header_container = 2131362399;
	public static final int navigation_view;
	public static final int none = 2131362403;
	public static final int normal = 2131362404;
	public static final int notification_background = 2131362405;
	public static final int notification_main_column = 2131362406;
	public static final int notification_main_column_container = 2131362407;
	public static final int notifications_badge = 2131362408;
	public static final int off = 2131362409;
	public static final int on = 2131362410;
	public static final int oneplus = 2131362411;
	public static final int oppo = 2131362412;
	/**
	 * option_folder (2131362417) and option_receiving_time (2131362419) are constants. The other
	 * six option_ fields, option_audio through option_select_device, are blank finals holding
	 * 2131362413 to 2131362416, 2131362418 and 2131362420.
	 */
	public static final int option_audio;
	public static final int option_custom_background;
	public static final int option_custom_settings;
	public static final int option_dismiss_time;
	public static final int option_folder = 2131362417;
	public static final int option_more_settings;
	public static final int option_receiving_time = 2131362419;
	public static final int option_select_device;
	public static final int os_bgimage_notif_bgimage = 2131362421;
	public static final int os_bgimage_notif_bgimage_align_layout = 2131362422;
	public static final int os_bgimage_notif_bgimage_right_aligned = 2131362423;
	public static final int os_bgimage_notif_body = 2131362424;
	public static final int os_bgimage_notif_title = 2131362425;
	public static final int outline = 2131362426;
	public static final int overlayColor;
	public static final int packed = 2131362430;
	public static final int parallax = 2131362432;
	public static final int parent = 2131362433;
	public static final int parentPanel = 2131362434;
	public static final int parentRelative = 2131362435;
	public static final int parent_matrix = 2131362436;
	public static final int password_toggle = 2131362437;
	public static final int path = 2131362438;
	public static final int pathRelative = 2131362439;
	public static final int percent = 2131362441;
	public static final int pin = 2131362442;
	public static final int position = 2131362443;
	public static final int postLayout = 2131362444;
	public static final int preview_frame = 2131362445;
	public static final int profile_image;
	/**
	 * progressBar is a blank final set to 2131362447, while progressBar2 and progressBar3, the
	 * next two numbers, are constants. A switch covering all three has to handle progressBar
	 * outside its case labels.
	 */
	public static final int progressBar;
	public static final int progressBar2 = 2131362448;
	public static final int progressBar3 = 2131362449;
	public static final int progress_circular = 2131362450;
	public static final int progress_horizontal = 2131362451;
	public static final int promo_view;
	public static final int radio = 2131362454;
	public static final int radio_button;
	public static final int rectangles = 2131362457;
	/**
	 * recyclerView (2131362458) and recycler_view (2131362459) are both blank finals with adjacent
	 * but different numbers. They are not interchangeable: a comparison with 2131362458 never
	 * matches 2131362459.
	 */
	public static final int recyclerView;
	public static final int recycler_view;
	public static final int red_label = 2131362460;
	public static final int red_seeker = 2131362461;
	public static final int red_value = 2131362462;
	public static final int relativeLayout = 2131362463;
	public static final int reverseSawtooth = 2131362466;
	public static final int right = 2131362467;
	public static final int right_chevron = 2131362468;
	public static final int right_icon = 2131362469;
	public static final int right_side = 2131362470;
	public static final int rlPhoneAnswering = 2131362482;
	public static final int root_layout;
	public static final int rounded = 2131362487;
	public static final int row_index_key = 2131362488;
	public static final int rv_schedule;
	public static final int samsung = 2131362490;
	public static final int save_non_transition_alpha = 2131362491;
	public static final int save_overlay_view = 2131362492;
	public static final int sawtooth = 2131362493;
	public static final int scale = 2131362494;
	public static final int screen = 2131362495;
	public static final int scrollIndicatorDown = 2131362497;
	public static final int scrollIndicatorUp = 2131362498;
	/**
	 * scrollView (2131362499) and scrollview (2131362501) are another pair that differs only in
	 * case, here both constants, with scrollable (2131362500) between them.
	 */
	public static final int scrollView = 2131362499;
	public static final int scrollable = 2131362500;
	public static final int scrollview = 2131362501;
	public static final int search_badge = 2131362502;
	public static final int search_bar = 2131362503;
	public static final int search_button = 2131362504;
	public static final int search_close_btn = 2131362505;
	public static final int search_edit_frame = 2131362506;
	public static final int search_go_btn = 2131362507;
	public static final int search_mag_icon = 2131362508;
	public static final int search_plate = 2131362509;
	public static final int search_src_text = 2131362510;
	public static final int search_voice_btn = 2131362511;
	public static final int seekbar_volume;
	public static final int select_dialog_listview = 2131362513;
	public static final int selected = 2131362514;
	public static final int shortcut = 2131362516;
	public static final int sin = 2131362520;
	public static final int slide = 2131362522;
	public static final int smallLabel = 2131362523;
	public static final int snackbar_action = 2131362524;
	public static final int snackbar_text = 2131362525;
	public static final int spacer = 2131362528;
	public static final int spinner = 2131362529;
	public static final int spline = 2131362530;
	public static final int split_action_bar = 2131362531;
	public static final int spread = 2131362532;
	public static final int spread_inside = 2131362533;
	public static final int square = 2131362534;
	public static final int src_atop = 2131362537;
	public static final int src_in = 2131362538;
	public static final int src_over = 2131362539;
	public static final int standard = 2131362540;
	public static final int start = 2131362541;
	public static final int startHorizontal = 2131362542;
	public static final int startVertical = 2131362543;
	public static final int staticLayout = 2131362544;
	public static final int staticPostLayout = 2131362545;
	public static final int status_bar_latest_event_content = 2131362546;
	public static final int stop = 2131362547;
	public static final int stretch = 2131362548;
	public static final int submenuarrow = 2131362550;
	public static final int submit_area = 2131362551;
	public static final int switchUseGradientColor;
	public static final int switchUseImageAsBg;
	/**
	 * tabLayout (2131362554) and tablayout (2131362556), both blank finals, sit on either side of
	 * the constant tabMode (2131362555). viewPager (2131362712) and viewpager (2131362714) follow
	 * the same pattern around view_offset_helper (2131362713).
	 */
	public static final int tabLayout;
	public static final int tabMode = 2131362555;
	public static final int tablayout;
	public static final int tag_accessibility_actions = 2131362557;
	public static final int tag_accessibility_clickable_spans = 2131362558;
	public static final int tag_accessibility_heading = 2131362559;
	public static final int tag_accessibility_pane_title = 2131362560;
	public static final int tag_screen_reader_focusable = 2131362561;
	public static final int tag_transition_group = 2131362562;
	public static final int tag_unhandled_key_event_manager = 2131362563;
	public static final int tag_unhandled_key_listeners = 2131362564;
	public static final int test_checkbox_android_button_tint = 2131362565;
	public static final int test_checkbox_app_button_tint = 2131362566;
	public static final int text = 2131362567;
	public static final int text2 = 2131362568;
	public static final int textSpacerNoButtons = 2131362570;
	public static final int textSpacerNoTitle = 2131362571;
	/**
	 * textView and its numbered variants are far from consecutive. textView is 2131362573,
	 * textView10 is 2131362574, textView2 is 2131362584, textView3 is 2131362595 and textView6 is
	 * 2131362602, so their suffixes cannot be turned into ids by arithmetic.
	 */
	public static final int textView = 2131362573;
	public static final int textView10 = 2131362574;
	public static final int textView11 = 2131362575;
	public static final int textView13 = 2131362577;
	public static final int textView14 = 2131362578;
	public static final int textView2 = 2131362584;
	public static final int textView3 = 2131362595;
	public static final int textView6 = 2131362602;
	public static final int textView7 = 2131362603;
	public static final int textView8 = 2131362604;
	public static final int textView9 = 2131362605;
	public static final int text_input_end_icon = 2131362606;
	public static final int text_input_start_icon = 2131362607;
	public static final int textinput_counter = 2131362608;
	public static final int textinput_error = 2131362609;
	public static final int textinput_helper_text = 2131362610;
	public static final int textinput_placeholder = 2131362611;
	public static final int textinput_prefix_text = 2131362612;
	public static final int textinput_suffix_text = 2131362613;
	/**
	 * Each tf_ input field has a _layout partner one number higher, from tf_message (2131362614)
	 * and tf_message_layout (2131362615) through tf_subject (2131362620) and tf_subject_layout
	 * (2131362621). tf_name and tf_phone_numbers are blank finals while their _layout partners are
	 * constants, so within those pairs one id can be a case label and the other cannot.
	 */
	public static final int tf_message = 2131362614;
	public static final int tf_message_layout = 2131362615;
	public static final int tf_name;
	public static final int tf_name_layout = 2131362617;
	public static final int tf_phone_numbers;
	public static final int tf_phone_numbers_layout = 2131362619;
	public static final int tf_subject = 2131362620;
	public static final int tf_subject_layout = 2131362621;
	public static final int time = 2131362622;
	public static final int title = 2131362624;
	public static final int titleDividerNoCustom = 2131362625;
	public static final int title_template = 2131362626;
	public static final int toolbar;
	public static final int top = 2131362629;
	public static final int topPanel = 2131362630;
	public static final int touch_outside = 2131362632;
	public static final int transition_current_scene = 2131362635;
	public static final int transition_layout_save = 2131362636;
	public static final int transition_position = 2131362637;
	public static final int transition_scene_layoutid_cache = 2131362638;
	public static final int transition_transform = 2131362639;
	public static final int triangle = 2131362640;
	/**
	 * tvContactName (2131362641) and tv_contact_name (2131362658, set in the static block) have
	 * unrelated numbers despite the similar names. The same holds for btnDone and btn_done
	 * (2131361938 and 2131361954), and for btnUpgradeToPremium and btn_upgrade_to_premium
	 * (2131361946 and 2131361991).
	 */
	public static final int tvContactName = 2131362641;
	public static final int tvContactNumber = 2131362643;
	public static final int tvEndColor;
	public static final int tvExplain = 2131362645;
	public static final int tvOverlayColoe;
	public static final int tvStartColor;
	/**
	 * The tv_ group mixes forms field by field. tv_ad and tv_app_name (2131362649, 2131362650) are
	 * constants, while tv_audio_name and tv_auto_close right after them (2131362651, 2131362652)
	 * are blank finals. Check a field's declaration before using it where a constant expression is
	 * required.
	 */
	public static final int tv_ad = 2131362649;
	public static final int tv_app_name = 2131362650;
	public static final int tv_audio_name;
	public static final int tv_auto_close;
	public static final int tv_call_date = 2131362654;
	public static final int tv_call_time;
	public static final int tv_change_sound = 2131362657;
	public static final int tv_contact_name;
	public static final int tv_current_section = 2131362659;
	public static final int tv_custom_settings_desc = 2131362660;
	public static final int tv_desc;
	public static final int tv_description = 2131362662;
	public static final int tv_discount_price = 2131362663;
	public static final int tv_duration = 2131362664;
	public static final int tv_filename = 2131362665;
	public static final int tv_folder_name = 2131362666;
	public static final int tv_message;
	public static final int tv_no_ads_desc = 2131362670;
	public static final int tv_no_visual_ads = 2131362671;
	public static final int tv_options_section = 2131362672;
	public static final int tv_original_price = 2131362673;
	public static final int tv_phone_type = 2131362674;
	public static final int tv_phone_type_desc = 2131362675;
	public static final int tv_receive_time = 2131362676;
	public static final int tv_ring_time_desc;
	public static final int tv_select_device;
	public static final int tv_sound = 2131362682;
	public static final int tv_sound_desc;
	public static final int tv_sound_status;
	public static final int tv_talk_time = 2131362688;
	public static final int tv_talk_time_desc;
	public static final int tv_time;
	public static final int tv_title;
	public static final int tv_unlock_everything = 2131362692;
	public static final int tv_vibrate = 2131362693;
	public static final int tv_vibrate_status;
	public static final int tv_voice_desc;
	public static final int tv_volume_value;
	public static final int unified_adview;
	public static final int uniform = 2131362700;
	public static final int unlabeled = 2131362701;
	public static final int up = 2131362702;
	public static final int upper = 2131362703;
	public static final int vertical = 2131362705;
	public static final int view2 = 2131362707;
	public static final int view3 = 2131362708;
	public static final int view4 = 2131362709;
	public static final int view5 = 2131362710;
	public static final int view6 = 2131362711;
	public static final int viewPager;
	public static final int view_offset_helper = 2131362713;
	public static final int viewpager;
	public static final int visible = 2131362715;
	public static final int visible_removing_fragment_view_tag = 2131362716;
	public static final int vivo = 2131362717;
	public static final int wide = 2131362718;
	public static final int withinBounds = 2131362720;
	public static final int wrap = 2131362721;
	public static final int wrap_content = 2131362722;
	public static final int xiaomi = 2131362723;
	public static final int year_list = 2131362724;
	public static final int year_month_list_divider = 2131362725;
	/**
	 * The last declared field, and at 2131362726 the highest value in the class. The static block
	 * below assigns nothing above viewpager's 2131362714.
	 */
	public static final int zero_corner_chip = 2131362726;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		// The JVM runs this block once, during class initialization. That begins, for example, the
		// first time code reads one of the blank finals; reading an inlined constant does not
		// start it. Initialization holds the class's lock, so another thread reading a field here
		// waits for the block to finish and sees the assigned number, not the default 0. The
		// compiler rejects the class if any blank final is left unassigned or is assigned twice.
		action_delete_all_call_info = 2131361850;
		action_remove_ad = 2131361859;
		action_request_a_new_device = 2131361860;
		adView_banner = 2131361864;
		ad_advertiser = 2131361865;
		ad_app_icon = 2131361866;
		ad_body = 2131361867;
		ad_call_to_action = 2131361868;
		ad_headline = 2131361869;
		ad_media = 2131361870;
		ad_stars = 2131361871;
		btnClose = 2131361936;
		btnDelete = 2131361937;
		btnDone = 2131361938;
		btnExit = 2131361939;
		btnPreview = 2131361943;
		btn_custom_time = 2131361953;
		btn_done = 2131361954;
		btn_edit_theme = 2131361955;
		btn_fifteen_min = 2131361957;
		btn_five_minutes = 2131361958;
		btn_make_another_call = 2131361960;
		btn_now = 2131361962;
		btn_one_minute = 2131361964;
		btn_rate_us = 2131361977;
		btn_record = 2131361978;
		// These assignments need not follow declaration order or numeric order. Each one only has
		// to target a blank final declared above and run exactly once, which a single
		// straight-line block guarantees.
		btn_remove_avatar = 2131361979;
		btn_save_and_make_call = 2131361980;
		btn_schedule = 2131361982;
		btn_share_friends = 2131361983;
		btn_sound = 2131361984;
		btn_ten_seconds = 2131361987;
		btn_thirty_min = 2131361988;
		btn_thirty_seconds = 2131361989;
		btn_translate = 2131361990;
		btn_upgrade_to_premium = 2131361991;
		btn_vibrate = 2131361992;
		btn_view_contact = 2131361993;
		btn_volume = 2131361994;
		cardview = 2131362001;
		cbSaveAsRealCall = 2131362003;
		cbUseProximitySensor = 2131362004;
		cb_option_sound = 2131362005;
		cb_option_vibrate = 2131362006;
		cb_put_the_app_to_background = 2131362007;
		cb_stop_receive_ads = 2131362008;
		checkBoxUsePalette = 2131362015;
		checkboxUseOverlayColor = 2131362017;
		checkboxUseWallpager = 2131362018;
		drawer_layout = 2131362091;
		fragmentViewStub = 2131362122;
		fragment_container = 2131362123;
		groupGradientColor = 2131362138;
		groupImageBackground = 2131362139;
		header_image = 2131362161;
		ic_warning_dnd_vibrate = 2131362172;
		ic_warning_storage_permission = 2131362173;
		inflateProgressbar = 2131362237;
		ivBackground = 2131362243;
		ivEndColor = 2131362245;
		ivOverlayColor = 2131362246;
		ivPlayingState = 2131362248;
		ivSelected = 2131362250;
		ivStartColor = 2131362253;
		iv_animate_voice = 2131362255;
		iv_audio = 2131362258;
		// A mistyped number here is caught neither by the compiler nor at run time, since any int
		// is accepted. A value equal to another field's would make the two ids compare equal
		// everywhere they are checked.
		iv_avatar = 2131362259;
		iv_logo = 2131362280;
		iv_phone_call = 2131362283;
		iv_screenshot = 2131362286;
		layoutEmptyView = 2131362298;
		layout_added_to_history = 2131362301;
		layout_change_ringtome = 2131362306;
		layout_option_sound = 2131362309;
		layout_option_vibrate = 2131362310;
		layout_root = 2131362312;
		layout_rootview = 2131362313;
		layout_talk_time = 2131362314;
		loadingProgress = 2131362333;
		menu_battery_saver = 2131362355;
		menu_clap_to_find = 2131362356;
		menu_facebook_downloader = 2131362357;
		menu_radio = 2131362359;
		menu_rate_us = 2131362360;
		menu_share_this_app = 2131362361;
		menu_tiktok_downloader = 2131362362;
		menu_translate = 2131362363;
		menu_upgrade_to_premium = 2131362364;
		more = 2131362375;
		native_ad_container = 2131362398;
		navigation_view = 2131362400;
		option_audio = 2131362413;
		option_custom_background = 2131362414;
		option_custom_settings = 2131362415;
		option_dismiss_time = 2131362416;
		option_more_settings = 2131362418;
		option_select_device = 2131362420;
		overlayColor = 2131362428;
		profile_image = 2131362446;
		progressBar = 2131362447;
		promo_view = 2131362452;
		radio_button = 2131362455;
		recyclerView = 2131362458;
		recycler_view = 2131362459;
		root_layout = 2131362486;
		rv_schedule = 2131362489;
		seekbar_volume = 2131362512;
		switchUseGradientColor = 2131362552;
		switchUseImageAsBg = 2131362553;
		tabLayout = 2131362554;
		tablayout = 2131362556;
		tf_name = 2131362616;
		tf_phone_numbers = 2131362618;
		toolbar = 2131362628;
		tvEndColor = 2131362644;
		tvOverlayColoe = 2131362646;
		tvStartColor = 2131362648;
		tv_audio_name = 2131362651;
		tv_auto_close = 2131362652;
		tv_call_time = 2131362656;
		tv_contact_name = 2131362658;
		tv_desc = 2131362661;
		tv_message = 2131362669;
		tv_ring_time_desc = 2131362678;
		tv_select_device = 2131362679;
		tv_sound_desc = 2131362683;
		tv_sound_status = 2131362684;
		tv_talk_time_desc = 2131362689;
		tv_time = 2131362690;
		tv_title = 2131362691;
		tv_vibrate_status = 2131362694;
		tv_voice_desc = 2131362696;
		tv_volume_value = 2131362697;
		unified_adview = 2131362699;
		viewPager = 2131362712;
		// viewpager is the last assignment. When this line has run, initialization of the class
		// completes and every blank final keeps its number for the life of the class.
		viewpager = 2131362714;
	}
}
