package modolabs.kurogo;

import app.activity.HostActivity;
import app.dependencies.DependenciesHolder;
import app.dependencies.EntryPointDependenciesImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(HostActivity.class).setup();
        ShadowLooper.idleMainLooper();
        EntryPointDependenciesImpl c = DependenciesHolder.component;
        System.out.println("WP7 tracker fg=" + c.getActivityTracker().isForegroundFlow().getValue());
        System.out.println("WP7 seq hello=" + c.getApiSequencer().helloResponse.getValue());
        c.getApiSequencer().loggedIn.setValue(false);
        c.resetSession();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        System.out.println("WP7 after reset loggedIn=" + c.getApiSequencer().loggedIn.getValue());
        System.out.println("WP7 dark=" + ((app.config.ThemeConfig) c.themeConfig.getValue()).isDarkTheme());
    }
}
