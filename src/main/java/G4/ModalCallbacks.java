package G4;

import app.content.LoginRequestState;
import app.dependencies.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a content request in one of the component's modals: kind 0 the content modal, any other
 * kind the secondary modal.
 */
public final class ModalCallbacks extends Lambda implements Function1 {
    public final int kind;

    public final AppComponent owner;

    public ModalCallbacks(AppComponent appComponent, int kind) {
        super(1);
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke(Object obj) {
        LoginRequestState request = (LoginRequestState) obj;
        Intrinsics.checkNotNullParameter(request, "request");
        if (this.kind == 0) {
            this.owner.getModalPresenter().show(request);
        } else {
            this.owner.getLoginPresenter().show(request);
        }
        return Unit.INSTANCE;
    }
}
