package sites;

import kotlin.sequences.Sequence;

/** The "sites" fields of a response, read lazily. */
public class SiteEntries {
   public final Sequence sequence;

   public SiteEntries(Sequence sequence) {
      this.sequence = sequence;
   }
}
