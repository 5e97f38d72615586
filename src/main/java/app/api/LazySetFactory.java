/*
 * Supplies a fresh object on each call, choosing by kind. Kind 0 yields a new LinkedHashSet, and
 * any other value yields a new ListHolder(0).
 */
package app.api;

import lists.ListHolder;
import kotlin.jvm.functions.Function0;

import java.util.LinkedHashSet;

public final class LazySetFactory implements Function0 {
   public final int kind;

   public LazySetFactory(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return new LinkedHashSet();
      default:
         return new ListHolder(0);
      }
   }
}
