/*
 * Pairs two untyped lists, sites and groups, stored exactly as the constructor receives them.
 */
package app.api;

import java.util.List;

public final class SitesAndGroups {
   public final List sites;
   public final List groups;

   public SitesAndGroups(List sites, List groups) {
      this.sites = sites;
      this.groups = groups;
   }
}
