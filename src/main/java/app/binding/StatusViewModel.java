/*
 * Holds a fixed status type. The no-argument and int constructors both yield Loading, and the int
 * value is ignored.
 */
package app.binding;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StatusViewModel extends ViewModel {

    public final StatusType type;

    public StatusViewModel() {
        this(0);
    }

    public StatusViewModel(final StatusType statusType) {
        super();
        Intrinsics.checkNotNullParameter(statusType, "type");
        this.type = statusType;
    }

    public StatusViewModel(final int unused) {
        this(StatusType.Loading.INSTANCE);
    }

}
