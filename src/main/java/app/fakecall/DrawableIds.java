/*
 * Holds one int constant per drawable, listed in ascending order of both name and value, from
 * 2131230727 up to 2131231346. The 301 constants use only 301 of the 620 values in that span, so
 * the ids are not contiguous: a value cannot be worked out from a position or an offset from the
 * first one, and callers must use the named constant. Values strictly increase down the list, so
 * no two constants share a value. Names sort by character code, where '_' comes before letters,
 * which is why ic_volume_up_grey_24dp precedes icon_back_black. Every field is static final with a
 * constant initializer, so the Java compiler copies the number into each class that reads it;
 * after a value changes here, every caller must be recompiled or it keeps the old number.
 */
package app.fakecall;

/**
 * Id di Drawables utilizzati nel progetto
 *
 */
public final class DrawableIds {
   /**
    * The first run is 86 consecutive values from 2131230727 to 2131230812, one per abc_ name, with
    * no gaps, so inside this run each value is the first plus its position: abc_btn_check_material
    * is 2131230727 + 3 = 2131230730.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
   public static final int abc_action_bar_item_background_material = 2131230728;
   public static final int abc_btn_borderless_material = 2131230729;
   public static final int abc_btn_check_material = 2131230730;
   public static final int abc_btn_check_material_anim = 2131230731;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
   public static final int abc_btn_colored_material = 2131230734;
   public static final int abc_btn_default_mtrl_shape = 2131230735;
   public static final int abc_btn_radio_material = 2131230736;
   public static final int abc_btn_radio_material_anim = 2131230737;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
   public static final int abc_cab_background_internal_bg = 2131230742;
   public static final int abc_cab_background_top_material = 2131230743;
   public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
   public static final int abc_control_background_material = 2131230745;
   public static final int abc_dialog_material_background = 2131230746;
   public static final int abc_edit_text_material = 2131230747;
   public static final int abc_ic_ab_back_material = 2131230748;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
   public static final int abc_ic_clear_material = 2131230750;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
   public static final int abc_ic_go_search_api_material = 2131230752;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
   public static final int abc_ic_menu_overflow_material = 2131230755;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
   public static final int abc_ic_search_api_material = 2131230759;
   public static final int abc_ic_star_black_16dp = 2131230760;
   public static final int abc_ic_star_black_36dp = 2131230761;
   public static final int abc_ic_star_black_48dp = 2131230762;
   public static final int abc_ic_star_half_black_16dp = 2131230763;
   public static final int abc_ic_star_half_black_36dp = 2131230764;
   public static final int abc_ic_star_half_black_48dp = 2131230765;
   public static final int abc_ic_voice_search_api_material = 2131230766;
   public static final int abc_item_background_holo_dark = 2131230767;
   public static final int abc_item_background_holo_light = 2131230768;
   public static final int abc_list_divider_material = 2131230769;
   public static final int abc_list_divider_mtrl_alpha = 2131230770;
   public static final int abc_list_focused_holo = 2131230771;
   public static final int abc_list_longpressed_holo = 2131230772;
   public static final int abc_list_pressed_holo_dark = 2131230773;
   public static final int abc_list_pressed_holo_light = 2131230774;
   public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
   public static final int abc_list_selector_background_transition_holo_light = 2131230776;
   public static final int abc_list_selector_disabled_holo_dark = 2131230777;
   public static final int abc_list_selector_disabled_holo_light = 2131230778;
   public static final int abc_list_selector_holo_dark = 2131230779;
   public static final int abc_list_selector_holo_light = 2131230780;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
   public static final int abc_popup_background_mtrl_mult = 2131230782;
   public static final int abc_ratingbar_indicator_material = 2131230783;
   public static final int abc_ratingbar_material = 2131230784;
   public static final int abc_ratingbar_small_material = 2131230785;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
   public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
   public static final int abc_seekbar_thumb_material = 2131230791;
   public static final int abc_seekbar_tick_mark_material = 2131230792;
   public static final int abc_seekbar_track_material = 2131230793;
   public static final int abc_spinner_mtrl_am_alpha = 2131230794;
   public static final int abc_spinner_textfield_background_material = 2131230795;
   public static final int abc_switch_thumb_material = 2131230796;
   public static final int abc_switch_track_mtrl_alpha = 2131230797;
   public static final int abc_tab_indicator_material = 2131230798;
   public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
   public static final int abc_text_cursor_material = 2131230800;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
   public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
   public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
   public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
   public static final int abc_textfield_default_mtrl_alpha = 2131230808;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
   public static final int abc_textfield_search_material = 2131230811;
   public static final int abc_vector_test = 2131230812;
   /**
    * The run breaks here: 2131230813 and 2131230814 have no constant, so animation_list is
    * 2131230815 rather than one past abc_vector_test.
    */
   public static final int animation_list = 2131230815;
   public static final int avd_hide_password = 2131230816;
   public static final int avd_show_password = 2131230817;
   /**
    * 2131230818 is skipped before this constant and 2131230820 right after it, so bg_circle_blue
    * starts a new run.
    */
   public static final int bg_bottom_sheet_dialog = 2131230819;
   /**
    * Nine consecutive values, 2131230821 through 2131230829, belong to the bg_circle_ constants.
    */
   public static final int bg_circle_blue = 2131230821;
   public static final int bg_circle_button = 2131230822;
   public static final int bg_circle_button_phone_call_selector = 2131230823;
   public static final int bg_circle_dark_overlay = 2131230824;
   public static final int bg_circle_green = 2131230825;
   public static final int bg_circle_overlay = 2131230826;
   public static final int bg_circle_red_button_selector = 2131230827;
   public static final int bg_circle_semi_transparent = 2131230828;
   public static final int bg_circle_white = 2131230829;
   /**
    * Two values, 2131230830 and 2131230831, are skipped before this one.
    */
   public static final int bg_file_attachment = 2131230832;
   /**
    * The widest gap in the bg_ group: the 14 values 2131230833 through 2131230846 have no
    * constant.
    */
   public static final int bg_native_ad = 2131230847;
   public static final int bg_native_ad_2 = 2131230848;
   /**
    * Nine values, 2131230849 through 2131230857, are skipped; the four bg_rounded_ constants then
    * run consecutively from 2131230858 to 2131230861.
    */
   public static final int bg_rounded_ad = 2131230858;
   public static final int bg_rounded_corner_outline = 2131230859;
   public static final int bg_rounded_corners_shape_ad = 2131230860;
   public static final int bg_rounded_top_corners = 2131230861;
   /**
    * black_dot stands alone at 2131230867, with five unused values before it, 2131230862 to
    * 2131230866, and two after it, 2131230868 and 2131230869.
    */
   public static final int black_dot = 2131230867;
   /**
    * The btn_checkbox_ constants take four consecutive values, 2131230870 to 2131230873; the
    * btn_radio_ ones below take 2131230879 to 2131230882 after five skipped values.
    */
   public static final int btn_checkbox_checked_mtrl = 2131230870;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230871;
   public static final int btn_checkbox_unchecked_mtrl = 2131230872;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230873;
   public static final int btn_radio_off_mtrl = 2131230879;
   public static final int btn_radio_off_to_on_mtrl_animation = 2131230880;
   public static final int btn_radio_on_mtrl = 2131230881;
   public static final int btn_radio_on_to_off_mtrl_animation = 2131230882;
   /**
    * After 18 unused values, 25 consecutive values from 2131230901 to 2131230925 cover the common_
    * and design_ constants, with no gap between the two groups.
    */
   public static final int common_full_open_on_phone = 2131230901;
   public static final int common_google_signin_btn_icon_dark = 2131230902;
   public static final int common_google_signin_btn_icon_dark_focused = 2131230903;
   public static final int common_google_signin_btn_icon_dark_normal = 2131230904;
   public static final int common_google_signin_btn_icon_dark_normal_background = 2131230905;
   public static final int common_google_signin_btn_icon_disabled = 2131230906;
   public static final int common_google_signin_btn_icon_light = 2131230907;
   public static final int common_google_signin_btn_icon_light_focused = 2131230908;
   public static final int common_google_signin_btn_icon_light_normal = 2131230909;
   public static final int common_google_signin_btn_icon_light_normal_background = 2131230910;
   public static final int common_google_signin_btn_text_dark = 2131230911;
   public static final int common_google_signin_btn_text_dark_focused = 2131230912;
   public static final int common_google_signin_btn_text_dark_normal = 2131230913;
   public static final int common_google_signin_btn_text_dark_normal_background = 2131230914;
   public static final int common_google_signin_btn_text_disabled = 2131230915;
   public static final int common_google_signin_btn_text_light = 2131230916;
   public static final int common_google_signin_btn_text_light_focused = 2131230917;
   public static final int common_google_signin_btn_text_light_normal = 2131230918;
   public static final int common_google_signin_btn_text_light_normal_background = 2131230919;
   public static final int design_bottom_navigation_item_background = 2131230920;
   public static final int design_fab_background = 2131230921;
   public static final int design_ic_visibility = 2131230922;
   public static final int design_ic_visibility_off = 2131230923;
   public static final int design_password_eye = 2131230924;
   public static final int design_snackbar_background = 2131230925;
   /**
    * feature_graphic is 2131230958, after 32 unused values; the googleg_ and gradient_ constants
    * then follow without gaps up to 2131230966.
    */
   public static final int feature_graphic = 2131230958;
   public static final int googleg_disabled_color_18 = 2131230959;
   public static final int googleg_standard_color_18 = 2131230960;
   /**
    * gradient_1 to gradient_6 sit on six consecutive values, so gradient_n here equals 2131230960
    * + n; gradient_4, for example, is 2131230964.
    */
   public static final int gradient_1 = 2131230961;
   public static final int gradient_2 = 2131230962;
   public static final int gradient_3 = 2131230963;
   public static final int gradient_4 = 2131230964;
   public static final int gradient_5 = 2131230965;
   public static final int gradient_6 = 2131230966;
   /**
    * The ic_ group spans 98 constants over values 2131230992 to 2131231184, with many small gaps;
    * for example 2131230997 and 2131230998 fall between ic_add_avatar and
    * ic_add_circle_white_24dp.
    */
   public static final int ic_account_circle_black_24dp = 2131230992;
   public static final int ic_account_circle_hite_24dp = 2131230993;
   public static final int ic_action_name = 2131230994;
   public static final int ic_add_a_photo_black_24dp = 2131230995;
   public static final int ic_add_avatar = 2131230996;
   public static final int ic_add_circle_white_24dp = 2131230999;
   public static final int ic_arrow_back_white_24dp = 2131231003;
   public static final int ic_attachment_white_24dp = 2131231005;
   public static final int ic_audiotrack = 2131231006;
   public static final int ic_audiotrack_black_24dp = 2131231007;
   public static final int ic_av_timer_white_24dp = 2131231008;
   public static final int ic_battery_charging_full_black_24dp = 2131231010;
   public static final int ic_block_black_24dp = 2131231011;
   public static final int ic_bluetooth_grey_24dp = 2131231012;
   public static final int ic_call_outline_green = 2131231014;
   public static final int ic_cancel_black_24dp = 2131231015;
   public static final int ic_check_circle_white_24dp = 2131231016;
   public static final int ic_chevron_left = 2131231017;
   public static final int ic_chevron_right = 2131231018;
   public static final int ic_clap_hands = 2131231019;
   public static final int ic_close_black_24dp = 2131231020;
   public static final int ic_close_white_24dp = 2131231021;
   public static final int ic_contact_phone_white_24dp = 2131231023;
   public static final int ic_delete_black_24dp = 2131231024;
   public static final int ic_delete_sweep_24px = 2131231025;
   public static final int ic_delete_white_24dp = 2131231026;
   public static final int ic_dialpad_grey_24dp = 2131231028;
   public static final int ic_done_black_24dp = 2131231030;
   public static final int ic_edit_white_24dp = 2131231031;
   public static final int ic_error_outline_black_24dp = 2131231032;
   public static final int ic_extra_volume = 2131231033;
   public static final int ic_facebook_logo = 2131231034;
   public static final int ic_favorite_black_24dp = 2131231036;
   public static final int ic_fiber_manual_record_red_24dp = 2131231037;
   public static final int ic_flash = 2131231038;
   public static final int ic_folder_24px = 2131231039;
   public static final int ic_folder_grey_24dp = 2131231040;
   public static final int ic_folder_open_24px = 2131231041;
   public static final int ic_image_black_24dp = 2131231044;
   public static final int ic_keyboard_arrow_down_black_24dp = 2131231046;
   public static final int ic_keyboard_arrow_left_black_24dp = 2131231047;
   public static final int ic_keyboard_arrow_right_black_24dp = 2131231048;
   public static final int ic_keyboard_voice_white_24dp = 2131231050;
   /**
    * Twenty-four unused values, 2131231051 to 2131231074, sit between ic_keyboard_voice_white_24dp
    * and this constant.
    */
   public static final int ic_local_phone_green_34dp = 2131231075;
   public static final int ic_local_phone_red_34dp = 2131231076;
   public static final int ic_local_phone_white_34dp = 2131231077;
   /**
    * Single values are skipped around here: 2131231078 before ic_menu_black_24dp and 2131231080
    * before ic_message_notification.
    */
   public static final int ic_menu_black_24dp = 2131231079;
   public static final int ic_message_notification = 2131231081;
   public static final int ic_message_white_24dp = 2131231082;
   public static final int ic_message_yello_24dp = 2131231083;
   public static final int ic_mic_off_black_24dp = 2131231084;
   public static final int ic_mtrl_checked_circle = 2131231087;
   public static final int ic_mtrl_chip_checked_black = 2131231088;
   public static final int ic_mtrl_chip_checked_circle = 2131231089;
   public static final int ic_mtrl_chip_close_circle = 2131231090;
   /**
    * Eleven values, 2131231091 to 2131231101, are skipped before this constant.
    */
   public static final int ic_notifications = 2131231102;
   /**
    * The widest gap in the ic_ group: 33 unused values, 2131231103 to 2131231135, come before this
    * constant, which leaves ic_notifications isolated between two gaps.
    */
   public static final int ic_os_notification_fallback_white_24dp = 2131231136;
   public static final int ic_pause_circle_outline_24px = 2131231137;
   public static final int ic_pause_red_24dp = 2131231138;
   public static final int ic_phone_android_white_24dp = 2131231139;
   public static final int ic_phone_in_talk_white_24dp = 2131231140;
   public static final int ic_phone_missed_white_24dp = 2131231141;
   public static final int ic_phone_white_24dp = 2131231143;
   public static final int ic_phone_white_24dp_vector = 2131231144;
   /**
    * Thirteen consecutive values, 2131231145 to 2131231157, run from here to
    * ic_round_format_color_fill_24px.
    */
   public static final int ic_play_circle_outline_24px = 2131231145;
   public static final int ic_radio_black_24dp = 2131231146;
   public static final int ic_record_black_48dp = 2131231147;
   public static final int ic_record_grey = 2131231148;
   public static final int ic_record_voice_over_black_24dp = 2131231149;
   public static final int ic_reminder_grey = 2131231150;
   public static final int ic_remove_ad = 2131231151;
   public static final int ic_remove_circle_red_24dp = 2131231152;
   public static final int ic_remove_red_24dp = 2131231153;
   public static final int ic_repeat_white_24dp = 2131231154;
   public static final int ic_round_call_24px = 2131231155;
   public static final int ic_round_color_lens_24px = 2131231156;
   public static final int ic_round_format_color_fill_24px = 2131231157;
   public static final int ic_sd_storage_24px = 2131231160;
   public static final int ic_settings = 2131231161;
   public static final int ic_settings_phone_white_24dp = 2131231162;
   public static final int ic_share = 2131231163;
   public static final int ic_shopping_cart_white_24dp = 2131231164;
   public static final int ic_speaker = 2131231165;
   public static final int ic_stop_black_24dp = 2131231168;
   public static final int ic_tiktok = 2131231169;
   public static final int ic_timer_white_24dp = 2131231170;
   public static final int ic_translate = 2131231171;
   public static final int ic_tube_end = 2131231172;
   public static final int ic_tube_middle = 2131231173;
   public static final int ic_tube_start = 2131231174;
   public static final int ic_upgrade_to_premium = 2131231175;
   public static final int ic_vibration = 2131231176;
   public static final int ic_videocam_black_24dp = 2131231177;
   public static final int ic_volume_high = 2131231180;
   public static final int ic_volume_low = 2131231181;
   public static final int ic_volume_mute_black_24dp = 2131231182;
   public static final int ic_volume_off = 2131231183;
   public static final int ic_volume_up_grey_24dp = 2131231184;
   /**
    * The six icon_ constants take consecutive values 2131231186 to 2131231191, after the single
    * unused value 2131231185.
    */
   public static final int icon_back_black = 2131231186;
   public static final int icon_back_white = 2131231187;
   public static final int icon_checkmark_black = 2131231188;
   public static final int icon_checkmark_white = 2131231189;
   public static final int icon_custom_black = 2131231190;
   public static final int icon_custom_white = 2131231191;
   /**
    * The largest gap in the class, 59 values from 2131231192 to 2131231250, separates the icon_
    * constants from material_ic_; from here 29 values run without a gap through
    * navigation_empty_icon at 2131231279.
    */
   public static final int material_ic_calendar_black_24dp = 2131231251;
   public static final int material_ic_clear_black_24dp = 2131231252;
   public static final int material_ic_edit_black_24dp = 2131231253;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231254;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231255;
   public static final int material_ic_menu_arrow_down_black_24dp = 2131231256;
   public static final int material_ic_menu_arrow_up_black_24dp = 2131231257;
   /**
    * The md_ constants, 2131231258 to 2131231269, continue the run straight on from the
    * material_ic_ ones.
    */
   public static final int md_btn_selected = 2131231258;
   public static final int md_btn_selected_dark = 2131231259;
   public static final int md_btn_selector = 2131231260;
   public static final int md_btn_selector_dark = 2131231261;
   public static final int md_btn_shape = 2131231262;
   public static final int md_item_selected = 2131231263;
   public static final int md_item_selected_dark = 2131231264;
   public static final int md_item_selector = 2131231265;
   public static final int md_item_selector_dark = 2131231266;
   public static final int md_item_shape = 2131231267;
   public static final int md_nav_back = 2131231268;
   public static final int md_transparent = 2131231269;
   /**
    * The mtrl_ constants continue the same run, 2131231270 to 2131231278.
    */
   public static final int mtrl_dialog_background = 2131231270;
   public static final int mtrl_dropdown_arrow = 2131231271;
   public static final int mtrl_ic_arrow_drop_down = 2131231272;
   public static final int mtrl_ic_arrow_drop_up = 2131231273;
   public static final int mtrl_ic_cancel = 2131231274;
   public static final int mtrl_ic_error = 2131231275;
   public static final int mtrl_popupmenu_background = 2131231276;
   public static final int mtrl_popupmenu_background_dark = 2131231277;
   public static final int mtrl_tabs_default_indicator = 2131231278;
   public static final int navigation_empty_icon = 2131231279;
   /**
    * Three values, 2131231280 to 2131231282, are skipped; the twelve notification_ and notify_
    * constants then run from 2131231283 to 2131231294.
    */
   public static final int notification_action_background = 2131231283;
   public static final int notification_bg = 2131231284;
   public static final int notification_bg_low = 2131231285;
   public static final int notification_bg_low_normal = 2131231286;
   public static final int notification_bg_low_pressed = 2131231287;
   public static final int notification_bg_normal = 2131231288;
   public static final int notification_bg_normal_pressed = 2131231289;
   public static final int notification_icon_background = 2131231290;
   public static final int notification_template_icon_bg = 2131231291;
   public static final int notification_template_icon_low_bg = 2131231292;
   public static final int notification_tile_bg = 2131231293;
   public static final int notify_panel_notification_icon_bg = 2131231294;
   /**
    * A gap of 44 values, 2131231295 to 2131231338, precedes this constant; it and the five below
    * take consecutive values up to 2131231344.
    */
   public static final int test_custom_background = 2131231339;
   public static final int tooltip_frame_dark = 2131231340;
   public static final int tooltip_frame_light = 2131231341;
   public static final int transparent_rect = 2131231342;
   public static final int transparent_rect_repeat = 2131231343;
   public static final int transparentgrid = 2131231344;
   /**
    * The highest value in the class; 2131231345, just below it, has no constant.
    */
   public static final int white_circle = 2131231346;
}
