/*
 * Holds the colours of the browser control bar's background and of its back, forward, refresh and
 * share buttons, together with a theme name. All of them are set once in the constructor.
 */
package app.theme;

/** Colours of the browser controls; theme "dark" (any case) marks a dark bar. */
public final class BrowserControlState {
    public final int backgroundColor;

    public final int backColor;

    public final int forwardColor;

    public final int refreshColor;

    public final int shareColor;

    public final String theme;

    public BrowserControlState(int backgroundColor, int backColor, int forwardColor, int refreshColor, int shareColor, String theme) {
        this.backgroundColor = backgroundColor;
        this.backColor = backColor;
        this.forwardColor = forwardColor;
        this.refreshColor = refreshColor;
        this.shareColor = shareColor;
        this.theme = theme;
    }
}
