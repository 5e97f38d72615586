/*
 * Does the same work as HelloJsonParser: it parses the JSON text, requires the "hello" command,
 * and parses the non-null "response" node into a HelloResponse. Only the parameter name in the
 * null-check message differs.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;
import json.JsonUtils;
import kotlin.jvm.functions.Function1;

import com.fasterxml.jackson.databind.JsonNode;

public final class HelloResponseParser implements Function1 {
   public final Object invoke(Object input) {
      String json = (String)input;
      Intrinsics.checkNotNullParameter(json, "it");
      JsonNode root = JsonUtils.parse(json);
      ApiCommandException.CommandChecker.requireCommand(root, "hello");
      JsonNode response = root.get("response");
      Intrinsics.checkNotNullExpressionValue(response, "get(...)");
      return HelloResponse.Parser.parse(response);
   }
}
