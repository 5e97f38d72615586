package app.dependencies;

import kotlin.jvm.functions.Function0;

/** A modal may be shown only while the app is in the foreground. */
public class PresenterCallbacks implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl this$0;

    public PresenterCallbacks(EntryPointDependenciesImpl $receiver, int id) {
        this.id = id;
        this.this$0 = $receiver;
    }

    @Override
    public final Object invoke() {
        return this.this$0.getActivityTracker().isForegroundFlow().getValue();
    }
}
