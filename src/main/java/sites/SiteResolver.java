package sites;

import java.util.List;

import kotlin.sequences.SequencesKt;

public final class SiteResolver {
   private SiteResolver() {
   }

   // Maps every entry in order and collects the results.
   public static List resolve(SiteRequest request) {
      return SequencesKt.toList(SequencesKt.map(request.entries.sequence, request.mapper));
   }
}
