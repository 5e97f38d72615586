package app.api;

import checks.Checks;
import json.JsonUtils;
import functions.Transform;

import com.fasterxml.jackson.databind.JsonNode;

public final class HelloJsonParser implements Transform {
   public final Object invoke(Object input) {
      String json = (String)input;
      Checks.checkParam(json, "json");
      JsonNode root = JsonUtils.parse(json);
      int code = ApiCommandException.defaultCode;
      // Throws unless the "command" field is "hello". The "response" node must then be present.
      ApiCommandException.CommandChecker.requireCommand(root, "hello");
      JsonNode response = root.get("response");
      Checks.checkResult(response, "get(...)");
      return HelloResponse.Parser.parse(response);
   }
}
