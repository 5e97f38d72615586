/*
 * Acts as a mapping function whose behaviour depends on kind. Kind 0 parses a JSON string into
 * SitesAndGroups: it maps the required "sitegroups" array into a list and builds site entries from
 * the optional "sites" object. It then resolves those entries against a SiteIdMapper built from
 * the groups. Any other kind unwraps a GeneralApiResponse.Wrapper and returns its value.
 */
package app.api;

import binding.BindingMapper;
import sites.SiteEntries;
import sites.SiteEntriesBuilder;
import sites.EmptySites;
import sites.SiteResolver;
import sites.SiteRequest;
import siteids.SiteIdMapper;
import json.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SitesMapper implements Function1{
   public final int kind;

   public SitesMapper(int kind) {
      super();
      this.kind = kind;
   }

   public final Object invoke(Object input) {
      switch(this.kind) {
      case 0:
         String json = (String)input;
         Intrinsics.checkNotNullParameter(json, "it");
         JsonNode root = JsonUtils.parse(json);
         JsonNode groupsNode = root.get("sitegroups");
         Intrinsics.checkNotNullExpressionValue(groupsNode, "get(...)");
         // "sitegroups" is required, and the null check above throws when it is absent. Each
         // element of the array is converted by BindingMapper(2).
         List groups = JsonUtils.mapList(groupsNode, new BindingMapper(2));
         JsonNode sitesNode = root.get("sites");
         SiteEntries entries;
         if (sitesNode != null) {
            Iterator<Map.Entry<String, JsonNode>> fields = sitesNode.fields();
            if (fields != null) {
               entries = SiteEntriesBuilder.fromIterator(fields);
            } else {
               entries = null;
            }
         } else {
            entries = null;
         }

         // A missing "sites" object is not an error. It becomes EmptySites.INSTANCE, so resolution
         // still runs and returns whatever the resolver produces for no entries.
         if (entries == null) {
            entries = EmptySites.INSTANCE;
         }

         // The id mapper is built from the already-parsed groups, so the groups must be mapped
         // before the sites are resolved.
         SiteIdMapper idMapper = new SiteIdMapper(groups, 2);
         List sites = SiteResolver.resolve(new SiteRequest(entries, idMapper));
         return new SitesAndGroups(sites, groups);
      default:
         // For kinds other than 0, the input must be a GeneralApiResponse.Wrapper, or the cast
         // throws.
         return ((GeneralApiResponse.Wrapper)input).value;
      }
   }
}
