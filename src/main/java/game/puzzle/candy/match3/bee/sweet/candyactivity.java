/*
 * Launcher activity that registers itself as candyadmob's reward listener, creates the ad manager
 * in onCreate and passes resume, pause and destroy on to it; each reward it is handed is only
 * logged.
 */
package game.puzzle.candy.match3.bee.sweet;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The game's launcher activity: it starts the ad manager and takes the rewards it hands on.
 */
public class candyactivity extends Activity implements candyevent {
    private String TAG = "candyactivity";
    candyadmob mAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered through a static method before the manager is built, so it is
        // already in place when the constructor runs.
        candyadmob.setOnADListener(this);
        mAdmob = new candyadmob(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdmob.onResume();
    }

    @Override
    protected void onPause() {
        mAdmob.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mAdmob.onDestroy();
        super.onDestroy();
    }

    @Override
    public void Rewards(String type) {
        // candyvideoTest counts these exact messages, so keep this format.
        Log.i(TAG, "Rewards " + type);
    }
}
