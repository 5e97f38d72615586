/*
 * Supplies user-menu pieces from the owning AppComponent by kind. Kind 0 wraps the session flow in
 * a ProfileStateRef, kind 1 builds a t5.UserMenu, kind 2 reads the current credential, and any
 * other kind returns the preference store. Kind 2 reads the workflow state at call time, so its
 * result can change between calls.
 */
package app.dependencies;

import D4.LoginWorkflowState;

import app.api.PreferenceStore;
import kotlin.jvm.functions.Function0;

public final class MenuProviders implements Function0 {
    public final int kind;

    public final AppComponent owner;

    public MenuProviders(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.owner = appComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ProfileStateRef(this.owner.getApiSequencer().sessionFlow);
            case 1:
                AppComponent appComponent = this.owner;
                MenuLinkHandler menuLinkHandler = new MenuLinkHandler(1, (t5.MenuActions) appComponent.menuActions.getValue(), t5.MenuActions.class, "onClickMenuLink", "onClickMenuLink(Lmodolabs/kurogo/api/updated/MenuLink;)V", 0);
                // The user menu also gets SessionProviders kind 4, which supplies the profile
                // name, and a bound reference to updateAppLockSplashForUserMenu on the component.
                return new t5.UserMenu(appComponent.scope, appComponent.locationProvider(), new ActivityTrackerRef(1, appComponent.getActivityTracker(), activity.ActivityLifecycleTracker.class, "getActivity", "getActivity(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), menuLinkHandler, new SessionProviders(appComponent, 4), new G4.ModalCallbacks(appComponent, 1), new AppLockSplashRef(1, appComponent, AppComponent.class, "updateAppLockSplashForUserMenu", "updateAppLockSplashForUserMenu(Z)V", 0));
            case 2:
                I4.AuthInfo authInfo = LoginWorkflowState.authInfoOf((LoginWorkflowState) this.owner.contentPipeline().workflowState.getValue());
                // Returns null when the workflow state holds no auth info.
                return authInfo != null ? authInfo.credential : null;
            default:
                return (PreferenceStore) this.owner.preferenceStore.getValue();
        }
    }
}
