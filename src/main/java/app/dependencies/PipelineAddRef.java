/*
 * Function object that adds a login request to its bound receiver's content pipeline at the
 * current index, then returns Unit.
 */
package app.dependencies;

import app.content.LoginRequestState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to ContentPipeline.addContentRequestToPipelineAtCurrentIndex.
 */
public final class PipelineAddRef extends FunctionReferenceImpl implements Function1 {
    /**
     * The pipeline call always gets false as its second argument, while SessionCallbacks passes
     * the caller's own flag in that place.
     */
    @Override
    public final Object invoke(Object request) {
        ((D4.ContentPipeline) this.receiver).addContentRequestToPipelineAtCurrentIndex((LoginRequestState) request, false);
        return Unit.INSTANCE;
    }

    public PipelineAddRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
