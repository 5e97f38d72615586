/*
 * A single shared SiteEntries whose sequence yields no entries at all.
 */
package sites;

import kotlin.sequences.SequencesKt;

public final class EmptySites extends SiteEntries {
   public static final EmptySites INSTANCE = new EmptySites();

   private EmptySites() {
      super(SequencesKt.emptySequence());
   }
}
