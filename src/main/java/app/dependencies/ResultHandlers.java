/*
 * Two one-argument callbacks on the owning AppComponent, chosen by kind. Kind 0 opens a page
 * request with no show reference and the flag set to true, and returns the result of openPage. Any
 * other kind passes a c5.KgoLink to handleUrl and returns Unit.
 */
package app.dependencies;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ResultHandlers implements Function1 {
    public final int kind;

    public final AppComponent owner;

    public ResultHandlers(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                P4.PageRequest pageRequest = (P4.PageRequest) argument;
                Intrinsics.checkNotNullParameter(pageRequest, "it");
                return this.owner.openPage(pageRequest, null, true);
            default:
                c5.KgoLink link = (c5.KgoLink) argument;
                Intrinsics.checkNotNullParameter(link, "it");
                this.owner.handleUrl(link);
                return Unit.INSTANCE;
        }
    }
}
