/*
 * Runs as a coroutine body: create copies it with a new continuation, invoke builds that copy and
 * runs it at once, and invokeSuspend does its work without ever suspending.
 */
package app.cookies;

import app.prefs.CountdownCallback;
import app.web.CookieHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Launch block: clears the HTTP client's cookies, then counts the callback down. */
public final class ClearCookiesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountdownCallback callback;

    public ClearCookiesLambda(CountdownCallback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCookiesLambda(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearCookiesLambda) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Holding CookieHelper.lock keeps the removal from overlapping other code that
        // synchronizes on the same lock around the cookie store.
        synchronized (CookieHelper.lock) {
            CookieHelper.client.getCookieStore().removeAll();
        }
        // The callback is told true only after the store has been emptied; an exception from
        // removeAll skips it.
        this.callback.onReceiveValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
