package tabs;

import app.tabs.TabAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The actions of the tabs set up last, by tab id. */
public final class TabRegistry {
   private static final Map<String, TabAction> TABS = new ConcurrentHashMap<>();

   private TabRegistry() {
   }

   // Replaces every registered tab.
   public static void register(Map<String, TabAction> tabs) {
      TABS.clear();
      TABS.putAll(tabs);
   }

   // Null when no tab has this id.
   public static TabAction findTab(String key) {
      return key == null ? null : TABS.get(key);
   }
}
