/*
 * Registers in the given Koin module one singleton definition for the binding registry, the screen
 * binder factory, each of the five binders and the two service implementations; the first lookup
 * of a type creates its instance and every later lookup returns it.
 */
package app.binding;

import app.binder.BindingRegistry;
import app.binder.ScreenBinderFactory;
import app.dependencies.ServiceFactoryOne;
import app.dependencies.ServiceFactoryTwo;
import app.service.ServiceImplOne;
import app.service.ServiceImplTwo;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Module declarations; id 2 declares the binders, the binding registry and the services, each a
 * single.
 */
public final class BindingLambdas extends Lambda<Unit> implements Function1<Module, Unit> {
    public final int id;

    public BindingLambdas(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Unit invoke(Module module) {
        // BindingRegistry looks binders up by the KClass stored in its entries, so every binder
        // class it lists must be declared here.
        single(module, BindingRegistry.class, (scope, parameters) -> new BindingRegistry());
        single(module, ScreenBinderFactory.class, (scope, parameters) -> new ScreenBinderFactory());
        // Binders are singletons shared by every container they bind, so each must keep
        // per-binding state in the scope and binding it is handed.
        single(module, WebViewBinder.class, (scope, parameters) -> new WebViewBinder());
        single(module, StatusBinder.class, (scope, parameters) -> new StatusBinder());
        single(module, ContentScreenBinder.class, (scope, parameters) -> new ContentScreenBinder());
        single(module, ScreenViewModelBinder.class, (scope, parameters) -> new ScreenViewModelBinder());
        single(module, InternalBrowserControlViewModelBinder.class, (scope, parameters) -> new InternalBrowserControlViewModelBinder());
        single(module, ServiceImplOne.class, new ServiceFactoryOne(2));
        single(module, ServiceImplTwo.class, new ServiceFactoryTwo(2));
        return Unit.INSTANCE;
    }

    /**
     * Builds a root-scope definition with no qualifier and no secondary types, wraps it in a
     * single-instance factory and indexes it under its own class.
     */
    private static void single(Module module, Class<?> type, Function2 definition) {
        module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Singleton, CollectionsKt.emptyList())));
    }
}
