package com.ixlalia.ui;

public final class R {
  public static final class anim {
    public static int fade_in = 0x7f01001c;

    public static int fade_out = 0x7f01001d;

    public static int slide_down = 0x7f010032;

    public static int slide_in = 0x7f010034;

    public static int slide_left = 0x7f010035;

    public static int slide_out = 0x7f010036;

    public static int slide_right = 0x7f010037;

    public static int slide_up = 0x7f010038;

    public static int slide_up_animation = 0x7f010039;
  }

  public static final class animator {
    public static int dfl_btn_animator = 0x7f020003;
  }

  public static final class attr {
    public static int backgroundColorAccordionSticky = 0x7f040057;

    public static int backgroundColorButtonPrimary = 0x7f040058;

    public static int backgroundColorCardDark = 0x7f040059;

    public static int backgroundColorCardDarkReverse = 0x7f04005a;

    public static int backgroundColorCardHard = 0x7f04005b;

    public static int backgroundColorCardReduced = 0x7f04005c;

    public static int backgroundColorCardSoft = 0x7f04005d;

    public static int backgroundColorSiteHighContrast = 0x7f04005e;

    public static int backgroundColorSiteLowContrast = 0x7f04005f;

    public static int backgroundColorSwitchActive = 0x7f040060;

    public static int backgroundColorSwitchInactive = 0x7f040061;

    public static int backgroundColorTimeline = 0x7f040062;

    public static int caption = 0x7f0400b8;

    public static int clubColorOutline = 0x7f040108;

    public static int colorBox = 0x7f040117;

    public static int colorCardHandle = 0x7f040119;

    public static int colorDividerBright = 0x7f04011e;

    public static int colorDividerDark = 0x7f04011f;

    public static int colorDividerDarkReduced = 0x7f040120;

    public static int colorGreen = 0x7f040123;

    public static int colorIconBottomBar = 0x7f040124;

    public static int colorIconHighlight = 0x7f040125;

    public static int colorIconReduced = 0x7f040126;

    public static int colorIconSoft = 0x7f040127;

    public static int colorLineIndicator = 0x7f040128;

    public static int colorLineMonochrome = 0x7f040129;

    public static int colorLineRed = 0x7f04012a;

    public static int colorRed = 0x7f04014a;

    public static int colorTimeline = 0x7f040160;

    public static int colorToggleActive = 0x7f040161;

    public static int colorToggleInactive = 0x7f040162;

    public static int doubleBlockTarget = 0x7f0401be;

    public static int outlineColorButtonSecondary = 0x7f0403b8;

    public static int outlineDeterminingColor = 0x7f0403b9;

    public static int playerRankingChartTarget = 0x7f0403de;

    public static int rankingCardTarget = 0x7f0403fc;

    public static int showDivider = 0x7f04043e;

    public static int splitBarTarget = 0x7f040465;

    public static int tabLayoutSelectedTextColor = 0x7f0404b2;

    public static int tabLayoutUnselectedTextColor = 0x7f0404b3;

    public static int textColorBar = 0x7f0404f6;

    public static int textColorBarActive = 0x7f0404f7;

    public static int textColorBodyDark = 0x7f0404f8;

    public static int textColorBodySoft = 0x7f0404f9;

    public static int textColorButtonPrimary = 0x7f0404fa;

    public static int textColorButtonSecondary = 0x7f0404fb;

    public static int textColorCategory = 0x7f0404fc;

    public static int textColorHeadline = 0x7f0404fd;

    public static int textColorHeadlineReduced = 0x7f0404fe;

    public static int textColorReduced = 0x7f0404ff;

    public static int textColorScoreResults = 0x7f040500;

    public static int textColorTableHead = 0x7f040502;
  }

  public static final class bool {
    public static int isTablet = 0x7f050005;
  }

  public static final class color {
    public static int anthrazit = 0x7f06001d;

    public static int awsLogoBackground = 0x7f06001e;

    public static int backgroundColor = 0x7f06001f;

    public static int barneyGrey = 0x7f060024;

    public static int bettyWhite = 0x7f060025;

    public static int black = 0x7f060028;

    public static int bottom_navigation_icon_color = 0x7f06002b;

    public static int bottom_navigation_text_color = 0x7f06002c;

    public static int bundesliga_red = 0x7f060037;

    public static int cardBackground = 0x7f06003d;

    public static int clubSwitchDeselected = 0x7f060042;

    public static int darkLimeGreen = 0x7f060053;

    public static int dark_gray = 0x7f060054;

    public static int dark_gray_60 = 0x7f060055;

    public static int dfl_btn_primary_bg_color_selector = 0x7f06007c;

    public static int dfl_btn_primary_bg_color_selector_dark = 0x7f06007d;

    public static int dfl_btn_primary_text_color_selector_dark = 0x7f06007e;

    public static int dfl_btn_secondary_text_color_selector = 0x7f06007f;

    public static int dfl_filled_stroke_color = 0x7f060080;

    public static int dfl_indicator_text_color = 0x7f060081;

    public static int dinoGrey = 0x7f060086;

    public static int dividerLineColor = 0x7f060087;

    public static int errorColor = 0x7f060088;

    public static int fredRed = 0x7f060094;

    public static int gold = 0x7f060095;

    public static int green = 0x7f060096;

    public static int grey = 0x7f060098;

    public static int hard_black = 0x7f06009c;

    public static int hard_black_60 = 0x7f06009d;

    public static int light_gray = 0x7f0600a2;

    public static int light_green = 0x7f0600a3;

    public static int light_red = 0x7f0600a5;

    public static int lineupBenchBackground = 0x7f0600a6;

    public static int liveIndicationColor = 0x7f0600a7;

    public static int medium_gray = 0x7f0602ff;

    public static int minuteOfPlayGradientEnd = 0x7f060300;

    public static int minuteOfPlayGradientStart = 0x7f060301;

    public static int nero = 0x7f060339;

    public static int off_white = 0x7f06033d;

    public static int pebblesWhite = 0x7f060340;

    public static int platinum = 0x7f060341;

    public static int premium_black = 0x7f060342;

    public static int premium_black_60 = 0x7f060343;

    public static int red = 0x7f06034c;

    public static int silver = 0x7f060354;

    public static int soft_black = 0x7f060355;

    public static int stoneageGrey = 0x7f060356;

    public static int super_light_gray = 0x7f060357;

    public static int switch_track_color = 0x7f06035e;

    public static int tab_layout_text_color = 0x7f06035f;

    public static int transparent = 0x7f060364;

    public static int transparent_gray = 0x7f060365;

    public static int white = 0x7f060373;

    public static int white_60 = 0x7f060375;

    public static int white_75 = 0x7f060376;

    public static int white_gray = 0x7f060377;

    public static int yellow = 0x7f060378;
  }

  public static final class dimen {
    public static int buttonElevation = 0x7f070055;

    public static int buttonPadding = 0x7f070056;

    public static int cardViewElevation = 0x7f070057;

    public static int cardViewMinHeight = 0x7f070058;

    public static int clip_duration_height = 0x7f07005c;

    public static int clip_duration_width = 0x7f07005d;

    public static int clip_play_icon_size = 0x7f07005e;

    public static int clip_player_icon_size = 0x7f07005f;

    public static int clip_team_icon_size = 0x7f070060;

    public static int clubSelectionSpacing = 0x7f070062;

    public static int club_profile_cell_height_large = 0x7f070063;

    public static int club_profile_cell_height_regular = 0x7f070064;

    public static int club_profile_cell_item_margin = 0x7f070065;

    public static int club_profile_cell_padding = 0x7f070066;

    public static int compactClubHeaderHeight = 0x7f070067;

    public static int compactMatchHeaderHeight = 0x7f070068;

    public static int design_bottom_navigation_active_text_size = 0x7f070074;

    public static int design_bottom_navigation_text_size = 0x7f07007d;

    public static int dialog_settings_button_size = 0x7f0700a1;

    public static int drawable_right_padding = 0x7f0700a4;

    public static int featured_match_team_logo_size = 0x7f0700cb;

    public static int goal_clips_more_width = 0x7f0700cc;

    public static int goal_clips_shadow_bottom_margin = 0x7f0700cd;

    public static int goal_clips_shadow_bottom_padding = 0x7f0700ce;

    public static int headerElevation = 0x7f0700cf;

    public static int loginBannerHeight = 0x7f0700da;

    public static int margin_0_5x = 0x7f07025f;

    public static int margin_0x = 0x7f070260;

    public static int margin_10x = 0x7f070261;

    public static int margin_11x = 0x7f070262;

    public static int margin_12x = 0x7f070263;

    public static int margin_13x = 0x7f070264;

    public static int margin_15x = 0x7f070265;

    public static int margin_16x = 0x7f070266;

    public static int margin_18x = 0x7f070267;

    public static int margin_1x = 0x7f070268;

    public static int margin_20x = 0x7f070269;

    public static int margin_24x = 0x7f07026a;

    public static int margin_2x = 0x7f07026b;

    public static int margin_3x = 0x7f07026c;

    public static int margin_4x = 0x7f07026d;

    public static int margin_5x = 0x7f07026e;

    public static int margin_6x = 0x7f07026f;

    public static int margin_7x = 0x7f070270;

    public static int margin_8x = 0x7f070271;

    public static int margin_9x = 0x7f070272;

    public static int matchTeamLogoWidth = 0x7f070273;

    public static int matchTeamLogoWidthHeaderCompact = 0x7f070274;

    public static int regularClubHeaderHeight = 0x7f0703e6;

    public static int regularMatchHeaderHeight = 0x7f0703e7;

    public static int settings_row_min_height = 0x7f0703e8;

    public static int settings_selector_height = 0x7f0703e9;

    public static int snippetHorizontalMargin = 0x7f0703eb;

    public static int stats_possession_piechart_size = 0x7f0703f3;

    public static int stats_side_margin = 0x7f0703f4;

    public static int table_carousel_club_logo_height = 0x7f0703f5;

    public static int table_carousel_club_logo_width = 0x7f0703f6;

    public static int table_carousel_item_margin_horizontal = 0x7f0703f7;

    public static int table_carousel_item_max_height = 0x7f0703f8;

    public static int table_carousel_item_max_width = 0x7f0703f9;

    public static int vertical_bar_chart_width = 0x7f07044f;
  }

  public static final class drawable {
    public static int arrow_down = 0x7f080089;

    public static int background_button_primary = 0x7f08008c;

    public static int background_button_white = 0x7f08008d;

    public static int background_buy_ticket_button = 0x7f08008e;

    public static int background_circle = 0x7f08008f;

    public static int background_goal_clips_error = 0x7f080090;

    public static int background_green = 0x7f080091;

    public static int background_grey = 0x7f080092;

    public static int background_red = 0x7f080093;

    public static int background_rounded_button = 0x7f080094;

    public static int bg_attr_color_average_positions = 0x7f080095;

    public static int bg_attr_color_tactical_lineup = 0x7f080096;

    public static int bl_app_icon_red = 0x7f080097;

    public static int button_secondary_border = 0x7f0800a1;

    public static int close = 0x7f0800a2;

    public static int club_logo_fallback = 0x7f0800a3;

    public static int club_logo_fallback_dark = 0x7f0800a4;

    public static int club_switch_border = 0x7f0800a5;

    public static int club_test_logo = 0x7f0800a6;

    public static int dark_mode_header = 0x7f0800bc;

    public static int deltatre_placeholder = 0x7f0800bd;

    public static int deltatre_placeholder_round = 0x7f0800be;

    public static int dfl_a_icon_16_x_16_ranking_down = 0x7f0800c4;

    public static int dfl_a_icon_16_x_16_ranking_up = 0x7f0800c5;

    public static int dfl_btn_secondary_bg_selector = 0x7f0800c6;

    public static int dfl_competition_switch_bg_color_selector = 0x7f0800c7;

    public static int dfl_settings_theme_selector = 0x7f0800c8;

    public static int dialog_whats_new_banner = 0x7f0800c9;

    public static int dialog_whats_new_dark_mode = 0x7f0800ca;

    public static int dialog_whats_new_dark_mode_placeholder = 0x7f0800cb;

    public static int dialog_whats_new_goal_clips = 0x7f0800cc;

    public static int dialog_whats_new_placeholder = 0x7f0800cd;

    public static int dialog_whats_new_push = 0x7f0800ce;

    public static int dialog_whats_new_pushes_preferences = 0x7f0800cf;

    public static int divider = 0x7f0800d0;

    public static int divider_attr_color_bright = 0x7f0800d1;

    public static int divider_attr_color_dark = 0x7f0800d2;

    public static int divider_dark_reduced = 0x7f0800d3;

    public static int divider_transparent = 0x7f0800d4;

    public static int divider_transparent_4dp = 0x7f0800d5;

    public static int exo_live_dot = 0x7f080106;

    public static int exo_styled_controls_next = 0x7f080115;

    public static int exo_styled_controls_pause = 0x7f080118;

    public static int exo_styled_controls_play = 0x7f080119;

    public static int exo_styled_controls_previous = 0x7f08011a;

    public static int flag_ad = 0x7f080128;

    public static int flag_ae = 0x7f080129;

    public static int flag_af = 0x7f08012a;

    public static int flag_ag = 0x7f08012b;

    public static int flag_ai = 0x7f08012c;

