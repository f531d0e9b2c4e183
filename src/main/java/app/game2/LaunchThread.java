/*
 * A thread whose run calls PlatformHelpers.prepare and then GameHelper.launch, passing a name
 * built from its MainActivity and 0.
 */
package app.game2;

import com.bradetro.dragonball.MainActivity;

import app.game.GameHelper;
import app.game.PlatformHelpers;

public class LaunchThread extends Thread {

    final MainActivity activity;

    public LaunchThread(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    /**
     * Requires GameUtils.level() to be strictly positive, so at level 0 threadName receives null.
     */
    public static MainActivity getActivity(Object object) {
    	return GameUtils.level() > 0 ? ((LaunchThread) object).activity : null;
	}


    @Override
    public void run() {
        PlatformHelpers.prepare();
        GameHelper.launch(ProxyHelper.threadName(getActivity(this)), 0);
    }
}
