/*
 * Koin factory lambda of arity two: the scope and the parameters arrive untyped and are cast
 * before use.
 */
package app.dependencies;

import app.api.ApiClient;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The data module's factory definition: each call builds a new ApiClient.
 */
public final class ApiClientDefinition extends Lambda implements Function2 {
    public final int id;

    public ApiClientDefinition(int id) {
        super(2);
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // The casts throw for arguments of the wrong type, and the null checks throw on a null
        // scope or parameters before any client is built.
        Intrinsics.checkNotNullParameter((Scope) scope, "$this$factory");
        Intrinsics.checkNotNullParameter((ParametersHolder) parameters, "it");
        return new ApiClient();
    }
}
