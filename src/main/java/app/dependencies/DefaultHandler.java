package app.dependencies;

import kotlin.jvm.functions.Function2;

/** Takes links that need nothing opened: blank ones and anchors within the page. */
public final class DefaultHandler implements Function2 {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

    private DefaultHandler() {
    }

    @Override
    public final Object invoke(Object link, Object page) {
        String text = (String) link;
        return text.trim().isEmpty() || text.startsWith("#");
    }
}
