/*
 * Supplies five builders chosen by id: preference storage, a resource provider, the ordered URL
 * handler chain, a shared flow combining tab data with session state, and a start action for the
 * content source that returns Unit.
 */
package app.dependencies;

import android.content.Context;
import android.content.res.Resources;

import app.content.TabsFlowSource;
import app.gateway.DefaultUrlHandler;
import app.gateway.ExternalUrlHandler;
import app.gateway.FallbackUrlHandler;
import app.gateway.InternalUrlHandler;
import app.gateway.UrlHandler;
import app.gateway.UrlHandlers;
import app.localization.AndroidResourceProvider;
import app.preferences.Storage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharingStarted;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class DependencyFactory implements Function0 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public DependencyFactory(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        EntryPointDependenciesImpl component = this.component;
        switch (id) {
            case 0:
                // Storage is created from the component's context and preference source.
                return Storage.Companion.create(component.context, component.getPreferencesSource());
            case 1:
                {
                    Context context = component.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    Resources resources = context.getResources();
                    // Throws if getResources returned null, before the provider is built.
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    return new AndroidResourceProvider(resources);
                }
            case 2:
                {
                    DefaultUrlHandler defaultHandler = new DefaultUrlHandler();
                    Context context = component.context;
                    ContextCallbacks contextCallbacks = new ContextCallbacks(component, 0);
                    ExternalUrlHandler externalHandler = new ExternalUrlHandler(context, contextCallbacks);
                    ContentCallbacks contentCallbacks = new ContentCallbacks(component, 1);
                    InternalUrlHandler internalHandler = new InternalUrlHandler(context, contentCallbacks);
                    int flag = EntryPointStatics.flag;
                    // Handler order is default, external, internal, fallback; the list is a
                    // fixed-size view over the array, so nothing can be added to it later.
                    List handlers = ArraysKt.asList(new UrlHandler[]{defaultHandler, externalHandler, internalHandler, new FallbackUrlHandler()});
                    return new UrlHandlers(handlers);
                }
            case 3:
                {
                    StateFlow helloResponse = component.getApiSequencer().helloResponse;
                    TabsFlowSource selector = new TabsFlowSource(helloResponse, 3);
                    MappedTabsFlow mappedFlow = new MappedTabsFlow(selector);
                    StateFlow sessionFlow = component.getApiSequencer().sessionFlow;
                    CombineTransform transform = new CombineTransform(3, null);
                    // combine emits only after both the mapped tabs flow and the session flow have
                    // a value, then again on each change of either; Eagerly starts collecting in
                    // uiScope at once, and replay 1 hands the latest combined value to each new
                    // subscriber.
                    return FlowKt.shareIn(FlowKt.combine(mappedFlow, sessionFlow, transform), component.uiScope, SharingStarted.Companion.getEagerly(), 1);
                }
            default:
                {
                    // Side effect only; invoking this factory again calls start again.
                    component.getContentSource().start();
                    return Unit.INSTANCE;
                }
        }
    }
}
