package u5;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide background image state: the image is shown only while enabled is true.
 */
public final class BackgroundState {
    public static final MutableLiveData<Boolean> enabled = new MutableLiveData<>();

    public static final MutableLiveData<Bitmap> bitmap = new MutableLiveData<>();

    private BackgroundState() {
    }
}
