package androidx.asynclayoutinflater;

public final class R {
    public static final class attr {
        public static int alpha = 2130968633;
        public static int font = 2130969189;
        public static int fontProviderAuthority = 2130969191;
        public static int fontProviderCerts = 2130969192;
        public static int fontProviderFetchStrategy = 2130969194;
        public static int fontProviderFetchTimeout = 2130969195;
        public static int fontProviderPackage = 2130969196;
        public static int fontProviderQuery = 2130969197;
        public static int fontStyle = 2130969199;
        public static int fontVariationSettings = 2130969200;
        public static int fontWeight = 2130969201;
        public static int ttcIndex = 2130970111;
    }
    public static final class color {
        public static int notification_action_color_filter=2131100660;
        public static int notification_icon_bg_color=2131100661;
        public static int ripple_material_light=2131100675;
        public static int secondary_text_default_material_light=2131100677;
    }
    public static final class dimen {
        public static int compat_button_inset_horizontal_material=2131165309;
        public static int compat_button_inset_vertical_material=2131165310;
        public static int compat_button_padding_horizontal_material=2131165311;
        public static int compat_button_padding_vertical_material=2131165312;
        public static int compat_control_corner_material=2131165313;
        public static int compat_notification_large_icon_max_height=2131165314;
        public static int compat_notification_large_icon_max_width=2131165315;
        public static int notification_action_icon_size=2131166291;
        public static int notification_action_text_size=2131166292;
        public static int notification_big_circle_margin=2131166293;
        public static int notification_content_margin_start=2131166294;
        public static int notification_large_icon_height=2131166295;
        public static int notification_large_icon_width=2131166296;
        public static int notification_main_column_padding_top=2131166297;
        public static int notification_media_narrow_margin=2131166298;
        public static int notification_right_icon_size=2131166299;
        public static int notification_right_side_padding_top=2131166300;
        public static int notification_small_icon_background_padding=2131166301;
        public static int notification_small_icon_size_as_large=2131166302;
        public static int notification_subtext_size=2131166303;
        public static int notification_top_pad=2131166304;
        public static int notification_top_pad_large_text=2131166305;
    }
    public static final class drawable {
        public static int notification_action_background=2131231488;
        public static int notification_bg=2131231489;
        public static int notification_bg_low=2131231490;
        public static int notification_bg_low_normal=2131231491;
        public static int notification_bg_low_pressed=2131231492;
        public static int notification_bg_normal=2131231493;
        public static int notification_bg_normal_pressed=2131231494;
        public static int notification_icon_background=2131231495;
        public static int notification_template_icon_bg=2131231497;
        public static int notification_template_icon_low_bg=2131231498;
        public static int notification_tile_bg=2131231499;
        public static int notify_panel_notification_icon_bg=2131231500;
    }
    public static final class id {
        public static int action_container=2131361891, action_divider=2131361893;
        public static int action_image=2131361894, action_text=2131361900;
        public static int actions=2131361901,
                async=2131361939,
                blocking=2131361984,
                chronometer=2131362039,
                forever=2131362331,
                icon=2131362392,
                icon_group=2131362393,
                info=2131362405,
                italic=2131362410,
                line1=2131362434,
                line3=2131362435,
                normal=2131362537,
                notification_background=2131362539,
                notification_main_column=2131362540,
                notification_main_column_container=2131362541,
                right_icon=2131362735,
                right_side=2131362736,
                tag_transition_group=2131362899,
                tag_unhandled_key_event_manager=2131362900,
                tag_unhandled_key_listeners=2131362901,
                text=2131362903,
                text2=2131362904,
                time=2131362922,
                title=2131362925;
    }
    public static final class integer {
        public static int status_bar_notification_info_maxnum=2131427408;
    }
    public static final class layout {
        public static int notification_action=2131558567,
                notification_action_tombstone=2131558568,
                notification_template_custom_big=2131558575,
                notification_template_icon_group=2131558576,
                notification_template_part_chronometer=2131558580,
                notification_template_part_time=2131558581;
    }
    public static final class string {
        public static int status_bar_notification_info_overflow=2131886536;
    }
    public static final class style {
        public static int TextAppearance_Compat_Notification=2131952391;
        public static int TextAppearance_Compat_Notification_Info=2131952392;
        public static int TextAppearance_Compat_Notification_Line2=2131952394;
        public static int TextAppearance_Compat_Notification_Time=2131952397;
        public static int TextAppearance_Compat_Notification_Title=2131952399;
        public static int Widget_Compat_NotificationActionContainer=2131952900;
        public static int Widget_Compat_NotificationActionText=2131952901;
    }
    public static final class styleable {


        public static int[] ColorStateListItem = {
                16843173, 16843551,
                16844359, 2130968633,
                2130969333
        };
        public static int ColorStateListItem_android_color=0;
        public static int ColorStateListItem_android_alpha=1;
        public static int ColorStateListItem_android_lStar=2;
        public static int ColorStateListItem_alpha=3;
        public static int ColorStateListItem_lStar=4;
        public static int[] FontFamily = {
                2130969191,
                2130969192,
                2130969193,
                2130969194,
                2130969195,
                2130969196,
                2130969197,
                2130969198
        };
        public static int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969189,
                2130969199,
                2130969200,
                2130969201,
                2130970111
        };

        public static int[] GradientColor = {
                16843165, 16843166,
                16843169, 16843170,
                16843171, 16843172,
                16843265, 16843275,
                16844048, 16844049,
                16844050, 16844051
        };
        public static int[] GradientColorItem = {
                16843173, 16844052
        };
        public static int FontFamilyFont_android_font=0;
        public static int FontFamilyFont_android_fontStyle=2;
        public static int FontFamilyFont_android_fontVariationSettings=4;
        public static int FontFamilyFont_android_fontWeight=1;
        public static int FontFamilyFont_android_ttcIndex=3;
        public static int FontFamilyFont_font=5;
        public static int FontFamilyFont_fontStyle=6;
        public static int FontFamilyFont_fontVariationSettings=7;
        public static int FontFamilyFont_fontWeight=8;
        public static int FontFamilyFont_ttcIndex=9;
        public static int FontFamily_fontProviderAuthority=0;
        public static int FontFamily_fontProviderCerts=1;
        public static int FontFamily_fontProviderFallbackQuery=2;
        public static int FontFamily_fontProviderFetchStrategy=3;
        public static int FontFamily_fontProviderFetchTimeout=4;
        public static int FontFamily_fontProviderPackage=5;
        public static int FontFamily_fontProviderQuery=6;
        public static int FontFamily_fontProviderSystemFontFamily=7;
        public static int GradientColorItem_android_color=0;
        public static int GradientColorItem_android_offset=1;
        public static int GradientColor_android_centerColor=7, GradientColor_android_centerX=3, GradientColor_android_centerY=4, GradientColor_android_endColor=1,
                GradientColor_android_endX=10, GradientColor_android_endY=11;

        public static int GradientColor_android_gradientRadius=5,
                GradientColor_android_startColor=0,
                GradientColor_android_startX=8,
                GradientColor_android_startY=9,
                GradientColor_android_tileMode=6,
                GradientColor_android_type=2;

    }
}