    public static int flag_al = 0x7f08012d;

    public static int flag_am = 0x7f08012e;

    public static int flag_ao = 0x7f08012f;

    public static int flag_aq = 0x7f080130;

    public static int flag_ar = 0x7f080131;

    public static int flag_as = 0x7f080132;

    public static int flag_at = 0x7f080133;

    public static int flag_au = 0x7f080134;

    public static int flag_aw = 0x7f080135;

    public static int flag_ax = 0x7f080136;

    public static int flag_az = 0x7f080137;

    public static int flag_ba = 0x7f080138;

    public static int flag_bb = 0x7f080139;

    public static int flag_bd = 0x7f08013a;

    public static int flag_be = 0x7f08013b;

    public static int flag_bf = 0x7f08013c;

    public static int flag_bg = 0x7f08013d;

    public static int flag_bh = 0x7f08013e;

    public static int flag_bi = 0x7f08013f;

    public static int flag_bj = 0x7f080140;

    public static int flag_bm = 0x7f080141;

    public static int flag_bn = 0x7f080142;

    public static int flag_bo = 0x7f080143;

    public static int flag_bq_bo = 0x7f080144;

    public static int flag_bq_sa = 0x7f080145;

    public static int flag_bq_se = 0x7f080146;

    public static int flag_br = 0x7f080147;

    public static int flag_bs = 0x7f080148;

    public static int flag_bt = 0x7f080149;

    public static int flag_bw = 0x7f08014a;

    public static int flag_by = 0x7f08014b;

    public static int flag_bz = 0x7f08014c;

    public static int flag_ca = 0x7f08014d;

    public static int flag_ca_ab = 0x7f08014e;

    public static int flag_ca_bc = 0x7f08014f;

    public static int flag_ca_mb = 0x7f080150;

    public static int flag_ca_nb = 0x7f080151;

    public static int flag_ca_nl = 0x7f080152;

    public static int flag_ca_ns = 0x7f080153;

    public static int flag_ca_nt = 0x7f080154;

    public static int flag_ca_nu = 0x7f080155;

    public static int flag_ca_on = 0x7f080156;

    public static int flag_ca_pe = 0x7f080157;

    public static int flag_ca_qc = 0x7f080158;

    public static int flag_ca_sk = 0x7f080159;

    public static int flag_ca_yt = 0x7f08015a;

    public static int flag_cc = 0x7f08015b;

    public static int flag_cd = 0x7f08015c;

    public static int flag_cf = 0x7f08015d;

    public static int flag_cg = 0x7f08015e;

    public static int flag_ch = 0x7f08015f;

    public static int flag_ci = 0x7f080160;

    public static int flag_ck = 0x7f080161;

    public static int flag_cl = 0x7f080162;

    public static int flag_cm = 0x7f080163;

    public static int flag_cn = 0x7f080164;

    public static int flag_co = 0x7f080165;

    public static int flag_cr = 0x7f080166;

    public static int flag_cu = 0x7f080167;

    public static int flag_cv = 0x7f080168;

    public static int flag_cw = 0x7f080169;

    public static int flag_cx = 0x7f08016a;

    public static int flag_cy = 0x7f08016b;

    public static int flag_cz = 0x7f08016c;

    public static int flag_de = 0x7f08016d;

    public static int flag_dj = 0x7f08016e;

    public static int flag_dk = 0x7f08016f;

    public static int flag_dm = 0x7f080170;

    public static int flag_do = 0x7f080171;

    public static int flag_dz = 0x7f080172;

    public static int flag_ec = 0x7f080173;

    public static int flag_ee = 0x7f080174;

    public static int flag_eg = 0x7f080175;

    public static int flag_eh = 0x7f080176;

    public static int flag_er = 0x7f080177;

    public static int flag_es = 0x7f080178;

    public static int flag_es_ct = 0x7f080179;

    public static int flag_et = 0x7f08017a;

    public static int flag_eu = 0x7f08017b;

    public static int flag_fi = 0x7f08017c;

    public static int flag_fj = 0x7f08017d;

    public static int flag_fk = 0x7f08017e;

    public static int flag_fm = 0x7f08017f;

    public static int flag_fo = 0x7f080180;

    public static int flag_fr = 0x7f080181;

    public static int flag_fr_mq = 0x7f080182;

    public static int flag_fr_tf = 0x7f080183;

    public static int flag_fr_yt = 0x7f080184;

    public static int flag_ga = 0x7f080185;

    public static int flag_gb = 0x7f080186;

    public static int flag_gb_eng = 0x7f080187;

    public static int flag_gb_sct = 0x7f080188;

    public static int flag_gb_wls = 0x7f080189;

    public static int flag_gd = 0x7f08018a;

    public static int flag_ge = 0x7f08018b;

    public static int flag_ge_ab = 0x7f08018c;

    public static int flag_gg = 0x7f08018d;

    public static int flag_gh = 0x7f08018e;

    public static int flag_gi = 0x7f08018f;

    public static int flag_gl = 0x7f080190;

    public static int flag_gm = 0x7f080191;

    public static int flag_gn = 0x7f080192;

    public static int flag_gq = 0x7f080193;

    public static int flag_gr = 0x7f080194;

    public static int flag_gs = 0x7f080195;

    public static int flag_gt = 0x7f080196;

    public static int flag_gu = 0x7f080197;

    public static int flag_gw = 0x7f080198;

    public static int flag_gy = 0x7f080199;

    public static int flag_hk = 0x7f08019a;

    public static int flag_hn = 0x7f08019b;

    public static int flag_hr = 0x7f08019c;

    public static int flag_ht = 0x7f08019d;

    public static int flag_hu = 0x7f08019e;

    public static int flag_id = 0x7f08019f;

    public static int flag_ie = 0x7f0801a0;

    public static int flag_il = 0x7f0801a1;

    public static int flag_im = 0x7f0801a2;

    public static int flag_in = 0x7f0801a3;

    public static int flag_io = 0x7f0801a4;

    public static int flag_iq = 0x7f0801a5;

    public static int flag_ir = 0x7f0801a6;

    public static int flag_is = 0x7f0801a7;

    public static int flag_it = 0x7f0801a8;

    public static int flag_je = 0x7f0801a9;

    public static int flag_jm = 0x7f0801aa;

    public static int flag_jo = 0x7f0801ab;

    public static int flag_jp = 0x7f0801ac;

    public static int flag_ke = 0x7f0801ad;

    public static int flag_kg = 0x7f0801ae;

    public static int flag_kh = 0x7f0801af;

    public static int flag_ki = 0x7f0801b0;

    public static int flag_km = 0x7f0801b1;

    public static int flag_kn = 0x7f0801b2;

    public static int flag_kp = 0x7f0801b3;

    public static int flag_kr = 0x7f0801b4;

    public static int flag_kw = 0x7f0801b5;

    public static int flag_ky = 0x7f0801b6;

    public static int flag_kz = 0x7f0801b7;

    public static int flag_la = 0x7f0801b8;

    public static int flag_lb = 0x7f0801b9;

    public static int flag_lc = 0x7f0801ba;

    public static int flag_li = 0x7f0801bb;

    public static int flag_lk = 0x7f0801bc;

    public static int flag_lr = 0x7f0801bd;

    public static int flag_ls = 0x7f0801be;

    public static int flag_lt = 0x7f0801bf;

    public static int flag_lu = 0x7f0801c0;

    public static int flag_lv = 0x7f0801c1;

    public static int flag_ly = 0x7f0801c2;

    public static int flag_ma = 0x7f0801c3;

    public static int flag_mc = 0x7f0801c4;

    public static int flag_md = 0x7f0801c5;

    public static int flag_me = 0x7f0801c6;

    public static int flag_mg = 0x7f0801c7;

    public static int flag_mh = 0x7f0801c8;

    public static int flag_mk = 0x7f0801c9;

    public static int flag_ml = 0x7f0801ca;

    public static int flag_mm = 0x7f0801cb;

    public static int flag_mn = 0x7f0801cc;

    public static int flag_mo = 0x7f0801cd;

    public static int flag_mr = 0x7f0801ce;

    public static int flag_mt = 0x7f0801cf;

    public static int flag_mu = 0x7f0801d0;

    public static int flag_mv = 0x7f0801d1;

    public static int flag_mw = 0x7f0801d2;

    public static int flag_mx = 0x7f0801d3;

    public static int flag_my = 0x7f0801d4;

    public static int flag_mz = 0x7f0801d5;

    public static int flag_na = 0x7f0801d6;

    public static int flag_nc = 0x7f0801d7;

    public static int flag_ne = 0x7f0801d8;

    public static int flag_ng = 0x7f0801d9;

    public static int flag_ni = 0x7f0801da;

    public static int flag_nl = 0x7f0801db;

    public static int flag_no = 0x7f0801dc;

    public static int flag_np = 0x7f0801dd;

    public static int flag_nr = 0x7f0801de;

    public static int flag_nu = 0x7f0801df;

    public static int flag_nz = 0x7f0801e0;

    public static int flag_om = 0x7f0801e1;

    public static int flag_pa = 0x7f0801e2;

    public static int flag_pe = 0x7f0801e3;

    public static int flag_pf = 0x7f0801e4;

    public static int flag_pg = 0x7f0801e5;

    public static int flag_ph = 0x7f0801e6;

    public static int flag_pk = 0x7f0801e7;

    public static int flag_pl = 0x7f0801e8;

    public static int flag_pn = 0x7f0801e9;

    public static int flag_pr = 0x7f0801ea;

    public static int flag_ps = 0x7f0801eb;

    public static int flag_pt = 0x7f0801ec;

    public static int flag_pw = 0x7f0801ed;

    public static int flag_py = 0x7f0801ee;

    public static int flag_qa = 0x7f0801ef;

    public static int flag_re = 0x7f0801f0;

    public static int flag_ro = 0x7f0801f1;

    public static int flag_rs = 0x7f0801f2;

    public static int flag_ru = 0x7f0801f3;

    public static int flag_rw = 0x7f0801f4;

    public static int flag_sa = 0x7f0801f5;

    public static int flag_sb = 0x7f0801f6;

    public static int flag_sc = 0x7f0801f7;

    public static int flag_sd = 0x7f0801f8;

    public static int flag_se = 0x7f0801f9;

    public static int flag_sg = 0x7f0801fa;

    public static int flag_sh_hl = 0x7f0801fb;

    public static int flag_si = 0x7f0801fc;

    public static int flag_sk = 0x7f0801fd;

    public static int flag_sl = 0x7f0801fe;

    public static int flag_sm = 0x7f0801ff;

    public static int flag_sn = 0x7f080200;

    public static int flag_so = 0x7f080201;

    public static int flag_sr = 0x7f080202;

    public static int flag_ss = 0x7f080203;

    public static int flag_st = 0x7f080204;

    public static int flag_sv = 0x7f080205;

    public static int flag_sx = 0x7f080206;

    public static int flag_sy = 0x7f080207;

    public static int flag_sz = 0x7f080208;

    public static int flag_tc = 0x7f080209;

    public static int flag_td = 0x7f08020a;

    public static int flag_tg = 0x7f08020b;

    public static int flag_th = 0x7f08020c;

    public static int flag_tj = 0x7f08020d;

    public static int flag_tk = 0x7f08020e;

    public static int flag_tl = 0x7f08020f;

    public static int flag_tm = 0x7f080210;

    public static int flag_tn = 0x7f080211;

    public static int flag_to = 0x7f080212;

    public static int flag_tr = 0x7f080213;

    public static int flag_tt = 0x7f080214;

    public static int flag_tv = 0x7f080215;

    public static int flag_tw = 0x7f080216;

    public static int flag_tz = 0x7f080217;

    public static int flag_ua = 0x7f080218;

    public static int flag_ug = 0x7f080219;

    public static int flag_us = 0x7f08021a;

    public static int flag_uy = 0x7f08021b;

    public static int flag_uz = 0x7f08021c;

    public static int flag_va = 0x7f08021d;

    public static int flag_vc = 0x7f08021e;

    public static int flag_ve = 0x7f08021f;

    public static int flag_vg = 0x7f080220;

    public static int flag_vn = 0x7f080221;

    public static int flag_vu = 0x7f080222;

    public static int flag_ws = 0x7f080223;

    public static int flag_xk = 0x7f080224;

    public static int flag_ye = 0x7f080225;

    public static int flag_za = 0x7f080226;

    public static int flag_zm = 0x7f080227;

    public static int flag_zw = 0x7f080228;

    public static int fm_attr_color_logo = 0x7f080229;

    public static int forced_update = 0x7f08022a;

    public static int forced_update_tablet = 0x7f08022b;

    public static int game_image_preview = 0x7f08022c;

    public static int game_placeholder = 0x7f08022d;

    public static int get_it_on_google_play = 0x7f08022e;

    public static int ic_android_dfl_a_icon_football_default = 0x7f080233;

    public static int ic_android_dfl_a_icon_matches_default = 0x7f080234;

    public static int ic_android_dfl_a_icon_table_default = 0x7f080235;

    public static int ic_android_dfl_a_icon_videos_default = 0x7f080236;

    public static int ic_arrow_left = 0x7f080238;

    public static int ic_arrow_simple_down = 0x7f080239;

    public static int ic_arrow_simple_left = 0x7f08023a;

