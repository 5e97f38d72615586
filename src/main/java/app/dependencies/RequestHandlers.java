/*
 * Handles two kinds of request for the owning AppComponent. Kind 0 opens a page request through
 * the modal presenter and returns the result of openPage. Any other kind queues a login request by
 * launching AddRequestToPipelineCoroutine on the pipeline's own scope, and returns Unit without
 * waiting for it.
 */
package app.dependencies;

import app.content.AddRequestToPipelineCoroutine;
import D4.ContentPipeline;
import app.content.LoginRequestState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RequestHandlers implements Function1 {
    public final int kind;

    public final AppComponent owner;

    public RequestHandlers(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                P4.PageRequest pageRequest = (P4.PageRequest) argument;
                Intrinsics.checkNotNullParameter(pageRequest, "it");
                AppComponent appComponent = this.owner;
                ShowRequestReference showRef = new ShowRequestReference(appComponent.getModalPresenter());
                // The true flag differs from ClickHandlers kind 1, which opens through the login
                // presenter with false.
                return appComponent.openPage(pageRequest, showRef, true);
            default:
                LoginRequestState contentRequest = (LoginRequestState) argument;
                Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
                ContentPipeline contentPipeline = this.owner.contentPipeline();
                // Calling getClass() throws NullPointerException if contentPipeline() returned
                // null, so the failure happens before the launch.
                contentPipeline.getClass();
                BuildersKt.launch(contentPipeline.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddRequestToPipelineCoroutine(contentPipeline, 0, false, contentRequest));
                return Unit.INSTANCE;
        }
    }
}
