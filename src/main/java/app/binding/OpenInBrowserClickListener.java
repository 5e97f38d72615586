/*
 * Click handler that asks the browser-control view model to open an external browser. It emits
 * OPEN_IN_EXTERNAL_BROWSER on the actions flow through tryEmit, which does not suspend.
 */
package app.binding;

import android.view.View;

public final class OpenInBrowserClickListener implements View.OnClickListener {

    public final InternalBrowserControlViewModel owner;

    public OpenInBrowserClickListener(InternalBrowserControlViewModel controls) {
        this.owner = controls;
    }

    @Override
    public final void onClick(View view) {
        this.owner.actions.tryEmit(InternalBrowserControlViewModel.Action.OPEN_IN_EXTERNAL_BROWSER);
    }
}