    public static int ic_arrow_simple_right = 0x7f08023b;

    public static int ic_arrow_simple_up = 0x7f08023c;

    public static int ic_attr_arrow_simple_right = 0x7f08023d;

    public static int ic_attr_color_arrow_down = 0x7f08023e;

    public static int ic_attr_color_arrow_link_out = 0x7f08023f;

    public static int ic_attr_color_arrow_simple_down = 0x7f080240;

    public static int ic_attr_color_arrow_simple_down_disabled = 0x7f080241;

    public static int ic_attr_color_arrow_simple_down_enabled = 0x7f080242;

    public static int ic_attr_color_arrow_simple_up = 0x7f080243;

    public static int ic_attr_color_arrow_simple_up_enabled = 0x7f080244;

    public static int ic_attr_color_arrow_up = 0x7f080245;

    public static int ic_attr_color_attacking_zone_field = 0x7f080246;

    public static int ic_attr_color_current_matchday_down = 0x7f080247;

    public static int ic_attr_color_current_matchday_up = 0x7f080248;

    public static int ic_attr_color_debug_mock_locale = 0x7f080249;

    public static int ic_attr_color_debug_mock_mockneto = 0x7f08024a;

    public static int ic_attr_color_debug_mock_time = 0x7f08024b;

    public static int ic_attr_color_debug_mock_timezone = 0x7f08024c;

    public static int ic_attr_color_details = 0x7f08024d;

    public static int ic_attr_color_dfl_fantasy_manager = 0x7f08024e;

    public static int ic_attr_color_dfl_feedback = 0x7f08024f;

    public static int ic_attr_color_dfl_football = 0x7f080250;

    public static int ic_attr_color_dfl_goal_clip_play = 0x7f080251;

    public static int ic_attr_color_dfl_legal = 0x7f080252;

    public static int ic_attr_color_dfl_notification_snippet = 0x7f080253;

    public static int ic_attr_color_dfl_prediction_game = 0x7f080254;

    public static int ic_attr_color_dfl_privacy = 0x7f080255;

    public static int ic_attr_color_dfl_tv_partner = 0x7f080256;

    public static int ic_attr_color_dfl_video_player_play = 0x7f080257;

    public static int ic_attr_color_filter_clubs_off = 0x7f080258;

    public static int ic_attr_color_filter_clubs_on = 0x7f080259;

    public static int ic_attr_color_filter_matches_off = 0x7f08025a;

    public static int ic_attr_color_filter_matches_on = 0x7f08025b;

    public static int ic_attr_color_games = 0x7f08025c;

    public static int ic_attr_color_handle_horizontal_2x = 0x7f08025d;

    public static int ic_attr_color_information = 0x7f08025e;

    public static int ic_attr_color_link_arrow = 0x7f08025f;

    public static int ic_attr_color_login = 0x7f080260;

    public static int ic_attr_color_login_wall_play = 0x7f080261;

    public static int ic_attr_color_logout = 0x7f080262;

    public static int ic_attr_color_more_favorite_club = 0x7f080263;

    public static int ic_attr_color_more_followed_club = 0x7f080264;

    public static int ic_attr_color_navigation_back = 0x7f080265;

    public static int ic_attr_color_next_app = 0x7f080266;

    public static int ic_attr_color_notification_off = 0x7f080267;

    public static int ic_attr_color_notification_off_centered = 0x7f080268;

    public static int ic_attr_color_notification_ringing = 0x7f080269;

    public static int ic_attr_color_notification_ringing_centered = 0x7f08026a;

    public static int ic_attr_color_play_icon = 0x7f08026b;

    public static int ic_attr_color_preferences_epg = 0x7f08026c;

    public static int ic_attr_color_preferences_goal = 0x7f08026d;

    public static int ic_attr_color_preferences_lineup = 0x7f08026e;

    public static int ic_attr_color_preferences_news = 0x7f08026f;

    public static int ic_attr_color_preferences_redcard = 0x7f080270;

    public static int ic_attr_color_preferences_startend = 0x7f080271;

    public static int ic_attr_color_preferences_substitutions = 0x7f080272;

    public static int ic_attr_color_preferences_yellowcard = 0x7f080273;

    public static int ic_attr_color_privacy_settings = 0x7f080274;

    public static int ic_attr_color_profile = 0x7f080275;

    public static int ic_attr_color_review = 0x7f080276;

    public static int ic_attr_color_settings = 0x7f080277;

    public static int ic_attr_color_share = 0x7f080278;

    public static int ic_attr_color_signup = 0x7f080279;

    public static int ic_attr_color_stats_unavailable = 0x7f08027a;

    public static int ic_attr_color_terms_of_service = 0x7f08027b;

    public static int ic_attr_color_tickets = 0x7f08027c;

    public static int ic_attr_color_user_profile = 0x7f08027d;

    public static int ic_attr_goal_rush = 0x7f08027e;

    public static int ic_attr_heart = 0x7f08027f;

    public static int ic_attr_highlights = 0x7f080280;

    public static int ic_attr_juggle_master = 0x7f080281;

    public static int ic_attr_key = 0x7f080282;

    public static int ic_attr_letter = 0x7f080283;

    public static int ic_attr_play = 0x7f080284;

    public static int ic_attr_quiz_challenge = 0x7f080285;

    public static int ic_aws_logo_horizontal = 0x7f080286;

    public static int ic_aws_match_facts = 0x7f080287;

    public static int ic_ball_goal = 0x7f080288;

    public static int ic_ball_owngoal = 0x7f080289;

    public static int ic_baseline_launch_24 = 0x7f08028a;

    public static int ic_bl1_logo = 0x7f08028b;

    public static int ic_bl2_logo = 0x7f08028c;

    public static int ic_bl_2_tipico_logo = 0x7f08028d;

    public static int ic_bl_tipico_logo = 0x7f08028e;

    public static int ic_button_skip_back = 0x7f08028f;

    public static int ic_button_skip_forward = 0x7f080290;

    public static int ic_camera = 0x7f080297;

    public static int ic_camera_professional = 0x7f080298;

    public static int ic_card_red = 0x7f08029a;

    public static int ic_card_yellow = 0x7f08029b;

    public static int ic_card_yellow_red = 0x7f08029c;

    public static int ic_check = 0x7f08029d;

    public static int ic_close_circle = 0x7f0802a0;

    public static int ic_close_simple = 0x7f0802a1;

    public static int ic_club_color_presenter = 0x7f0802a2;

    public static int ic_crossed_camera = 0x7f0802a3;

    public static int ic_darkmode = 0x7f0802a4;

    public static int ic_df_errorl_flat_ball = 0x7f0802a5;

    public static int ic_dfl_a_icon_linkout = 0x7f0802a6;

    public static int ic_dfl_btn_favclubn_large_active = 0x7f0802a7;

    public static int ic_dfl_img_errorstate_connection = 0x7f0802a8;

    public static int ic_dfl_notification_deactivated = 0x7f0802a9;

    public static int ic_dfl_stats = 0x7f0802aa;

    public static int ic_doi_email = 0x7f0802ab;

    public static int ic_facebook = 0x7f0802ad;

    public static int ic_goal_icon = 0x7f0802ae;

    public static int ic_goal_own_icon = 0x7f0802af;

    public static int ic_goal_owngoal_icon = 0x7f0802b0;

    public static int ic_goals_empty_icon = 0x7f0802b1;

    public static int ic_goals_owngoal_empty_icon = 0x7f0802b2;

    public static int ic_instagram = 0x7f0802b3;

    public static int ic_jobs = 0x7f0802b4;

    public static int ic_launcher_foreground = 0x7f0802b7;

    public static int ic_letter = 0x7f0802b8;

    public static int ic_location = 0x7f0802b9;

    public static int ic_lock = 0x7f0802ba;

    public static int ic_logogrid_bl_bl_2_5_x_6 = 0x7f0802bb;

    public static int ic_logogrid_bl_bl_2_5_x_7 = 0x7f0802bc;

    public static int ic_matches_background_away = 0x7f0802c0;

    public static int ic_matches_background_home = 0x7f0802c1;

    public static int ic_mute_off = 0x7f0802c6;

    public static int ic_mute_on = 0x7f0802c7;

    public static int ic_notification = 0x7f0802c8;

    public static int ic_notification_off = 0x7f0802c9;

    public static int ic_notification_ringing_red = 0x7f0802ca;

    public static int ic_outline_emoji_events_24 = 0x7f0802cc;

    public static int ic_owngoals_empty_icon = 0x7f0802cd;

    public static int ic_pfeife_und_karten = 0x7f0802ce;

    public static int ic_player_info_skill_badge = 0x7f0802cf;

    public static int ic_prematch_empty_state = 0x7f0802d0;

    public static int ic_ranking_list_club_placeholder = 0x7f0802d2;

    public static int ic_rectangle = 0x7f0802d3;

    public static int ic_rectangle_big = 0x7f0802d4;

    public static int ic_rectangle_small = 0x7f0802d5;

    public static int ic_red_card_icon = 0x7f0802d6;

    public static int ic_settings = 0x7f0802d9;

    public static int ic_sign_in_icon = 0x7f0802da;

    public static int ic_skills_badge = 0x7f0802db;

    public static int ic_soccer_player = 0x7f0802dc;

    public static int ic_star = 0x7f0802dd;

    public static int ic_substitution_in_icon = 0x7f0802e4;

    public static int ic_substitution_inout_icon = 0x7f0802e5;

    public static int ic_substitution_out_icon = 0x7f0802e6;

    public static int ic_supercup_logo = 0x7f0802e7;

    public static int ic_supervised_user = 0x7f0802e8;

    public static int ic_thumb_up = 0x7f0802e9;

    public static int ic_unavailable = 0x7f0802ea;

    public static int ic_video_settings = 0x7f0802eb;

    public static int ic_whistle = 0x7f0802ec;

    public static int ic_x = 0x7f0802ed;

    public static int ic_yellow_card_icon = 0x7f0802ee;

    public static int ic_yellow_red_card_icon = 0x7f0802ef;

    public static int image_gradient_shape = 0x7f0802f1;

    public static int img_bg_fallback = 0x7f0802f2;

    public static int launch_background = 0x7f0802f4;

    public static int logo_apple_negative = 0x7f0802f5;

    public static int logo_facebook = 0x7f0802f6;

    public static int logo_google = 0x7f0802f7;

    public static int match_center_button_circle = 0x7f080303;

    public static int match_center_epg_rectangle = 0x7f080304;

    public static int match_progressbar = 0x7f080305;

    public static int mitfahrportal = 0x7f080310;

    public static int notification_eye_off = 0x7f08033e;

    public static int notification_eye_on = 0x7f08033f;

    public static int one_dp_grey_border = 0x7f080348;

    public static int pitch_transition = 0x7f080362;

    public static int player_onboarding = 0x7f080363;

    public static int results_progressbar = 0x7f080365;

    public static int signin_shirt = 0x7f080366;

    public static int splash_screen_branded_image = 0x7f080367;

    public static int tab_bar_divider_background = 0x7f080368;

    public static int teaser_fallback_img = 0x7f080369;

    public static int uefa_logo_small = 0x7f080396;

    public static int video_hub_banner_fallback_landscape = 0x7f080397;
  }

  public static final class font {
    public static int dfl_bold = 0x7f090000;

    public static int dfl_cn_rg = 0x7f090001;

    public static int dfl_condensed_bold = 0x7f090002;

    public static int dfl_condensed_regular = 0x7f090003;

    public static int dfl_display_bl = 0x7f090004;

    public static int dfl_eb = 0x7f090005;

    public static int dfl_it = 0x7f090006;

    public static int dfl_lt = 0x7f090007;

    public static int dfl_regular = 0x7f090008;

    public static int dfl_th = 0x7f090009;

    public static int display_black = 0x7f09000a;
  }

  public static final class id {
    public static int ANALYTICS = 0x7f0a0001;

    public static int ASSISTS = 0x7f0a0002;

    public static int BALL_POSSESSION_RATIO = 0x7f0a0003;

    public static int CARDS = 0x7f0a0006;

    public static int CARDS_YELLOW = 0x7f0a0007;

    public static int CHALLENGES_WON = 0x7f0a0008;

    public static int CORNERS = 0x7f0a0009;

    public static int CROSSES_FROM_PLAY = 0x7f0a000a;

    public static int DISTANCE_COVERED = 0x7f0a000c;

    public static int FOULS = 0x7f0a000d;

    public static int FOULS_AGAINST_OPPONENT = 0x7f0a000e;

    public static int GOALKEEPER_SAVES = 0x7f0a0010;

    public static int GOALS = 0x7f0a0011;

    public static int INTENSIVE_RUNS = 0x7f0a0012;

    public static int MAXIMUM_SPEED = 0x7f0a0013;

    public static int MOST_PRESSED = 0x7f0a0015;

    public static int OFFSIDES = 0x7f0a0017;

    public static int OWN_GOALS = 0x7f0a0018;

    public static int PASSES = 0x7f0a0019;

    public static int PASSES_FROM_PLAY_RATIO = 0x7f0a001a;

    public static int PENALTIES = 0x7f0a001b;

    public static int PENALTIES_SUCCESSFUL = 0x7f0a001c;

    public static int RECOMMENDATIONS = 0x7f0a001d;

