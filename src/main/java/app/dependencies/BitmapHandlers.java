/*
 * Wraps two one-argument callbacks chosen by kind, and both return Unit. Kind 0 reports a resource
 * failure through D4.ResourceErrors, using a toast reference bound to the owning component. Every
 * other kind forwards a bitmap to a LiveData, but only while the background flag is TRUE.
 */
package app.dependencies;

import android.graphics.Bitmap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class BitmapHandlers implements Function1 {
    public final int kind;

    public final Object value;

    public BitmapHandlers(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                AppComponent appComponent = (AppComponent) this.value;
                I4.ResourceResult.Failure failure = (I4.ResourceResult.Failure) argument;
                Intrinsics.checkNotNullParameter(failure, "it");
                D4.ResourceErrors.report(failure, new ToastRef(1, appComponent, AppComponent.class, "showToast", "showToast(I)V", 0));
                return Unit.INSTANCE;
            default:
                MutableLiveData liveData = (MutableLiveData) this.value;
                Bitmap bitmap = (Bitmap) argument;
                Object enabled = u5.BackgroundState.enabled.getValue();
                // A null flag and a FALSE flag both clear the bitmap, so observers receive null
                // rather than a stale image.
                if (!Intrinsics.areEqual(enabled, Boolean.TRUE)) {
                    bitmap = null;
                }
                // postValue may be called off the main thread, and observers see the value later
                // on the main thread.
                liveData.postValue(bitmap);
                return Unit.INSTANCE;
        }
    }
}
