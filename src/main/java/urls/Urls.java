package urls;

/** The server URL and the current tab's URL, as the last hello response set them. */
public final class Urls {
   public static String serverUrl;
   public static String currentTabUrl;

   private Urls() {
   }

   public static void setKurogoUrl(String url) {
      serverUrl = url;
   }
}
