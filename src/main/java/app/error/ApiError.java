package app.error;

/** An error a native API call returns to the page's script. */
public final class ApiError {
    public final int code;

    public final String title;

    public final String message;

    public ApiError(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }
}
