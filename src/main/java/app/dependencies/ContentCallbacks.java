package app.dependencies;

import app.content.LoginRequestDispatcher;
import app.content.LoginRequestState;
import app.tabs.TabAction;
import app.web.LoginRequestConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import modolabs.kurogo.content.stack.ContentStack;
import modolabs.kurogo.content.stack.StackParts;

/**
 * Id 0 gives the parts a content stack's pipeline is built from; any other id shows a URL in the
 * app through the navigator (a text that is no URL is dropped).
 */
public final class ContentCallbacks implements Function1 {
    public final int id;
    public final EntryPointDependenciesImpl component;

    public ContentCallbacks(EntryPointDependenciesImpl component, int id) {
        this.id = id;
        this.component = component;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.id == 0) {
            return new StackParts((ContentStack) value);
        }
        String url = (String) value;
        TabAction action = TabAction.parse(url);
        if (action != null) {
            LoginRequestDispatcher.dispatch(this.component.getNavigator(),
                    new LoginRequestState(action, new LoginRequestConfig(url, null, null, false, 30), null, null, null, false, 252));
        }
        return Unit.INSTANCE;
    }
}