    public static int SET_PIECE_THREAT_CORNERS = 0x7f0a001e;

    public static int SET_PIECE_THREAT_FREEKICKS = 0x7f0a001f;

    public static int SHOTS_AT_GOAL = 0x7f0a0021;

    public static int SHOTS_AT_GOAL_WOOD_WORK = 0x7f0a0022;

    public static int SHOTS_ON_GOAL_SUCCESSFUL = 0x7f0a0023;

    public static int SHOT_SPEED = 0x7f0a0024;

    public static int SPRINTS = 0x7f0a0028;

    public static int TACKLES = 0x7f0a002a;

    public static int TACKLING_GAMES_AIR_WON = 0x7f0a002b;

    public static int TACKLING_GAMES_WON = 0x7f0a002c;

    public static int TOTAL_DISTANCE_COVERED = 0x7f0a002f;

    public static int X_GOALS_EFFICIENCY = 0x7f0a0048;

    public static int iv_match_facts_advertisement_image = 0x7f0a036d;

    public static int v_divider_top = 0x7f0a0773;
  }

  public static final class layout {
    public static int view_match_facts_advertisement = 0x7f0d0171;
  }

  public static final class string {
    public static int DFL_CLU_000001_longName = 0x7f140000;

    public static int DFL_CLU_000001_shortName = 0x7f140001;

    public static int DFL_CLU_000001_threeLetterCode = 0x7f140002;

    public static int DFL_CLU_000002_longName = 0x7f140003;

    public static int DFL_CLU_000002_shortName = 0x7f140004;

    public static int DFL_CLU_000002_threeLetterCode = 0x7f140005;

    public static int DFL_CLU_000003_longName = 0x7f140006;

    public static int DFL_CLU_000003_shortName = 0x7f140007;

    public static int DFL_CLU_000003_threeLetterCode = 0x7f140008;

    public static int DFL_CLU_000004_longName = 0x7f140009;

    public static int DFL_CLU_000004_shortName = 0x7f14000a;

    public static int DFL_CLU_000004_threeLetterCode = 0x7f14000b;

    public static int DFL_CLU_000005_longName = 0x7f14000c;

    public static int DFL_CLU_000005_shortName = 0x7f14000d;

    public static int DFL_CLU_000005_threeLetterCode = 0x7f14000e;

    public static int DFL_CLU_000006_longName = 0x7f14000f;

    public static int DFL_CLU_000006_shortName = 0x7f140010;

    public static int DFL_CLU_000006_threeLetterCode = 0x7f140011;

    public static int DFL_CLU_000007_longName = 0x7f140012;

    public static int DFL_CLU_000007_shortName = 0x7f140013;

    public static int DFL_CLU_000007_threeLetterCode = 0x7f140014;

    public static int DFL_CLU_000008_longName = 0x7f140015;

    public static int DFL_CLU_000008_shortName = 0x7f140016;

    public static int DFL_CLU_000008_threeLetterCode = 0x7f140017;

    public static int DFL_CLU_000009_longName = 0x7f140018;

    public static int DFL_CLU_000009_shortName = 0x7f140019;

    public static int DFL_CLU_000009_threeLetterCode = 0x7f14001a;

    public static int DFL_CLU_00000A_longName = 0x7f14001b;

    public static int DFL_CLU_00000A_shortName = 0x7f14001c;

    public static int DFL_CLU_00000A_threeLetterCode = 0x7f14001d;

    public static int DFL_CLU_00000B_longName = 0x7f14001e;

    public static int DFL_CLU_00000B_shortName = 0x7f14001f;

    public static int DFL_CLU_00000B_threeLetterCode = 0x7f140020;

    public static int DFL_CLU_00000C_longName = 0x7f140021;

    public static int DFL_CLU_00000C_shortName = 0x7f140022;

    public static int DFL_CLU_00000C_threeLetterCode = 0x7f140023;

    public static int DFL_CLU_00000D_longName = 0x7f140024;

    public static int DFL_CLU_00000D_shortName = 0x7f140025;

    public static int DFL_CLU_00000D_threeLetterCode = 0x7f140026;

    public static int DFL_CLU_00000E_longName = 0x7f140027;

    public static int DFL_CLU_00000E_shortName = 0x7f140028;

    public static int DFL_CLU_00000E_threeLetterCode = 0x7f140029;

    public static int DFL_CLU_00000F_longName = 0x7f14002a;

    public static int DFL_CLU_00000F_shortName = 0x7f14002b;

    public static int DFL_CLU_00000F_threeLetterCode = 0x7f14002c;

    public static int DFL_CLU_00000G_longName = 0x7f14002d;

    public static int DFL_CLU_00000G_shortName = 0x7f14002e;

    public static int DFL_CLU_00000G_threeLetterCode = 0x7f14002f;

    public static int DFL_CLU_00000H_longName = 0x7f140030;

    public static int DFL_CLU_00000H_shortName = 0x7f140031;

    public static int DFL_CLU_00000H_threeLetterCode = 0x7f140032;

    public static int DFL_CLU_00000I_longName = 0x7f140033;

    public static int DFL_CLU_00000I_shortName = 0x7f140034;

    public static int DFL_CLU_00000I_threeLetterCode = 0x7f140035;

    public static int DFL_CLU_00000J_longName = 0x7f140036;

    public static int DFL_CLU_00000J_shortName = 0x7f140037;

    public static int DFL_CLU_00000J_threeLetterCode = 0x7f140038;

    public static int DFL_CLU_00000L_longName = 0x7f140039;

    public static int DFL_CLU_00000L_shortName = 0x7f14003a;

    public static int DFL_CLU_00000L_threeLetterCode = 0x7f14003b;

    public static int DFL_CLU_00000N_longName = 0x7f14003c;

    public static int DFL_CLU_00000N_shortName = 0x7f14003d;

    public static int DFL_CLU_00000N_threeLetterCode = 0x7f14003e;

    public static int DFL_CLU_00000P_longName = 0x7f14003f;

    public static int DFL_CLU_00000P_shortName = 0x7f140040;

    public static int DFL_CLU_00000P_threeLetterCode = 0x7f140041;

    public static int DFL_CLU_00000Q_longName = 0x7f140042;

    public static int DFL_CLU_00000Q_shortName = 0x7f140043;

    public static int DFL_CLU_00000Q_threeLetterCode = 0x7f140044;

    public static int DFL_CLU_00000S_longName = 0x7f140045;

    public static int DFL_CLU_00000S_shortName = 0x7f140046;

    public static int DFL_CLU_00000S_threeLetterCode = 0x7f140047;

    public static int DFL_CLU_00000T_longName = 0x7f140048;

    public static int DFL_CLU_00000T_shortName = 0x7f140049;

    public static int DFL_CLU_00000T_threeLetterCode = 0x7f14004a;

    public static int DFL_CLU_00000V_longName = 0x7f14004b;

    public static int DFL_CLU_00000V_shortName = 0x7f14004c;

    public static int DFL_CLU_00000V_threeLetterCode = 0x7f14004d;

    public static int DFL_CLU_00000W_longName = 0x7f14004e;

    public static int DFL_CLU_00000W_shortName = 0x7f14004f;

    public static int DFL_CLU_00000W_threeLetterCode = 0x7f140050;

    public static int DFL_CLU_00000X_longName = 0x7f140051;

    public static int DFL_CLU_00000X_shortName = 0x7f140052;

    public static int DFL_CLU_00000X_threeLetterCode = 0x7f140053;

    public static int DFL_CLU_00000Y_longName = 0x7f140054;

    public static int DFL_CLU_00000Y_shortName = 0x7f140055;

    public static int DFL_CLU_00000Y_threeLetterCode = 0x7f140056;

    public static int DFL_CLU_00000Z_longName = 0x7f140057;

    public static int DFL_CLU_00000Z_shortName = 0x7f140058;

    public static int DFL_CLU_00000Z_threeLetterCode = 0x7f140059;

    public static int DFL_CLU_000010_longName = 0x7f14005a;

    public static int DFL_CLU_000010_shortName = 0x7f14005b;

    public static int DFL_CLU_000010_threeLetterCode = 0x7f14005c;

    public static int DFL_CLU_000011_longName = 0x7f14005d;

    public static int DFL_CLU_000011_shortName = 0x7f14005e;

    public static int DFL_CLU_000011_threeLetterCode = 0x7f14005f;

    public static int DFL_CLU_000012_longName = 0x7f140060;

    public static int DFL_CLU_000012_shortName = 0x7f140061;

    public static int DFL_CLU_000012_threeLetterCode = 0x7f140062;

    public static int DFL_CLU_000014_longName = 0x7f140063;

    public static int DFL_CLU_000014_shortName = 0x7f140064;

    public static int DFL_CLU_000014_threeLetterCode = 0x7f140065;

    public static int DFL_CLU_000015_longName = 0x7f140066;

    public static int DFL_CLU_000015_shortName = 0x7f140067;

    public static int DFL_CLU_000015_threeLetterCode = 0x7f140068;

    public static int DFL_CLU_000016_longName = 0x7f140069;

    public static int DFL_CLU_000016_shortName = 0x7f14006a;

    public static int DFL_CLU_000016_threeLetterCode = 0x7f14006b;

    public static int DFL_CLU_000017_longName = 0x7f14006c;

    public static int DFL_CLU_000017_shortName = 0x7f14006d;

    public static int DFL_CLU_000017_threeLetterCode = 0x7f14006e;

    public static int DFL_CLU_000018_longName = 0x7f14006f;

    public static int DFL_CLU_000018_shortName = 0x7f140070;

    public static int DFL_CLU_000018_threeLetterCode = 0x7f140071;

    public static int DFL_CLU_000N5D_longName = 0x7f140072;

    public static int DFL_CLU_000N5D_shortName = 0x7f140073;

    public static int DFL_CLU_000N5D_threeLetterCode = 0x7f140074;

    public static int DFL_CLU_000N5P_longName = 0x7f140075;

    public static int DFL_CLU_000N5P_shortName = 0x7f140076;

    public static int DFL_CLU_000N5P_threeLetterCode = 0x7f140077;

    public static int DFL_CLU_000N5X_longName = 0x7f140078;

    public static int DFL_CLU_000N5X_shortName = 0x7f140079;

    public static int DFL_CLU_000N5X_threeLetterCode = 0x7f14007a;

    public static int DFL_CLU_000N6L_longName = 0x7f14007b;

    public static int DFL_CLU_000N6L_shortName = 0x7f14007c;

    public static int DFL_CLU_000N6L_threeLetterCode = 0x7f14007d;

    public static int DFL_COM_000001_firstLeg_name = 0x7f14007e;

    public static int DFL_COM_000001_secondLeg_name = 0x7f14007f;

    public static int DFL_COM_000002_firstLeg_name = 0x7f140080;

    public static int DFL_COM_000002_secondLeg_name = 0x7f140081;

    public static int DFL_COM_000003_name = 0x7f140082;

    public static int DFL_COM_000004_name = 0x7f140083;

    public static int DFL_COM_000005_name = 0x7f140084;

    public static int account_activation_already_used_message = 0x7f1400a0;

    public static int account_activation_default_error = 0x7f1400a1;

    public static int account_activation_failed_title = 0x7f1400a2;

    public static int account_activation_loading_title = 0x7f1400a3;

    public static int account_delete_button_label = 0x7f1400a4;

    public static int account_login_loading_title = 0x7f1400a5;

    public static int account_token_refresh_failed_body = 0x7f1400a6;

    public static int account_token_refresh_failed_title = 0x7f1400a7;

    public static int adUnitTitle = 0x7f1400a8;

    public static int article_url_parameter = 0x7f1400ac;

    public static int big_rectangle_contentDescription = 0x7f1400ad;

    public static int blPlus_alert_pre_kickoff_button_confirm = 0x7f1400ae;

    public static int blPlus_alert_pre_kickoff_title = 0x7f1400af;

    public static int clubFeed_tabTitle = 0x7f1400c3;

    public static int clubLogoDescription = 0x7f1400c4;

    public static int clubProfile_address_label = 0x7f1400c5;

    public static int clubProfile_capacity_label = 0x7f1400c6;

    public static int clubProfile_colors_label = 0x7f1400c7;

    public static int clubProfile_email_label = 0x7f1400c8;

    public static int clubProfile_facebook_label = 0x7f1400c9;

    public static int clubProfile_founded_label = 0x7f1400ca;

    public static int clubProfile_fullName_label = 0x7f1400cb;

    public static int clubProfile_instagram_label = 0x7f1400cc;

    public static int clubProfile_name_label = 0x7f1400cd;

    public static int clubProfile_openMaps_button = 0x7f1400ce;

    public static int clubProfile_opened_label = 0x7f1400cf;

    public static int clubProfile_phone_label = 0x7f1400d0;

    public static int clubProfile_sectionTitle_contact = 0x7f1400d1;

    public static int clubProfile_sectionTitle_general = 0x7f1400d2;

    public static int clubProfile_sectionTitle_socialMedia = 0x7f1400d3;

    public static int clubProfile_sectionTitle_stadium = 0x7f1400d4;

    public static int clubProfile_tabTitle = 0x7f1400d5;

    public static int clubProfile_twitter_label = 0x7f1400d6;

    public static int clubProfile_website_label = 0x7f1400d7;

    public static int clubRankingDetails_cornerThreatInfo_body = 0x7f1400d8;

