package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The navigation menu of each site config; a null config gives a null menu.
 */
public final class SitesRef implements Flow {
    private final Flow menus;

    public SitesRef(Flow sites) {
        this.menus = new NavigationMenuViewModelFlow(sites);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.menus.collect(collector, continuation);
    }
}
