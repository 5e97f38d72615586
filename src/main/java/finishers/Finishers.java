/*
 * Appends value and then end to the builder, and returns the builder's whole text.
 */
package finishers;

public final class Finishers {
   private Finishers() {
   }

   public static String finishWith(StringBuilder sb, Object value, String end) {
      return sb.append(value).append(end).toString();
   }
}
