/*
 * Binds a status view in two parts. It keeps collecting root view changes for visibility, and it
 * sets the message and progress indicator once from the view model's status type. Hidden shows
 * nothing, Error shows the status_error text without progress, and Loading shows only the progress
 * animation. The type is fixed in the view model, so message and progress are not updated again
 * after bind.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import app.binder.BindingScope;
import app.binder.ViewBinder;
import app.databinding.StatusBindingHolder;
import app.view.ViewExtensions;

import androidx.viewbinding.ViewBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import modolabs.kurogo.R;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class StatusBinder implements ViewBinder {

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        final StatusBindingHolder statusBindingHolder = (StatusBindingHolder) viewBinding;
        StatusViewModel statusViewModel = (StatusViewModel) viewModel;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(statusBindingHolder, "binding");
        Intrinsics.checkNotNullParameter(statusViewModel, "viewModel");
        final ConstraintLayout root = statusBindingHolder.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // This collection runs for the scope's lifetime, separately from the one-off setup below.
        BindingScope.launchCollect(ViewExtensions.changes(root), coroutineScope, new StatusVisibilityCoroutine(statusBindingHolder, null));

        Context context = root.getContext();
        StatusType statusType = statusViewModel.type;
        // First: message text or null; second: whether the progress indicator shows.
        Pair pair;
        if (Intrinsics.areEqual(statusType, StatusType.Hidden.INSTANCE)) {
            pair = new Pair(null, Boolean.FALSE);
        } else if (Intrinsics.areEqual(statusType, StatusType.Error.INSTANCE)) {
            // Resolved through the root view's context, so the text follows that context's
            // resources and language.
            String errorMessage = context.getString(R.string.status_error);
            pair = new Pair(errorMessage, Boolean.FALSE);
        } else if (Intrinsics.areEqual(statusType, StatusType.Loading.INSTANCE)) {
            pair = new Pair(null, Boolean.TRUE);
        } else {
            // Any StatusType other than these three singletons fails the bind with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        String message = (String) pair.getFirst();
        boolean showProgress = ((Boolean) pair.getSecond()).booleanValue();
        statusBindingHolder.message.setText(message);
        // A null message hides the view with GONE, so it takes no layout space.
        statusBindingHolder.message.setVisibility(message != null ? View.VISIBLE : View.GONE);
        Drawable background = statusBindingHolder.progress.getBackground();
        // Only an AnimationDrawable background is started or stopped. Any other background is left
        // as it is, and only the view's visibility changes.
        AnimationDrawable animationDrawable = background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
        if (animationDrawable != null) {
            if (showProgress) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }
        statusBindingHolder.progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);

    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
