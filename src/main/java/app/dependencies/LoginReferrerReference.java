package app.dependencies;

import kotlin.jvm.internal.PropertyReference0Impl;

/** Bound property reference to the component's login referrer, read on each get(). */
public final class LoginReferrerReference extends PropertyReference0Impl {
    @Override
    public final Object get() {
        return ((EntryPointDependenciesImpl) this.receiver).getLoginReferrer();
    }

    public LoginReferrerReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