    public static int clubRankingDetails_cornerThreatInfo_title = 0x7f1400d9;

    public static int clubRankingDetails_freekickThreatInfo_body = 0x7f1400da;

    public static int clubRankingDetails_freekickThreatInfo_title = 0x7f1400db;

    public static int clubRankingDetails_xGoalsEfficiencyInfo_body = 0x7f1400dc;

    public static int clubRankingDetails_xGoalsEfficiencyInfo_title = 0x7f1400dd;

    public static int clubRankings_ballPossessionRatio_title = 0x7f1400de;

    public static int clubRankings_cardsYellow_title = 0x7f1400df;

    public static int clubRankings_cards_title = 0x7f1400e0;

    public static int clubRankings_cornerThreatInfo_body = 0x7f1400e1;

    public static int clubRankings_cornerThreatInfo_title = 0x7f1400e2;

    public static int clubRankings_cornerThreat_subtitle = 0x7f1400e3;

    public static int clubRankings_cornerThreat_title = 0x7f1400e4;

    public static int clubRankings_crossesFromPlay_title = 0x7f1400e5;

    public static int clubRankings_distanceCovered_title = 0x7f1400e6;

    public static int clubRankings_foulsAgainstOpponent_title = 0x7f1400e7;

    public static int clubRankings_freekickThreatInfo_body = 0x7f1400e8;

    public static int clubRankings_freekickThreatInfo_title = 0x7f1400e9;

    public static int clubRankings_freekickThreat_subtitle = 0x7f1400ea;

    public static int clubRankings_freekickThreat_title = 0x7f1400eb;

    public static int clubRankings_goals_title = 0x7f1400ec;

    public static int clubRankings_intensiveRuns_title = 0x7f1400ed;

    public static int clubRankings_ownGoals_title = 0x7f1400ee;

    public static int clubRankings_partialError_label = 0x7f1400ef;

    public static int clubRankings_passesFromPlayRatio_title = 0x7f1400f0;

    public static int clubRankings_penaltiesSuccessful_title = 0x7f1400f1;

    public static int clubRankings_penalties_title = 0x7f1400f2;

    public static int clubRankings_preSeasonState_message = 0x7f1400f3;

    public static int clubRankings_preSeasonState_title = 0x7f1400f4;

    public static int clubRankings_shotsAtGoalWoodWork_title = 0x7f1400f5;

    public static int clubRankings_shotsAtGoal_title = 0x7f1400f6;

    public static int clubRankings_showFullList_button = 0x7f1400f7;

    public static int clubRankings_sprints_title = 0x7f1400f8;

    public static int clubRankings_tabTitle = 0x7f1400f9;

    public static int clubRankings_tacklingGamesAirWon_title = 0x7f1400fa;

    public static int clubRankings_tacklingGamesWon_title = 0x7f1400fb;

    public static int clubRankings_xGoalsEfficiencyInfo_body = 0x7f1400fc;

    public static int clubRankings_xGoalsEfficiencyInfo_title = 0x7f1400fd;

    public static int clubRankings_xGoalsEfficiency_goals_label = 0x7f1400fe;

    public static int clubRankings_xGoalsEfficiency_title = 0x7f1400ff;

    public static int clubRankings_xGoalsEfficiency_xGoals_label = 0x7f140100;

    public static int clubSquad_coaches_headline = 0x7f140101;

    public static int clubSquad_defenders_headline = 0x7f140102;

    public static int clubSquad_forwards_headline = 0x7f140103;

    public static int clubSquad_goalkeepers_headline = 0x7f140104;

    public static int clubSquad_midfielders_headline = 0x7f140105;

    public static int clubSquad_role_headcoach = 0x7f140106;

    public static int clubSquad_tabTitle = 0x7f140107;

    public static int clubSquad_unknown_headline = 0x7f140108;

    public static int club_clubPageHeader_logo_contentDescription = 0x7f140109;

    public static int club_fixturesSnippet_toClubFixtures = 0x7f14010a;

    public static int club_goalClips_allGoals = 0x7f14010b;

    public static int club_goalClips_buttonLogin = 0x7f14010c;

    public static int club_goalClips_buttonRegister = 0x7f14010d;

    public static int club_goalClips_loginMessage = 0x7f14010e;

    public static int club_goalClips_moreVideosInfo = 0x7f14010f;

    public static int club_goalClips_title = 0x7f140110;

    public static int club_resultsSnippet_toClubResults = 0x7f140111;

    public static int divider_description = 0x7f14013b;

    public static int editorial_group_header = 0x7f14013d;

    public static int editorial_notification_channel_description = 0x7f14013e;

    public static int editorial_notification_channel_name = 0x7f14013f;

    public static int emailVerification_start_body = 0x7f140140;

    public static int emailVerification_start_cta = 0x7f140141;

    public static int emailVerification_start_headline = 0x7f140142;

    public static int epg_broadcastersDialog_preMatch_label = 0x7f140143;

    public static int epg_liveOn_label = 0x7f140144;

    public static int epg_multipleBroadcasters_label = 0x7f140145;

    public static int epg_watchHighlights_label = 0x7f140146;

    public static int epg_watchLiveOn_label = 0x7f140147;

    public static int error_general_message = 0x7f14014e;

    public static int error_general_title = 0x7f14014f;

    public static int error_icon_contentDescription = 0x7f140150;

    public static int error_noNetwork_message = 0x7f140152;

    public static int error_noNetwork_title = 0x7f140153;

    public static int error_push_denied_button = 0x7f140154;

    public static int error_push_denied_message = 0x7f140155;

    public static int error_push_denied_title = 0x7f140156;

    public static int error_snackbar_noNetwork_message = 0x7f140157;

    public static int error_tryAgain = 0x7f140158;

    public static int favoriteClubSelection_acceptChoice_label = 0x7f140193;

    public static int favoriteClubSelection_acceptChoice_no_club_label = 0x7f140194;

    public static int favoriteClubSelection_acceptChoice_singular_label = 0x7f140195;

    public static int favoriteClubSelection_chooseClubs_body = 0x7f140196;

    public static int favoriteClubSelection_chooseClubs_title = 0x7f140197;

    public static int favoriteClubSelection_editClubs_body = 0x7f140198;

    public static int favoriteClubSelection_editClubs_title = 0x7f140199;

    public static int favoriteClubSelection_skip_label = 0x7f14019a;

    public static int forcedupdate_description = 0x7f14019d;

    public static int forcedupdate_title = 0x7f14019e;

    public static int four = 0x7f14019f;

    public static int game_feature_share_text_default = 0x7f1401a0;

    public static int game_feature_share_url_default = 0x7f1401a1;

    public static int game_goalRush_title = 0x7f1401a2;

    public static int game_juggleMaster_title = 0x7f1401a3;

    public static int game_pick5_feature_share_text = 0x7f1401a4;

    public static int game_pick5_feature_share_url = 0x7f1401a5;

    public static int game_quizChallenge_title = 0x7f1401a6;

    public static int general_privacyFooter_mid = 0x7f1401a8;

    public static int general_privacyFooter_post = 0x7f1401a9;

    public static int general_privacyFooter_pre = 0x7f1401aa;

    public static int general_privacyFooter_privacyPolicy = 0x7f1401ab;

    public static int general_privacyFooter_termsOfService = 0x7f1401ac;

    public static int general_privacy_headerPolicy = 0x7f1401ad;

    public static int general_privacy_headerSettings = 0x7f1401ae;

    public static int global_login_button = 0x7f1401af;

    public static int global_registration_button = 0x7f1401b0;

    public static int global_vs_label = 0x7f1401b1;

    public static int goalClipsList_emptyStateBody = 0x7f1401b3;

    public static int goalClipsList_emptyStateTitle = 0x7f1401b4;

    public static int goalClipsList_title = 0x7f1401b5;

    public static int goalClipsList_title_favoriteClubs = 0x7f1401b6;

    public static int goalClipsVideoPlayer_errorDefault = 0x7f1401b7;

    public static int home_4uShorts_title = 0x7f1401be;

    public static int home_article_teaser_image_content_description = 0x7f1401bf;

    public static int home_fixturesSnippet_title = 0x7f1401c0;

    public static int home_fixturesSnippet_toAllFixtures = 0x7f1401c1;

    public static int home_gamesSnippet_title = 0x7f1401c2;

    public static int home_gamesSnippet_toAllGames = 0x7f1401c3;

    public static int home_goalClipsSnippet_buttonLogIn = 0x7f1401c4;

    public static int home_goalClipsSnippet_logIn_buttonRegister = 0x7f1401c5;

    public static int home_goalClipsSnippet_loginMessage = 0x7f1401c6;

    public static int home_goalClipsSnippet_moreVideosInfo = 0x7f1401c7;

    public static int home_goalClipsSnippet_title = 0x7f1401c8;

    public static int home_goalClipsSnippet_title_favoriteClubs = 0x7f1401c9;

    public static int home_goalClipsSnippet_toAllClips = 0x7f1401ca;

    public static int home_goalClipsSnippet_toAllClips_favoriteClubs = 0x7f1401cb;

    public static int home_recommendationsInfo_primary_button_label = 0x7f1401cc;

    public static int home_recommendationsInfo_secondary_button_label = 0x7f1401cd;

    public static int home_recommendationsInfo_text = 0x7f1401ce;

    public static int home_recommendationsInfo_title = 0x7f1401cf;

    public static int home_recommendationsSnippet_title = 0x7f1401d0;

    public static int home_resultsSnippet_title = 0x7f1401d1;

    public static int home_resultsSnippet_toAllResults = 0x7f1401d2;

    public static int home_shorts_ctaMore = 0x7f1401d3;

    public static int home_tableSnippet_title = 0x7f1401d4;

    public static int home_tableSnippet_toFullTable = 0x7f1401d5;

    public static int home_table_cell_points = 0x7f1401d6;

    public static int home_video_player_play_content_description = 0x7f1401d7;

    public static int home_video_teaser_image_content_description = 0x7f1401d8;

    public static int language_code_iso639_1 = 0x7f1401dd;

    public static int lineUp_average_position_empty_message = 0x7f1401de;

    public static int lineUp_average_position_empty_title = 0x7f1401df;

    public static int lineUp_bench_headline = 0x7f1401e0;

    public static int lineUp_coach_headline = 0x7f1401e1;

    public static int lineUp_coaches_headcoach = 0x7f1401e2;

    public static int lineUp_startingEleven_headline = 0x7f1401e3;

    public static int lineUp_tactical_headline = 0x7f1401e4;

    public static int lineupEmptyMessage = 0x7f1401e5;

    public static int lineupEmptyTitle = 0x7f1401e6;

    public static int lineup_average_position_ballscope_accumulated = 0x7f1401e7;

    public static int lineup_average_position_ballscope_withBall = 0x7f1401e8;

    public static int lineup_average_position_ballscope_withoutBall = 0x7f1401e9;

    public static int lineup_average_position_loading_label = 0x7f1401ea;

    public static int lineup_average_position_switch = 0x7f1401eb;

    public static int lineup_average_position_timescope_entireGame = 0x7f1401ec;

    public static int lineup_average_position_timescope_entireGameWhileLive = 0x7f1401ed;

    public static int lineup_average_position_timescope_last10Minutes = 0x7f1401ee;

    public static int lineup_tabTitle = 0x7f1401ef;

    public static int lineup_tactical_addition_attacking_wingers_label = 0x7f1401f0;

    public static int lineup_tactical_addition_central_double_10_label = 0x7f1401f1;

    public static int lineup_tactical_addition_defensive_midfielder_label = 0x7f1401f2;

    public static int lineup_tactical_addition_defensive_outliner_label = 0x7f1401f3;

    public static int lineup_tactical_addition_diamond_label = 0x7f1401f4;

    public static int lineup_tactical_addition_double_10_label = 0x7f1401f5;

    public static int lineup_tactical_addition_double_6_label = 0x7f1401f6;

    public static int lineup_tactical_addition_double_6_offensive_outliner_label = 0x7f1401f7;

    public static int lineup_tactical_addition_offensive_midfielder_label = 0x7f1401f8;

    public static int lineup_tactical_addition_offensive_outliner_label = 0x7f1401f9;

    public static int lineup_tactical_addition_with_6_label = 0x7f1401fa;

    public static int livestream_exoLive_label = 0x7f1401fb;

    public static int livestream_playOrPauseButton_contentDescription = 0x7f1401fc;

    public static int liveticker_tabTitle = 0x7f1401fd;

    public static int logIn_methodSelection_buttonSignup = 0x7f140201;

    public static int logIn_methodSelection_textSignup = 0x7f140202;

    public static int login_email_label = 0x7f140203;

    public static int login_headline_label = 0x7f140204;

    public static int login_invalidCredentials_error = 0x7f140205;

    public static int login_methodSelection_buttonApple = 0x7f140206;

    public static int login_methodSelection_buttonFacebook = 0x7f140207;

    public static int login_methodSelection_buttonGoogle = 0x7f140208;

    public static int login_methodSelection_buttonMail = 0x7f140209;

    public static int login_methodSelection_header = 0x7f14020a;

    public static int login_methodSelection_headline = 0x7f14020b;

    public static int login_methodSelection_subline = 0x7f14020c;

    public static int login_methodSelection_sublineTimeout = 0x7f14020d;

