package com.belrenor.ovsdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int sdm_color_40000000 = 2131100482;

    public static int sdm_color_73000000 = 2131100483;

    public static int sdm_color_99000000 = 2131100484;

    public static int sdm_color_999999 = 2131100485;

    public static int sdm_color_cccccc = 2131100486;

    public static int sdm_color_confirm_dialog_continue = 2131100487;

    public static int sdm_color_confirm_dialog_line = 2131100488;

    public static int sdm_color_cta_text = 2131100489;

    public static int sdm_color_d9ffffff = 2131100490;

    public static int sdm_color_ff000000 = 2131100491;

    public static int sdm_color_reload_button = 2131100492;

    public static int sdm_color_spread = 2131100493;

    public static int sdm_dailog_background_color = 2131100494;

    public static int sdm_splash_background_color = 2131100495;

    public static int sdm_splash_cta_color_single = 2131100496;
  }

  public static final class dimen {
    private dimen() {}

    public static int sdm_myoffer_ad_choice_margin_bottom = 2131166034;

    public static int sdm_myoffer_ad_choice_margin_right = 2131166035;

    public static int sdm_myoffer_ad_choice_margin_right_media_view = 2131166036;

    public static int sdm_myoffer_banner_ad_logo_height = 2131166037;

    public static int sdm_myoffer_banner_ad_logo_height_l = 2131166038;

    public static int sdm_myoffer_banner_ad_logo_height_s = 2131166039;

    public static int sdm_myoffer_banner_ad_logo_height_xs = 2131166040;

    public static int sdm_myoffer_banner_ad_logo_width = 2131166041;

    public static int sdm_myoffer_banner_ad_logo_width_l = 2131166042;

    public static int sdm_myoffer_banner_ad_logo_width_s = 2131166043;

    public static int sdm_myoffer_banner_ad_logo_width_xs = 2131166044;

    public static int sdm_myoffer_half_screen_button_size = 2131166045;

    public static int sdm_myoffer_half_screen_desc_size_landscape = 2131166046;

    public static int sdm_myoffer_half_screen_desc_size_portrait = 2131166047;

    public static int sdm_myoffer_half_screen_feedback_button_padding_left_right = 2131166048;

    public static int sdm_myoffer_half_screen_feedback_button_padding_top_bottom = 2131166049;

    public static int sdm_myoffer_half_screen_icon_size = 2131166050;

    public static int sdm_myoffer_half_screen_title_size_landscape = 2131166051;

    public static int sdm_myoffer_half_screen_title_size_portrait = 2131166052;

    public static int sdm_myoffer_landscape_banner_cta_max_width = 2131166053;

    public static int sdm_myoffer_landscape_banner_cta_padding_horizontal = 2131166054;

    public static int sdm_myoffer_normal_ad_logo_height = 2131166055;

    public static int sdm_myoffer_normal_ad_logo_width = 2131166056;

    public static int sdm_myoffer_panel_text_size_large = 2131166057;

    public static int sdm_myoffer_panel_text_size_middle = 2131166058;

    public static int sdm_myoffer_panel_text_size_small = 2131166059;

    public static int sdm_myoffer_splash_cta_height = 2131166060;

    public static int sdm_myoffer_splash_cta_padding_horizontal = 2131166061;

    public static int sdm_myoffer_splash_cta_padding_horizontal_v2 = 2131166062;

    public static int sdm_myoffer_splash_cta_text_size = 2131166063;

    public static int sdm_myoffer_spread_max_distance_large = 2131166064;

    public static int sdm_myoffer_spread_max_distance_normal = 2131166065;

    public static int sdm_myoffer_template_margin_bottom = 2131166066;

    public static int sdm_myoffer_template_margin_white = 2131166067;
  }

  public static final class drawable {
    private drawable() {}

    public static int sdm_browser_close_icon = 2131231244;

    public static int sdm_browser_left_icon = 2131231245;

    public static int sdm_browser_refresh_icon = 2131231246;

    public static int sdm_browser_right_icon = 2131231247;

    public static int sdm_browser_unleft_icon = 2131231248;

    public static int sdm_browser_unright_icon = 2131231249;

    public static int sdm_core_blue_corner_button_bg = 2131231250;

    public static int sdm_core_icon_close = 2131231251;

    public static int sdm_core_loading = 2131231252;

    public static int sdm_core_warn_icon = 2131231253;

    public static int sdm_interaction_arrow_hor = 2131231254;

    public static int sdm_interaction_arrow_up = 2131231255;

    public static int sdm_interaction_arrow_vert = 2131231256;

    public static int sdm_interaction_gesture = 2131231257;

    public static int sdm_interaction_swipe_tv_bg = 2131231258;

    public static int sdm_myoffer_ad_logo = 2131231259;

    public static int sdm_myoffer_ad_logo_default = 2131231260;

    public static int sdm_myoffer_arrow_down_v2 = 2131231261;

    public static int sdm_myoffer_arrow_up = 2131231262;

    public static int sdm_myoffer_banner_close = 2131231263;

    public static int sdm_myoffer_base_close_icon = 2131231264;

    public static int sdm_myoffer_base_skip_icon = 2131231265;

    public static int sdm_myoffer_bg_ambience_border = 2131231266;

    public static int sdm_myoffer_bg_banner = 2131231267;

    public static int sdm_myoffer_bg_banner_ad_choice = 2131231268;

    public static int sdm_myoffer_bg_banner_native = 2131231269;

    public static int sdm_myoffer_bg_bottom_banner = 2131231270;

    public static int sdm_myoffer_bg_btn_cta_banner = 2131231271;

    public static int sdm_myoffer_bg_btn_cta_banner_radius_24 = 2131231272;

    public static int sdm_myoffer_bg_btn_player_action_36 = 2131231273;

    public static int sdm_myoffer_bg_button_radius_12 = 2131231274;

    public static int sdm_myoffer_bg_button_round_border_white = 2131231275;

    public static int sdm_myoffer_bg_circle_white = 2131231276;

    public static int sdm_myoffer_bg_feedback_button = 2131231277;

    public static int sdm_myoffer_bg_feedback_dialog = 2131231278;

    public static int sdm_myoffer_bg_feedback_submit = 2131231279;

    public static int sdm_myoffer_bg_feedback_submit_normal = 2131231280;

    public static int sdm_myoffer_bg_feedback_submit_pressed = 2131231281;

    public static int sdm_myoffer_bg_feedback_textview = 2131231282;

    public static int sdm_myoffer_bg_feedback_textview_color = 2131231283;

    public static int sdm_myoffer_bg_feedback_textview_cta_color = 2131231284;

    public static int sdm_myoffer_bg_feedback_textview_normal = 2131231285;

    public static int sdm_myoffer_bg_feedback_textview_pressed = 2131231286;

    public static int sdm_myoffer_bg_red_radius_4 = 2131231287;

    public static int sdm_myoffer_bg_rv_double_retention_card = 2131231288;

    public static int sdm_myoffer_bg_rv_double_retention_primary_btn = 2131231289;

    public static int sdm_myoffer_bg_shake_border_thumb = 2131231290;

    public static int sdm_myoffer_bg_shake_native_border_thumb = 2131231291;

    public static int sdm_myoffer_bg_shake_thumb_hint = 2131231292;

    public static int sdm_myoffer_bg_single_pic_splash_shake = 2131231293;

    public static int sdm_myoffer_bg_splash_bottom = 2131231294;

    public static int sdm_myoffer_bg_splash_card_bottom = 2131231295;

    public static int sdm_myoffer_bg_splash_card_cta = 2131231296;

    public static int sdm_myoffer_bg_splash_card_top = 2131231297;

    public static int sdm_myoffer_bg_white_radius_14 = 2131231298;

    public static int sdm_myoffer_close_icon = 2131231299;

    public static int sdm_myoffer_dash_white_line = 2131231300;

    public static int sdm_myoffer_feedback_dialog_close = 2131231301;

    public static int sdm_myoffer_feedback_icon = 2131231302;

    public static int sdm_myoffer_finger_white_v1 = 2131231303;

    public static int sdm_myoffer_half_screen_bg_feedback_normal = 2131231304;

    public static int sdm_myoffer_half_screen_bg_feedback_pressed = 2131231305;

    public static int sdm_myoffer_icon_close_with_border = 2131231306;

    public static int sdm_myoffer_invalid_button_shape_radius_24 = 2131231307;

    public static int sdm_myoffer_left_white_arrow = 2131231308;

    public static int sdm_myoffer_loading = 2131231309;

    public static int sdm_myoffer_mask_half_shadow_bg = 2131231310;

    public static int sdm_myoffer_native_bg_desc = 2131231311;

    public static int sdm_myoffer_open_icon_gold = 2131231312;

    public static int sdm_myoffer_panel_textview_2 = 2131231313;

    public static int sdm_myoffer_panel_textview_banner = 2131231314;

    public static int sdm_myoffer_player_fail = 2131231315;

    public static int sdm_myoffer_player_replay = 2131231316;

    public static int sdm_myoffer_player_resume = 2131231317;

    public static int sdm_myoffer_reward_icon = 2131231318;

    public static int sdm_myoffer_right_arrow = 2131231319;

    public static int sdm_myoffer_shake_icon = 2131231320;

    public static int sdm_myoffer_skip_icon = 2131231321;

    public static int sdm_myoffer_slide_up_arrow_1 = 2131231322;

    public static int sdm_myoffer_slide_up_arrow_2 = 2131231323;

    public static int sdm_myoffer_slide_up_arrow_3 = 2131231324;

    public static int sdm_myoffer_splash_ad_label_bg = 2131231325;

    public static int sdm_myoffer_splash_bg_info = 2131231326;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131231327;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 2131231328;

    public static int sdm_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 2131231329;

    public static int sdm_myoffer_splash_bg_shake_hint_text = 2131231330;

    public static int sdm_myoffer_splash_bg_skip = 2131231331;

    public static int sdm_myoffer_splash_star = 2131231332;

    public static int sdm_myoffer_splash_star_gray = 2131231333;

    public static int sdm_myoffer_video_mute_icon = 2131231334;

    public static int sdm_myoffer_video_mute_icon_s = 2131231335;

    public static int sdm_myoffer_video_mute_v2 = 2131231336;

    public static int sdm_myoffer_video_no_mute_v2 = 2131231337;

    public static int sdm_myoffer_webview_bg_reload_button = 2131231338;

    public static int sdm_myoffer_webview_reload_icon = 2131231339;

    public static int sdm_player_view_placeholder_icon = 2131231340;

    public static int sdm_reward_tips_icon = 2131231341;

    public static int sdm_reward_tips_icon_check = 2131231342;
  }

  public static final class id {
    private id() {}

    public static int sdm_base_media_ad_close = 2131362374;

    public static int sdm_base_media_view_content = 2131362375;

    public static int sdm_iv_left = 2131362376;

    public static int sdm_iv_left_01 = 2131362377;

    public static int sdm_iv_left_02 = 2131362378;

    public static int sdm_iv_left_03 = 2131362379;

    public static int sdm_iv_left_04 = 2131362380;

    public static int sdm_iv_left_bottom = 2131362381;

    public static int sdm_iv_left_top = 2131362382;

    public static int sdm_iv_right_01 = 2131362383;

    public static int sdm_iv_right_02 = 2131362384;

    public static int sdm_iv_right_03 = 2131362385;

    public static int sdm_iv_right_bottom = 2131362386;

    public static int sdm_iv_right_top = 2131362387;

    public static int sdm_ll_title_desc = 2131362388;

    public static int sdm_myoffer_ad_lable = 2131362389;

    public static int sdm_myoffer_ad_local_logo = 2131362390;

    public static int sdm_myoffer_ad_logo = 2131362391;

    public static int sdm_myoffer_ad_logo_container = 2131362392;

    public static int sdm_myoffer_banner_ad_desc = 2131362393;

    public static int sdm_myoffer_banner_ad_from = 2131362394;

    public static int sdm_myoffer_banner_ad_install_btn = 2131362395;

    public static int sdm_myoffer_banner_ad_install_btn_container = 2131362396;

    public static int sdm_myoffer_banner_ad_title = 2131362397;

    public static int sdm_myoffer_banner_close = 2131362398;

    public static int sdm_myoffer_banner_desc = 2131362399;

    public static int sdm_myoffer_banner_icon = 2131362400;

    public static int sdm_myoffer_banner_icon_container = 2131362401;

    public static int sdm_myoffer_banner_root = 2131362402;

    public static int sdm_myoffer_banner_template_view = 2131362403;

    public static int sdm_myoffer_banner_view_for_anim_player_id = 2131362404;

    public static int sdm_myoffer_banner_view_id = 2131362405;

    public static int sdm_myoffer_banner_web = 2131362406;

    public static int sdm_myoffer_btn_close_ch_id = 2131362407;

    public static int sdm_myoffer_btn_close_header_view_id = 2131362408;

    public static int sdm_myoffer_btn_close_id = 2131362409;

    public static int sdm_myoffer_btn_countdown_close_id = 2131362410;

    public static int sdm_myoffer_btn_mute_id = 2131362411;

    public static int sdm_myoffer_button_group = 2131362412;

    public static int sdm_myoffer_confirm_continue = 2131362413;

    public static int sdm_myoffer_confirm_give_up = 2131362414;

    public static int sdm_myoffer_confirm_line_1 = 2131362415;

    public static int sdm_myoffer_confirm_line_2 = 2131362416;

    public static int sdm_myoffer_confirm_msg = 2131362417;

    public static int sdm_myoffer_count_down_view_id = 2131362418;

    public static int sdm_myoffer_cta_button_major = 2131362419;

    public static int sdm_myoffer_cta_button_minor = 2131362420;

    public static int sdm_myoffer_end_card_id = 2131362421;

    public static int sdm_myoffer_feedback_container = 2131362422;

    public static int sdm_myoffer_feedback_et = 2131362423;

    public static int sdm_myoffer_feedback_iv_close = 2131362424;

    public static int sdm_myoffer_feedback_ll_abnormal = 2131362425;

    public static int sdm_myoffer_feedback_ll_id = 2131362426;

    public static int sdm_myoffer_feedback_ll_nobg_id = 2131362427;

    public static int sdm_myoffer_feedback_ll_report_ad_1 = 2131362428;

    public static int sdm_myoffer_feedback_ll_report_ad_2 = 2131362429;

    public static int sdm_myoffer_feedback_privacy_web_container = 2131362430;

    public static int sdm_myoffer_feedback_tv_1 = 2131362431;

    public static int sdm_myoffer_feedback_tv_2 = 2131362432;

    public static int sdm_myoffer_feedback_tv_3 = 2131362433;

    public static int sdm_myoffer_feedback_tv_4 = 2131362434;

    public static int sdm_myoffer_feedback_tv_5 = 2131362435;

    public static int sdm_myoffer_feedback_tv_6 = 2131362436;

    public static int sdm_myoffer_feedback_tv_7 = 2131362437;

    public static int sdm_myoffer_feedback_tv_8 = 2131362438;

    public static int sdm_myoffer_feedback_tv_9 = 2131362439;

    public static int sdm_myoffer_feedback_tv_abnormal = 2131362440;

    public static int sdm_myoffer_feedback_tv_commit = 2131362441;

    public static int sdm_myoffer_feedback_tv_other_suggestion = 2131362442;

    public static int sdm_myoffer_feedback_tv_report_ad = 2131362443;

    public static int sdm_myoffer_feedback_tv_title = 2131362444;

    public static int sdm_myoffer_full_screen_top_banner_cta = 2131362445;

    public static int sdm_myoffer_full_screen_top_banner_desc = 2131362446;

    public static int sdm_myoffer_full_screen_top_banner_icon = 2131362447;

    public static int sdm_myoffer_full_screen_top_banner_title = 2131362448;

    public static int sdm_myoffer_full_screen_view_id = 2131362449;

    public static int sdm_myoffer_g2c_item_g2c_fingerview = 2131362450;

    public static int sdm_myoffer_guide2click_container = 2131362451;

    public static int sdm_myoffer_guide2click_mask = 2131362452;

    public static int sdm_myoffer_guide_to_click_finger = 2131362453;

    public static int sdm_myoffer_half_screen_view_id = 2131362454;

    public static int sdm_myoffer_header_panel_view_id = 2131362455;

    public static int sdm_myoffer_inctask_answer_hint = 2131362456;

    public static int sdm_myoffer_inctask_answer_right = 2131362457;

    public static int sdm_myoffer_inctask_answer_wrong = 2131362458;

    public static int sdm_myoffer_inctask_close_view = 2131362459;

    public static int sdm_myoffer_inctask_container = 2131362460;

    public static int sdm_myoffer_inctask_cta = 2131362461;

    public static int sdm_myoffer_inctask_desc = 2131362462;

    public static int sdm_myoffer_inctask_double_second_reward_text = 2131362463;

    public static int sdm_myoffer_inctask_icon = 2131362464;

    public static int sdm_myoffer_inctask_overlay_subtitle = 2131362465;

    public static int sdm_myoffer_inctask_overlay_title = 2131362466;

    public static int sdm_myoffer_inctask_right_hint = 2131362467;

    public static int sdm_myoffer_inctask_subtitle = 2131362468;

    public static int sdm_myoffer_inctask_title = 2131362469;

    public static int sdm_myoffer_iv_banner_icon = 2131362470;

    public static int sdm_myoffer_ll_ad_mute = 2131362471;

    public static int sdm_myoffer_ll_title_desc_container = 2131362472;

    public static int sdm_myoffer_ll_top_content = 2131362473;

    public static int sdm_myoffer_loading_id = 2131362474;

    public static int sdm_myoffer_main_resouce_container = 2131362475;

    public static int sdm_myoffer_media_ad_bg_blur = 2131362476;

    public static int sdm_myoffer_media_ad_container = 2131362477;

    public static int sdm_myoffer_media_ad_cta = 2131362478;

    public static int sdm_myoffer_media_ad_cta_container = 2131362479;

    public static int sdm_myoffer_media_ad_icon = 2131362480;

    public static int sdm_myoffer_media_ad_main_image = 2131362481;

    public static int sdm_myoffer_media_ad_main_image_container = 2131362482;

    public static int sdm_myoffer_media_ad_simple_player_view_no_g2c = 2131362483;

    public static int sdm_myoffer_media_ad_video_player = 2131362484;

    public static int sdm_myoffer_panel_cta_layout = 2131362485;

    public static int sdm_myoffer_panel_view_blank = 2131362486;

    public static int sdm_myoffer_player_view_container_id = 2131362487;

    public static int sdm_myoffer_player_view_cover_icon_id = 2131362488;

    public static int sdm_myoffer_player_view_cover_img_id = 2131362489;

    public static int sdm_myoffer_player_view_fail_id = 2131362490;

    public static int sdm_myoffer_player_view_id = 2131362491;

    public static int sdm_myoffer_player_view_progress_bar_id = 2131362492;

    public static int sdm_myoffer_player_view_replay_img_id = 2131362493;

    public static int sdm_myoffer_player_view_resume_img_id = 2131362494;

    public static int sdm_myoffer_rl = 2131362495;

    public static int sdm_myoffer_rl_root = 2131362496;

    public static int sdm_myoffer_rl_title = 2131362497;

    public static int sdm_myoffer_rv_double_retention_btn_accept = 2131362498;

    public static int sdm_myoffer_rv_double_retention_tv_message = 2131362499;

    public static int sdm_myoffer_rv_double_retention_tv_reject = 2131362500;

    public static int sdm_myoffer_shake_border_view = 2131362501;

    public static int sdm_myoffer_shake_hint_text = 2131362502;

    public static int sdm_myoffer_shake_text_hint_img = 2131362503;

    public static int sdm_myoffer_shake_text_hint_title = 2131362504;

    public static int sdm_myoffer_simple_background = 2131362505;

    public static int sdm_myoffer_simple_main_image = 2131362506;

    public static int sdm_myoffer_special_cancel_text = 2131362507;

    public static int sdm_myoffer_special_countdown_text = 2131362508;

    public static int sdm_myoffer_splash_ad_bottom_bg = 2131362509;

    public static int sdm_myoffer_splash_ad_bottom_container = 2131362510;

    public static int sdm_myoffer_splash_ad_bottom_slide_hint = 2131362511;

    public static int sdm_myoffer_splash_ad_bottom_slide_icon = 2131362512;

    public static int sdm_myoffer_splash_ad_bottom_slide_title = 2131362513;

    public static int sdm_myoffer_splash_ad_content_image_area = 2131362514;

    public static int sdm_myoffer_splash_ad_cta_layout = 2131362515;

    public static int sdm_myoffer_splash_ad_lable = 2131362516;

    public static int sdm_myoffer_splash_ad_lable_area = 2131362517;

    public static int sdm_myoffer_splash_ad_title = 2131362518;

    public static int sdm_myoffer_splash_ambience_bg = 2131362519;

    public static int sdm_myoffer_splash_bg = 2131362520;

    public static int sdm_myoffer_splash_cta_shake = 2131362521;

    public static int sdm_myoffer_splash_cta_text = 2131362522;

    public static int sdm_myoffer_splash_desc = 2131362523;

    public static int sdm_myoffer_splash_endcard_count_down_text = 2131362524;

    public static int sdm_myoffer_splash_endcard_cta = 2131362525;

    public static int sdm_myoffer_splash_endcard_desc = 2131362526;

    public static int sdm_myoffer_splash_endcard_header_container = 2131362527;

    public static int sdm_myoffer_splash_endcard_icon = 2131362528;

    public static int sdm_myoffer_splash_endcard_shake_hint_text = 2131362529;

    public static int sdm_myoffer_splash_endcard_title = 2131362530;

    public static int sdm_myoffer_splash_endcard_top_bg = 2131362531;

    public static int sdm_myoffer_splash_icon = 2131362532;

    public static int sdm_myoffer_splash_root = 2131362533;

    public static int sdm_myoffer_splash_shake_border_img = 2131362534;

    public static int sdm_myoffer_splash_shake_hint_text = 2131362535;

    public static int sdm_myoffer_splash_skip = 2131362536;

    public static int sdm_myoffer_splash_skip_area = 2131362537;

    public static int sdm_myoffer_splash_web = 2131362538;

    public static int sdm_myoffer_template_bg_desc = 2131362539;

    public static int sdm_myoffer_title_desc = 2131362540;

    public static int sdm_myoffer_tv_banner_desc = 2131362541;

    public static int sdm_myoffer_tv_banner_title = 2131362542;

    public static int sdm_myoffer_tv_countdown_text = 2131362543;

    public static int sdm_myoffer_tv_reward_tips_icon_id = 2131362544;

    public static int sdm_myoffer_tv_reward_tips_id = 2131362545;

    public static int sdm_myoffer_tv_reward_tips_ll_id = 2131362546;

    public static int sdm_myoffer_wave_anim_image = 2131362547;

    public static int sdm_myoffer_wave_anim_image2 = 2131362548;

    public static int sdm_swipe_arrow_horizontal_full = 2131362549;

    public static int sdm_swipe_arrow_vertical_full = 2131362550;

    public static int sdm_swipe_cross_horizontal_full = 2131362551;

    public static int sdm_swipe_cross_vertical_full = 2131362552;

    public static int sdm_swipe_finger_cross = 2131362553;

    public static int sdm_swipe_finger_horizontal = 2131362554;

    public static int sdm_swipe_finger_vertical = 2131362555;

    public static int sdm_swipe_hint_text = 2131362556;

    public static int sdm_swipe_interaction_host = 2131362557;

    public static int sdm_swipe_stack_cross = 2131362558;

    public static int sdm_swipe_stack_horizontal = 2131362559;

    public static int sdm_swipe_stack_vertical = 2131362560;

    public static int sdm_trace_overlay_cta_base_bottom_margin = 2131362561;

    public static int sdm_trace_overlay_cta_extra_bottom_margin = 2131362562;

    public static int sdm_trace_overlay_logo_base_translation_x = 2131362563;

    public static int sdm_trace_overlay_logo_base_translation_y = 2131362564;

    public static int sdm_tv_splash_shake_hint_icon = 2131362565;

    public static int sdm_tv_splash_shake_hint_text = 2131362566;

    public static int sdm_tv_splash_shake_view_hint_text = 2131362567;

    public static int sdm_tv_splash_shake_view_icon = 2131362568;

    public static int sdm_web_load_fail_refresh = 2131362569;

    public static int view_main = 2131362799;
  }

  public static final class layout {
    private layout() {}

    public static int sdm_base_myoffer_media_ad_view = 2131558597;

    public static int sdm_myoffer_banner_ad_layout_300x250 = 2131558598;

    public static int sdm_myoffer_banner_ad_layout_320x50 = 2131558599;

    public static int sdm_myoffer_banner_ad_layout_320x90 = 2131558600;

    public static int sdm_myoffer_banner_ad_layout_728x90 = 2131558601;

    public static int sdm_myoffer_banner_ad_layout_no_main_res_320x90 = 2131558602;

    public static int sdm_myoffer_banner_ad_layout_pure_picture = 2131558603;

    public static int sdm_myoffer_banner_ad_layout_template = 2131558604;

    public static int sdm_myoffer_banner_native_ad_layout_300x250 = 2131558605;

    public static int sdm_myoffer_banner_native_ad_layout_320x50 = 2131558606;

    public static int sdm_myoffer_banner_native_ad_layout_320x90 = 2131558607;

    public static int sdm_myoffer_banner_native_ad_layout_728x90 = 2131558608;

    public static int sdm_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131558609;

    public static int sdm_myoffer_close_header_view = 2131558610;

    public static int sdm_myoffer_confirm_dialog = 2131558611;

    public static int sdm_myoffer_cta_button_layout = 2131558612;

    public static int sdm_myoffer_feedback = 2131558613;

    public static int sdm_myoffer_feedback_button = 2131558614;

    public static int sdm_myoffer_feedback_land = 2131558615;

    public static int sdm_myoffer_full_screen = 2131558616;

    public static int sdm_myoffer_full_screen_top_panel = 2131558617;

    public static int sdm_myoffer_h5_template_half_screen = 2131558618;

    public static int sdm_myoffer_h5_template_splash = 2131558619;

    public static int sdm_myoffer_half_screen_empty_info = 2131558620;

    public static int sdm_myoffer_half_screen_horizontal = 2131558621;

    public static int sdm_myoffer_half_screen_vertical = 2131558622;

    public static int sdm_myoffer_include_banner_video_play_fail = 2131558623;

    public static int sdm_myoffer_include_guide2click_container = 2131558624;

    public static int sdm_myoffer_include_guide2click_mask = 2131558625;

    public static int sdm_myoffer_include_splash_ad_layout_ad_label = 2131558626;

    public static int sdm_myoffer_include_splash_ad_layout_skip_area = 2131558627;

    public static int sdm_myoffer_include_video_play_fail = 2131558628;

    public static int sdm_myoffer_inctask_count_down_skip = 2131558629;

    public static int sdm_myoffer_inctask_count_down_skip_double = 2131558630;

    public static int sdm_myoffer_inctask_qa = 2131558631;

    public static int sdm_myoffer_large_cta_button_layout = 2131558632;

    public static int sdm_myoffer_media_ad_view = 2131558633;

    public static int sdm_myoffer_native_player_view = 2131558634;

    public static int sdm_myoffer_panel_view_bottom_banner = 2131558635;

    public static int sdm_myoffer_panel_view_bottom_banner_without_icon = 2131558636;

    public static int sdm_myoffer_panel_view_empty_info = 2131558637;

    public static int sdm_myoffer_panel_view_endcard_horizontal_portrait = 2131558638;

    public static int sdm_myoffer_panel_view_endcard_landscape = 2131558639;

    public static int sdm_myoffer_panel_view_endcard_landscape_without_icon = 2131558640;

    public static int sdm_myoffer_panel_view_endcard_portrait_without_icon = 2131558641;

    public static int sdm_myoffer_panel_view_endcard_vertical_portrait = 2131558642;

    public static int sdm_myoffer_panel_view_full_screen_empty_info = 2131558643;

    public static int sdm_myoffer_panel_view_horizontal = 2131558644;

    public static int sdm_myoffer_panel_view_horizontal_without_icon = 2131558645;

    public static int sdm_myoffer_panel_view_vertical = 2131558646;

    public static int sdm_myoffer_panel_view_vertical_without_icon = 2131558647;

    public static int sdm_myoffer_rv_double_task_retention_dialog = 2131558648;

    public static int sdm_myoffer_scale_first = 2131558649;

    public static int sdm_myoffer_scale_second = 2131558650;

    public static int sdm_myoffer_scale_third = 2131558651;

    public static int sdm_myoffer_shake_border_thumb = 2131558652;

    public static int sdm_myoffer_shake_native_border_thumb = 2131558653;

    public static int sdm_myoffer_shake_text_hint = 2131558654;

    public static int sdm_myoffer_shake_text_hint_splash = 2131558655;

    public static int sdm_myoffer_shake_text_hint_splash_bottom = 2131558656;

    public static int sdm_myoffer_shake_text_hint_white = 2131558657;

    public static int sdm_myoffer_simple_guide_to_click = 2131558658;

    public static int sdm_myoffer_simple_guide_to_click_cta = 2131558659;

    public static int sdm_myoffer_simple_guide_to_click_s = 2131558660;

    public static int sdm_myoffer_simple_media_ad_view = 2131558661;

    public static int sdm_myoffer_simple_player_banner_media_ad_view = 2131558662;

    public static int sdm_myoffer_simple_player_media_ad_view = 2131558663;

    public static int sdm_myoffer_simple_player_no_g2c_media_ad_view = 2131558664;

    public static int sdm_myoffer_special_note = 2131558665;

    public static int sdm_myoffer_special_note_simple = 2131558666;

    public static int sdm_myoffer_splash_ad_layout_asseblem_card_horizontal = 2131558667;

    public static int sdm_myoffer_splash_ad_layout_asseblem_card_vertical = 2131558668;

    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_land = 2131558669;

    public static int sdm_myoffer_splash_ad_layout_asseblem_vertical_port = 2131558670;

    public static int sdm_myoffer_splash_ad_layout_single_bottom_slide = 2131558671;

    public static int sdm_myoffer_splash_ad_layout_single_land = 2131558672;

    public static int sdm_myoffer_splash_ad_layout_single_port = 2131558673;

    public static int sdm_myoffer_splash_endcard = 2131558674;

    public static int sdm_myoffer_splash_shake_button = 2131558675;

    public static int sdm_myoffer_splash_shake_hint_text = 2131558676;

    public static int sdm_myoffer_template_left_image = 2131558677;

    public static int sdm_myoffer_template_left_text = 2131558678;

    public static int sdm_myoffer_template_text_float = 2131558679;

    public static int sdm_myoffer_template_top_image = 2131558680;

    public static int sdm_myoffer_template_top_text = 2131558681;

    public static int sdm_myoffer_thirdparty_full_screen = 2131558682;

    public static int sdm_myoffer_web_banner_ad_layout = 2131558683;

    public static int sdm_myoffer_web_splash_ad_layout = 2131558684;

    public static int sdm_swipe_g2c_v2_guide = 2131558685;

    public static int sdm_web_load_fail_refresh = 2131558686;
  }

  public static final class string {
    private string() {}

    public static int sdm_basead_ad_text = 2131886476;

    public static int sdm_basead_click_empty = 2131886477;

    public static int sdm_basead_click_fail = 2131886478;

    public static int sdm_g2c_swipe_hint_text = 2131886479;

    public static int sdm_location_allow = 2131886480;

    public static int sdm_location_ask_title = 2131886481;

    public static int sdm_location_deny = 2131886482;

    public static int sdm_myoffer_anim_reward_exit_confirm_continue = 2131886483;

    public static int sdm_myoffer_anim_reward_exit_confirm_msg = 2131886484;

    public static int sdm_myoffer_click_no_response = 2131886485;

    public static int sdm_myoffer_confirm_msg = 2131886486;

    public static int sdm_myoffer_continue = 2131886487;

    public static int sdm_myoffer_count_down_finish_rewarded = 2131886488;

    public static int sdm_myoffer_count_down_to_rewarded = 2131886489;

    public static int sdm_myoffer_cta_install_now = 2131886490;

    public static int sdm_myoffer_cta_learn_more = 2131886491;

    public static int sdm_myoffer_feedback_abnormal = 2131886492;

    public static int sdm_myoffer_feedback_black_white_screen = 2131886493;

    public static int sdm_myoffer_feedback_can_not_close = 2131886494;

    public static int sdm_myoffer_feedback_fraud_ads = 2131886495;

    public static int sdm_myoffer_feedback_hint = 2131886496;

    public static int sdm_myoffer_feedback_induce_click = 2131886497;

    public static int sdm_myoffer_feedback_not_interesting = 2131886498;

    public static int sdm_myoffer_feedback_plagiarism = 2131886499;

    public static int sdm_myoffer_feedback_report = 2131886500;

    public static int sdm_myoffer_feedback_submit = 2131886501;

    public static int sdm_myoffer_feedback_suggestion = 2131886502;

    public static int sdm_myoffer_feedback_text = 2131886503;

    public static int sdm_myoffer_feedback_video_freeze = 2131886504;

    public static int sdm_myoffer_feedback_violation_of_laws = 2131886505;

    public static int sdm_myoffer_feedback_vulgar_porn = 2131886506;

    public static int sdm_myoffer_g2c_question_dialog_default_answer = 2131886507;

    public static int sdm_myoffer_g2c_question_dialog_title = 2131886508;

    public static int sdm_myoffer_give_up = 2131886509;

    public static int sdm_myoffer_inctask_cts_completed = 2131886510;

    public static int sdm_myoffer_inctask_cts_completed_cta = 2131886511;

    public static int sdm_myoffer_inctask_cts_cta_text = 2131886512;

    public static int sdm_myoffer_inctask_cts_hint = 2131886513;

    public static int sdm_myoffer_inctask_cts_hint2 = 2131886514;

    public static int sdm_myoffer_inctask_cts_subtitle = 2131886515;

    public static int sdm_myoffer_inctask_cts_time = 2131886516;

    public static int sdm_myoffer_inctask_cts_title = 2131886517;

    public static int sdm_myoffer_inctask_double_completed_cta = 2131886518;

    public static int sdm_myoffer_inctask_double_completed_title = 2131886519;

    public static int sdm_myoffer_inctask_double_cta_continue = 2131886520;

    public static int sdm_myoffer_inctask_double_cta_continue_experience = 2131886521;

    public static int sdm_myoffer_inctask_double_cta_initial = 2131886522;

    public static int sdm_myoffer_inctask_double_overlay_subtitle = 2131886523;

    public static int sdm_myoffer_inctask_double_overlay_title = 2131886524;

    public static int sdm_myoffer_inctask_double_second_reward_hint = 2131886525;

    public static int sdm_myoffer_inctask_double_task_title_link14 = 2131886526;

    public static int sdm_myoffer_inctask_qa_default_wrong = 2131886527;

    public static int sdm_myoffer_inctask_qa_subtitle = 2131886528;

    public static int sdm_myoffer_inctask_qa_title = 2131886529;

    public static int sdm_myoffer_inctask_qa_toast_right = 2131886530;

    public static int sdm_myoffer_inctask_qa_toast_wrong = 2131886531;

    public static int sdm_myoffer_intercept_web_file_download = 2131886532;

    public static int sdm_myoffer_minor_cta_text = 2131886533;

    public static int sdm_myoffer_next_step = 2131886534;

    public static int sdm_myoffer_panel_disclaimer = 2131886535;

    public static int sdm_myoffer_panel_version = 2131886536;

    public static int sdm_myoffer_reward_exit_confirm_continue = 2131886537;

    public static int sdm_myoffer_reward_exit_confirm_give_up = 2131886538;

    public static int sdm_myoffer_reward_exit_confirm_msg = 2131886539;

    public static int sdm_myoffer_reward_exit_tips_msg = 2131886540;

    public static int sdm_myoffer_reward_tips = 2131886541;

    public static int sdm_myoffer_reward_tips_rewarded = 2131886542;

    public static int sdm_myoffer_rv_double_retention_leave = 2131886543;

    public static int sdm_myoffer_rv_double_retention_main_allow = 2131886544;

    public static int sdm_myoffer_rv_double_retention_main_disallow = 2131886545;

    public static int sdm_myoffer_rv_double_retention_stay = 2131886546;

    public static int sdm_myoffer_shake_desc = 2131886547;

    public static int sdm_myoffer_shake_full_title = 2131886548;

    public static int sdm_myoffer_shake_full_title_download_type = 2131886549;

    public static int sdm_myoffer_shake_simple_title = 2131886550;

    public static int sdm_myoffer_shake_simple_title2 = 2131886551;

    public static int sdm_myoffer_shake_splash_line1_short = 2131886552;

    public static int sdm_myoffer_shake_title = 2131886553;

    public static int sdm_myoffer_slide_hint = 2131886554;

    public static int sdm_myoffer_special_note_cancel = 2131886555;

    public static int sdm_myoffer_special_note_delay_click = 2131886556;

    public static int sdm_myoffer_special_note_delay_click_simple = 2131886557;

    public static int sdm_myoffer_splash_asseblem_card_cta_text = 2131886558;

    public static int sdm_myoffer_splash_asseblem_card_title = 2131886559;

    public static int sdm_myoffer_splash_bottom_hint = 2131886560;

    public static int sdm_myoffer_splash_bottom_hint2 = 2131886561;

    public static int sdm_myoffer_splash_enter_immediately = 2131886562;

    public static int sdm_myoffer_splash_left_count_hot_hint = 2131886563;

    public static int sdm_myoffer_splash_skip_text = 2131886564;

    public static int sdm_myoffer_tap_for_detail = 2131886565;

    public static int sdm_myoffer_tap_for_detail2 = 2131886566;

    public static int sdm_myoffer_video_paly_fail_tips = 2131886567;

    public static int sdm_myoffer_webview_reload = 2131886568;

    public static int sdm_web_land_page_dialog_stay = 2131886569;

    public static int sdm_web_land_page_dialog_title = 2131886570;

    public static int sdm_web_land_page_dialog_yes = 2131886571;

    public static int sdm_web_load_fail_hint = 2131886572;

    public static int sdm_web_load_fail_refresh = 2131886573;
  }

  public static final class style {
    private style() {}

    public static int sdm_myoffer_banner_close_view = 2131952820;

    public static int sdm_myoffer_banner_privacy_text_style = 2131952821;

    public static int sdm_myoffer_banner_versionname_text_style = 2131952822;

    public static int sdm_myoffer_feedback_dialog = 2131952823;

    public static int sdm_myoffer_feedback_textview_style = 2131952824;

    public static int sdm_myoffer_feedback_textview_style_land = 2131952825;

    public static int sdm_myoffer_feedback_title = 2131952826;

    public static int sdm_myoffer_half_screen = 2131952827;

    public static int sdm_myoffer_half_screen_fit_by_o = 2131952828;

    public static int sdm_myoffer_single_line = 2131952829;

    public static int sdm_myoffer_single_line_nofontpadding = 2131952830;

    public static int sdm_style_full_screen_translucent_dialog = 2131952831;

    public static int sdm_system_dialog = 2131952832;
  }
}
