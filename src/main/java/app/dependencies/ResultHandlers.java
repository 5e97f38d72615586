package app.dependencies;

public final class ResultHandlers implements Z3.l_2 {
    public final int kind;

    public final AppComponent owner;

    public ResultHandlers(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override // Z3.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                P4.PageRequest it = (P4.PageRequest) obj;
                a4.l_2.e(it, "it");
                // No show reference is passed, unlike the modal handlers, so openPage gets null
                // with true.
                return this.owner.openPage(it, null, true);
            default:
                c5.KgoLink link = (c5.KgoLink) obj;
                a4.l_2.e(link, "it");
                // The link is handled inside invoke, before it returns.
                this.owner.handleUrl(link);
                return M3.m_2.a;
        }
    }
}
