package app.dependencies;

import kotlin.jvm.functions.Function1;

/**
 * Opens a url the router keeps in the app as a page of the component, like ResultHandlers kind 0.
 */
public final class ContentLinkHandler implements Function1 {
    public final AppComponent owner;

    public ContentLinkHandler(AppComponent appComponent) {
        this.owner = appComponent;
    }

    @Override
    public final Object invoke(Object url) {
        return this.owner.openPage(new P4.PageRequest((String) url), null, true);
    }
}
