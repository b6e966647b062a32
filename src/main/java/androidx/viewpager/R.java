package androidx.viewpager;

public final class R {

    /**
     * Атрибуты
     */
    public static final class attr {
        public static int alpha = 2130968630;
        public static int font = 2130969148;
        public static int fontProviderAuthority = 2130969150;
        public static int fontProviderCerts = 2130969151;
        public static int fontProviderFetchStrategy = 2130969153;
        public static int fontProviderFetchTimeout = 2130969154;
        public static int fontProviderPackage = 2130969155;
        public static int fontProviderQuery = 2130969156;
        public static int fontStyle = 2130969158;
        public static int fontVariationSettings = 2130969159;
        public static int fontWeight = 2130969160;
        public static int ttcIndex = 2130969961;
    }
    /**
     * Цвета
     */
    public static final class color {
        public static int notification_action_color_filter = 2131100474;
        public static int notification_icon_bg_color = 2131100475;
        public static int ripple_material_light = 2131100495;
        public static int secondary_text_default_material_light = 2131100497;
    }

    /**
     * Размеры
     */
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165289;
        public static int compat_button_inset_vertical_material = 2131165290;
        public static int compat_button_padding_horizontal_material = 2131165291;
        public static int compat_button_padding_vertical_material = 2131165292;
        public static int compat_control_corner_material = 2131165293;
        public static int compat_notification_large_icon_max_height = 2131165294;
        public static int compat_notification_large_icon_max_width = 2131165295;
        public static int notification_action_icon_size = 2131166048;
        public static int notification_action_text_size = 2131166049;
        public static int notification_big_circle_margin = 2131166050;
        public static int notification_content_margin_start = 2131166051;
        public static int notification_large_icon_height = 2131166052;
        public static int notification_large_icon_width = 2131166053;
        public static int notification_main_column_padding_top = 2131166054;
        public static int notification_media_narrow_margin = 2131166055;
        public static int notification_right_icon_size = 2131166056;
        public static int notification_right_side_padding_top = 2131166057;
        public static int notification_small_icon_background_padding = 2131166058;
        public static int notification_small_icon_size_as_large = 2131166059;
        public static int notification_subtext_size = 2131166060;
        public static int notification_top_pad = 2131166061;
        public static int notification_top_pad_large_text = 2131166062;
    }

    /**
     * Графические ресурсы
     */
    public static final class drawable {
        public static int notification_action_background = 2131231543;
        public static int notification_bg = 2131231544;
        public static int notification_bg_low = 2131231545;
        public static int notification_bg_low_normal = 2131231546;
        public static int notification_bg_low_pressed = 2131231547;
        public static int notification_bg_normal = 2131231548;
        public static int notification_bg_normal_pressed = 2131231549;
        public static int notification_icon_background = 2131231552;
        public static int notification_template_icon_bg = 2131231554;
        public static int notification_template_icon_low_bg = 2131231555;
        public static int notification_tile_bg = 2131231556;
        public static int notify_panel_notification_icon_bg = 2131231557;
    }

    /**
     * ID's
     */
    public static final class id {
        public static int action_container = 2131361923;
        public static int action_divider = 2131361925;
        public static int action_image = 2131361939;
        public static int action_text = 2131361963;
        public static int actions = 2131361968;
        public static int async = 2131362016;
        public static int blocking = 2131362076;
        public static int chronometer = 2131362147;
        public static int forever = 2131362483;
        public static int icon = 2131362603;
        public static int icon_group = 2131362604;
        public static int info = 2131362615;
        public static int italic = 2131362625;
        public static int line1 = 2131362717;
        public static int line3 = 2131362718;
        public static int normal = 2131362887;
        public static int notification_background = 2131362889;
        public static int notification_main_column = 2131362890;
        public static int notification_main_column_container = 2131362891;
        public static int right_icon = 2131363081;
        public static int right_side = 2131363082;
        public static int tag_transition_group = 2131363295;
        public static int tag_unhandled_key_event_manager = 2131363296;
        public static int tag_unhandled_key_listeners = 2131363297;
        public static int text = 2131363303;
        public static int text2 = 2131363304;
        public static int time = 2131363325;
        public static int title = 2131363329;
    }

    /**
     * Числовая константа
     */
    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427401;
    }

    /**
     * Макеты
     */
    public static final class layout {
        public static int notification_action = 2131558652;
        public static int notification_action_tombstone = 2131558653;
        public static int notification_template_custom_big = 2131558660;
        public static int notification_template_icon_group = 2131558661;
        public static int notification_template_part_chronometer = 2131558665;
        public static int notification_template_part_time = 2131558666;
    }

    /**
     * Строки
     */
    public static final class string {
        public static int status_bar_notification_info_overflow = 2132018293;
    }

    /**
     * Стили
     */
    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132083258;
        public static int TextAppearance_Compat_Notification_Info = 2132083259;
        public static int TextAppearance_Compat_Notification_Line2 = 2132083261;
        public static int TextAppearance_Compat_Notification_Time = 2132083264;
        public static int TextAppearance_Compat_Notification_Title = 2132083266;
        public static int Widget_Compat_NotificationActionContainer = 2132083671;
        public static int Widget_Compat_NotificationActionText = 2132083672;
    }

    /**
     * Индексы и массивы атрибутов стилей
     */
    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = new int[] {16843173, 16843551, 16844359, 2130968630, 2130969274};
        public static int[] FontFamily = new int[] {2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157};
        public static int[] FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969148, 2130969158, 2130969159, 2130969160, 2130969961};
        public static int[] GradientColor = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = new int[] {16843173, 16844052};
    }
}
