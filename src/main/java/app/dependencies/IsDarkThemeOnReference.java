package app.dependencies;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to the dark-mode check on a context: the night bits of its current uiMode,
 * read on every call.
 */
public final class IsDarkThemeOnReference extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        int uiMode = ((Context) this.receiver).getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public IsDarkThemeOnReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(0, receiver, owner, name, signature, flags);
    }
}
