package sites;

import kotlin.jvm.functions.Function1;

/** Entries paired with the mapper that turns each into a site. */
public final class SiteRequest {
   public final SiteEntries entries;
   public final Function1 mapper;

   public SiteRequest(SiteEntries entries, Function1 mapper) {
      this.entries = entries;
      this.mapper = mapper;
   }
}
