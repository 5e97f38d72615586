package app.theme;

/** The site's theme as the web view shows it. */
public final class ThemeState {
    public final int backgroundColor;

    public ThemeState(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
