/*
 * Turns three kinds of callback input into actions on the owning AppComponent. Kind 0 and the
 * default branch launch a coroutine job in the component's scope, for an api client event or a
 * session event, and return Unit at once. Kind 1 opens a page request through the login presenter
 * and returns whatever openPage returns.
 */
package app.dependencies;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickHandlers implements Function1 {
    public final int kind;

    public final AppComponent owner;

    public ClickHandlers(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                app.api.ApiClientEvent event = (app.api.ApiClientEvent) argument;
                Intrinsics.checkNotNullParameter(event, "it");
                AppComponent appComponent = this.owner;
                // With DEFAULT start the job is scheduled straight away in the component's scope,
                // and its work can finish after invoke has already returned Unit.
                BuildersKt.launch(appComponent.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApiClientEventJob(appComponent, event, null));
                return Unit.INSTANCE;
            case 1:
                P4.PageRequest pageRequest = (P4.PageRequest) argument;
                Intrinsics.checkNotNullParameter(pageRequest, "it");
                AppComponent pageComponent = this.owner;
                ShowRequestReference showRef = new ShowRequestReference(pageComponent.getLoginPresenter());
                // Passes false here, whereas RequestHandlers kind 0 opens through the modal
                // presenter with true.
                return pageComponent.openPage(pageRequest, showRef, false);
            default:
                u4.ApiEvent apiEvent = (u4.ApiEvent) argument;
                Intrinsics.checkNotNullParameter(apiEvent, "it");
                AppComponent apiEventComponent = this.owner;
                BuildersKt.launch(apiEventComponent.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionEventJob(apiEventComponent, apiEvent, null));
                return Unit.INSTANCE;
        }
    }
}
