package app.dependencies;

import app.api.ApiClient;
import app.binding.BindingLambdas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AppModules {
    public static final d6.a_2 coreModule;
    public static final d6.a_2 dataModule;
    public static final List<d6.a_2> allModules;

    static {
        // The core module's declarations come from BindingLambdas id 2.
        BindingLambdas coreDeclaration = new BindingLambdas(2);
        d6.a_2 core = new d6.a_2(0);
        coreDeclaration.invoke(core);
        coreModule = core;
        d6.a_2 data = new d6.a_2(0);
        Q3.g_2 definition = new Q3.g_2(1);
        KClass primaryType = Reflection.getOrCreateKotlinClass(ApiClient.class);
        f6.a_2 scopeQualifier = g6.b_2.c;
        Z5.b_2 kind = Z5.b_2.Factory;
        // ApiClient is the only type the data module declares.
        Z5.a_2 beanDefinition = new Z5.a_2<>(scopeQualifier, primaryType, definition, kind);
        data.a(new b6.a_2<>(beanDefinition));
        Unit unit = Unit.INSTANCE;
        dataModule = data;
        d6.a_2 all = new d6.a_2(0);
        // Core comes before data in the combined module's include list.
        d6.a_2[] modules = {coreModule, dataModule};
        ArrayList included = all.e;
        Intrinsics.checkNotNullParameter(included, "<this>");
        Intrinsics.checkNotNullParameter(modules, "elements");
        included.addAll((Collection) a5.a_2.b(modules));
        Unit unit2 = Unit.INSTANCE;
        allModules = A1.b_2.j(all);
    }
}
