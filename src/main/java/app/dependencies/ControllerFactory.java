/*
 * Builds three objects from the component on demand, the id given at construction choosing which:
 * the main content stack manager, a content source that merges the content loader and the
 * navigator, and the ApiSequencer. Dependencies are fetched from the component when invoke runs,
 * not when the factory is created.
 */
package app.dependencies;

import app.api.ApiSequencer;
import app.config.ThemeConfig;
import app.content.CombinedContentSource;
import app.content.ContentLoader;
import app.content.ContentSource;
import app.data.DataStore;
import app.request.RequestState;
import app.stack.ContentStackManager;
import app.token.TokenProvider;
import app.web.UrlPreferences;

import kotlin.jvm.functions.Function0;

public final class ControllerFactory implements Function0 {
    /**
     * 0 and 1 pick the first two branches; any other value builds the ApiSequencer.
     */
    public final int id;
    public final EntryPointDependenciesImpl component;

    public ControllerFactory(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                {
                    EntryPointDependenciesImpl component = this.component;
                    return new ContentStackManager(component.uiScope,
                            new ModalContentStackReference(2, component, EntryPointDependenciesImpl.class, "createContentStack",
                            "createContentStack(ZLjava/lang/String;)Lmodolabs/kurogo/content/stack/ContentStack;", 0),
                            new ContentCallbacks(component, 0), new StackCallbacks(component, 0), (RequestState) component.requestState.getValue(),
                            (RequestState) component.unrequestState.getValue(), new TabCallbacks(component, 0));
                }
            case 1:
                {
                    EntryPointDependenciesImpl component = this.component;
                    // Loader first, navigator second; CombinedContentSource receives them in this
                    // order.
                    ContentSource[] sources = {(ContentLoader) component.contentLoader.getValue(), component.getNavigator()};
                    return new CombinedContentSource(sources);
                }
            default:
                {
                    EntryPointDependenciesImpl component = this.component;
                    // Location repositories and connectivity checks are passed as function
                    // references bound to the component, and token requests as a reference bound
                    // to the tokenProvider instance fetched here.
                    return new ApiSequencer(component.context, component.uiScope, component.getResourceProvider(), (ThemeConfig) component.themeConfig.getValue(),
                            (DataStore) component.dataStore.getValue(), (UrlPreferences) component.urlSettings.getValue(),
                            component.sharedSettings, component.requestOptions, component.refreshInterval,
                            new CreateLocationRepositoryReference(2, component, EntryPointDependenciesImpl.class, "createLocationRepository",
                            "createLocationRepository(Lmodolabs/kurogo/location/LocationRequestConfig;J)Lmodolabs/kurogo/location/LocationProviderLocationRepository;",
                            0), component.getDialogPresenter(), new ApiCallbacks(component, 3),
                            new RequireInternetConnectionReference(1, component, EntryPointDependenciesImpl.class, "requireInternetConnectionWithMessage",
                            "requireInternetConnectionWithMessage(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                            0),
                            new GetTokenReference(1, (TokenProvider) component.tokenProvider.getValue(), TokenProvider.class, "getToken",
                            "getToken(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0));
                }
        }
    }
}
