package appenders;

public final class Appenders {
   private Appenders() {
   }

   public static void appendFields(StringBuilder sb, Object a, String b, Object c, String d) {
      sb.append(a).append(b).append(c).append(d);
   }
}
