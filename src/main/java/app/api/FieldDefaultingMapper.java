package app.api;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Map;

/**
 * Parses the stored request string it is given and fills in its value when that is missing.
 */
public final class FieldDefaultingMapper implements Function1 {
   public final String key;
   public final String fallback;

   public FieldDefaultingMapper(String key, String fallback) {
      super();
      this.key = key;
      this.fallback = fallback;
   }

   // Parses the stored request and substitutes the fallback when its value is missing.
   public final Object invoke(Object input) {
      String text = (String)input;
      LoginRequest request = LoginRequest.Parser.parse(text);
      String value = request.value;
      // Only a null value is replaced, so an empty string is kept as it is.
      if (value == null) {
         value = this.fallback;
      }

      LoginRequest.AuthMethod authMethod = request.authMethod;
      boolean enabled = request.enabled;
      String clientId = request.clientId;
      String clientSecret = request.clientSecret;
      Map<String, String> extras = request.extras;
      String redirect = request.redirect;
      Collection<String> scopes = request.scopes;
      String nonce = request.nonce;
      Long expiresAt = request.expiresAt;
      boolean remember = request.remember;
      boolean verified = request.verified;
      String token = request.token;
      // All other fields are copied from the parsed request unchanged. Argument order must follow
      // the LoginRequest constructor.
      return new LoginRequest(authMethod, enabled, clientId, clientSecret, extras, value, redirect, scopes, nonce, expiresAt, remember, verified, token);
   }
}
