/*
 * Builds the Koin module graph once, in the class's static initializer, when the class is first
 * loaded. The core module is filled by running a binding lambda against it, the data module
 * registers one ApiClient definition, and a third module includes both so callers can load
 * everything through allModules. The fields are assigned in order, because the aggregating module
 * reads coreModule and dataModule and needs them already set.
 */
package app.dependencies;

import app.api.ApiClient;
import app.binding.BindingLambdas;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class AppModules {
    public static final Module coreModule;
    public static final Module dataModule;
    public static final List<Module> allModules;

    static {
        BindingLambdas coreDeclaration = new BindingLambdas(2);
        Module core = new Module(false);
        coreDeclaration.invoke(core);
        coreModule = core;
        Module data = new Module(false);
        ApiClientDefinition definition = new ApiClientDefinition(1);
        KClass primaryType = Reflection.getOrCreateKotlinClass(ApiClient.class);
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // Kind.Factory makes Koin build a new ApiClient on each resolution; the definition sits in
        // the root scope with no qualifier and no secondary types.
        BeanDefinition beanDefinition = new BeanDefinition<>(scopeQualifier, primaryType, null, definition, kind, CollectionsKt.emptyList());
        // Indexing under the primary type is what lets a lookup by ApiClient reach this factory.
        data.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition));
        dataModule = data;
        Module all = new Module(false);
        Module[] modules = {coreModule, dataModule};
        List included = all.getIncludedModules();
        Intrinsics.checkNotNullParameter(included, "<this>");
        Intrinsics.checkNotNullParameter(modules, "elements");
        // Both modules go into the aggregate's included list, core before data.
        included.addAll(ArraysKt.asList(modules));
        // allModules holds only the aggregate, not the two modules themselves.
        allModules = CollectionsKt.listOf(all);
    }
}
