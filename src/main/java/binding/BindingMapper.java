package binding;

import kotlin.jvm.functions.Function1;

/** Maps one "sitegroups" element; the group is kept as its JSON node. */
public final class BindingMapper implements Function1 {
   public final int kind;

   public BindingMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object node) {
      return node;
   }
}
