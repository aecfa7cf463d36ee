package com.huawei.agconnect.auth.huawei;

public final class R {

    public static final class attr {
        public static final int hwid_button_theme = 2130903492;
        public static final int hwid_color_policy = 2130903493;
        public static final int hwid_corner_radius = 2130903494;

        private attr() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131034211;
        public static final int emui_color_gray_10 = 2131034212;
        public static final int emui_color_gray_7 = 2131034213;
        public static final int hwid_auth_button_color_black = 2131034323;
        public static final int hwid_auth_button_color_border = 2131034324;
        public static final int hwid_auth_button_color_gray = 2131034325;
        public static final int hwid_auth_button_color_red = 2131034326;
        public static final int hwid_auth_button_color_text_black = 2131034327;
        public static final int hwid_auth_button_color_text_white = 2131034328;
        public static final int hwid_auth_button_color_white = 2131034329;
        public static final int upsdk_color_gray_1 = 2131034443;
        public static final int upsdk_color_gray_10 = 2131034444;
        public static final int upsdk_color_gray_7 = 2131034445;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131100235;
        public static final int upsdk_margin_m = 2131100236;
        public static final int upsdk_margin_xs = 2131100237;
        public static final int upsdk_master_body_2 = 2131100238;
        public static final int upsdk_master_subtitle = 2131100239;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int hwid_auth_button_background = 2131165385;
        public static final int hwid_auth_button_normal = 2131165386;
        public static final int hwid_auth_button_round_black = 2131165387;
        public static final int hwid_auth_button_round_normal = 2131165388;
        public static final int hwid_auth_button_round_white = 2131165389;
        public static final int hwid_auth_button_white = 2131165390;
        public static final int upsdk_cancel_bg = 2131165437;
        public static final int upsdk_cancel_normal = 2131165438;
        public static final int upsdk_cancel_pressed_bg = 2131165439;
        public static final int upsdk_third_download_bg = 2131165440;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427356;
        public static final int hms_download_progress = 2131427428;
        public static final int upsdk_app_dl_progress_dialog = 2131427518;
        public static final int upsdk_ota_update_view = 2131427519;

        private layout() {
        }
    }

    public static final class string {
        public static final int ag_sdk_cbg_root = 2131623964;
        public static final int hms_abort = 2131624217;
        public static final int hms_abort_message = 2131624218;
        public static final int hms_apk_not_installed_hints = 2131624219;
        public static final int hms_bindfaildlg_message = 2131624220;
        public static final int hms_bindfaildlg_title = 2131624221;
        public static final int hms_cancel = 2131624222;
        public static final int hms_cancel_after_cancel = 2131624223;
        public static final int hms_cancel_install_message = 2131624224;
        public static final int hms_check_failure = 2131624225;
        public static final int hms_checking = 2131624226;
        public static final int hms_confirm = 2131624227;
        public static final int hms_download_failure = 2131624228;
        public static final int hms_download_no_space = 2131624229;
        public static final int hms_download_retry = 2131624230;
        public static final int hms_downloading_loading = 2131624231;
        public static final int hms_install = 2131624241;
        public static final int hms_install_after_cancel = 2131624242;
        public static final int hms_install_message = 2131624244;
        public static final int hms_is_spoof = 2131624245;
        public static final int hms_retry = 2131624246;
        public static final int hms_spoof_hints = 2131624247;
        public static final int hms_update = 2131624248;
        public static final int hms_update_continue = 2131624249;
        public static final int hms_update_message = 2131624250;
        public static final int hms_update_message_new = 2131624251;
        public static final int hms_update_nettype = 2131624252;
        public static final int hms_update_title = 2131624253;
        public static final int hwid_huawei_login_button_text = 2131624255;
        public static final int upsdk_app_download_info_new = 2131624324;
        public static final int upsdk_app_download_installing = 2131624325;
        public static final int upsdk_app_size = 2131624326;
        public static final int upsdk_app_version = 2131624327;
        public static final int upsdk_appstore_install = 2131624328;
        public static final int upsdk_cancel = 2131624329;
        public static final int upsdk_checking_update_prompt = 2131624330;
        public static final int upsdk_choice_update = 2131624331;
        public static final int upsdk_detail = 2131624332;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131624333;
        public static final int upsdk_mobile_dld_warn = 2131624334;
        public static final int upsdk_no_available_network_prompt_toast = 2131624335;
        public static final int upsdk_ota_app_name = 2131624336;
        public static final int upsdk_ota_cancel = 2131624337;
        public static final int upsdk_ota_force_cancel_new = 2131624338;
        public static final int upsdk_ota_notify_updatebtn = 2131624339;
        public static final int upsdk_ota_title = 2131624340;
        public static final int upsdk_storage_utils = 2131624341;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131624342;
        public static final int upsdk_third_app_dl_install_failed = 2131624343;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131624344;
        public static final int upsdk_update_check_no_new_version = 2131624345;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131689707;

        private style() {
        }
    }

    public static final class id {
        public static final int action = 2131230770;
        public static final int allsize_textview = 2131230804;
        public static final int appsize_textview = 2131230814;
        public static final int cancel_bg = 2131230860;
        public static final int cancel_imageview = 2131230862;
        public static final int content_layout = 2131230902;
        public static final int content_textview = 2131230903;
        public static final int divider = 2131230935;
        public static final int download_info_progress = 2131230937;
        public static final int enable_service_text = 2131230959;
        public static final int hms_message_text = 2131231096;
        public static final int hms_progress_bar = 2131231097;
        public static final int hms_progress_text = 2131231098;
        public static final int hwid_button_theme_full_title = 2131231103;
        public static final int hwid_button_theme_no_title = 2131231104;
        public static final int hwid_color_policy_black = 2131231105;
        public static final int hwid_color_policy_gray = 2131231106;
        public static final int hwid_color_policy_red = 2131231107;
        public static final int hwid_color_policy_white = 2131231108;
        public static final int hwid_color_policy_white_with_border = 2131231109;
        public static final int hwid_corner_radius_large = 2131231110;
        public static final int hwid_corner_radius_medium = 2131231111;
        public static final int hwid_corner_radius_small = 2131231112;
        public static final int name_layout = 2131231211;
        public static final int name_textview = 2131231212;
        public static final int scroll_layout = 2131231281;
        public static final int size_layout = 2131231304;
        public static final int third_app_dl_progress_text = 2131231384;
        public static final int third_app_dl_progressbar = 2131231385;
        public static final int third_app_warn_text = 2131231386;
        public static final int version_layout = 2131231426;
        public static final int version_textview = 2131231427;

        private id() {
        }
    }

    public static final class styleable {
        public static final int HuaweiIdAuthButton_hwid_button_theme = 0;
        public static final int HuaweiIdAuthButton_hwid_color_policy = 1;
        public static final int HuaweiIdAuthButton_hwid_corner_radius = 2;
        public static final int[] HuaweiIdAuthButton = {attr.hwid_button_theme, attr.hwid_color_policy, attr.hwid_corner_radius};

        private styleable() {
        }
    }

    private R() {
    }
}
