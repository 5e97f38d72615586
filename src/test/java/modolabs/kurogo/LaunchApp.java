package modolabs.kurogo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.activity.HostActivity;
import app.binding.StatusRepository;
import app.bottomnav.BottomNavItem;
import app.dependencies.DependenciesHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * Starts the app the way Android would, under Robolectric: the application, then the launcher
 * activity, against the stand-in API server of stubs/. Prints the view tree and the bottom-navigation
 * items and saves a screenshot to target/launch/main.png.
 * Run with `mvn -B test-compile exec:exec@launch`; surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class LaunchApp {
    private static StandInServer server;

    /** The stand-in API server, on the port the manifest's server_url names, before the app starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT, StandInServer.DEFAULT_CONFIG);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().visible().get();
        // The hello request runs off the main thread: give it time, and run what it posts back.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        // The bottom-navigation items the content view model configured from the hello tabs.
        StatusRepository tabs = (StatusRepository) DependenciesHolder.component.statusRepository.getValue();
        for (BottomNavItem item : tabs.getItems().getValue()) {
            System.out.println("bottom navigation: \"" + item.getTab().getLabel() + "\"" + (item.getEnabled() ? "" : " disabled"));
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("launch.out", "target/launch/main.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out);
    }

    private static void dump(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        System.out.println(indent + view.getClass().getSimpleName() + text + visibility
                + " [" + view.getLeft() + "," + view.getTop() + "," + view.getRight() + "," + view.getBottom() + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
