/*
 * Turns a JSON string into a DeviceConfig by parsing it and reading six string fields plus the
 * long field token_expires from the root object.
 */
package app.api;

import json.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import com.fasterxml.jackson.databind.JsonNode;

public final class DeviceConfigParser implements Function1 {
   public final Object invoke(Object input) {
      String json = (String)input;
      Intrinsics.checkNotNullParameter(json, "it");
      JsonNode root = JsonUtils.parse(json);
      // The constructor arguments are positional, so the read order must stay in step with
      // DeviceConfig's parameter order. From the JSON they are device_id, pass_key, messaging_url,
      // app_id, target_type, token and token_expires.
      return new DeviceConfig(JsonUtils.getString("device_id", root), JsonUtils.getString("pass_key", root), JsonUtils.getString("messaging_url", root), JsonUtils.getString("app_id", root), JsonUtils.getString("target_type", root), JsonUtils.getString("token", root), JsonUtils.getLong("token_expires", root));
   }
}
