/*
 * Koin definition lambda that returns a new ServiceImplTwo on each call, checking only that the
 * scope and parameters are non-null.
 */
package app.dependencies;

import app.service.ServiceImplTwo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ServiceFactoryTwo extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder koinParameters = (ParametersHolder) parameters;
        // A null scope or parameters holder throws before anything is built.
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(koinParameters, "it");
        return new ServiceImplTwo();
    }

    public ServiceFactoryTwo(int arity) {
        super(arity);
    }
}
