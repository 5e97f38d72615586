/*
 * Supplies a new object on each call, choosing by kind. Kind 0 yields a LinkedHashSet, kind 1 a
 * BindingState, and any other value a SetHolder.
 */
package app.api;

import binding.BindingState;
import java.util.LinkedHashSet;
import holders.SetHolder;
import kotlin.jvm.functions.Function0;

public final class SetSupplierFactory implements Function0{
   public final int kind;

   public SetSupplierFactory(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return new LinkedHashSet();
      case 1:
         return new BindingState();
      default:
         return new SetHolder();
      }
   }
}
