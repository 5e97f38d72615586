package D4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceErrors {
    private ResourceErrors() {
    }

    /**
     * Shows the failure's message as a toast when it has one.
     */
    public static void report(I4.ResourceResult.Failure failure, Function1<? super Integer, Unit> showToast) {
        Integer messageRes = failure.messageRes;
        if (messageRes != null) {
            showToast.invoke(messageRes);
        }
    }
}
