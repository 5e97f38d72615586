/*
 * Appends value, nextLabel, nextValue and followingLabel to the builder, in that order.
 */
package appenders;

public final class Appenders {
   private Appenders() {
   }

   public static void appendFields(StringBuilder sb, Object value, String nextLabel, Object nextValue, String followingLabel) {
      sb.append(value).append(nextLabel).append(nextValue).append(followingLabel);
   }
}
