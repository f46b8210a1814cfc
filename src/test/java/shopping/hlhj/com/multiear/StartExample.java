package shopping.hlhj.com.multiear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start, as the host does it: the backend stand-in on a free loopback port (AppTest), the app in
 * Robolectric from MyApp and the launcher StartAty as the manifest declares them, the splash left to
 * route; prints the screen that the app reached and what it shows.
 * Run: mvn -q test -Dtest=StartExample
 */
public class StartExample extends AppTest {

    @Test
    public void start() {
        Activity screen = launch();
        // follow the screens the app opens until it rests on one for a while
        for (long quiet = System.currentTimeMillis(); System.currentTimeMillis() - quiet < 3000; ) {
            idleFor(200);
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
                quiet = System.currentTimeMillis();
            }
            sleep();
        }
        System.out.println("The app reached " + screen.getClass().getSimpleName() + ", which shows: "
                + texts(screen.getWindow().getDecorView()));
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
