/*
 * Gives static access to the app's preferences. There is one global store and a separate store for
 * each site, named "site_" plus the site id. The current site is the one whose id is saved in the
 * global store under "CurrentSiteId", so getCurrentSitePreferences reads the global store first.
 * Every method goes through KurogoApplication.instance, so none can run before the application has
 * been created.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import modolabs.kurogo.application.KurogoApplication;

/** App-wide and per-site preferences, with cached copies of what is read often. */
public class SharedPrefs {
   public static SharedPreferences defaultCache;
   public static String cachedHello;
   public static String cachedSites;
   public static String cachedSiteIds;
   public static String lastAppUrl;

   protected SharedPrefs() {
   }

   public static SharedPreferences getGlobalPreferences() {
      // The first call opens the store named after the package plus "_preferences" and keeps it,
      // so later calls return the same object.
      if (defaultCache == null) {
         Context context = KurogoApplication.instance;
         defaultCache = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
      }
      return defaultCache;
   }

   // Null while no site is selected.
   public static SharedPreferences getCurrentSitePreferences() {
      return getSitePreferences(getString("CurrentSiteId", null));
   }

   // Null for a null site id.
   public static SharedPreferences getSitePreferences(String siteId) {
      if (siteId == null) {
         return null;
      }
      return KurogoApplication.instance.getSharedPreferences("site_" + siteId, Context.MODE_PRIVATE);
   }

   public static String getString(String key, String defaultValue) {
      return getGlobalPreferences().getString(key, defaultValue);
   }

   public static void saveString(String key, String value) {
      // apply returns at once and writes in the background.
      getGlobalPreferences().edit().putString(key, value).apply();
   }

   public static String getIdentifier() {
      return KurogoApplication.instance.getPackageName();
   }
}