    public static int login_methodSelection_textSocial = 0x7f14020e;

    public static int login_password_label = 0x7f14020f;

    public static int login_performLoginButton_label = 0x7f140210;

    public static int mainMenu_home = 0x7f14025a;

    public static int mainMenu_matches = 0x7f14025b;

    public static int mainMenu_more = 0x7f14025c;

    public static int mainMenu_stats = 0x7f14025d;

    public static int mainMenu_table = 0x7f14025e;

    public static int mainMenu_videoHub = 0x7f14025f;

    public static int main_bl1_competition_title = 0x7f140260;

    public static int main_bl2_competition_title = 0x7f140261;

    public static int main_euro_championship_competition_title = 0x7f140262;

    public static int main_rel1_competition_title = 0x7f140263;

    public static int main_rel2_competition_title = 0x7f140264;

    public static int matchRankings_challengesWon_title = 0x7f140265;

    public static int matchRankings_maximumSpeed_title = 0x7f140266;

    public static int matchRankings_passEfficiencyInfo_body = 0x7f140267;

    public static int matchRankings_passEfficiencyInfo_title = 0x7f140268;

    public static int matchRankings_passEfficiency_successfullPasses_label = 0x7f140269;

    public static int matchRankings_passEfficiency_title = 0x7f14026a;

    public static int matchRankings_passEfficiency_xPass_label = 0x7f14026b;

    public static int matchRankings_pressureIndex_title = 0x7f14026c;

    public static int matchRankings_shotsAtGoal_title = 0x7f14026d;

    public static int matchRankings_totalDistanceCovered_title = 0x7f14026e;

    public static int match_broadcasterLinkOut_contentDescription = 0x7f14026f;

    public static int match_broadcasterLogo_contentDescription = 0x7f140270;

    public static int match_buyTicketButton_label = 0x7f140271;

    public static int match_countdown_days = 0x7f140272;

    public static int match_countdown_days_short = 0x7f140273;

    public static int match_countdown_hours = 0x7f140274;

    public static int match_countdown_hours_short = 0x7f140275;

    public static int match_countdown_minutes = 0x7f140276;

    public static int match_countdown_minutes_short = 0x7f140277;

    public static int match_countdown_seconds = 0x7f140278;

    public static int match_countdown_seconds_short = 0x7f140279;

    public static int match_emptyScorePlaceHolder = 0x7f14027a;

    public static int match_finalScore_label = 0x7f14027b;

    public static int match_kickOffIcon_contentDescription = 0x7f14027c;

    public static int match_kickoffPending_label = 0x7f14027d;

    public static int match_matchStateIndicator_abandoned = 0x7f14027e;

    public static int match_matchStateIndicator_awardedTo = 0x7f14027f;

    public static int match_matchStateIndicator_canceled = 0x7f140280;

    public static int match_matchStateIndicator_declaredVoid = 0x7f140281;

    public static int match_matchStateIndicator_final = 0x7f140282;

    public static int match_matchStateIndicator_final_contentDescription = 0x7f140283;

    public static int match_matchStateIndicator_halfExtra = 0x7f140284;

    public static int match_matchStateIndicator_halfExtra_contentDescription = 0x7f140285;

    public static int match_matchStateIndicator_halfTime = 0x7f140286;

    public static int match_matchStateIndicator_halfTime_contentDescription = 0x7f140287;

    public static int match_matchStateIndicator_highlight = 0x7f140288;

    public static int match_matchStateIndicator_live = 0x7f140289;

    public static int match_matchStateIndicator_live_contentDescription = 0x7f14028a;

    public static int match_matchStateIndicator_liveticker = 0x7f14028b;

    public static int match_matchStateIndicator_penalty = 0x7f14028c;

    public static int match_matchStateIndicator_penalty_contentDescription = 0x7f14028d;

    public static int match_matchStateIndicator_postponed = 0x7f14028e;

    public static int match_matchStateIndicator_preExtra = 0x7f14028f;

    public static int match_matchStateIndicator_preExtra_contentDescription = 0x7f140290;

    public static int match_matchStateIndicator_prePenalty = 0x7f140291;

    public static int match_matchStateIndicator_prePenalty_contentDescription = 0x7f140292;

    public static int match_matchStateIndicator_prematch = 0x7f140293;

    public static int match_minutesToKickoff_label = 0x7f140294;

    public static int match_notScheduledHeader_label = 0x7f140295;

    public static int match_scoreDivider = 0x7f140296;

    public static int match_seasonCanceledHeader_label = 0x7f140297;

    public static int match_teams_away_logo_contentDescription_default = 0x7f140298;

    public static int match_teams_home_logo_contentDescription_default = 0x7f140299;

    public static int matchcenter_preStats_cornerThreat_descriptionBigAdvantage = 0x7f14029a;

    public static int matchcenter_preStats_cornerThreat_descriptionEven = 0x7f14029b;

    public static int matchcenter_preStats_cornerThreat_descriptionSlightAdvantage = 0x7f14029c;

    public static int matchcenter_preStats_cornerThreat_title = 0x7f14029d;

    public static int matchcenter_preStats_form_draw = 0x7f14029e;

    public static int matchcenter_preStats_form_loss = 0x7f14029f;

    public static int matchcenter_preStats_form_win = 0x7f1402a0;

    public static int matchcenter_preStats_freekickThreat_descriptionBigAdvantage = 0x7f1402a1;

    public static int matchcenter_preStats_freekickThreat_descriptionEven = 0x7f1402a2;

    public static int matchcenter_preStats_freekickThreat_descriptionSlightAdvantage = 0x7f1402a3;

    public static int matchcenter_preStats_freekickThreat_title = 0x7f1402a4;

    public static int matchcenter_preStats_lastThreeMatches_emptyState_description = 0x7f1402a5;

    public static int matchcenter_preStats_seasonTop3FantasyPlayers_title = 0x7f1402a6;

    public static int matchcenter_preStats_setPieceThreatInfobody = 0x7f1402a7;

    public static int matchcenter_preStats_setPieceThreatInfotitle = 0x7f1402a8;

    public static int matchcenter_preStats_setPieceThreat_title = 0x7f1402a9;

    public static int matchcenter_preStats_table_header_club = 0x7f1402aa;

    public static int matchcenter_preStats_table_header_goalDifference = 0x7f1402ab;

    public static int matchcenter_preStats_table_header_matches = 0x7f1402ac;

    public static int matchcenter_preStats_table_header_points = 0x7f1402ad;

    public static int matchcenter_preStats_table_header_position = 0x7f1402ae;

    public static int matchcenter_stats_accuracyTitle = 0x7f1402af;

    public static int matchcenter_stats_attackingZonesEmptyStateLabel = 0x7f1402b0;

    public static int matchcenter_stats_attackingZonesInfoBody = 0x7f1402b1;

    public static int matchcenter_stats_attackingZonesInfoHeadline = 0x7f1402b2;

    public static int matchcenter_stats_attackingZonesTitle = 0x7f1402b3;

    public static int matchcenter_stats_cornersTitle = 0x7f1402b4;

    public static int matchcenter_stats_distanceRunTitle = 0x7f1402b5;

    public static int matchcenter_stats_duelsWonTitle = 0x7f1402b6;

    public static int matchcenter_stats_empty_message = 0x7f1402b7;

    public static int matchcenter_stats_empty_title = 0x7f1402b8;

    public static int matchcenter_stats_fastestRunnerTitle = 0x7f1402b9;

    public static int matchcenter_stats_foulsConcededTitle = 0x7f1402ba;

    public static int matchcenter_stats_goalAttemptsTitle = 0x7f1402bb;

    public static int matchcenter_stats_goalsScoredLabel = 0x7f1402bc;

    public static int matchcenter_stats_offsidesTitle = 0x7f1402bd;

    public static int matchcenter_stats_onGooglePlay = 0x7f1402be;

    public static int matchcenter_stats_passEfficiencyInfo_body = 0x7f1402bf;

    public static int matchcenter_stats_passEfficiencyInfo_title = 0x7f1402c0;

    public static int matchcenter_stats_passEfficiency_title = 0x7f1402c1;

    public static int matchcenter_stats_passesTitle = 0x7f1402c2;

    public static int matchcenter_stats_possessionTitle = 0x7f1402c3;

    public static int matchcenter_stats_pressureIndexInfoBody = 0x7f1402c4;

    public static int matchcenter_stats_pressureIndexInfoHeadline = 0x7f1402c5;

    public static int matchcenter_stats_pressureIndexTitle = 0x7f1402c6;

    public static int matchcenter_stats_shotsTitle = 0x7f1402c7;

    public static int matchcenter_stats_sprintsTitle = 0x7f1402c8;

    public static int matchcenter_stats_tacklesWonTitle = 0x7f1402c9;

    public static int matchcenter_stats_top3FantasyPlayersTitle = 0x7f1402ca;

    public static int matchcenter_stats_xGoalsInfoBody = 0x7f1402cb;

    public static int matchcenter_stats_xGoalsInfoHeadline = 0x7f1402cc;

    public static int matchcenter_stats_xGoalsTitle = 0x7f1402cd;

    public static int matches_gotoCurrentMatchday_button = 0x7f1402ce;

    public static int matches_live_badge_label = 0x7f1402cf;

    public static int matches_matchStateIndicator_abandoned = 0x7f1402d0;

    public static int matches_matchStateIndicator_awardedTo = 0x7f1402d1;

    public static int matches_matchStateIndicator_canceled = 0x7f1402d2;

    public static int matches_matchStateIndicator_declaredVoid = 0x7f1402d3;

    public static int matches_matchStateIndicator_postponed = 0x7f1402d4;

    public static int matches_notScheduledHeader_label = 0x7f1402d5;

    public static int matches_notification_active_icon_content_description = 0x7f1402d6;

    public static int matches_notification_inactive_icon_content_description = 0x7f1402d7;

    public static int matches_swipeToSubscribe_labelOff = 0x7f1402d8;

    public static int matches_swipeToSubscribe_labelOn = 0x7f1402d9;

    public static int matches_tabMenu_allMatches = 0x7f1402da;

    public static int matches_tabMenu_myMatches = 0x7f1402db;

    public static int matchfacts_banner_label = 0x7f1402dc;

    public static int matchfacts_banner_url = 0x7f1402dd;

    public static int minigames_play_button_label = 0x7f1402f4;

    public static int more_apps_header = 0x7f1402f5;

    public static int more_darkModeSettings_bodyDark = 0x7f1402f6;

    public static int more_darkModeSettings_bodyLight = 0x7f1402f7;

    public static int more_darkModeSettings_bodySubline = 0x7f1402f8;

    public static int more_darkModeSettings_bodySystem = 0x7f1402f9;

    public static int more_darkModeSettings_darkModeLabel = 0x7f1402fa;

    public static int more_darkModeSettings_lightModeLabel = 0x7f1402fb;

    public static int more_darkModeSettings_systemLabel = 0x7f1402fc;

    public static int more_darkMode_label = 0x7f1402fd;

    public static int more_editFavoritClubs_label = 0x7f1402fe;

    public static int more_editFollowClubs_label = 0x7f1402ff;

    public static int more_fantasyManager_label = 0x7f140300;

    public static int more_fantasyManager_label_play_store = 0x7f140301;

    public static int more_fantasyManager_link = 0x7f140302;

    public static int more_favoriteClubSelection_body = 0x7f140303;

    public static int more_favoriteClubSelection_headline = 0x7f140304;

    public static int more_feedback_label = 0x7f140305;

    public static int more_followClubSelection_body = 0x7f140306;

    public static int more_followClubSelection_headline = 0x7f140307;

    public static int more_games_header = 0x7f140308;

    public static int more_ic_game_contentDescription = 0x7f140309;

    public static int more_imprint_html = 0x7f14030a;

    public static int more_imprint_label = 0x7f14030b;

    public static int more_information = 0x7f14030c;

    public static int more_jobs_button_label = 0x7f14030d;

    public static int more_jobs_url_target = 0x7f14030e;

    public static int more_language_englishLabel = 0x7f14030f;

    public static int more_language_germanLabel = 0x7f140310;

    public static int more_language_label = 0x7f140311;

    public static int more_language_spanishLabel = 0x7f140312;

    public static int more_legalNotices_html = 0x7f140313;

    public static int more_legalNotices_label = 0x7f140314;

    public static int more_legal_header = 0x7f140315;

    public static int more_minigames_button_label = 0x7f140316;

    public static int more_minigames_icon_content_description = 0x7f140317;

    public static int more_mitfahrportal_button_label = 0x7f140318;

    public static int more_notifications_label = 0x7f140319;

    public static int more_predictionGame_label = 0x7f14031a;

    public static int more_predictionGame_link = 0x7f14031b;

    public static int more_privacyPolicy_analyticsToggle_caption = 0x7f14031c;

    public static int more_privacyPolicy_html = 0x7f14031d;

    public static int more_privacyPolicy_label = 0x7f14031e;

    public static int more_privacyPolicy_privacySettingsButton_label = 0x7f14031f;

    public static int more_privacyPolicy_recommendationsToggle_caption = 0x7f140320;

    public static int more_privacySettings_label = 0x7f140321;

    public static int more_profilePage_label = 0x7f140322;

    public static int more_pushCenter_breakingNews_body = 0x7f140323;

