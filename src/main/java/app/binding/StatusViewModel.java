package app.binding;

import androidx.lifecycle.ViewModel;

public final class StatusViewModel extends ViewModel {

    public final StatusType type;

    public StatusViewModel() {
        this(0);
    }

    public StatusViewModel(final StatusType statusType) {
        a4.l_2.e(statusType, "type");
        super();
        this.type = statusType;
    }

    public StatusViewModel(final int i) {
        this(StatusType.Loading.INSTANCE);
    }

}
