/*
 * Hands a web content request to the download manager through a one-argument Kotlin function, so a
 * caller needs no reference to the manager itself.
 */
package app.dependencies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to DownloadManager.startDownload. Its Boolean result is dropped.
 */
public final class DownloadRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object request) {
        ((D4.DownloadManager) this.receiver).startDownload((D4.WebContentRequest) request);
        // Callers always get Unit, so they cannot tell whether the download began.
        return Unit.INSTANCE;
    }

    public DownloadRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
