/*
 * Supplies a new object on each call, chosen by kind: for kind 0 a MutableStateFlow starting at
 * false, for kind 1 a B4.StatusHolder built with 1, and for any other kind a t5.MenuState.
 */
package app.dependencies;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;

public final class BooleanProviders implements Function0 {
    public final int kind;

    public BooleanProviders(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StateFlowKt.MutableStateFlow(Boolean.FALSE);
            case 1:
                return new B4.StatusHolder(1);
            default:
                return new t5.MenuState();
        }
    }
}
