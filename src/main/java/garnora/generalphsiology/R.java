package garnora.generalphsiology;

public final class R {

   private R() {}

   public static final class array {
      public static final int acid_base_balance = 2130903040;
      public static final int cell = 2130903041;
      public static final int cell_junctions = 2130903042;
      public static final int homeostasis = 2130903043;
      public static final int main_list = 2130903044;
      public static final int transport_through_cell_membrane = 2130903045;

      private array() {}
   }

   public static final class color {
      public static final int app_color = 2131099677;
      public static final int black = 2131099682;
      public static final int light_grey = 2131099758;
      public static final int purple_200 = 2131100289;
      public static final int purple_500 = 2131100290;
      public static final int purple_700 = 2131100291;
      public static final int teal_200 = 2131100304;
      public static final int teal_700 = 2131100305;
      public static final int white = 2131100308;

      private color() {}
   }

   public static final class drawable {
      public static final int ic_arrow_back = 2131230878;
      public static final int ic_launcher_background = 2131230883;
      public static final int ic_launcher_foreground = 2131230884;
      public static final int ic_search = 2131230892;
      public static final int physiology_icon = 2131230965;
      public static final int send = 2131230966;
      public static final int text_bg2 = 2131230968;

      private drawable() {}
   }

   public static final class id {
      public static final int ad_progressBar = 2131296326;
      public static final int back_press = 2131296346;
      public static final int banner_adView = 2131296347;
      public static final int get_started = 2131296464;
      public static final int img_interview_rcy = 2131296486;
      public static final int interview_banner_adView = 2131296491;
      public static final int layout_question = 2131296500;
      public static final int rv_notes = 2131296621;
      public static final int title = 2131296728;
      public static final int tv_ad_progressBar = 2131296743;
      public static final int tv_chapter_no = 2131296744;
      public static final int tv_title = 2131296745;
      public static final int webview_id = 2131296760;

      private id() {}
   }

   public static final class layout {
      public static final int activity_chapter_list = 2131492892;
      public static final int activity_main = 2131492893;
      public static final int activity_splash = 2131492894;
      public static final int activity_webview = 2131492895;
      public static final int fragment_interstitial_ads = 2131492915;
      public static final int main_custom = 2131492921;

      private layout() {}
   }

   public static final class mipmap {
      public static final int ic_launcher = 2131623936;
      public static final int ic_launcher_round = 2131623937;
      public static final int logo = 2131623938;

      private mipmap() {}
   }

   public static final class string {
      public static final int app_name = 2131755036;
      public static final int banner_ad_id = 2131755038;
      public static final int interstitial_ad_id = 2131755078;

      private string() {}
   }

   public static final class style {
      public static final int LoadingScreenTheme = 2131820828;
      public static final int Theme_Physiology = 2131821156;

      private style() {}
   }

   public static final class xml {
      public static final int backup_rules = 2131951616;
      public static final int data_extraction_rules = 2131951617;

      private xml() {}
   }
}
