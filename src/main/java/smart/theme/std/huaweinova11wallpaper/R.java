package smart.theme.std.huaweinova11wallpaper;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int std_anim_ads = 2130837540;
        public static final int std_anim_from = 2130837541;
        public static final int std_anim_image = 2130837542;
        public static final int std_anim_to = 2130837543;
    }

    public static final class color {
        private color() {}

        public static final int black = 2131099696;
        public static final int colorAccent = 2131099709;
        public static final int colorBackgroundApplovin = 2131099710;
        public static final int colorBackgroundButton = 2131099711;
        public static final int colorBackgroundContent = 2131099712;
        public static final int colorButton = 2131099713;
        public static final int colorFontApp = 2131099714;
        public static final int colorFontDev = 2131099715;
        public static final int colorFontYear = 2131099716;
        public static final int colorPrimary = 2131099717;
        public static final int colorPrimaryDark = 2131099718;
        public static final int colorTabNormal = 2131099719;
        public static final int colorTabSelect = 2131099720;
        public static final int colorTextContent = 2131099721;
        public static final int colorTextFab = 2131099722;
        public static final int colorTextTitle = 2131099723;
        public static final int white = 2131100291;
    }

    public static final class dimen {
        private dimen() {}

        public static final int ads_min_height = 2131165265;
        public static final int dialog_font_button = 2131165336;
        public static final int dialog_font_content = 2131165337;
        public static final int dialog_font_title = 2131165338;
        public static final int dialog_margin_common = 2131165339;
        public static final int dialog_margin_left_right = 2131165340;
        public static final int dialog_margin_top = 2131165341;
        public static final int dialog_padding_common = 2131165342;
        public static final int dialog_padding_content = 2131165343;
        public static final int dialog_size_button = 2131165344;
        public static final int dialog_size_height = 2131165345;
        public static final int dialog_size_width = 2131165346;
        public static final int fab_font_first = 2131165384;
        public static final int fab_font_second = 2131165385;
        public static final int fab_margin_bottom_first = 2131165386;
        public static final int fab_margin_bottom_second_save = 2131165387;
        public static final int fab_margin_bottom_second_set = 2131165388;
        public static final int fab_margin_bottom_second_share = 2131165389;
        public static final int fab_margin_bottom_third_all = 2131165390;
        public static final int fab_margin_bottom_third_home = 2131165391;
        public static final int fab_margin_bottom_third_lock = 2131165392;
        public static final int fab_margin_right = 2131165393;
        public static final int fab_margin_right_lnl_second = 2131165394;
        public static final int fab_margin_right_lnl_third = 2131165395;
        public static final int fab_size_first = 2131165396;
        public static final int fab_size_second = 2131165397;
        public static final int fab_size_third = 2131165398;
        public static final int main_header_height = 2131165619;
        public static final int main_header_image_size = 2131165620;
        public static final int main_header_vertical_spacing = 2131165621;
        public static final int main_horizontal_margin = 2131165622;
        public static final int main_margin_common = 2131165623;
        public static final int main_margin_spacing = 2131165624;
        public static final int main_spacing_common = 2131165625;
        public static final int main_vertical_margin = 2131165626;
        public static final int top_font_app = 2131165883;
        public static final int top_font_dev = 2131165884;
        public static final int top_font_year = 2131165885;
        public static final int top_image_size = 2131165886;
    }

    public static final class drawable {
        private drawable() {}

        public static final int border_button = 2131230890;
        public static final int border_dialog = 2131230891;
        public static final int border_title_dialog = 2131230892;
        public static final int ic_menu_app = 2131230990;
        public static final int ic_menu_exit = 2131230991;
        public static final int ic_menu_one = 2131230992;
        public static final int ic_menu_policy = 2131230993;
        public static final int ic_menu_rate = 2131230994;
        public static final int ic_menu_three = 2131230995;
        public static final int ic_menu_two = 2131230996;
        public static final int img_first_on = 2131231001;
        public static final int img_second_save = 2131231002;
        public static final int img_second_set = 2131231003;
        public static final int img_second_share = 2131231004;
        public static final int img_select_off = 2131231005;
        public static final int img_third_all = 2131231006;
        public static final int img_third_home = 2131231007;
        public static final int img_third_lock = 2131231008;
        public static final int std_theme = 2131231077;
        public static final int std_theme_10_01 = 2131231078;
        public static final int std_theme_10_02 = 2131231079;
        public static final int std_theme_10_03 = 2131231080;
        public static final int std_theme_10_04 = 2131231081;
        public static final int std_theme_10_05 = 2131231082;
        public static final int std_theme_10_06 = 2131231083;
        public static final int std_theme_10_07 = 2131231084;
        public static final int std_theme_10_08 = 2131231085;
        public static final int std_theme_10_09 = 2131231086;
        public static final int std_theme_10_10 = 2131231087;
        public static final int std_theme_10_11 = 2131231088;
        public static final int std_theme_10_12 = 2131231089;
        public static final int std_theme_10_13 = 2131231090;
        public static final int std_theme_10_14 = 2131231091;
        public static final int std_theme_10_15 = 2131231092;
        public static final int std_theme_10_16 = 2131231093;
        public static final int std_theme_10_17 = 2131231094;
        public static final int std_theme_10_18 = 2131231095;
        public static final int std_theme_10_19 = 2131231096;
        public static final int std_theme_10_20 = 2131231097;
        public static final int std_theme_10_21 = 2131231098;
        public static final int std_theme_10_22 = 2131231099;
        public static final int std_theme_10_23 = 2131231100;
        public static final int std_theme_10_24 = 2131231101;
        public static final int std_theme_10_25 = 2131231102;
        public static final int std_theme_10_26 = 2131231103;
        public static final int std_theme_10_27 = 2131231104;
        public static final int std_theme_10_28 = 2131231105;
        public static final int std_theme_10_29 = 2131231106;
        public static final int std_theme_10_30 = 2131231107;
        public static final int std_theme_20_01 = 2131231108;
        public static final int std_theme_20_02 = 2131231109;
        public static final int std_theme_20_03 = 2131231110;
        public static final int std_theme_20_04 = 2131231111;
        public static final int std_theme_20_05 = 2131231112;
        public static final int std_theme_20_06 = 2131231113;
        public static final int std_theme_20_07 = 2131231114;
        public static final int std_theme_20_08 = 2131231115;
        public static final int std_theme_20_09 = 2131231116;
        public static final int std_theme_20_10 = 2131231117;
        public static final int std_theme_20_11 = 2131231118;
        public static final int std_theme_20_12 = 2131231119;
        public static final int std_theme_20_13 = 2131231120;
        public static final int std_theme_20_14 = 2131231121;
        public static final int std_theme_20_15 = 2131231122;
        public static final int std_theme_20_16 = 2131231123;
        public static final int std_theme_20_17 = 2131231124;
        public static final int std_theme_20_18 = 2131231125;
        public static final int std_theme_20_19 = 2131231126;
        public static final int std_theme_20_20 = 2131231127;
        public static final int std_theme_20_21 = 2131231128;
        public static final int std_theme_20_22 = 2131231129;
        public static final int std_theme_20_23 = 2131231130;
        public static final int std_theme_20_24 = 2131231131;
        public static final int std_theme_20_25 = 2131231132;
        public static final int std_theme_20_26 = 2131231133;
        public static final int std_theme_20_27 = 2131231134;
        public static final int std_theme_20_28 = 2131231135;
        public static final int std_theme_20_29 = 2131231136;
        public static final int std_theme_20_30 = 2131231137;
        public static final int std_theme_30_01 = 2131231138;
        public static final int std_theme_30_02 = 2131231139;
        public static final int std_theme_30_03 = 2131231140;
        public static final int std_theme_30_04 = 2131231141;
        public static final int std_theme_30_05 = 2131231142;
        public static final int std_theme_30_06 = 2131231143;
        public static final int std_theme_30_07 = 2131231144;
        public static final int std_theme_30_08 = 2131231145;
        public static final int std_theme_30_09 = 2131231146;
        public static final int std_theme_30_10 = 2131231147;
        public static final int std_theme_30_11 = 2131231148;
        public static final int std_theme_30_12 = 2131231149;
        public static final int std_theme_30_13 = 2131231150;
        public static final int std_theme_30_14 = 2131231151;
        public static final int std_theme_30_15 = 2131231152;
        public static final int std_theme_30_16 = 2131231153;
        public static final int std_theme_30_17 = 2131231154;
        public static final int std_theme_30_18 = 2131231155;
        public static final int std_theme_30_19 = 2131231156;
        public static final int std_theme_30_20 = 2131231157;
        public static final int std_theme_30_21 = 2131231158;
        public static final int std_theme_30_22 = 2131231159;
        public static final int std_theme_30_23 = 2131231160;
        public static final int std_theme_30_24 = 2131231161;
        public static final int std_theme_30_25 = 2131231162;
        public static final int std_theme_30_26 = 2131231163;
        public static final int std_theme_30_27 = 2131231164;
        public static final int std_theme_30_28 = 2131231165;
        public static final int std_theme_30_29 = 2131231166;
        public static final int std_theme_30_30 = 2131231167;
    }

    public static final class id {
        private id() {}

        public static final int btn_rate_later = 2131361900;
        public static final int btn_rate_ok = 2131361901;
        public static final int cdt_layout_detail = 2131361908;
        public static final int drawer_layout_main = 2131361972;
        public static final int fab_first_detail = 2131362038;
        public static final int fab_second_save = 2131362039;
        public static final int fab_second_set = 2131362040;
        public static final int fab_second_share = 2131362041;
        public static final int fab_third_all = 2131362042;
        public static final int fab_third_home = 2131362043;
        public static final int fab_third_lock = 2131362044;
        public static final int frame_layout_main = 2131362063;
        public static final int frm_ads_detail = 2131362064;
        public static final int frm_common_ads = 2131362065;
        public static final int img_nav_header = 2131362091;
        public static final int img_row_wallpaper = 2131362092;
        public static final int img_view_detail = 2131362093;
        public static final int lnl_applovin_common = 2131362118;
        public static final int lnl_applovin_detail = 2131362119;
        public static final int lnl_row_wallpaper = 2131362120;
        public static final int lnl_second_save = 2131362121;
        public static final int lnl_second_set = 2131362122;
        public static final int lnl_second_share = 2131362123;
        public static final int lnl_third_all = 2131362124;
        public static final int lnl_third_home = 2131362125;
        public static final int lnl_third_lock = 2131362126;
        public static final int nav_app = 2131362202;
        public static final int nav_exit = 2131362203;
        public static final int nav_one = 2131362204;
        public static final int nav_policy = 2131362205;
        public static final int nav_rate = 2131362206;
        public static final int nav_three = 2131362207;
        public static final int nav_two = 2131362208;
        public static final int nav_view_main = 2131362209;
        public static final int rcv_common_wallpaper = 2131362255;
        public static final int tool_bar_main = 2131362371;
        public static final int txt_nav_header_mail = 2131362383;
        public static final int txt_nav_header_name = 2131362384;
        public static final int txt_rate_content = 2131362385;
        public static final int txt_rate_title = 2131362386;
        public static final int txt_second_save = 2131362387;
        public static final int txt_second_set = 2131362388;
        public static final int txt_second_share = 2131362389;
        public static final int txt_third_all = 2131362390;
        public static final int txt_third_home = 2131362391;
        public static final int txt_third_lock = 2131362392;
        public static final int txt_top_app = 2131362393;
        public static final int txt_top_dev = 2131362394;
        public static final int txt_top_year = 2131362395;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_detail = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_top = 2131558430;
        public static final int app_bar_main = 2131558431;
        public static final int content_main = 2131558433;
        public static final int dialog_app_rate = 2131558450;
        public static final int fab_first_gen = 2131558462;
        public static final int fab_second_gen = 2131558463;
        public static final int fab_third_gen = 2131558464;
        public static final int fragment_common = 2131558465;
        public static final int nav_header_main = 2131558532;
        public static final int row_wallpaper = 2131558548;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_main_drawer = 2131689473;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131755008;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131951644;
        public static final int closeDrawer = 2131951657;
        public static final int nav_app = 2131951805;
        public static final int nav_exit = 2131951806;
        public static final int nav_header_subtitle = 2131951807;
        public static final int nav_header_title = 2131951808;
        public static final int nav_one = 2131951809;
        public static final int nav_policy = 2131951810;
        public static final int nav_rate = 2131951811;
        public static final int nav_three = 2131951812;
        public static final int nav_two = 2131951813;
        public static final int openDrawer = 2131951814;
        public static final int std_content_rate = 2131951822;
        public static final int sts_applovin_banner = 2131951823;
        public static final int sts_applovin_inter = 2131951824;
        public static final int sts_applovin_key = 2131951825;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2132017159;
        public static final int AppTheme_AppBarOverlay = 2132017160;
        public static final int AppTheme_NoActionBar = 2132017161;
        public static final int AppTheme_PopupOverlay = 2132017162;
        public static final int Dialog_Anim = 2132017429;
        public static final int Theme_GalaxyA34Wallpaper = 2132017710;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132148224;
        public static final int data_extraction_rules = 2132148225;
        public static final int std_path = 2132148226;
    }
}
