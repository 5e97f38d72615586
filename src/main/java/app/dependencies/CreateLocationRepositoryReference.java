/*
 * Lets code that holds only a two-argument Kotlin function build a location repository through the
 * component, which pairs the config and interval with its location provider.
 */
package app.dependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import modolabs.kurogo.location.LocationRequestConfig;

/** Bound reference to the component's createLocationRepository(config, interval). */
public final class CreateLocationRepositoryReference extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object config, Object interval) {
        // The interval may arrive as any boxed Number and is narrowed by longValue(), so an
        // Integer 5000 becomes 5000L.
        return ((EntryPointDependenciesImpl) this.receiver).createLocationRepository((LocationRequestConfig) config, ((Number) interval).longValue());
    }

    public CreateLocationRepositoryReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
