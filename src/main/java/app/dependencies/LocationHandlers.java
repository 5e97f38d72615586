package app.dependencies;

import D4.ContentPipeline;
import D4.PipelineEvent;

import android.graphics.Bitmap;
import android.location.Location;

public final class LocationHandlers implements Z3.l_2 {
    public final int kind;

    public final Object value;

    public LocationHandlers(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override // Z3.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AppComponent appComponent = (AppComponent) this.value;
                PipelineEvent event = (PipelineEvent) obj;
                a4.l_2.e(event, "it");
                // Receives events from the router built by ContentProviders kind 1.
                ContentPipeline.dispatch(appComponent.contentPipeline(), event);
                return M3.m_2.a;
            case 1:
                l4.w_2 channel = (l4.t_2) this.value;
                Location location = (Location) obj;
                // Null locations are dropped, so only an actual location is sent to the channel as
                // a Success.
                if (location != null) {
                    channel.n(new d5.LocationResult.Success(location));
                }
                return M3.m_2.a;
            default:
                androidx.lifecycle.P_2 liveData = (androidx.lifecycle.U_2) this.value;
                Boolean enabled = (Boolean) obj;
                // Counterpart of BitmapHandlers kind 1: a bitmap is published only when one exists
                // and enabled is true, otherwise null.
                Bitmap bitmap = (Bitmap) u5.BackgroundState.bitmap.d();
                if (bitmap != null) {
                    // A null enabled cannot get past this point, because it is unboxed just below.
                    a4.l_2.b(enabled);
                    if (!enabled) {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
                liveData.k(bitmap);
                return M3.m_2.a;
        }
    }
}
