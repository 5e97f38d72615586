/*
 * Creates one of three objects that need no component, chosen by id: an activity lifecycle tracker
 * for 0, a badge binder for 1, and default services for any other id. Each invoke returns a new
 * instance.
 */
package app.dependencies;

import app.binding.BadgeBinder;
import activity.ActivityLifecycleTracker;
import app.support.DefaultServices;

import kotlin.jvm.functions.Function0;

public final class LazyDependencyFactory implements Function0 {
    public final int id;

    public LazyDependencyFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return new ActivityLifecycleTracker();
            case 1:
                return new BadgeBinder();
            default:
                return new DefaultServices();
        }
    }
}
