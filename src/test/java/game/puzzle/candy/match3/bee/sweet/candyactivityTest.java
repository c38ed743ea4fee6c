/*
 * Robolectric tests that start candyactivity as Android would. They check that its ad manager ends
 * up holding a loaded interstitial and rewarded ad, and that the forwarded lifecycle callbacks run
 * through repeats to destroy without failing.
 */
package game.puzzle.candy.match3.bee.sweet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as Android does, from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class candyactivityTest {

    @Test
    public void startSetsTheAdManagerGoing() {
        candyactivity activity = Robolectric.setupActivity(candyactivity.class);
        assertEquals("game.puzzle.candy.match3.bee.sweet", activity.getPackageName());
        // The SDK's initialization and load answers are posted to the main looper, so idling it
        // delivers them before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.mAdmob.checkins());
        // The argument 0 asks about the rewarded ad in slot 0.
        assertTrue(activity.mAdmob.candybeecheckv(0));
    }

    @Test
    public void admobtestAndLifecycleRunThroughTheStartedApp() {
        ActivityController<candyactivity> controller = Robolectric.buildActivity(candyactivity.class).setup();
        controller.get().mAdmob.admobtest();
        shadowOf(Looper.getMainLooper()).idle();
        // Pause and resume are repeated to show that the forwarded calls can run more than once
        // before stop and destroy.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
