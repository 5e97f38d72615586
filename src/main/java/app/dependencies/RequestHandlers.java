package app.dependencies;

import D4.AddRequestToPipelineCoroutine;
import D4.ContentPipeline;
import D4.LoginRequestState;

/**
 * Kind 0 opens pages. Any other kind queues a login request into the content pipeline.
 */
public final class RequestHandlers implements Z3.l_2 {
    public final int kind;

    public final AppComponent owner;

    public RequestHandlers(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override // Z3.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                P4.PageRequest it = (P4.PageRequest) obj;
                a4.l_2.e(it, "it");
                AppComponent appComponent = this.owner;
                AppComponent$ContentModalShowRef showRef = new AppComponent$ContentModalShowRef(1, appComponent.contentModal(), G4.ModalContentPresenter.class, "show", "show(Lmodolabs/kurogo/content/ContentRequest;)V", 0);
                // Targets the content modal and passes true, the reverse of ClickHandlers kind 1.
                return appComponent.openPage(it, showRef, true);
            default:
                LoginRequestState contentRequest = (LoginRequestState) obj;
                a4.l_2.e(contentRequest, "contentRequest");
                ContentPipeline contentPipeline = this.owner.contentPipeline();
                // Throws NullPointerException here if contentPipeline() returned null, before its
                // scope is read.
                contentPipeline.getClass();
                k3.b_2.e(contentPipeline.scope, null, null, new AddRequestToPipelineCoroutine(contentPipeline, 0, false, contentRequest, null), 3);
                return M3.m_2.a;
        }
    }
}
