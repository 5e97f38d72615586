package strings;

public final class Texts {
   private Texts() {
   }

   public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
      return new StringBuilder(a).append(b).append(c).append(d).append(e);
   }
}
