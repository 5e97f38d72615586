package app.dependencies;

/**
 * One-argument callbacks selected by kind. Each case casts its argument, so a mismatched type
 * throws ClassCastException.
 */
public final class ClickHandlers implements Z3.l_2 {
    public final int kind;

    public final AppComponent owner;

    public ClickHandlers(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override // Z3.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                app.api.ApiClientEvent event = (app.api.ApiClientEvent) obj;
                a4.l_2.e(event, "it");
                AppComponent appComponent = this.owner;
                k3.b_2.e(appComponent.scope, null, null, new AppComponent$ApiClientEventJob(appComponent, event, null), 3);
                return M3.m_2.a;
            case 1:
                P4.PageRequest pageRequest = (P4.PageRequest) obj;
                a4.l_2.e(pageRequest, "it");
                AppComponent appComponent2 = this.owner;
                AppComponent$SecondaryModalShowRef showRef = new AppComponent$SecondaryModalShowRef(1, appComponent2.secondaryModal(), G4.ModalContentPresenter.class, "show", "show(Lmodolabs/kurogo/content/ContentRequest;)V", 0);
                // Opens the page in the secondary modal with false. RequestHandlers kind 0 does
                // the same with the content modal and true.
                return appComponent2.openPage(pageRequest, showRef, false);
            default:
                u4.ApiEvent apiEvent = (u4.ApiEvent) obj;
                a4.l_2.e(apiEvent, "it");
                AppComponent appComponent3 = this.owner;
                // Same shape as kind 0, but for API events, which are wrapped in SessionEventJob.
                k3.b_2.e(appComponent3.scope, null, null, new SessionEventJob(appComponent3, apiEvent, null), 3);
                return M3.m_2.a;
        }
    }
}
