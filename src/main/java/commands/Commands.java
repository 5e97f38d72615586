package commands;

/** Checks of the "command" field of an API response. */
public final class Commands {
   private Commands() {
   }

   // True when command equals one of the expected names; a null command matches none.
   public static boolean matchesAny(String command, String... expected) {
      if (command == null) {
         return false;
      }
      for (String name : expected) {
         if (command.equals(name)) {
            return true;
         }
      }
      return false;
   }

   // For example {"hello", "sites"} gives "hello or sites".
   public static String joinWithOr(String[] expected) {
      return String.join(" or ", expected);
   }
}
