package app.binding;

import android.view.View;

public final class OpenInBrowserClickListener implements View.OnClickListener {

    public final ScreenBinder owner;

    public OpenInBrowserClickListener(ScreenBinder screenBinder) {
        this.owner = screenBinder;
    }

    @Override
    public final void onClick(View view) {
        this.owner.actions.tryEmit(ScreenBinder.Action.OPEN_IN_EXTERNAL_BROWSER);
    }
}
