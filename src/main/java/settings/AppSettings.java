package settings;

import app.prefs.SharedPrefs;

public final class AppSettings extends SharedPrefs {
   private AppSettings() {
   }
}
