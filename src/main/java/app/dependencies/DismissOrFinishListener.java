/*
 * One dialog click listener with two behaviours chosen by type: type 0 dismisses the dialog and
 * finishes the host activity held as target, and any other type runs the onConfirm callback of a
 * ScreenHolder target. The pressed button is ignored.
 */
package app.dependencies;

import android.app.Activity;
import android.content.DialogInterface;

import app.activity.HostActivity;
import app.screen.ScreenHolder;

public final class DismissOrFinishListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DismissOrFinishListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                {
                    Activity activity = (HostActivity) this.target;
                    dialog.dismiss();
                    activity.finish();
                    return;
                }
            default:
                {
                    ((ScreenHolder) this.target).onConfirm.invoke();
                    return;
                }
        }
    }
}
