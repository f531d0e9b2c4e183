/*
 * A Handler that passes its MainActivity to MainHelper.process for every message, ignoring what
 * the message contains.
 */
package app.game2;

import android.os.Handler;
import android.os.Message;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.MainHelper;

public class MessageHandler extends Handler {

    final MainActivity activity;

    public MessageHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    public static MainActivity getActivity(Object object) {
    	// Returns the activity only when the imported check gives zero or more; otherwise
    	// MainHelper.process receives null.
    	return _u6dfu6e3u6e5u6e3u6e3._ۧۤۦۦ() >= 0 ? ((MessageHandler) object).activity : null;
	}


    @Override
    public void handleMessage(Message message) {
        MainHelper.process(getActivity(this));
    }
}
