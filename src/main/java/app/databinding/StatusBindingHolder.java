/*
 * Inflates the status layout and keeps its ConstraintLayout root, a message TextView and a
 * progress view typed only as View, so any view class can fill that slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import modolabs.kurogo.R;

/** Views of layout status. */
public final class StatusBindingHolder implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView message;

    public final View progress;

    private StatusBindingHolder(ConstraintLayout root, TextView message, View progress) {
        this.root = root;
        this.message = message;
        this.progress = progress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static StatusBindingHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Message and progress are found by id under the root; either is null if its id is
        // missing, and the root cast throws for any other root class.
        return new StatusBindingHolder((ConstraintLayout) root, root.findViewById(R.id.message), root.findViewById(R.id.progress));
    }
}
