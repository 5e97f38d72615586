package y4;

import app.prefs.SharedPrefs;

public final class AppPreferences extends SharedPrefs {
   private AppPreferences() {
   }
}
