/*
 * Recolors the in-page browser controls from each BrowserControlState. The container gets the
 * state's background color, and the back, forward, refresh and share buttons each get their own
 * tint plus a ripple chosen by whether the theme is dark. A new instance per state is built
 * through create and invoke. invokeSuspend runs straight through without suspending, so one state
 * is fully applied before the next.
 */
package app.binding;

import android.widget.ImageView;

import app.databinding.BrowserControlBinding;
import app.theme.BrowserControlState;

import java.util.Locale;

import android.content.res.ColorStateList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "modolabs.kurogo.content.viewmodel.InternalBrowserControlViewModelBinder$bind$1", f = "InternalBrowserControlViewModelBinder.kt", l = {}, m = "invokeSuspend")
public final class BrowserControlTintCoroutine extends SuspendLambda implements Function2<BrowserControlState, Continuation<? super Unit>, Object> {

    // The emitted BrowserControlState set by create; invokeSuspend reads its fields directly.
    public Object state;

    public final BrowserControlBinding binding;

    public BrowserControlTintCoroutine(BrowserControlBinding browserControlBinding, Continuation<? super BrowserControlTintCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = browserControlBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BrowserControlTintCoroutine browserControlTintCoroutine = new BrowserControlTintCoroutine(this.binding, (Continuation) continuation);
        browserControlTintCoroutine.state = obj;
        return (Continuation<Unit>) (Continuation) browserControlTintCoroutine;
    }

    @Override
    public final Object invoke(BrowserControlState browserControlState, Continuation<? super Unit> continuation) {
        return ((BrowserControlTintCoroutine) (Object) create(browserControlState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrowserControlState browserControlState = (BrowserControlState) this.state;
        BrowserControlBinding browserControlBinding = this.binding;
        browserControlBinding.container.setBackgroundColor(browserControlState.backgroundColor);
        // Case-insensitive match, so "Dark" or "DARK" count as dark, and any other theme or a null
        // theme does not. Locale.ENGLISH keeps the lowercasing the same whatever the device
        // language.
        boolean dark = "dark".equals(browserControlState.theme != null ? browserControlState.theme.toLowerCase(Locale.ENGLISH) : null);
        ImageView backButton = browserControlBinding.backButton;
        // ColorStateList.valueOf gives one color for every view state, so a pressed or disabled
        // button keeps the same tint.
        backButton.setImageTintList(ColorStateList.valueOf(browserControlState.backColor));
        // The same dark flag goes to all four buttons, so their ripples always match one another.
        BrowserControlStyle.setRipple(backButton, dark);
        ImageView forwardButton = browserControlBinding.forwardButton;
        forwardButton.setImageTintList(ColorStateList.valueOf(browserControlState.forwardColor));
        BrowserControlStyle.setRipple(forwardButton, dark);
        ImageView refreshButton = browserControlBinding.refreshButton;
        refreshButton.setImageTintList(ColorStateList.valueOf(browserControlState.refreshColor));
        BrowserControlStyle.setRipple(refreshButton, dark);
        ImageView shareButton = browserControlBinding.shareButton;
        shareButton.setImageTintList(ColorStateList.valueOf(browserControlState.shareColor));
        BrowserControlStyle.setRipple(shareButton, dark);
        return Unit.INSTANCE;
    }
}
