package repository;

import android.content.SharedPreferences;

/** Holds the preferences the server URL is stored in. */
public abstract class SiteRequestRepository {
   public final SharedPreferences preferences;

   protected SiteRequestRepository(SharedPreferences preferences) {
      this.preferences = preferences;
   }
}
