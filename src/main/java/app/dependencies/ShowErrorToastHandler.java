package app.dependencies;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import modolabs.kurogo.R;

/**
 * Suspend (url) -> Unit for a url nothing could open: the component shows its error toast. The
 * toast is posted to the main thread, since the router calls this on its own scope.
 */
public final class ShowErrorToastHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppComponent owner;

    public ShowErrorToastHandler(AppComponent owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorToastHandler(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object url, Object continuation) {
        return ((ShowErrorToastHandler) create(url, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppComponent component = this.owner;
        new Handler(Looper.getMainLooper()).post(() -> component.showToast(R.string.status_error));
        return Unit.INSTANCE;
    }
}