    public static int more_pushCenter_breakingNews_label = 0x7f140324;

    public static int more_pushCenter_clubNews_clubSelection_button_label = 0x7f140325;

    public static int more_pushCenter_clubNews_label = 0x7f140326;

    public static int more_pushCenter_editorial_label = 0x7f140327;

    public static int more_pushCenter_epg_label = 0x7f140328;

    public static int more_pushCenter_errorMessage_body = 0x7f140329;

    public static int more_pushCenter_favFollowClubNews_body = 0x7f14032a;

    public static int more_pushCenter_goal_label = 0x7f14032b;

    public static int more_pushCenter_label = 0x7f14032c;

    public static int more_pushCenter_lineUp_label = 0x7f14032d;

    public static int more_pushCenter_matchEvents_body = 0x7f14032e;

    public static int more_pushCenter_matchEvents_label = 0x7f14032f;

    public static int more_pushCenter_redCard_label = 0x7f140330;

    public static int more_pushCenter_startEnd_label = 0x7f140331;

    public static int more_pushCenter_substitutions_label = 0x7f140332;

    public static int more_pushCenter_yellowCard_label = 0x7f140333;

    public static int more_review_label = 0x7f140334;

    public static int more_settings_header = 0x7f140335;

    public static int more_termsOfService_html = 0x7f140336;

    public static int more_termsOfService_label = 0x7f140337;

    public static int more_tvPartners_label = 0x7f140338;

    public static int more_tvPartners_link = 0x7f140339;

    public static int more_userSignin_label = 0x7f14033a;

    public static int more_userSignout_label = 0x7f14033b;

    public static int more_userSignup_label = 0x7f14033c;

    public static int myMatches_usageNoticeBody_label = 0x7f14037b;

    public static int myMatches_usageNoticeTitle_label = 0x7f14037c;

    public static int no_appTarget_avaliable_message = 0x7f140383;

    public static int notification_channel_description = 0x7f140385;

    public static int notification_channel_name = 0x7f140386;

    public static int onboarding_signupPromotion_benefitOne = 0x7f140392;

    public static int onboarding_signupPromotion_benefitThree = 0x7f140393;

    public static int onboarding_signupPromotion_benefitTwo = 0x7f140394;

    public static int onboarding_signupPromotion_bodyGroupA = 0x7f140395;

    public static int onboarding_signupPromotion_bodyGroupB = 0x7f140396;

    public static int onboarding_signupPromotion_bodyGroupC = 0x7f140397;

    public static int onboarding_signupPromotion_titleGroupA = 0x7f140398;

    public static int onboarding_signupPromotion_titleGroupB = 0x7f140399;

    public static int onboarding_signupPromotion_titleGroupC = 0x7f14039a;

    public static int onboarding_signupPromotion_toolbar_title = 0x7f14039b;

    public static int one = 0x7f14039c;

    public static int personPage_age_label = 0x7f1403ce;

    public static int personPage_birthday_label = 0x7f1403cf;

    public static int personPage_goalClips_allGoalsTitle = 0x7f1403d0;

    public static int personPage_goalClips_loginButton = 0x7f1403d1;

    public static int personPage_goalClips_loginMessage = 0x7f1403d2;

    public static int personPage_goalClips_moreVideosInfo = 0x7f1403d3;

    public static int personPage_goalClips_registrationButton = 0x7f1403d4;

    public static int personPage_height_label = 0x7f1403d5;

    public static int personPage_lastUpdate_label = 0x7f1403d6;

    public static int personPage_nationality_label = 0x7f1403d7;

    public static int personPage_profile_skillsInfo_body = 0x7f1403d8;

    public static int personPage_profile_skillsInfo_bodyBallhawk = 0x7f1403d9;

    public static int personPage_profile_skillsInfo_bodyFinisher = 0x7f1403da;

    public static int personPage_profile_skillsInfo_bodyInitiator = 0x7f1403db;

    public static int personPage_profile_skillsInfo_bodySprinter = 0x7f1403dc;

    public static int personPage_profile_skillsInfo_title = 0x7f1403dd;

    public static int personPage_profile_skills_ballhawk = 0x7f1403de;

    public static int personPage_profile_skills_finisher = 0x7f1403df;

    public static int personPage_profile_skills_initiator = 0x7f1403e0;

    public static int personPage_profile_skills_sprinter = 0x7f1403e1;

    public static int personPage_profile_skills_title = 0x7f1403e2;

    public static int personPage_profile_tabTitle = 0x7f1403e3;

    public static int personPage_role_attack = 0x7f1403e4;

    public static int personPage_role_defense = 0x7f1403e5;

    public static int personPage_role_goalkeeper = 0x7f1403e6;

    public static int personPage_role_headcoach = 0x7f1403e7;

    public static int personPage_role_midfield = 0x7f1403e8;

    public static int personPage_stats_attack_assists = 0x7f1403e9;

    public static int personPage_stats_attack_attempts = 0x7f1403ea;

    public static int personPage_stats_attack_goals = 0x7f1403eb;

    public static int personPage_stats_attack_headline = 0x7f1403ec;

    public static int personPage_stats_attack_offTarget = 0x7f1403ed;

    public static int personPage_stats_attack_onTarget = 0x7f1403ee;

    public static int personPage_stats_attack_shots = 0x7f1403ef;

    public static int personPage_stats_defence_aerialDuels = 0x7f1403f0;

    public static int personPage_stats_defence_headline = 0x7f1403f1;

    public static int personPage_stats_defence_tackles = 0x7f1403f2;

    public static int personPage_stats_discipline_foulsCommitted = 0x7f1403f3;

    public static int personPage_stats_discipline_headline = 0x7f1403f4;

    public static int personPage_stats_goalkeepingAttack_assists = 0x7f1403f5;

    public static int personPage_stats_goalkeepingAttack_goals = 0x7f1403f6;

    public static int personPage_stats_goalkeepingAttack_headline = 0x7f1403f7;

    public static int personPage_stats_goalkeeping_headline = 0x7f1403f8;

    public static int personPage_stats_goalkeeping_shotsSaved = 0x7f1403f9;

    public static int personPage_stats_notPlayed_message = 0x7f1403fa;

    public static int personPage_stats_notPlayed_title = 0x7f1403fb;

    public static int personPage_stats_preSeasonState_message = 0x7f1403fc;

    public static int personPage_stats_preSeasonState_title = 0x7f1403fd;

    public static int personPage_stats_tabTitle = 0x7f1403fe;

    public static int personPage_stats_teamplay_appearances = 0x7f1403ff;

    public static int personPage_stats_teamplay_crosses = 0x7f140400;

    public static int personPage_stats_teamplay_distanceCovered = 0x7f140401;

    public static int personPage_stats_teamplay_headline = 0x7f140402;

    public static int personPage_stats_teamplay_speed = 0x7f140403;

    public static int personPage_stats_teamplay_sprints = 0x7f140404;

    public static int person_placeholder_contentDescription = 0x7f140405;

    public static int playerRankingDetails_xGoalsEfficiencyInfo_body = 0x7f140406;

    public static int playerRankingDetails_xGoalsEfficiencyInfo_title = 0x7f140407;

    public static int playerRankings_assists_title = 0x7f140408;

    public static int playerRankings_cardsYellow_title = 0x7f140409;

    public static int playerRankings_cards_title = 0x7f14040a;

    public static int playerRankings_crossesFromPlay_title = 0x7f14040b;

    public static int playerRankings_distanceCovered_title = 0x7f14040c;

    public static int playerRankings_foulsAgainstOpponent_title = 0x7f14040d;

    public static int playerRankings_goalkeeperSaves_title = 0x7f14040e;

    public static int playerRankings_intensiveRuns_title = 0x7f14040f;

    public static int playerRankings_maximumSpeed_title = 0x7f140410;

    public static int playerRankings_ownGoals_title = 0x7f140411;

    public static int playerRankings_partialError_label = 0x7f140412;

    public static int playerRankings_passesFromPlayRatio_title = 0x7f140413;

    public static int playerRankings_penaltiesSuccessful_title = 0x7f140414;

    public static int playerRankings_penalties_title = 0x7f140415;

    public static int playerRankings_preSeasonState_message = 0x7f140416;

    public static int playerRankings_preSeasonState_title = 0x7f140417;

    public static int playerRankings_shotSpeed_title = 0x7f140418;

    public static int playerRankings_shotsAtGoalSuccessful_title = 0x7f140419;

    public static int playerRankings_shotsAtGoalWoodWork_title = 0x7f14041a;

    public static int playerRankings_shotsAtGoal_title = 0x7f14041b;

    public static int playerRankings_showFullList_button = 0x7f14041c;

    public static int playerRankings_sprints_title = 0x7f14041d;

    public static int playerRankings_tabTitle = 0x7f14041e;

    public static int playerRankings_tacklingGamesAirWon_title = 0x7f14041f;

    public static int playerRankings_tacklingGamesWon_title = 0x7f140420;

    public static int playerRankings_xGoalsEfficiencyInfo_body = 0x7f140421;

    public static int playerRankings_xGoalsEfficiencyInfo_title = 0x7f140422;

    public static int playerRankings_xGoalsEfficiency_goals_label = 0x7f140423;

    public static int playerRankings_xGoalsEfficiency_title = 0x7f140424;

    public static int playerRankings_xGoalsEfficiency_xGoals_label = 0x7f140425;

    public static int privacyIntro_acceptAll_button = 0x7f140426;

    public static int privacyIntro_body = 0x7f140427;

    public static int privacyIntro_changeSettings_button = 0x7f140428;

    public static int privacyIntro_headline = 0x7f140429;

    public static int privacyIntro_privacyPolicy_link = 0x7f14042a;

    public static int privacyIntro_settingsDetails = 0x7f14042b;

    public static int privacyIntro_settingsDetails_description = 0x7f14042c;

    public static int privacyIntro_settingsDetails_name = 0x7f14042d;

    public static int privacyIntro_settingsHeadline = 0x7f14042e;

    public static int privacyIntro_settingsImage_description = 0x7f14042f;

    public static int privacyIntro_settingsSave_button = 0x7f140430;

    public static int privacyPolicy_version = 0x7f140431;

    public static int pushCenter_errorMessage_buttonPrimary = 0x7f140433;

    public static int pushCenter_errorMessage_buttonSecondary = 0x7f140434;

    public static int push_group_header = 0x7f140435;

    public static int registrationSuccessful_body = 0x7f140439;

    public static int registrationSuccessful_primaryButton = 0x7f14043a;

    public static int registrationSuccessful_secondaryButton = 0x7f14043b;

    public static int registrationSuccessful_title = 0x7f14043c;

    public static int screen_label_main = 0x7f140444;

    public static int sharingMessage_articles = 0x7f14044a;

    public static int sharingMessage_articles_urlNews = 0x7f14044b;

    public static int sharingMessage_defaultVideos = 0x7f14044c;

    public static int sharingMessage_description = 0x7f14044d;

    public static int sharingMessage_goalClips = 0x7f14044e;

    public static int signUpWall_benefit1 = 0x7f140451;

    public static int signUpWall_benefit2 = 0x7f140452;

    public static int signUpWall_benefit3 = 0x7f140453;

    public static int signUpWall_benefit4 = 0x7f140454;

    public static int signUpWall_body = 0x7f140455;

    public static int signUpWall_title = 0x7f140456;

    public static int signUp_favoriteClubSelection_header = 0x7f140457;

    public static int signUp_favoriteClubSelection_headline = 0x7f140458;

    public static int signUp_favoriteClubSelection_link = 0x7f140459;

    public static int signUp_favoriteClubSelection_skip = 0x7f14045a;

    public static int signUp_favoriteClubSelection_subline = 0x7f14045b;

    public static int signUp_favoriteClubSelection_text = 0x7f14045c;

    public static int signUp_followClubSelection_header = 0x7f14045d;

    public static int signUp_followClubSelection_headline = 0x7f14045e;

    public static int signUp_followClubSelection_subline = 0x7f14045f;

    public static int signUp_followClubSelection_text = 0x7f140460;

    public static int signUp_methodSelection_buttonApple = 0x7f140461;

    public static int signUp_methodSelection_buttonFacebook = 0x7f140462;

    public static int signUp_methodSelection_buttonGoogle = 0x7f140463;

    public static int signUp_methodSelection_buttonLogin = 0x7f140464;

    public static int signUp_methodSelection_buttonMail = 0x7f140465;

    public static int signUp_methodSelection_header = 0x7f140466;

    public static int signUp_methodSelection_headline = 0x7f140467;

    public static int signUp_methodSelection_subline = 0x7f140468;

    public static int signUp_methodSelection_textLogin = 0x7f140469;

    public static int signUp_methodSelection_textSocial = 0x7f14046a;

    public static int signin_cancel = 0x7f14046b;

    public static int small_rectangle_contentDescription = 0x7f14046c;

    public static int stats_nostats_description = 0x7f140470;

    public static int stats_nostats_title = 0x7f140471;

    public static int stats_tabTitle = 0x7f140472;

    public static int stats_twoClubGoalAttempts_offTarget = 0x7f140473;

    public static int stats_twoClubGoalAttempts_onTarget = 0x7f140474;

    public static int stories_error_slide_cta_text = 0x7f140476;

    public static int stories_error_slide_subtitle = 0x7f140477;

