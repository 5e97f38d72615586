package app.api;

/** The part shared by every API response. */
public final class GeneralApiResponse {
   public static final class Wrapper<T> {
      public final T value;

      public Wrapper(T value) {
         this.value = value;
      }
   }
}
