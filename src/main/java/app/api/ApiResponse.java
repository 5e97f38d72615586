/*
 * Holds an immutable pair made of the general response part and an endpoint-specific payload of
 * type T. Equality, hashing and the string form all combine the two fields, in the order general
 * part first and payload second.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
   public final T endpointDataResponse;
   public final GeneralApiResponse generalApiResponse;

   public ApiResponse(GeneralApiResponse generalApiResponse, T endpointDataResponse) {
      super();
      this.generalApiResponse = generalApiResponse;
      this.endpointDataResponse = endpointDataResponse;
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ApiResponse)) {
         return false;
      } else {
         ApiResponse other = (ApiResponse)obj;
         // The payload is compared only after the general parts are equal. Intrinsics.areEqual
         // treats two nulls as equal.
         if (Intrinsics.areEqual(this.generalApiResponse, other.generalApiResponse)) {
            return Intrinsics.areEqual(this.endpointDataResponse, other.endpointDataResponse);
         }

         return false;
      }
   }

   public final int hashCode() {
      // generalApiResponse is dereferenced directly, so it must be non-null here. Only the payload
      // is allowed to be null, and a null payload contributes 0.
      int generalHash = this.generalApiResponse.hashCode();
      Object data = this.endpointDataResponse;
      int dataHash;
      if (data == null) {
         dataHash = 0;
      } else {
         dataHash = data.hashCode();
      }

      // For example, a general hash of 10 with a null payload gives 10 * 31 + 0 = 310.
      return generalHash * 31 + dataHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("ApiResponse(generalApiResponse=");
      builder.append(this.generalApiResponse);
      builder.append(", endpointDataResponse=");
      builder.append(this.endpointDataResponse);
      builder.append(')');
      return builder.toString();
   }
}
