/*
 * Inflates the browser_control layout and keeps typed references to its LinearLayout root and its
 * back, forward, refresh and share image views; the private constructor leaves inflate as the only
 * way to build one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import modolabs.kurogo.R;

/** Views of layout browser_control. */
public final class BrowserControlBinding implements ViewBinding {
    public final LinearLayout container;

    public final ImageView backButton;

    public final ImageView forwardButton;

    public final ImageView refreshButton;

    public final ImageView shareButton;

    private BrowserControlBinding(LinearLayout container, ImageView backButton, ImageView forwardButton, ImageView refreshButton, ImageView shareButton) {
        this.container = container;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.refreshButton = refreshButton;
        this.shareButton = shareButton;
    }

    @Override
    public LinearLayout getRoot() {
        return container;
    }

    public static BrowserControlBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the method add the root itself only when asked;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.browser_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an id missing from the layout, and the cast throws if the
        // layout's root is not a LinearLayout.
        return new BrowserControlBinding((LinearLayout) root, root.findViewById(R.id.backButton), root.findViewById(R.id.forwardButton),
                root.findViewById(R.id.refreshButton), root.findViewById(R.id.shareButton));
    }
}
