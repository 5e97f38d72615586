package app.api;

import json.JsonUtils;
import checks.Checks;
import functions.Transform;

import com.fasterxml.jackson.databind.JsonNode;

public final class DeviceConfigParser implements Transform {
   public final Object invoke(Object input) {
      String json = (String)input;
      Checks.checkParam(json, "it");
      JsonNode root = JsonUtils.parse(json);
      // Arguments follow the DeviceConfig constructor order. "token_expires" is read as a long,
      // and the rest as strings.
      return new DeviceConfig(JsonUtils.getString("device_id", root), JsonUtils.getString("pass_key", root), JsonUtils.getString("messaging_url", root), JsonUtils.getString("app_id", root), JsonUtils.getString("target_type", root), JsonUtils.getString("token", root), JsonUtils.getLong("token_expires", root));
   }
}
