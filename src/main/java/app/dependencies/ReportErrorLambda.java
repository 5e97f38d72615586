/*
 * Bound to a component, turns a LoginRequest into a LoginRequestState for the URL of its tab
 * action and hands it to whichever place can display it.
 */
package app.dependencies;

import app.content.LoginRequestDispatcher;
import app.content.LoginRequestState;
import app.tabs.TabAction;
import app.web.LoginRequest;
import app.web.LoginRequestConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ReportErrorLambda extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object argument) {
        LoginRequest loginRequest = (LoginRequest) argument;
        Intrinsics.checkNotNullParameter(loginRequest, "p0");
        // receiver is the component this reference was created with.
        EntryPointDependenciesImpl component = (EntryPointDependenciesImpl) this.receiver;
        TabAction action = loginRequest.action;
        String url = action.getUrl();
        // A tab action with no URL fails here with NullPointerException before any request is
        // built.
        Intrinsics.checkNotNull(url);
        LoginRequestConfig config = new LoginRequestConfig(url, null, null, false, 30);
        LoginRequestState request = new LoginRequestState(action, config, null, null, null, false, 252);
        // The request goes to the first presenter that is showing, else to the navigator.
        if (component.getModalPresenter().fragment != null) {
            component.getModalPresenter().show(request);
        } else {
            if (component.getLoginPresenter().fragment != null) {
                component.getLoginPresenter().show(request);
            } else {
                // With neither presenter showing a fragment, the navigator receives the request.
                LoginRequestDispatcher.dispatch(component.getNavigator(), request);
            }
        }
        return Unit.INSTANCE;
    }

    public ReportErrorLambda(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
