/*
 * Robolectric tests of the interstitial side of candyadmob, taken from a created candyactivity.
 * MobileAds.noFill picks which ad unit ids get no fill, and running the main looper delivers each
 * posted load answer, close and dismiss. They check refills after a show, the fallback from unit 2
 * to unit 0, the end of retries and a call made while a load is still pending.
 */
package game.puzzle.candy.match3.bee.sweet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

/** The interstitial jobs, through the ad manager that the started app creates. */
@RunWith(RobolectricTestRunner.class)
public class candyinsTest {
    private ShadowLooper mLooper;
    private candyadmob mAdmob;

    @Before
    public void setUp() {
        // noFill is static and outlives a test, so each test starts with every unit filling.
        MobileAds.noFill.clear();
        mLooper = shadowOf(Looper.getMainLooper());
        // Only create() runs, and its loads stay queued until the looper idles, which is why
        // checkins is still false before the first idle.
        mAdmob = Robolectric.buildActivity(candyactivity.class).create().get().mAdmob;
    }

    /** Runs the main looper through its delayed tasks, the 5 s retries, and counts them. */
    static int retries(ShadowLooper looper) {
        int retries = 0;
        looper.idle();
        // A zero next-task time means no delayed task is left. The cap of 10 keeps an endless
        // retry chain from hanging the test.
        while (!looper.getNextScheduledTaskTime().isZero() && retries < 10) {
            looper.runToNextTask();
            looper.idle();
            retries++;
        }
        return retries;
    }

    @Test
    public void checkinsIsTrueOnceSlot0HoldsAnAd() {
        assertFalse(mAdmob.checkins());
        mLooper.idle();
        assertTrue(mAdmob.checkins());
    }

    @Test
    public void candyinsplayShowsTheAdAndTheDismissReloadsTheSlot() {
        mLooper.idle();
        mAdmob.candyinsplay();
        assertFalse(mAdmob.checkins());
        mLooper.idle();
        mAdmob.candyinsplay();
        mLooper.idle();
        assertTrue(mAdmob.checkins());
    }

    @Test
    public void moreThanThreePlaysSwitchSlot1On() {
        for (int play = 0; play < 3; play++) {
            mLooper.idle();
            mAdmob.candyinsplay();
        }
        mLooper.idle();
        // All three slot-0 units now fail, yet checkins is expected to be true, so the ad must
        // come from slot 1, switched on after three plays.
        MobileAds.noFill.addAll(Arrays.asList("YOUR_INS_AD_UNIT_ID_0_2", "YOUR_INS_AD_UNIT_ID_0_1", "YOUR_INS_AD_UNIT_ID_0_0"));
        mAdmob.candyinsplay();
        mLooper.idle();
        assertTrue(mAdmob.checkins());
    }

    @Test
    public void failedLoadsFallBackFromUnit2To0() {
        MobileAds.noFill.addAll(Arrays.asList("YOUR_INS_AD_UNIT_ID_0_2", "YOUR_INS_AD_UNIT_ID_0_1"));
        // Units 2 and 1 fail, so two 5 s retries run before unit 0 fills slot 0.
        assertEquals(2, retries(mLooper));
        assertTrue(mAdmob.checkins());
    }

    @Test
    public void retriesStopAfterTheFifthLoadAndCheckinsStartsAnew() {
        MobileAds.noFill.addAll(Arrays.asList("YOUR_INS_AD_UNIT_ID_0_2", "YOUR_INS_AD_UNIT_ID_0_1", "YOUR_INS_AD_UNIT_ID_0_0"));
        // When every unit fails, four retries run, five loads in all, and then nothing more is
        // scheduled.
        assertEquals(4, retries(mLooper));
        MobileAds.noFill.clear();
        // checkins is expected to start loading again: false now, true once the new load's answer
        // arrives.
        assertFalse(mAdmob.checkins());
        mLooper.idle();
        assertTrue(mAdmob.checkins());
    }

    @Test
    public void aCallWhileALoadIsInFlightIsPutOffNotDropped() {
        // The count is static and shared by instances, so it is zeroed before the direct call.
        candyadmob.ins_LoadCount = 0;
        MobileAds.noFill.add("YOUR_INS_AD_UNIT_ID_0_2");
        // The load that create() posted is still pending, and this call comes while it is in
        // flight.
        mAdmob.Create_Ins_ads();
        mLooper.idle();
        MobileAds.noFill.clear();
        // Unit 2 failed in the idle above. The put-off load has to run within these 5 s for slot 0
        // to be filled.
        mLooper.idleFor(Duration.ofSeconds(5));
        assertTrue(mAdmob.checkins());
    }
}
