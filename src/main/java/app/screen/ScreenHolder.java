package app.screen;

import kotlin.jvm.functions.Function0;

/** A screen with a confirm action. */
public final class ScreenHolder {
    public final Function0 onConfirm;

    public ScreenHolder(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }
}
