/*
 * Inflates the content_screen layout and holds its ConstraintLayout root and six FrameLayout
 * containers as final fields, so callers reach each slot without repeated lookups; inflate is the
 * only way to build one, since the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import modolabs.kurogo.R;

/**
 * Views of layout content_screen: a title and a toolbar on top, the content below them, the status
 * over the content, the browser controls below the content and the errors above the controls.
 */
public final class ContentScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout titleContainer;

    public final FrameLayout toolbarContainer;

    public final FrameLayout contentContainer;

    public final FrameLayout statusContainer;

    public final FrameLayout errorContainer;

    public final FrameLayout controlsContainer;

    private ContentScreenBinding(ConstraintLayout root, FrameLayout titleContainer, FrameLayout toolbarContainer, FrameLayout contentContainer,
            FrameLayout statusContainer, FrameLayout errorContainer, FrameLayout controlsContainer) {
        this.root = root;
        this.titleContainer = titleContainer;
        this.toolbarContainer = toolbarContainer;
        this.contentContainer = contentContainer;
        this.statusContainer = statusContainer;
        this.errorContainer = errorContainer;
        this.controlsContainer = controlsContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ContentScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so its layout parameters come from parent while
        // attachment stays under attachToParent; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.content_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each container is looked up under the root by id; an id absent from the layout leaves
        // null in that field, and a root that is not a ConstraintLayout makes the cast throw.
        return new ContentScreenBinding((ConstraintLayout) root, root.findViewById(R.id.titleContainer), root.findViewById(R.id.toolbarContainer),
                root.findViewById(R.id.contentContainer), root.findViewById(R.id.statusContainer), root.findViewById(R.id.errorContainer),
                root.findViewById(R.id.controlsContainer));
    }
}
