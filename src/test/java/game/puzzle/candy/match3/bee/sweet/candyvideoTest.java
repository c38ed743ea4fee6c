/*
 * Robolectric tests of the rewarded side of candyadmob, taken from a created candyactivity. A
 * rewarded ad's close, posted to the main looper, hands the reward to candyactivity, which logs
 * it, and then runs the dismiss. The tests count those log lines and, with MobileAds.noFill, check
 * refills, the switch to slot 1, one reward per request and the end of retries.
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;

/** The rewarded jobs, through the ad manager that the started app creates. */
@RunWith(RobolectricTestRunner.class)
public class candyvideoTest {
    private ShadowLooper mLooper;
    private candyadmob mAdmob;

    @Before
    public void setUp() {
        MobileAds.noFill.clear();
        mLooper = shadowOf(Looper.getMainLooper());
        mAdmob = Robolectric.buildActivity(candyactivity.class).create().get().mAdmob;
    }

    /** How many rewards candyactivity has logged since the last ShadowLog.reset(). */
    private long rewards() {
        // Only this exact message from candyactivity counts, one line per reward of type
        // candybomb.
        return ShadowLog.getLogsForTag("candyactivity").stream()
                .filter(log -> log.msg.equals("Rewards candybomb")).count();
    }

    /** Asks for that many rewarded plays, each ad closing before the next request. */
    private void earnRewards(int count) {
        for (int play = 0; play < count; play++) {
            // Idling first lets the previous ad close, log its reward and reload before the next
            // request.
            mLooper.idle();
            mAdmob.playvideocandybomb();
        }
        // Without this idle, the last ad would not have closed and its reward would not yet be
        // logged.
        mLooper.idle();
    }

    @Test
    public void candybeecheckvIsTrueOnceSlot0HoldsAnAd() {
        assertFalse(mAdmob.candybeecheckv(0));
        mLooper.idle();
        assertTrue(mAdmob.candybeecheckv(0));
    }

    @Test
    public void playvideocandybombHandsTheRewardToTheGameAndTheDismissReloads() {
        // Cleared so that only this test's rewards are counted.
        ShadowLog.reset();
        earnRewards(1);
        assertEquals(1, rewards());
        assertTrue(mAdmob.candybeecheckv(0));
    }

    @Test
    public void moreThanThreeRewardsSwitchSlot1On() {
        earnRewards(4);
        // After four rewards slot 1 is on. Every slot-0 unit fails from here, so the next reload
        // cannot fill slot 0 at once.
        MobileAds.noFill.addAll(Arrays.asList("YOUR_VIDEO_AD_UNIT_ID_0_2", "YOUR_VIDEO_AD_UNIT_ID_0_1", "YOUR_VIDEO_AD_UNIT_ID_0_0"));
        earnRewards(1);
        // Runs any 5 s retry that is due. Slot 0 is still expected to report an ad.
        mLooper.idleFor(Duration.ofSeconds(5));
        assertTrue(mAdmob.candybeecheckv(0));
    }

    @Test
    public void oneRequestPlaysOneAdWhenSlot1CameFromAHigherUnit() {
        earnRewards(4);
        // Only unit 2 fails this time, so the reload after the next play falls back to a lower
        // unit.
        MobileAds.noFill.add("YOUR_VIDEO_AD_UNIT_ID_0_2");
        earnRewards(1);
        mLooper.idleFor(Duration.ofSeconds(5));
        ShadowLog.reset();
        earnRewards(1);
        // One request must log exactly one reward, even with both slots holding ads.
        assertEquals(1, rewards());
    }

    @Test
    public void failedLoadsStopAfterTheFifthAndCandybeecheckvStartsAnew() {
        MobileAds.noFill.addAll(Arrays.asList("YOUR_VIDEO_AD_UNIT_ID_0_2", "YOUR_VIDEO_AD_UNIT_ID_0_1", "YOUR_VIDEO_AD_UNIT_ID_0_0"));
        // Reuses the ins test's helper: four retries after the first load, five loads in all.
        assertEquals(4, candyinsTest.retries(mLooper));
        MobileAds.noFill.clear();
        assertFalse(mAdmob.candybeecheckv(0));
        mLooper.idle();
        assertTrue(mAdmob.candybeecheckv(0));
    }
}
