/*
 * Runs as a two-step suspend state machine: the first step installs a scroll listener that
 * forwards each new scrollY into the producer channel, then suspends in awaitClose; closing the
 * flow runs the cleanup block and resumes the machine, which finishes with Unit.
 */
package app.binder;

import android.webkit.WebView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Body of a callbackFlow that sends the web view's vertical scroll position on every scroll
 * change, until the flow is closed.
 */
public final class WebViewEventsFlow extends SuspendLambda implements Function2<ProducerScope<? super Integer>, Continuation<? super Unit>, Object> {

    /**
     * The producer scope handed to create; read once in the first step, both to send positions and
     * to await closing.
     */
    public Object producer;

    /**
     * 0 before the first step, 1 while suspended in awaitClose; any other value means the body was
     * resumed without being started.
     */
    public int label;

    public final WebView webView;

    public WebViewEventsFlow(WebView webView, Continuation<? super WebViewEventsFlow> continuation) {
        super(2, (Continuation) continuation);
        this.webView = webView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each collection gets a fresh instance carrying the same web view, so one collection's
        // producer and step never mix with another's.
        WebViewEventsFlow webViewEventsFlow = new WebViewEventsFlow(this.webView, (Continuation) continuation);
        webViewEventsFlow.producer = obj;
        return (Continuation<Unit>) (Continuation) webViewEventsFlow;
    }

    @Override
    public final Object invoke(ProducerScope<? super Integer> producerScope, Continuation<? super Unit> continuation) {
        return ((WebViewEventsFlow) (Object) create(producerScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                final ProducerScope<? super Integer> producerScope = (ProducerScope<? super Integer>) this.producer;
                final WebView view = this.webView;
                // A view keeps one scroll-change listener, so this replaces any set earlier;
                // trySendBlocking waits for room in the channel instead of dropping a position.
                view.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> ChannelsKt.trySendBlocking(producerScope, scrollY));
                this.label = 1;
                Object result = ProduceKt.awaitClose(producerScope, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Clearing the listener on close stops sends into the closed channel and
                        // lets the web view release the producer.
                        view.setOnScrollChangeListener(null);
                        return Unit.INSTANCE;
                    }
                }, this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
