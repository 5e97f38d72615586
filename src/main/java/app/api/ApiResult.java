package app.api;

import app.error.ApiError;

import org.json.JSONObject;

/** Answer to a page's API call, handed back to the page's callback. */
public final class ApiResult {
   public final int callbackId;
   public final JSONObject data;
   public final ApiError error;

   public ApiResult(int callbackId, JSONObject data, ApiError error) {
      this.callbackId = callbackId;
      this.data = data;
      this.error = error;
   }
}
