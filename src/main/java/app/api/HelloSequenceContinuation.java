/*
 * Runs as a two-argument suspend lambda that applies a HelloResponse to app-wide state. invoke
 * builds a fresh copy through create, which stores the response, and then runs invokeSuspend on
 * that copy. invokeSuspend saves one URL into the sequencer's site-request preferences and stores
 * a non-empty app URL in SharedPrefs. It also passes that first URL to Urls and updates the
 * current tab URL from the response's tab key.
 */
package app.api;

import android.content.SharedPreferences;
import android.text.TextUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import repository.SiteRequestRepository;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import app.tabs.TabAction;
import tabs.TabRegistry;
import urls.Urls;
import app.prefs.SharedPrefs;

@DebugMetadata(
   c = "modolabs.kurogo.api.updated.ApiSequencer$_hello$3",
   f = "ApiSequencer.kt",
   l = {},
   m = "invokeSuspend"
)
public final class HelloSequenceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object response;
   public final ApiSequencer sequencer;

   public HelloSequenceContinuation(ApiSequencer sequencer, Continuation continuation) {
      super(2, continuation);
      this.sequencer = sequencer;
   }

   public final Continuation create(Object value, Continuation continuation) {
      HelloSequenceContinuation copy = new HelloSequenceContinuation(this.sequencer, continuation);
      copy.response = value;
      return copy;
   }

   public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result holds a failure. Otherwise the argument is ignored,
      // because the real input is the stored response field.
      ResultKt.throwOnFailure(result);
      HelloResponse hello = (HelloResponse)this.response;
      // A null response makes this lambda a no-op, and it still returns Unit.
      if (hello != null) {
         String kurogoUrl = hello.kurogoUrl;
         if (kurogoUrl != null) {
            SiteRequestRepository repository = sequencer.siteRequestRepository;
            SharedPreferences.Editor editor = repository.preferences.edit();
            editor.putString("KurogoURL", kurogoUrl);
            // apply updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            editor.apply();
         }

         String appUrl = hello.appUrl;
         if (appUrl != null && !appUrl.isEmpty()) {
            SharedPrefs.lastAppUrl = appUrl;
            SharedPrefs.saveString("LastAppUrl", SharedPrefs.lastAppUrl);
         }

         // This call runs even when that URL is null, unlike the preference write above, which
         // skips null.
         Urls.setKurogoUrl(hello.kurogoUrl);
         String tabKey = hello.tabKey;
         if (!TextUtils.isEmpty(tabKey)) {
            TabAction tab = TabRegistry.findTab(tabKey);
            // If the key names no registered tab, currentTabUrl keeps its previous value. Only an
            // empty or null key clears it in the else branch.
            if (tab != null) {
               Urls.currentTabUrl = tab.getUrl();
            }
         } else {
            Urls.currentTabUrl = null;
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object value, Object continuation) {
      return ((HelloSequenceContinuation)this.create((HelloResponse)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }
}
