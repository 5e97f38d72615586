package app.dependencies;

import java.util.ArrayList;

import app.bottomnav.BottomNavItem;
import app.config.SiteConfig;
import app.content.TabEntry;
import app.login.LoginState;
import app.tabs.TabAction;

import c5.KgoLink;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The bottom-nav items of each site config: one per navigation-menu link whose url gives a tab
 * action, without a badge. A config without a menu, or none at all, gives no items.
 */
public final class SitesMapFlow implements Flow {
    private final Flow sites;

    public SitesMapFlow(Flow sites) {
        this.sites = sites;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.sites.collect((config, cont) -> collector.emit(items((SiteConfig) config), cont), continuation);
    }

    private static ArrayList<BottomNavItem> items(SiteConfig config) {
        ArrayList<BottomNavItem> items = new ArrayList<>();
        if (config == null || config.navigationMenu == null) {
            return items;
        }
        for (KgoLink link : config.navigationMenu.getLinks()) {
            String url = link.getUrl();
            TabAction action = TabAction.parse(url);
            if (action != null) {
                items.add(new BottomNavItem(new TabEntry(url, url, action, url), FlowKt.flowOf(LoginState.None)));
            }
        }
        return items;
    }
}
