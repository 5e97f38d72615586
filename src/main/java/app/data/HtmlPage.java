package app.data;

/** HTML to load into a web view, with the url it is loaded for. */
public final class HtmlPage {
    public final String baseUrl;

    public final String data;

    public final String mimeType;

    public final String encoding;

    public HtmlPage(String baseUrl, String data, String mimeType, String encoding) {
        this.baseUrl = baseUrl;
        this.data = data;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }
}
