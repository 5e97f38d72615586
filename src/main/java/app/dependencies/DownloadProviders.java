/*
 * Builds content and login helpers from the owning AppComponent by kind. Kind 0 builds a
 * D4.WebContentHandler wired to routing, downloads, the web callback and dark mode, kind 1 an
 * f5.CredentialProvider, and kind 2 an S4.NavigationCoordinator. Any other kind makes an
 * e5.ClientInfo from the context and the client settings through its factory. Several arguments
 * are holder values read with getValue(), so they are resolved when this provider runs.
 */
package app.dependencies;

import S4.ContentRouter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DownloadProviders implements Function0 {
    public final int kind;

    public final AppComponent owner;

    public DownloadProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppComponent appComponent = this.owner;
                return new D4.WebContentHandler(appComponent.scope, appComponent.locationProvider(), (u4.RequestRegistry) appComponent.requestRegistry.getValue(), (r5.ActivityLauncher) appComponent.activityLauncher.getValue(), (ContentRouter) appComponent.contentRouter.getValue(), appComponent.webViewConfig(), new DownloadRef(1, (D4.DownloadManager) appComponent.downloadManager.getValue(), D4.DownloadManager.class, "startDownload", "startDownload(Lmodolabs/kurogo/content/WebContentRequest;)Z", 8), (Function2) appComponent.webCallback.getValue(), new DarkModeAccessor(appComponent.context));
            case 1:
                AppComponent credentialComponent = this.owner;
                // MenuProviders kind 2 reads the credential from the pipeline's current login
                // workflow state at each call, and yields null when there is no auth info.
                return new f5.CredentialProvider(new MenuProviders(credentialComponent, 2));
            case 2:
                AppComponent navigationComponent = this.owner;
                return new S4.NavigationCoordinator(navigationComponent.getApiSequencer().navigationState, new SitesRef(navigationComponent.sitesFlow()), new ResultHandlers(navigationComponent, 1));
            default:
                AppComponent clientInfoComponent = this.owner;
                return e5.ClientInfo.Factory.create(clientInfoComponent.context, clientInfoComponent.clientSettings());
        }
    }
}
