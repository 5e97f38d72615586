/*
 * Holds three one-argument callbacks picked by kind, each returning Unit. Kind 0 dispatches a
 * pipeline event into the component's content pipeline. Kind 1 sends each non-null location into a
 * producer channel as d5.LocationResult.Success. Other kinds post the background bitmap to a
 * LiveData when the incoming flag allows it. The value field is cast to the type each kind
 * expects, so a kind paired with the wrong value fails with ClassCastException.
 */
package app.dependencies;

import D4.ContentPipeline;
import D4.PipelineEvent;

import android.graphics.Bitmap;
import android.location.Location;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;

public final class LocationHandlers implements Function1 {
    public final int kind;

    public final Object value;

    public LocationHandlers(Object argument, int kind) {
        this.kind = kind;
        this.value = argument;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                AppComponent appComponent = (AppComponent) this.value;
                PipelineEvent event = (PipelineEvent) argument;
                Intrinsics.checkNotNullParameter(event, "it");
                ContentPipeline.dispatch(appComponent.contentPipeline(), event);
                return Unit.INSTANCE;
            case 1:
                SendChannel channel = (ProducerScope) this.value;
                Location location = (Location) argument;
                if (location != null) {
                    // trySendBlocking blocks the calling thread while the channel has no room. Its
                    // result is ignored, so a location sent to a closed channel is dropped.
                    ChannelsKt.trySendBlocking(channel, new d5.LocationResult.Success(location));
                }
                return Unit.INSTANCE;
            default:
                MutableLiveData liveData = (MutableLiveData) this.value;
                Boolean enabled = (Boolean) argument;
                Bitmap bitmap = (Bitmap) u5.BackgroundState.bitmap.getValue();
                if (bitmap != null) {
                    // The flag is checked only when a bitmap exists, and a null flag throws at
                    // this point.
                    Intrinsics.checkNotNull(enabled);
                    if (!enabled) {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
                liveData.postValue(bitmap);
                return Unit.INSTANCE;
        }
    }
}
