/*
 * Wraps an iterator as lazy SiteEntries; the resulting sequence can be iterated only once.
 */
package sites;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public final class SiteEntriesBuilder {
   private SiteEntriesBuilder() {
   }

   public static SiteEntries fromIterator(Iterator iterator) {
      return new SiteEntries(SequencesKt.asSequence(iterator));
   }
}
