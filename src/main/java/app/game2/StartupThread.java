/*
 * A thread that prepares the platform and then launches with a name built from its MainActivity,
 * the same steps as LaunchThread.
 */
package app.game2;

import com.bradetro.dragonball.MainActivity;

import app.game.GameHelper;
import app.game.PlatformHelpers;

public class StartupThread extends Thread {

    final MainActivity activity;

    public StartupThread(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    public static MainActivity getActivity(Object object) {
    	// Accepts level 0 as well, unlike LaunchThread, which needs a positive level.
    	return GameUtils.level() >= 0 ? ((StartupThread) object).activity : null;
	}


    @Override
    public void run() {
    	PlatformHelpers.prepare();
        GameHelper.launch(ProxyHelper.threadName(getActivity(this)), 0);
    }
}
