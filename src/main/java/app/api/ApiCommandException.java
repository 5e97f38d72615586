/*
 * Checks that a parsed API response carries one of the expected command names. requireCommand
 * reads the "command" field from a JSON node. When that value matches none of the expected names,
 * it throws an ApiCommandException whose message names both the received command and the expected
 * ones. The exception is checked, but it is thrown through a generic rethrow helper, so callers
 * need no throws clause.
 */
package app.api;

import commands.Commands;
import kotlin.jvm.internal.Intrinsics;
import json.JsonUtils;

import com.fasterxml.jackson.databind.JsonNode;

public final class ApiCommandException extends Exception {
   public static final int defaultCode = 0;

   public ApiCommandException(String message) {
      super(message);
   }

   public static final class CommandChecker {
      public static void requireCommand(JsonNode json, String... expectedCommands) {
         String command = JsonUtils.getString("command", json);
         if (!Commands.matchesAny(command, expectedCommands)) {
            String expectedCommand = Commands.joinWithOr(expectedCommands);
            Intrinsics.checkNotNullParameter(expectedCommand, "expectedCommand");
            StringBuilder message = new StringBuilder("Unexpected command in response: ");
            message.append(command);
            message.append(", expected to be ");
            message.append(expectedCommand);
            // sneakyThrow never returns normally. Its RuntimeException return type only lets this
            // line be written as a throw statement.
            throw sneakyThrow(new ApiCommandException(message.toString()));
         }
      }

      // Throws the checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         // T is erased at run time, so this cast performs no check and the original checked
         // exception object propagates unchanged. At the call site, T is inferred as
         // RuntimeException.
         throw (T) thrown;
      }
   }
}
