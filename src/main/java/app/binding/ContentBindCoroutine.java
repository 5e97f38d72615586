/*
 * For each emitted view model, asks the binding registry to rebuild the content container, which
 * cancels the previous binding's job, clears the views and, for a registered view model type,
 * inflates and binds a new layout.
 */
package app.binding;

import androidx.lifecycle.ViewModel;

import app.binder.BindingRegistry;
import app.databinding.ContentScreenBinding;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Binds each new content view model into the content container; null empties it.
 */
public final class ContentBindCoroutine extends SuspendLambda implements Function2<ViewModel, Continuation<? super Unit>, Object> {

    public Object value;

    public final ContentScreenBinding binding;

    public final ContentScreenBinder binder;

    public ContentBindCoroutine(ContentScreenBinding binding, ContentScreenBinder binder, Continuation<? super ContentBindCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.binding = binding;
        this.binder = binder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ContentBindCoroutine coroutine = new ContentBindCoroutine(this.binding, this.binder, (Continuation) continuation);
        coroutine.value = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(ViewModel value, Continuation<? super Unit> continuation) {
        return ((ContentBindCoroutine) (Object) create(value, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The registry is held lazily by the binder, so it is resolved on the first emitted value
        // and reused afterwards.
        BindingRegistry registry = (BindingRegistry) ((Lazy) this.binder.bindingRegistry).getValue();
        // The scope is built from this collector's own context, so the new binding's job is a
        // child of the collecting job: cancelling the collection also cancels everything bound
        // inside the container.
        registry.bind(CoroutineScopeKt.CoroutineScope(getContext()), this.binding.contentContainer, (ViewModel) this.value);
        return Unit.INSTANCE;
    }
}
