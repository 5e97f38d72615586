package app.prefs;

import android.webkit.ValueCallback;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function0;

/**
 * Counts finished steps down; the step that brings the count to zero runs onDone, once.
 */
public final class CountdownCallback implements ValueCallback<Boolean> {
    public final int id;
    public final AtomicInteger pending;
    public final Function0 onDone;

    public CountdownCallback(int id, AtomicInteger pending, Function0 onDone) {
        this.id = id;
        this.pending = pending;
        this.onDone = onDone;
    }

    @Override
    public void onReceiveValue(Boolean value) {
        if (pending.decrementAndGet() == 0) {
            onDone.invoke();
        }
    }
}
