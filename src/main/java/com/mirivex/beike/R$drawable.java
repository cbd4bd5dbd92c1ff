/*
 * Maps each drawable resource name to the int identifier that Android resource lookups take, so
 * other code can name an image by field instead of by a bare number. Every field is a public
 * static final int with a literal value, so the class holds no mutable state and needs no call
 * order. All 298 values share the upper half 0x7f08, and their lower halves run from 0x0000 to
 * 0x0129 with no gaps, rising by one in byte-wise alphabetical order of the field names. These
 * numbers must agree with the resource table packaged with the same app, or a lookup returns the
 * wrong drawable or fails.
 */
package com.mirivex.beike;

/**
 * Final and made only of constants, so it cannot be subclassed, and an instance would carry no
 * data, leaving the fields to be read statically. Each field is a constant variable with a literal
 * initializer, so javac copies its value into every class that reads it at compile time. Editing a
 * number here therefore does not reach callers that were compiled earlier, and this class and its
 * callers must be rebuilt together to stay consistent.
 */
public final class R$drawable {
    /**
     * The value splits into the byte 0x7f, which Android resource IDs use for an app's own
     * package, then the type byte 0x08 shared by every field here, then a 16-bit entry index. Here
     * the index is 0x0000, so the field at zero-based position n in this list holds 0x7f080000 +
     * n.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080000;
    public static final int abc_action_bar_item_background_material = 0x7f080001;
    public static final int abc_btn_borderless_material = 0x7f080002;
    /**
     * Ordering is plain string order, so a name sorts before any longer name that starts with it:
     * abc_btn_check_material gets 0x03 and abc_btn_check_material_anim gets 0x04.
     */
    public static final int abc_btn_check_material = 0x7f080003;
    public static final int abc_btn_check_material_anim = 0x7f080004;
    /**
     * The digit suffixes on this pair, like those on the radio pair below, do not feed into the
     * value. The IDs 0x05 and 0x06 come only from sort position, right after the _anim entry at
     * 0x04.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080005;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080006;
    public static final int abc_btn_colored_material = 0x7f080007;
    public static final int abc_btn_default_mtrl_shape = 0x7f080008;
    public static final int abc_btn_radio_material = 0x7f080009;
    public static final int abc_btn_radio_material_anim = 0x7f08000a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000c;
    /**
     * The suffixes 00001 and 00012 sort as text, and the IDs stay consecutive at 0x0d and 0x0e. No
     * gap is left for names that might fall between them.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08000d;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08000e;
    public static final int abc_cab_background_internal_bg = 0x7f08000f;
    public static final int abc_cab_background_top_material = 0x7f080010;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080011;
    public static final int abc_control_background_material = 0x7f080012;
    public static final int abc_dialog_material_background = 0x7f080013;
    public static final int abc_edit_text_material = 0x7f080014;
    public static final int abc_ic_ab_back_material = 0x7f080015;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080016;
    public static final int abc_ic_clear_material = 0x7f080017;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080018;
    public static final int abc_ic_go_search_api_material = 0x7f080019;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001a;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001b;
    public static final int abc_ic_menu_overflow_material = 0x7f08001c;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08001d;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08001e;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_search_api_material = 0x7f080020;
    public static final int abc_ic_voice_search_api_material = 0x7f080021;
    public static final int abc_item_background_holo_dark = 0x7f080022;
    public static final int abc_item_background_holo_light = 0x7f080023;
    public static final int abc_list_divider_material = 0x7f080024;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080025;
    public static final int abc_list_focused_holo = 0x7f080026;
    public static final int abc_list_longpressed_holo = 0x7f080027;
    public static final int abc_list_pressed_holo_dark = 0x7f080028;
    public static final int abc_list_pressed_holo_light = 0x7f080029;
    /**
     * Only sort position sets these two values: _dark comes before _light, so they get 0x2a and
     * 0x2b.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08002a;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08002b;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08002c;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08002d;
    public static final int abc_list_selector_holo_dark = 0x7f08002e;
    public static final int abc_list_selector_holo_light = 0x7f08002f;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080030;
    public static final int abc_popup_background_mtrl_mult = 0x7f080031;
    public static final int abc_ratingbar_indicator_material = 0x7f080032;
    public static final int abc_ratingbar_material = 0x7f080033;
    public static final int abc_ratingbar_small_material = 0x7f080034;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080035;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080036;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080037;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080038;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080039;
    public static final int abc_seekbar_thumb_material = 0x7f08003a;
    public static final int abc_seekbar_tick_mark_material = 0x7f08003b;
    public static final int abc_seekbar_track_material = 0x7f08003c;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08003d;
    public static final int abc_spinner_textfield_background_material = 0x7f08003e;
    public static final int abc_star_black_48dp = 0x7f08003f;
    public static final int abc_star_half_black_48dp = 0x7f080040;
    public static final int abc_switch_thumb_material = 0x7f080041;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080042;
    public static final int abc_tab_indicator_material = 0x7f080043;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080044;
    public static final int abc_text_cursor_material = 0x7f080045;
    public static final int abc_text_select_handle_left_mtrl = 0x7f080046;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f080047;
    public static final int abc_text_select_handle_right_mtrl = 0x7f080048;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080049;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08004a;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08004b;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08004c;
    public static final int abc_textfield_search_material = 0x7f08004d;
    /**
     * Last field with the abc_ prefix. Its index 0x4e is 78, so that prefix covers indices 0
     * through 78, which is 79 fields.
     */
    public static final int abc_vector_test = 0x7f08004e;
    /**
     * Follows directly at 0x4f. No index range is reserved per name prefix, and groups exist only
     * because sorting puts equal prefixes next to each other.
     */
    public static final int bg_round_blue = 0x7f08004f;
    public static final int bg_round_white = 0x7f080050;
    public static final int btn_checkbox_checked_mtrl = 0x7f080051;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080052;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080053;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080054;
    public static final int btn_radio_off_mtrl = 0x7f080055;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080056;
    public static final int btn_radio_on_mtrl = 0x7f080057;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080058;
    /**
     * Fields with the common_ prefix take indices 0x59 through 0x6b, that is 89 through 107, which
     * is 19 fields.
     */
    public static final int common_full_open_on_phone = 0x7f080059;
    public static final int common_google_signin_btn_icon_dark = 0x7f08005a;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08005b;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08005c;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08005d;
    public static final int common_google_signin_btn_icon_disabled = 0x7f08005e;
    public static final int common_google_signin_btn_icon_light = 0x7f08005f;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080060;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080061;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080062;
    public static final int common_google_signin_btn_text_dark = 0x7f080063;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080064;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080065;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080066;
    public static final int common_google_signin_btn_text_disabled = 0x7f080067;
    public static final int common_google_signin_btn_text_light = 0x7f080068;
    public static final int common_google_signin_btn_text_light_focused = 0x7f080069;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08006a;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08006b;
    /**
     * Sits between common_ and fingerprint_ only because of string order: at the third character,
     * m in common_ sorts before r in corner. It takes index 0x6c, which is 108.
     */
    public static final int corner = 0x7f08006c;
    public static final int fingerprint_dialog_error = 0x7f08006d;
    public static final int fingerprint_dialog_fp_icon = 0x7f08006e;
    public static final int googleg_disabled_color_18 = 0x7f08006f;
    public static final int googleg_standard_color_18 = 0x7f080070;
    /**
     * The ic_ fields run from 0x71 to 0x7c, that is 113 to 124, which is 12 consecutive entries.
     */
    public static final int ic_arrow_down_24dp = 0x7f080071;
    public static final int ic_call_answer = 0x7f080072;
    public static final int ic_call_answer_low = 0x7f080073;
    public static final int ic_call_answer_video = 0x7f080074;
    public static final int ic_call_answer_video_low = 0x7f080075;
    public static final int ic_call_decline = 0x7f080076;
    public static final int ic_call_decline_low = 0x7f080077;
    public static final int ic_other_sign_in = 0x7f080078;
    public static final int ic_passkey = 0x7f080079;
    public static final int ic_password = 0x7f08007a;
    public static final int ic_shortcut_search = 0x7f08007b;
    public static final int ic_shortcut_to_write = 0x7f08007c;
    public static final int launch_background = 0x7f08007d;
    public static final int live_loading_anim = 0x7f08007e;
    public static final int live_loading_background = 0x7f08007f;
    /**
     * notification_ names sort before notify_: both share the first five letters, then the sixth
     * compares i against y. So this group ends at 0x8b and notify_panel_notification_icon_bg
     * follows at 0x8c.
     */
    public static final int notification_action_background = 0x7f080080;
    public static final int notification_bg = 0x7f080081;
    public static final int notification_bg_low = 0x7f080082;
    public static final int notification_bg_low_normal = 0x7f080083;
    public static final int notification_bg_low_pressed = 0x7f080084;
    public static final int notification_bg_normal = 0x7f080085;
    public static final int notification_bg_normal_pressed = 0x7f080086;
    public static final int notification_icon_background = 0x7f080087;
    public static final int notification_oversize_large_icon_bg = 0x7f080088;
    public static final int notification_template_icon_bg = 0x7f080089;
    public static final int notification_template_icon_low_bg = 0x7f08008a;
    public static final int notification_tile_bg = 0x7f08008b;
    public static final int notify_panel_notification_icon_bg = 0x7f08008c;
    public static final int preference_list_divider_material = 0x7f08008d;
    /**
     * Index 0x8e is 142, placed between preference_ and toast_ by alphabetical order alone.
     */
    public static final int test_level_drawable = 0x7f08008e;
    public static final int toast_bg = 0x7f08008f;
    public static final int tooltip_frame_dark = 0x7f080090;
    public static final int tooltip_frame_light = 0x7f080091;
    /**
     * First field with the tt_ prefix, at index 0x92, which is 146. That group runs to 0x11e,
     * which is 286, so it spans 141 fields, the largest block in this class.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f080092;
    public static final int tt_ad_logo = 0x7f080093;
    public static final int tt_ad_logo_backup = 0x7f080094;
    public static final int tt_ad_logo_new = 0x7f080095;
    public static final int tt_ad_logo_small = 0x7f080096;
    public static final int tt_ad_skip_btn_bg = 0x7f080097;
    /**
     * Comparison is by byte value, and underscore (0x5f) sorts before every lowercase letter.
     * tt_ad_skip_btn_bg therefore takes 0x97 before tt_adapter_baidu_logo at 0x98, since at the
     * sixth character _ sorts before a.
     */
    public static final int tt_adapter_baidu_logo = 0x7f080098;
    public static final int tt_adapter_gdt_logo = 0x7f080099;
    public static final int tt_adapter_ks_logo = 0x7f08009a;
    /**
     * The same rule puts every tt_app_ name (0x9b to 0x9d) before the tt_appdownloader_ names
     * starting at 0x9e, since _ sorts before d.
     */
    public static final int tt_app_detail_back_btn = 0x7f08009b;
    public static final int tt_app_detail_black = 0x7f08009c;
    public static final int tt_app_detail_info = 0x7f08009d;
    public static final int tt_appdownloader_action_bg = 0x7f08009e;
    public static final int tt_appdownloader_action_new_bg = 0x7f08009f;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0800a0;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f0800a1;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0800a2;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0800a3;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0800a4;
    public static final int tt_arrow_down = 0x7f0800a5;
    public static final int tt_arrow_left = 0x7f0800a6;
    public static final int tt_arrow_right = 0x7f0800a7;
    public static final int tt_arrow_up = 0x7f0800a8;
    public static final int tt_back_video = 0x7f0800a9;
    public static final int tt_blue_hand = 0x7f0800aa;
    public static final int tt_browser_progress_style = 0x7f0800ab;
    public static final int tt_close_btn = 0x7f0800ac;
    public static final int tt_close_move_details_normal = 0x7f0800ad;
    public static final int tt_copy_privacy_url_btn = 0x7f0800ae;
    public static final int tt_coupon_bg = 0x7f0800af;
    public static final int tt_dislike_icon = 0x7f0800b0;
    /**
     * Digits sort before underscore, so tt_dislike_icon (0xb0), tt_dislike_icon2 (0xb1) and
     * tt_dislike_icon_inter_night (0xb2) fall in that order.
     */
    public static final int tt_dislike_icon2 = 0x7f0800b1;
    public static final int tt_dislike_icon_inter_night = 0x7f0800b2;
    public static final int tt_dislike_icon_night = 0x7f0800b3;
    public static final int tt_download_btn_bg = 0x7f0800b4;
    public static final int tt_download_dialog_btn_bg = 0x7f0800b5;
    public static final int tt_ecomm_page_backup_img = 0x7f0800b6;
    public static final int tt_ecomm_page_btn_bg = 0x7f0800b7;
    public static final int tt_ecomm_page_line = 0x7f0800b8;
    public static final int tt_enlarge_video = 0x7f0800b9;
    public static final int tt_forward_video = 0x7f0800ba;
    public static final int tt_ic_back_light = 0x7f0800bb;
    public static final int tt_ic_top_again_bg = 0x7f0800bc;
    public static final int tt_ic_top_arrow_right = 0x7f0800bd;
    public static final int tt_icon_live_video = 0x7f0800be;
    public static final int tt_im_fs_handle = 0x7f0800bf;
    public static final int tt_im_fs_tip = 0x7f0800c0;
    public static final int tt_live_ad_loading_btn_status = 0x7f0800c1;
    public static final int tt_live_ad_status_icon = 0x7f0800c2;
    public static final int tt_live_avatar_bg = 0x7f0800c3;
    public static final int tt_live_feed_status_icon = 0x7f0800c4;
    public static final int tt_live_icon_red = 0x7f0800c5;
    public static final int tt_live_loading = 0x7f0800c6;
    public static final int tt_live_video_loading_progress = 0x7f0800c7;
    public static final int tt_lu_backup_img = 0x7f0800c8;
    public static final int tt_mute = 0x7f0800c9;
    public static final int tt_new_pause_video = 0x7f0800ca;
    public static final int tt_new_play_video = 0x7f0800cb;
    public static final int tt_normalscreen_loading = 0x7f0800cc;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f0800cd;
    public static final int tt_open_app_detail_list_item = 0x7f0800ce;
    public static final int tt_play_movebar_textpage = 0x7f0800cf;
    public static final int tt_playable_btn_bk = 0x7f0800d0;
    public static final int tt_playable_game_icon = 0x7f0800d1;
    public static final int tt_ratingbar_empty_star2 = 0x7f0800d2;
    public static final int tt_ratingbar_full_star2 = 0x7f0800d3;
    public static final int tt_refreshing_video_textpage = 0x7f0800d4;
    public static final int tt_refreshing_video_textpage_normal = 0x7f0800d5;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f0800d6;
    public static final int tt_retain_gift = 0x7f0800d7;
    public static final int tt_reward_again_gift = 0x7f0800d8;
    public static final int tt_reward_auth_gold_icon = 0x7f0800d9;
    public static final int tt_reward_box_time_bg = 0x7f0800da;
    public static final int tt_reward_browse_multi_icon = 0x7f0800db;
    public static final int tt_reward_chest_box = 0x7f0800dc;
    public static final int tt_reward_chest_btn_bg = 0x7f0800dd;
    /**
     * The same digit-before-underscore rule places tt_reward_chest_gift2 at 0xde ahead of
     * tt_reward_chest_gift_open2 at 0xdf.
     */
    public static final int tt_reward_chest_gift2 = 0x7f0800de;
    public static final int tt_reward_chest_gift_open2 = 0x7f0800df;
    public static final int tt_reward_chest_tip = 0x7f0800e0;
    public static final int tt_reward_coin = 0x7f0800e1;
    public static final int tt_reward_dislike_icon = 0x7f0800e2;
    public static final int tt_reward_full_feedback = 0x7f0800e3;
    public static final int tt_reward_full_mute = 0x7f0800e4;
    public static final int tt_reward_full_unmute = 0x7f0800e5;
    public static final int tt_right_arrow = 0x7f0800e6;
    public static final int tt_saas_close = 0x7f0800e7;
    public static final int tt_shadow_fullscreen_top = 0x7f0800e8;
    public static final int tt_shop_page_red_bag = 0x7f0800e9;
    public static final int tt_shop_page_return = 0x7f0800ea;
    public static final int tt_shrink_fullscreen = 0x7f0800eb;
    public static final int tt_shrink_video = 0x7f0800ec;
    public static final int tt_skip_btn = 0x7f0800ed;
    public static final int tt_splash_ad_backup_bg = 0x7f0800ee;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f0800ef;
    public static final int tt_splash_arrow = 0x7f0800f0;
    public static final int tt_splash_card_btn_bg = 0x7f0800f1;
    public static final int tt_splash_card_close = 0x7f0800f2;
    public static final int tt_splash_card_feedback_bg = 0x7f0800f3;
    public static final int tt_splash_card_shake = 0x7f0800f4;
    public static final int tt_splash_click_bar_go = 0x7f0800f5;
    /**
     * Shorter names come first again: tt_splash_hand, tt_splash_hand2 and tt_splash_hand3 hold
     * 0xf6, 0xf7 and 0xf8.
     */
    public static final int tt_splash_hand = 0x7f0800f6;
    public static final int tt_splash_hand2 = 0x7f0800f7;
    public static final int tt_splash_hand3 = 0x7f0800f8;
    public static final int tt_splash_mute = 0x7f0800f9;
    public static final int tt_splash_rock = 0x7f0800fa;
    public static final int tt_splash_shake_hand = 0x7f0800fb;
    public static final int tt_splash_slide_right_bg = 0x7f0800fc;
    public static final int tt_splash_slide_right_circle = 0x7f0800fd;
    public static final int tt_splash_slide_up_10 = 0x7f0800fe;
    public static final int tt_splash_slide_up_arrow = 0x7f0800ff;
    /**
     * Worked carry: the entry index is a full 16 bits, so adding 1 to 0x7f0800ff gives 0x7f080100.
     * The index passes 255 without touching the 0x08 type byte.
     */
    public static final int tt_splash_slide_up_bg = 0x7f080100;
    public static final int tt_splash_slide_up_circle = 0x7f080101;
    public static final int tt_splash_slide_up_finger = 0x7f080102;
    public static final int tt_splash_twist = 0x7f080103;
    public static final int tt_splash_unlock_btn_bg = 0x7f080104;
    public static final int tt_splash_unlock_icon_empty = 0x7f080105;
    public static final int tt_splash_unlock_image_arrow = 0x7f080106;
    public static final int tt_splash_unlock_image_go = 0x7f080107;
    public static final int tt_splash_unmute = 0x7f080108;
    public static final int tt_star = 0x7f080109;
    public static final int tt_star_empty_bg = 0x7f08010a;
    public static final int tt_star_full_bg = 0x7f08010b;
    public static final int tt_star_thick = 0x7f08010c;
    public static final int tt_stop_movebar_textpage = 0x7f08010d;
    public static final int tt_suggestion_logo = 0x7f08010e;
    public static final int tt_tooltip_people = 0x7f08010f;
    /**
     * tt_ugen_ fields hold 0x110 through 0x115, which is 272 through 277. They sort after
     * tt_tooltip_people and before tt_unmute.
     */
    public static final int tt_ugen_back = 0x7f080110;
    public static final int tt_ugen_close = 0x7f080111;
    public static final int tt_ugen_logo = 0x7f080112;
    public static final int tt_ugen_muted = 0x7f080113;
    public static final int tt_ugen_rating_star = 0x7f080114;
    public static final int tt_ugen_unmuted = 0x7f080115;
    public static final int tt_unmute = 0x7f080116;
    public static final int tt_user = 0x7f080117;
    public static final int tt_video_close_drawable = 0x7f080118;
    public static final int tt_video_loading_progress_bar = 0x7f080119;
    public static final int tt_white_hand = 0x7f08011a;
    public static final int tt_white_righterbackicon_titlebar = 0x7f08011b;
    public static final int tt_white_slide_up = 0x7f08011c;
    public static final int tt_wriggle_union = 0x7f08011d;
    public static final int tt_wriggle_union_white = 0x7f08011e;
    /**
     * All ttdownloader_ names come after every tt_ name because, at the third character, _ (0x5f)
     * sorts before d (0x64). This group starts at 0x11f, which is 287.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f08011f;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f080120;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f080121;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f080122;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f080123;
    public static final int ttdownloader_bg_transparent = 0x7f080124;
    public static final int ttdownloader_bg_white_corner = 0x7f080125;
    public static final int ttdownloader_dash_line = 0x7f080126;
    public static final int ttdownloader_icon_back_arrow = 0x7f080127;
    public static final int ttdownloader_icon_download = 0x7f080128;
    /**
     * Last field, at index 0x129, which is 297, confirming 298 fields in all from index 0. Every
     * value is strictly greater than the one before, so no two fields share an ID. Keeping that
     * uniqueness matters, because a shared value would make two names resolve to the same
     * drawable.
     */
    public static final int ttdownloader_icon_yes = 0x7f080129;
}
