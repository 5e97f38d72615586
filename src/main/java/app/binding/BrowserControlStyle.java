package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.widget.ImageView;

/** Styling of the browser-control buttons. */
public final class BrowserControlStyle {
    private BrowserControlStyle() {
    }

    /** Gives the button a touch ripple that shows on a dark bar (light) or a light bar (dark). */
    public static void setRipple(ImageView button, boolean dark) {
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(dark ? 0x33FFFFFF : 0x1F000000), null, null));
    }
}
