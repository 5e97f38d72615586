/*
 * Supplies content-routing pieces from the owning AppComponent by kind. Kinds 0 and 1 build a new
 * ContentRouter and a new m5.EventRouter, both on the component's scope. Kind 2 returns the
 * component's repository and any other kind returns the search controller, each read through
 * getValue() on the component's holders rather than newly built.
 */
package app.dependencies;

import S4.ContentRouter;
import kotlin.jvm.functions.Function0;

public final class ContentProviders implements Function0 {
    public final int kind;

    public final AppComponent owner;

    public ContentProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppComponent appComponent = this.owner;
                return new ContentRouter(appComponent.scope, appComponent.locationProvider(), appComponent.getActivityTracker(), appComponent.eventFlow, (r5.ActivityLauncher) appComponent.activityLauncher.getValue(), appComponent.sitesFlow(), appComponent.pendingLinks, appComponent.linkRules, new ContentHandlerRef(1, (D4.UrlOpener) appComponent.urlOpener.getValue(), D4.UrlOpener.class, "open", "open(Ljava/lang/String;)V", 0), new ContentLinkHandler(appComponent), new ShowErrorToastHandler(appComponent, null), appComponent.analytics());
            case 1:
                AppComponent eventRouterComponent = this.owner;
                // The event router gets LocationHandlers kind 0, which dispatches each pipeline
                // event into the component's content pipeline, and it also gets PipelineHandlers
                // kind 0.
                return new m5.EventRouter(eventRouterComponent.scope, new LocationHandlers(eventRouterComponent, 0), new PipelineHandlers(eventRouterComponent, 0));
            case 2:
                return (z4.Repository) this.owner.repository.getValue();
            default:
                return (toolbar.SearchController) this.owner.searchComponent().controller.getValue();
        }
    }
}
