package app.binding;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import app.binder.BindingScope;
import app.binder.ViewBinder;
import app.databinding.StatusBindingHolder;
import app.view.ViewExtensions;

public final class StatusBinder implements ViewBinder {

    @Override
    public final void bind(j4.F_2 coroutineScope, D0.a_2 viewBinding, ViewModel viewModel) {
        final StatusBindingHolder statusBindingHolder = (StatusBindingHolder) viewBinding;
        StatusViewModel statusViewModel = (StatusViewModel) viewModel;
        a4.l_2.e(coroutineScope, "coroutineScope");
        a4.l_2.e(statusBindingHolder, "binding");
        a4.l_2.e(statusViewModel, "viewModel");
        final ConstraintLayout root = statusBindingHolder.root;
        a4.l_2.d(root, "getRoot(...)");
        BindingScope.launchCollect(ViewExtensions.changes(root), coroutineScope, new StatusVisibilityCoroutine(statusBindingHolder, null));

        Context context = root.getContext();
        StatusType statusType = statusViewModel.type;
        // First: message text or null; second: whether the progress indicator shows.
        M3.g_2 pair;
        if (a4.l_2.a(statusType, StatusType.Hidden.INSTANCE)) {
            pair = new M3.g_2(null, Boolean.FALSE);
        } else if (a4.l_2.a(statusType, StatusType.Error.INSTANCE)) {
            String string = context.getString(2131886262);
            pair = new M3.g_2(string, Boolean.TRUE);
        } else if (a4.l_2.a(statusType, StatusType.Loading.INSTANCE)) {
            pair = new M3.g_2(null, Boolean.TRUE);
        } else {
            throw new M3.e_2();
        }
        String str = (String) pair.c;
        boolean booleanValue = ((Boolean) pair.d).booleanValue();
        statusBindingHolder.message.setText(str);
        statusBindingHolder.message.setVisibility(str != null ? 0 : 8);
        Drawable background = statusBindingHolder.progress.getBackground();
        AnimationDrawable animationDrawable = background instanceof AnimationDrawable ? (AnimationDrawable) background : null;
        if (animationDrawable != null) {
            if (booleanValue) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }
        statusBindingHolder.progress.setVisibility(booleanValue ? 0 : 8);

    }

    @Override
    public final W5.a_2 c() {
        return X5.a_2.a_3.a();
    }
}
