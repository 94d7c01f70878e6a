package com.news;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int android_widget_news_list_background = 0x7f06001c;
    public static int splash_background = 0x7f0602e5;
    public static int splash_background_dark = 0x7f0602e6;
    public static int white = 0x7f0602fe;
    public static int widget_font_color = 0x7f060300;
  }

  public static final class dimen {
    private dimen() {}

    public static int article_thumbnail_corner_radius_small = 0x7f070053;
    public static int large = 0x7f0700c7;
    public static int small = 0x7f070266;
    public static int widget_article_thumbnail_height = 0x7f07027c;
    public static int widget_article_thumbnail_width = 0x7f07027d;
    public static int widget_corner_radius = 0x7f07027e;
    public static int widget_margin = 0x7f07027f;
    public static int widget_news_item_height = 0x7f070280;
    public static int widget_news_item_logo_height = 0x7f070281;
    public static int widget_news_item_logo_width = 0x7f070282;
    public static int widget_news_item_width = 0x7f070283;
    public static int widget_news_list_height = 0x7f070284;
    public static int widget_news_list_item_height = 0x7f070285;
    public static int widget_news_list_width = 0x7f070286;
    public static int x_small = 0x7f070287;
    public static int xx_small = 0x7f070288;
  }

  public static final class drawable {
    private drawable() {}

    public static int assets_images_assets_nhradio = 0x7f080056;
    public static int assets_images_assets_onboarding_notifications = 0x7f080057;
    public static int assets_images_assets_onboarding_notifications_white = 0x7f080058;
    public static int assets_images_assets_onboarding_regio_nh = 0x7f080059;
    public static int assets_images_background_background_at5 = 0x7f08005a;
    public static int assets_images_background_splash_background_gooi = 0x7f08005b;
    public static int assets_images_elements_slider_thumb_at5 = 0x7f08005c;
    public static int assets_images_elements_slider_thumb_nh = 0x7f08005d;
    public static int assets_images_elements_triangle_shadow = 0x7f08005e;
    public static int assets_images_icons_icon_check = 0x7f08005f;
    public static int assets_images_icons_icon_chevron_down = 0x7f080060;
    public static int assets_images_icons_icon_chevron_left = 0x7f080061;
    public static int assets_images_icons_icon_chevron_mini_down = 0x7f080062;
    public static int assets_images_icons_icon_chevron_right = 0x7f080063;
    public static int assets_images_icons_icon_chevron_up = 0x7f080064;
    public static int assets_images_icons_icon_cross = 0x7f080065;
    public static int assets_images_icons_icon_facebook = 0x7f080066;
    public static int assets_images_icons_icon_facebook_color = 0x7f080067;
    public static int assets_images_icons_icon_favourite = 0x7f080068;
    public static int assets_images_icons_icon_favourite_active = 0x7f080069;
    public static int assets_images_icons_icon_font = 0x7f08006a;
    public static int assets_images_icons_icon_home = 0x7f08006b;
    public static int assets_images_icons_icon_instagram = 0x7f08006c;
    public static int assets_images_icons_icon_instagram_color = 0x7f08006d;
    public static int assets_images_icons_icon_kebab = 0x7f08006e;
    public static int assets_images_icons_icon_local = 0x7f08006f;
    public static int assets_images_icons_icon_media = 0x7f080070;
    public static int assets_images_icons_icon_microphone = 0x7f080071;
    public static int assets_images_icons_icon_more = 0x7f080072;
    public static int assets_images_icons_icon_notify_active = 0x7f080073;
    public static int assets_images_icons_icon_notify_inactive = 0x7f080074;
    public static int assets_images_icons_icon_pauze = 0x7f080075;
    public static int assets_images_icons_icon_play = 0x7f080076;
    public static int assets_images_icons_icon_play_small = 0x7f080077;
    public static int assets_images_icons_icon_radio_pause = 0x7f080078;
    public static int assets_images_icons_icon_search = 0x7f080079;
    public static int assets_images_icons_icon_share = 0x7f08007a;
    public static int assets_images_icons_icon_share_android = 0x7f08007b;
    public static int assets_images_icons_icon_theme = 0x7f08007c;
    public static int assets_images_icons_icon_tiktok = 0x7f08007d;
    public static int assets_images_icons_icon_tiktok_color = 0x7f08007e;
    public static int assets_images_icons_icon_tip = 0x7f08007f;
    public static int assets_images_icons_icon_translate = 0x7f080080;
    public static int assets_images_icons_icon_x = 0x7f080081;
    public static int assets_images_icons_icon_x_color = 0x7f080082;
    public static int assets_images_icons_icon_youtube = 0x7f080083;
    public static int assets_images_icons_icon_youtube_color = 0x7f080084;
    public static int assets_images_logos_logo_dark_at5 = 0x7f080085;
    public static int assets_images_logos_logo_dark_gooi = 0x7f080086;
    public static int assets_images_logos_logo_light_at5 = 0x7f080087;
    public static int assets_images_logos_logo_light_gooi = 0x7f080088;
    public static int assets_images_logos_logo_nh = 0x7f080089;
    public static int assets_images_logos_logo_placeholder_at5 = 0x7f08008a;
    public static int assets_images_logos_logo_placeholder_nh = 0x7f08008b;
    public static int assets_images_logos_splash_logo_dark_at5 = 0x7f08008c;
    public static int assets_images_logos_splash_logo_dark_nh = 0x7f08008d;
    public static int assets_images_logos_splash_logo_gooi = 0x7f08008e;
    public static int assets_images_logos_splash_logo_light_at5 = 0x7f08008f;
    public static int assets_images_logos_splash_logo_light_nh = 0x7f080090;
    public static int assets_splashscreen = 0x7f080091;
    public static int assets_splashscreen_dark = 0x7f080092;
    public static int logo = 0x7f080133;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backicon = 0x7f08019e;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_backiconmask = 0x7f08019f;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_clearicon = 0x7f0801a0;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_closeicon = 0x7f0801a1;
    public static int node_modules_reactnavigation_elements_lib_commonjs_assets_searchicon = 0x7f0801a2;
    public static int seekbar_style = 0x7f0801ba;
    public static int splash_screen = 0x7f0801bb;
    public static int splash_screen_dark = 0x7f0801bc;
    public static int widget_news_item_preview = 0x7f0801c2;
    public static int widget_news_list_background = 0x7f0801c3;
    public static int widget_news_list_preview = 0x7f0801c4;
    public static int widget_refresh_icon = 0x7f0801c5;
  }

  public static final class font {
    private font() {}

    public static int accord = 0x7f090000;
    public static int accord_bold = 0x7f090001;
    public static int accord_extrabold = 0x7f090002;
    public static int accord_extralight = 0x7f090003;
    public static int accord_light = 0x7f090004;
    public static int accord_medium = 0x7f090005;
    public static int accord_regular = 0x7f090006;
    public static int accord_thin = 0x7f090007;
    public static int nunitosans = 0x7f090008;
    public static int nunitosans_bold = 0x7f090009;
    public static int nunitosans_light = 0x7f09000a;
    public static int nunitosans_regular = 0x7f09000b;
    public static int nunitosans_semibold = 0x7f09000c;
    public static int robotobold = 0x7f09000e;
    public static int robotomedium = 0x7f09000f;
  }

  public static final class id {
    private id() {}

    public static int widget_container = 0x7f0a023a;
    public static int widget_empty_news = 0x7f0a023b;
    public static int widget_header_container = 0x7f0a023c;
    public static int widget_list_container = 0x7f0a023d;
    public static int widget_list_container_icon = 0x7f0a023e;
    public static int widget_list_item_container = 0x7f0a023f;
    public static int widget_list_item_thumbnail = 0x7f0a0240;
    public static int widget_list_item_title = 0x7f0a0241;
    public static int widget_news_item_container = 0x7f0a0242;
    public static int widget_news_item_image = 0x7f0a0243;
    public static int widget_news_item_info_container = 0x7f0a0244;
    public static int widget_news_item_logo = 0x7f0a0245;
    public static int widget_news_item_text = 0x7f0a0246;
    public static int widget_news_list = 0x7f0a0247;
    public static int widget_refresh = 0x7f0a0248;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0036;
  }

  public static final class layout {
    private layout() {}

    public static int widget_news_item = 0x7f0d00a2;
    public static int widget_news_list = 0x7f0d00a3;
    public static int widget_news_list_item = 0x7f0d00a4;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;
    public static int ic_launcher_adaptive_back = 0x7f0e0001;
    public static int ic_launcher_adaptive_fore = 0x7f0e0002;
    public static int ic_launcher_round = 0x7f0e0003;
    public static int ic_launcher_round_adaptive_back = 0x7f0e0004;
    public static int ic_launcher_round_adaptive_fore = 0x7f0e0005;
  }

  public static final class raw {
    private raw() {}

    public static int assets_splash = 0x7f100000;
    public static int assets_splash_dark = 0x7f100001;
  }

  public static final class string {
    private string() {}

    public static int ANDROID_BUNDLE_ID = 0x7f110000;
    public static int ANDROID_FIREBASE_APP_ID = 0x7f110001;
    public static int ANDROID_FLAVOR = 0x7f110002;
    public static int API = 0x7f110003;
    public static int APP_STORE_CONNECT_ISSUER_ID = 0x7f110004;
    public static int APP_STORE_CONNECT_KEY_ID = 0x7f110005;
    public static int ATTRACKINGDASHBOARDID = 0x7f110006;
    public static int BUGSNAGAPIKEY = 0x7f110007;
    public static int CLIENTID = 0x7f110008;
    public static int COLLECTDOMAIN = 0x7f110009;
    public static int FAVOURITES_MORE = 0x7f11000a;
    public static int FAVOURITES_TAB = 0x7f11000b;
    public static int FIREBASE_CREDENTIALS = 0x7f11000c;
    public static int FIREBASE_TESTERS = 0x7f11000d;
    public static int IOS_BUNDLE_ID = 0x7f11000e;
    public static int IOS_BUNDLE_ID_NOTIFICATION_SERVICE = 0x7f11000f;
    public static int IOS_BUNDLE_ID_WIDGET = 0x7f110010;
    public static int IOS_CONFIGURATION = 0x7f110011;
    public static int IOS_FIREBASE_APP_ID = 0x7f110012;
    public static int IOS_METHOD = 0x7f110013;
    public static int IOS_PROVISIONING_PROFILE = 0x7f110014;
    public static int IOS_PROVISIONING_PROFILE_NOTIFICATION_SERVICE = 0x7f110015;
    public static int IOS_PROVISIONING_PROFILE_WIDGET = 0x7f110016;
    public static int IOS_SCHEME = 0x7f110017;
    public static int LIVETOPIC = 0x7f110018;
    public static int MULTIPUSH = 0x7f110019;
    public static int NEWSTOPIC = 0x7f11001a;
    public static int NEW_TAB_BAR_STYLE = 0x7f11001b;
    public static int SCHEME = 0x7f11001c;
    public static int SITEID = 0x7f11001d;
    public static int STARTUPANIMATION = 0x7f11001e;
    public static int STORE_URL_ANDROID = 0x7f11001f;
    public static int STORE_URL_APPLE = 0x7f110020;
    public static int SWIPE_URL_PAGE = 0x7f110021;
    public static int app_name = 0x7f11003f;
    public static int build_config_package = 0x7f110043;
    public static int default_web_client_id = 0x7f11007e;
    public static int firebase_database_url = 0x7f1100d5;
    public static int gcm_defaultSenderId = 0x7f1100d6;
    public static int google_api_key = 0x7f1100d7;
    public static int google_app_id = 0x7f1100d8;
    public static int google_crash_reporting_api_key = 0x7f1100d9;
    public static int google_storage_bucket = 0x7f1100da;
    public static int project_id = 0x7f11013d;
    public static int widget_no_news = 0x7f110154;
    public static int widget_no_news_item = 0x7f110155;
    public static int widget_refresh_text = 0x7f110156;
    public static int widget_title = 0x7f110157;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000a;
    public static int RobotoBold = 0x7f12015b;
    public static int RobotoBold_Red = 0x7f12015c;
    public static int RobotoBold_Red_Widget = 0x7f12015d;
    public static int RobotoMedium = 0x7f12015e;
    public static int RobotoMedium_Black = 0x7f12015f;
    public static int RobotoMedium_Black_WidgetListItemTitle = 0x7f120160;
    public static int RobotoMedium_White = 0x7f120161;
    public static int RobotoMedium_White_NewsItemWidgetTitle = 0x7f120162;
    public static int SeekbarStyle = 0x7f120174;
    public static int SplashTheme = 0x7f1201a9;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 0x7f140001;
    public static int news_item_widget_config = 0x7f140002;
    public static int news_list_widget_config = 0x7f140003;
  }
}
