/*
 * Dialog click listener that opens the system wireless settings screen from the host activity,
 * whichever button was pressed.
 */
package app.dependencies;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import app.activity.HostActivity;

public final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
    public final HostActivity activity;

    public WirelessSettingsClickListener(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // The dialog itself is not dismissed here.
        this.activity.startActivity(intent);
    }
}
