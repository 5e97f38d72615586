package app.dependencies;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Bound property reference to a StateFlow's value. get() returns the current snapshot without
 * suspending.
 */
public final class ConfigValueRef extends PropertyReference0Impl {
    @Override
    public final Object get() {
        return ((StateFlow) this.receiver).getValue();
    }

    public ConfigValueRef(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
