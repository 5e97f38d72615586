/*
 * Supplies a new object on each call, choosing by kind. Kind 0 yields a LinkedHashSet, kind 1 a
 * ToolbarState, and any other value a ReusableHolder.
 */
package app.api;

import java.util.LinkedHashSet;
import holders.ReusableHolder;
import app.toolbar.ToolbarState;
import kotlin.jvm.functions.Function0;

public final class ReusableFactory implements Function0{
   public final int kind;

   public ReusableFactory(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return new LinkedHashSet();
      case 1:
         return new ToolbarState();
      default:
         return new ReusableHolder();
      }
   }
}
