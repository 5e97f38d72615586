package json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** JSON helpers shared by the API parsers. */
public final class JsonUtils {
   private static final ObjectMapper MAPPER = new ObjectMapper();

   private JsonUtils() {
   }

   // Malformed text is rethrown unchecked, since the parsers run inside invoke.
   public static JsonNode parse(String json) {
      try {
         return MAPPER.readTree(json);
      } catch (JsonProcessingException e) {
         throw new IllegalArgumentException(e);
      }
   }

   // An absent field and a JSON null both give null.
   public static String getString(String field, JsonNode node) {
      JsonNode value = node.get(field);
      return value == null || value.isNull() ? null : value.asText();
   }

   public static Long getLong(String field, JsonNode node) {
      JsonNode value = node.get(field);
      return value == null || value.isNull() ? null : value.asLong();
   }

   public static Boolean getBoolean(String field, JsonNode node) {
      JsonNode value = node.get(field);
      return value == null || value.isNull() ? null : value.asBoolean();
   }

   // Maps each element in order.
   public static List mapList(JsonNode array, Function1 mapper) {
      List result = new ArrayList(array.size());
      for (JsonNode element : array) {
         result.add(mapper.invoke(element));
      }
      return result;
   }
}
