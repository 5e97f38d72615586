/*
 * Wraps SharedPreferences, which it obtains from a provider on every access, and exposes typed
 * reads and writes through caller-supplied string converters.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

public final class PreferenceStore {
   private static final String DEFAULT_STRING = null;
   public final Function0 preferencesProvider;

   public PreferenceStore(Function0 preferencesProvider) {
      super();
      this.preferencesProvider = preferencesProvider;
      // Construction has a side effect: it removes any stored "helloResponseJson" entry each time
      // a store is created.
      SharedPreferences.Editor editor = ((SharedPreferences) preferencesProvider.invoke()).edit();
      editor.remove("helloResponseJson");
      editor.apply();
   }

   public final <T> T getValue(String key, Function1<? super String, ? extends T> fromPref) {
      // A missing key yields the null default. In that case getValue returns null without calling
      // fromPref.
      String stored = ((SharedPreferences) this.preferencesProvider.invoke()).getString(key, DEFAULT_STRING);
      if (stored != null) {
         return fromPref.invoke(stored);
      }

      return null;
   }

   public final <T> void putValue(String key, T value, Function1<? super T, String> toPref) {
      SharedPreferences.Editor editor = ((SharedPreferences) this.preferencesProvider.invoke()).edit();
      // When the value is null, or toPref returns null, nothing is written. Any previously stored
      // string under the key is left in place, and apply still runs with an empty edit.
      if (value != null) {
         String stored = toPref.invoke(value);
         if (stored != null) {
            editor.putString(key, stored);
         }
      }

      editor.apply();
   }
}
