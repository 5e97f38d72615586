package siteids;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/** Maps one "sites" field to the pair of its site id and JSON node. */
public final class SiteIdMapper implements Function1 {
   public final List groups;
   public final int kind;

   public SiteIdMapper(List groups, int kind) {
      this.groups = groups;
      this.kind = kind;
   }

   @Override
   public Object invoke(Object input) {
      Map.Entry entry = (Map.Entry) input;
      return new Pair(entry.getKey(), entry.getValue());
   }
}
