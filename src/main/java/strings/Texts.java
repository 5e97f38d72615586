/*
 * Starts a StringBuilder with three labels and two values appended alternately in argument order,
 * for callers to extend.
 */
package strings;

public final class Texts {
   private Texts() {
   }

   public static StringBuilder startBuilder(String firstLabel, Object firstValue, String secondLabel, Object secondValue, String thirdLabel) {
      return new StringBuilder(firstLabel).append(firstValue).append(secondLabel).append(secondValue).append(thirdLabel);
   }
}
