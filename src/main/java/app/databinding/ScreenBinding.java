/*
 * Inflates the screen layout, whose root is itself the one FrameLayout container, so getRoot and
 * container return the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import modolabs.kurogo.R;

/** Views of layout screen: one container for the screen's content. */
public final class ScreenBinding implements ViewBinding {
    public final FrameLayout container;

    private ScreenBinding(FrameLayout container) {
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No child lookups are needed here; the cast throws if the layout's root is not a
        // FrameLayout.
        return new ScreenBinding((FrameLayout) root);
    }
}