    public static int stories_error_slide_title = 0x7f140478;

    public static int storytutorial_cta = 0x7f140479;

    public static int storytutorial_step1_subtitle = 0x7f14047a;

    public static int storytutorial_step1_title = 0x7f14047b;

    public static int storytutorial_step2_subtitle = 0x7f14047c;

    public static int storytutorial_step2_title = 0x7f14047d;

    public static int storytutorial_step3_subtitle = 0x7f14047e;

    public static int storytutorial_step3_title = 0x7f14047f;

    public static int storytutorial_step4_subtitle = 0x7f140480;

    public static int storytutorial_step4_title = 0x7f140481;

    public static int storytutorial_step5_subtitle = 0x7f140482;

    public static int storytutorial_step5_title = 0x7f140483;

    public static int storytutorial_title = 0x7f140484;

    public static int table_header_club = 0x7f14049a;

    public static int table_header_country = 0x7f14049b;

    public static int table_header_draws = 0x7f14049c;

    public static int table_header_goalDifference = 0x7f14049d;

    public static int table_header_group = 0x7f14049e;

    public static int table_header_logo = 0x7f14049f;

    public static int table_header_losses = 0x7f1404a0;

    public static int table_header_matchesPlayed = 0x7f1404a1;

    public static int table_header_points = 0x7f1404a2;

    public static int table_header_position = 0x7f1404a3;

    public static int table_header_wins = 0x7f1404a4;

    public static int table_textfield = 0x7f1404a5;

    public static int table_textfield_second_bl = 0x7f1404a6;

    public static int table_trend_down_contentDescription = 0x7f1404a7;

    public static int table_trend_up_contentDescription = 0x7f1404a8;

    public static int twentyTwo = 0x7f1404ac;

    public static int ub_button_close_default = 0x7f1404ad;

    public static int ub_button_continue_default = 0x7f1404ae;

    public static int ub_button_playstore_default = 0x7f1404b0;

    public static int ub_button_submit_default = 0x7f1404b1;

    public static int ub_dialog_playStore_title = 0x7f1404b5;

    public static int ub_dialog_playstore_message = 0x7f1404b6;

    public static int ub_dialog_playstore_negative = 0x7f1404b7;

    public static int ub_dialog_playstore_positive = 0x7f1404b8;

    public static int ub_element_mood_dislike = 0x7f1404bb;

    public static int ub_element_mood_five_star = 0x7f1404bc;

    public static int ub_element_mood_four_star = 0x7f1404bd;

    public static int ub_element_mood_hate = 0x7f1404be;

    public static int ub_element_mood_like = 0x7f1404bf;

    public static int ub_element_mood_love = 0x7f1404c0;

    public static int ub_element_mood_neutral = 0x7f1404c1;

    public static int ub_element_mood_one_star = 0x7f1404c2;

    public static int ub_element_mood_select_rating = 0x7f1404c3;

    public static int ub_element_mood_three_star = 0x7f1404c4;

    public static int ub_element_mood_two_star = 0x7f1404c5;

    public static int ub_element_required = 0x7f1404c6;

    public static int ub_element_screenshot_delete = 0x7f1404c7;

    public static int ub_element_screenshot_edit = 0x7f1404c8;

    public static int ub_element_screenshot_message = 0x7f1404c9;

    public static int ub_element_screenshot_title = 0x7f1404ca;

    public static int ub_element_slider_select_rating = 0x7f1404cb;

    public static int ub_field_error = 0x7f1404cc;

    public static int ub_sdk_permission_disabled_label = 0x7f1404d3;

    public static int lorroViaFormIdDev = 0x7f1404d7;

    public static int lorroViaFormIdProd = 0x7f1404d8;

    public static int videoHub_goalClips_title = 0x7f1404d9;

    public static int videoHub_seeAll_label = 0x7f1404da;

    public static int videoHub_signupBottomSheet_body = 0x7f1404db;

    public static int videoHub_signupBottomSheet_title = 0x7f1404dc;

    public static int welcomeBack_headline_label = 0x7f1404e0;

    public static int welcomeBack_letsGoButton_label = 0x7f1404e1;

    public static int whatsNew_body_v1 = 0x7f1404e2;

    public static int whatsNew_body_v2 = 0x7f1404e3;

    public static int whatsNew_body_v3 = 0x7f1404e4;

    public static int whatsNew_body_v4 = 0x7f1404e5;

    public static int whatsNew_body_v5 = 0x7f1404e6;

    public static int whatsNew_headline_v1 = 0x7f1404e7;

    public static int whatsNew_headline_v2 = 0x7f1404e8;

    public static int whatsNew_headline_v3 = 0x7f1404e9;

    public static int whatsNew_headline_v4 = 0x7f1404ea;

    public static int whatsNew_headline_v5 = 0x7f1404eb;

    public static int whatsNew_primaryButton_v2 = 0x7f1404ec;

    public static int whatsNew_primaryButton_v3 = 0x7f1404ed;

    public static int whatsNew_primaryButton_v4 = 0x7f1404ee;

    public static int whatsNew_primaryButton_v5 = 0x7f1404ef;

    public static int whatsNew_secondaryButton_v2 = 0x7f1404f0;

    public static int whatsNew_secondaryButton_v3 = 0x7f1404f1;

    public static int whatsNew_secondaryButton_v5 = 0x7f1404f2;
  }

  public static final class style {
    public static int AppTabLayout = 0x7f15000b;

    public static int Body = 0x7f150127;

    public static int Body_Large = 0x7f150128;

    public static int Body_Large_Bold = 0x7f150129;

    public static int Body_Medium = 0x7f15012a;

    public static int Body_Medium_Bold = 0x7f15012b;

    public static int Body_Medium_Bold_ColorHeadline = 0x7f15012c;

    public static int Body_Medium_ColorBodyDark = 0x7f15012d;

    public static int Body_Medium_ColorButtonPrimary = 0x7f15012e;

    public static int Body_Medium_ColorHeadline = 0x7f15012f;

    public static int Body_Medium_ColorReduced = 0x7f150130;

    public static int Body_Micro = 0x7f150131;

    public static int Body_Micro_Bold = 0x7f150132;

    public static int Body_Mini = 0x7f150133;

    public static int Body_Mini_Bold = 0x7f150134;

    public static int Body_Mini_Bold_ColorHeadline = 0x7f150135;

    public static int Body_Mini_ColorBodyDark = 0x7f150136;

    public static int Body_Mini_ColorCategory = 0x7f150137;

    public static int Body_Mini_ColorIconReduced = 0x7f150138;

    public static int Body_Mini_ColorReduced = 0x7f150139;

    public static int Body_Mini_ColorTableHead = 0x7f15013a;

    public static int Body_Small = 0x7f15013b;

    public static int Body_Small_Bold = 0x7f15013c;

    public static int Body_Small_Bold_BundesligaRed = 0x7f15013d;

    public static int Body_Small_Bold_ColorHeadline = 0x7f15013e;

    public static int Body_Small_Bold_TypeBodySoft = 0x7f15013f;

    public static int Body_Small_ColorBodyDark = 0x7f150140;

    public static int Body_Small_ColorHeadline = 0x7f150141;

    public static int Body_Small_ColorIconReduced = 0x7f150142;

    public static int Body_Small_TypeBar = 0x7f150143;

    public static int BottomNavigation = 0x7f150144;

    public static int Headline = 0x7f150172;

    public static int HeadlineLargeBlack = 0x7f15017f;

    public static int HeadlineLargeBlack_Centered = 0x7f150180;

    public static int Headline_Huge = 0x7f150173;

    public static int Headline_Huge_Bold = 0x7f150174;

    public static int Headline_Large = 0x7f150175;

    public static int Headline_Large_Bold = 0x7f150176;

    public static int Headline_Large_Bold_White = 0x7f150177;

    public static int Headline_Medium = 0x7f150178;

    public static int Headline_Medium_Bold = 0x7f150179;

    public static int Headline_Medium_Bold_ColorBodySoft = 0x7f15017a;

    public static int Headline_Medium_ColorCategory = 0x7f15017b;

    public static int Headline_Small = 0x7f15017c;

    public static int Headline_Small_Bold = 0x7f15017d;

    public static int Headline_Small_Bold_ColorCategory = 0x7f15017e;

    public static int Interaction = 0x7f150181;

    public static int Interaction_Black = 0x7f150182;

    public static int Interaction_ColorBar = 0x7f150183;

    public static int Interaction_ColorButtonPrimary = 0x7f150184;

    public static int Interaction_ColorButtonPrimary_NoInsets = 0x7f150185;

    public static int Interaction_ColorButtonSecondary = 0x7f150186;

    public static int Interaction_ColorButtonSecondary_NoInsets = 0x7f150187;

    public static int Interaction_NoInsets = 0x7f150188;

    public static int Interaction_White = 0x7f150189;

    public static int MatchScore = 0x7f15018a;

    public static int MatchScore_Headline = 0x7f15018b;

    public static int MatchScore_Huge = 0x7f15018c;

    public static int MatchScore_Medium = 0x7f15018d;

    public static int OptOutEdgeToEdgeEnforcement = 0x7f1501a4;

    public static int Overline = 0x7f1501a5;

    public static int Overline_Large = 0x7f1501a6;

    public static int Overline_Large_ColorHeadline = 0x7f1501a7;

    public static int ShapeAppearance_DFL_SmallComponent = 0x7f1501c8;

    public static int SkillsBadge = 0x7f150207;

    public static int SwitchCompatStyle = 0x7f150209;

    public static int TextAppearance_DFL_BodyMedium = 0x7f150244;

    public static int TextAppearance_DFL_BodyMini = 0x7f150245;

    public static int TextAppearance_DFL_Interaction = 0x7f150246;

    public static int TextAppearance_DFL_Title = 0x7f150247;

    public static int TextLargeGreyEnd = 0x7f15028b;

    public static int TextMedium = 0x7f15028c;

    public static int TextMediumBlack = 0x7f150291;

    public static int TextMediumBlackCentered = 0x7f150293;

    public static int TextMediumBlack_Left = 0x7f150292;

    public static int TextMediumBoldBarneyGreyLeft = 0x7f150294;

    public static int TextMediumBoldWhiteCentered = 0x7f150295;

    public static int TextMediumTextMediumBoldBarneyGreyRight = 0x7f150296;

    public static int TextMediumTextMediumGreyCentered = 0x7f150297;

    public static int TextMedium_Bold = 0x7f15028d;

    public static int TextMedium_BoldBarneyGrey = 0x7f15028e;

    public static int TextMedium_BoldBarneyGreyLineSpacing = 0x7f15028f;

    public static int TextMedium_BoldWhite = 0x7f150290;

    public static int TextSmall = 0x7f150298;

    public static int TextSmallBarneyGrey = 0x7f15029a;

    public static int TextSmallBoldBarneyGrey = 0x7f15029b;

    public static int TextSmallBoldBlack = 0x7f15029c;

    public static int TextSmallBoldNeroCentered = 0x7f15029d;

    public static int TextSmallBoldWhiteCentered = 0x7f15029e;

    public static int TextSmallTextSmallWhiteCentered = 0x7f15029f;

    public static int TextSmall_BoldWhite = 0x7f150299;

    public static int ThemeOverlay_DFL_Signin_Dark = 0x7f15031b;

    public static int ThemeOverlay_DFL_TextInputLayout = 0x7f15031c;

    public static int Theme_DFL = 0x7f1502b7;

    public static int Theme_DFL_Signin = 0x7f1502b8;

    public static int Theme_DFL_Splash = 0x7f1502b9;

    public static int Title = 0x7f150386;

    public static int Title_Giant = 0x7f150387;

    public static int Title_Huge = 0x7f150388;

    public static int Title_Large = 0x7f150389;

    public static int TlcMatch = 0x7f15038a;

    public static int VideoSkipButton = 0x7f15038d;

    public static int Widget_DFL_ButtonPrimary = 0x7f1503d9;

    public static int Widget_DFL_ButtonPrimary_Dark = 0x7f1503da;

    public static int Widget_DFL_TextInputEditText = 0x7f1503db;

    public static int Widget_DFL_TextInputLayout = 0x7f1503dc;

    public static int preferences_row = 0x7f150512;

    public static int textMedium = 0x7f150513;

    public static int textMediumDinoGrey = 0x7f150515;

    public static int textMedium_Grey = 0x7f150514;
  }

  public static final class styleable {
    public static int DoubleBlockChart_doubleBlockTarget = 0;

    public static int MatchFactsAdvertisement_showDivider = 0;

    public static int PlayerRankingChart_playerRankingChartTarget = 0;

    public static int RankingCard_rankingCardTarget = 0;

    public static int SettingsSwitch_caption = 0;

    public static int SplitBarChart_splitBarTarget = 0;

    public static int[] DoubleBlockChart = {
      0x7f0401be
    };

    public static int[] MatchFactsAdvertisement = {
      0x7f04043e
    };

    public static int[] PlayerRankingChart = {
      0x7f0403de
    };

    public static int[] RankingCard = {
      0x7f0403fc
    };

    public static int[] SettingsSwitch = {
      0x7f0400b8
    };

    public static int[] SplitBarChart = {
      0x7f040465
    };
  }

  public static final class transition {
    public static int explode = 0x7f170000;
  }
}
