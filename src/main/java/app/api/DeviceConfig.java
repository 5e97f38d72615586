/*
 * Immutable holder of seven device and messaging values, all set once by the constructor.
 */
package app.api;

/** Device and messaging registration settings. */
public final class DeviceConfig {
   public final String deviceId;
   public final String passKey;
   public final String messagingUrl;
   public final String appId;
   public final String targetType;
   public final String token;
   /**
    * A boxed Long rather than a primitive, so it may hold null.
    */
   public final Long tokenExpires;

   /**
    * Arguments map to fields in declaration order; none is checked for null.
    */
   public DeviceConfig(String deviceId, String passKey, String messagingUrl, String appId, String targetType, String token, Long tokenExpires) {
      this.deviceId = deviceId;
      this.passKey = passKey;
      this.messagingUrl = messagingUrl;
      this.appId = appId;
      this.targetType = targetType;
      this.token = token;
      this.tokenExpires = tokenExpires;
   }
}
