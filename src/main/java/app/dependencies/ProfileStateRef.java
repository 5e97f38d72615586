package app.dependencies;

import app.api.SessionState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The signed-in user's profile from the session state; null while there is no session.
 */
public final class ProfileStateRef implements Flow {
    private final Flow sessionState;

    public ProfileStateRef(Flow sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        return this.sessionState.collect((state, cont) -> collector.emit(state != null ? ((SessionState) state).profile : null, cont), continuation);
    }
}
