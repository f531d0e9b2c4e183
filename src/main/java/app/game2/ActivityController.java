/*
 * Connects an Activity to a billing connection and relays that connection's events. attach must
 * run first: it stores the activity, shows a message when the activity check fails, and creates
 * and registers the BillingConnection with this object as its listener. Before attach the
 * connection is null, so closeConnection and sendText do nothing. The static accessors take the
 * controller as a plain Object and return one of its fields, or null or false, depending on a
 * separate helper condition. The ready flag is set only by onResume, and setText acts only once it
 * is set.
 */
package app.game2;

import android.app.Activity;
import android.content.Intent;

import app.core.Helpers;
import app.core.Payload;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.PlatformHelpers;

public class ActivityController implements BillingListener {

    /**
     * Packed character data that attach reads in two slices, each with its own numeric key:
     * entries 0 to 93 for the message text, and the 392 entries starting at 94 for the string
     * given to BillingConnection.
     */
    private static final short[] encoded = {635, 604, 543, 595, 578, 578, 530, 592, 603, 606, 606, 603, 604, 597, 530, 577, 599, 576, 580, 603, 593, 599, 530, 603, 577, 530, 583, 604, 595, 580, 595, 603, 606, 595, 592, 606, 599, 542, 530, 578, 606, 599, 595, 577, 599, 530, 583, 578, 597, 576, 595, 598, 599, 530, 627, 604, 598, 576, 605, 603, 598, 530, 639, 595, 576, 601, 599, 582, 541, 610, 606, 595, 587, 530, 582, 605, 530, 580, 599, 576, 577, 603, 605, 604, 530, 524, 527, 530, 513, 540, 523, 540, 515, 516, 2308, 2304, 2304, 2315, 2304, 2339, 2312, 2311, 2315, 2350, 2338, 2360, 2337, 2338, 2336, 2318, 2416, 2366, 2425, 2315, 2312, 2328, 2316, 2319, 2312, 2312, 2310, 2314, 2312, 2328, 2417, 2312, 2308, 2304, 2304, 2315, 2314, 2350, 2306, 2314, 2312, 2328, 2316, 2312, 2361, 2350, 2362, 2341, 2329, 2425, 2343, 2337, 2406, 2366, 2323, 2360, 2319, 2364, 2426, 2344, 2361, 2341, 2348, 2426, 2330, 2333, 2351, 2430, 2339, 2346, 2363, 2339, 2344, 2340, 2406, 2331, 2416, 2336, 2427, 2406, 2343, 2346, 2323, 2367, 2306, 2355, 2425, 2362, 2315, 2312, 2317, 2346, 2315, 2331, 2402, 2315, 2331, 2315, 2307, 2320, 2328, 2339, 2362, 2425, 2321, 2343, 2342, 2341, 2316, 2304, 2406, 2320, 2429, 2317, 2428, 2353, 2335, 2323, 2343, 2304, 2349, 2320, 2344, 2323, 2342, 2328, 2361, 2315, 2314, 2367, 2312, 2427, 2426, 2425, 2333, 2424, 2343, 2341, 2343, 2426, 2350, 2341, 2417, 2308, 2350, 2402, 2406, 2338, 2330, 2429, 2333, 2332, 2366, 2428, 2305, 2350, 2352, 2402, 2312, 2320, 2309, 2332, 2362, 2333, 2333, 2315, 2337, 2335, 2307, 2416, 2339, 2430, 2430, 2317, 2353, 2344, 2333, 2338, 2319, 2331, 2361, 2361, 2339, 2344, 2314, 2364, 2428, 2314, 2350, 2328, 2427, 2347, 2339, 2308, 2425, 2360, 2310, 2338, 2424, 2347, 2367, 2365, 2340, 2425, 2352, 2306, 2367, 2429, 2362, 2406, 2316, 2304, 2367, 2402, 2335, 2361, 2309, 2349, 2304, 2319, 2318, 2428, 2353, 2429, 2340, 2318, 2427, 2344, 2339, 2367, 2317, 2323, 2343, 2328, 2315, 2429, 2304, 2349, 2311, 2349, 2425, 2307, 2417, 2320, 2307, 2402, 2343, 2305, 2331, 2429, 2338, 2304, 2318, 2316, 2417, 2430, 2406, 2347, 2355, 2321, 2355, 2365, 2361, 2323, 2424, 2347, 2360, 2305, 2308, 2317, 2364, 2307, 2402, 2308, 2340, 2321, 2429, 2305, 2347, 2429, 2332, 2340, 2342, 2320, 2310, 2335, 2308, 2347, 2332, 2353, 2309, 2346, 2366, 2431, 2330, 2321, 2355, 2431, 2362, 2332, 2317, 2336, 2367, 2339, 2416, 2402, 2427, 2320, 2311, 2334, 2318, 2429, 2351, 2361, 2305, 2352, 2343, 2425, 2315, 2427, 2340, 2317, 2321, 2350, 2305, 2344, 2352, 2330, 2330, 2346, 2402, 2316, 2305, 2349, 2317, 2332, 2330, 2320, 2346, 2333, 2425, 2417, 2312, 2366, 2348, 2337, 2430, 2430, 2427, 2367, 2341, 2329, 2335, 2333, 2406, 2341, 2312, 2335, 2314, 2406, 2305, 2427, 2416, 2330, 2337, 2339, 2333, 2366, 2348, 2406, 2366, 2349, 2425, 2320, 2309, 2363, 2350, 2348, 2427, 2319, 2350, 2360, 2343, 2335, 2329, 2366, 2304, 2317, 2312, 2328, 2312, 2315};
    /**
     * Assigned only by getInstance, which itself returns PlatformHelpers.current() rather than
     * this field.
     */
    public static ActivityController instance;

    Activity activity;
    /**
     * Becomes true only in onResume and is never reset here; while it is false, setText changes
     * nothing.
     */
    private boolean ready = false;
    /**
     * Null until attach creates and registers it.
     */
    private BillingConnection connection;
    /**
     * Starts as GameHelper.defaultText() and is replaced by setText; onDataReceived passes the
     * current value to ParcelHelpers.parse.
     */
    String text = GameHelper.defaultText();


    /**
     * Returns the given controller's text only when ProxyHelper.code() is zero or more, otherwise
     * null; in that case the argument is cast, so any other type throws ClassCastException.
     */
    public static String getText(Object object) {
    	return ProxyHelper.code() >= 0 ? ((ActivityController) object).text : null;
	}


    /**
     * Reports the ready flag only while PlatformHelpers.active() is positive; otherwise it reports
     * false even after onResume.
     */
    public static boolean isReady(Object object) {
        return PlatformHelpers.active() > 0 ? ((ActivityController) object).ready : false;
    }


    /**
     * The message is cast to String and shown only when Bridge.mode() is zero or negative;
     * otherwise it is dropped without notice.
     */
    public static void showMessageIfOk(Object object,
    		Object message) {
        if (Bridge.mode() <= 0) {
            ((ActivityController) object).showMessage((String) message);
        }
    }


    /**
     * Returns null whenever Bridge.mode() is positive, so every caller that checks for null also
     * skips its work in that case.
     */
    public static BillingConnection getConnection(Object object) {
    	return Bridge.mode() <= 0 ? ((ActivityController) object).connection : null;
	}


    /**
     * Builds the message for the controller's activity, passing 1 as the third argument, and hands
     * the result to GameUtils.showToast.
     */
    private void showMessage(String message) {
        GameUtils.showToast(AppHelpers.createMessage(getActivity(this), message, 1));
    }


    /**
     * Gives the table only when GameUtils.level() is zero or more; otherwise the decoders in
     * attach receive null.
     */
    public static short[] getEncoded() {
		return GameUtils.level() >= 0 ? encoded : null;
	}


    /**
     * A new controller is stored in instance only when PlatformHelpers.current() is null, but the
     * value returned always comes from PlatformHelpers.current(), not directly from the new
     * object.
     */
    public static ActivityController getInstance() {
        if (PlatformHelpers.current() == null) {
            instance = new ActivityController();
        }
        return PlatformHelpers.current();
    }

    /**
     * Errors reported by the connection are ignored; the status and the throwable are both
     * dropped.
     */
    @Override
    public void onError(int status, Throwable object2) {
    }


    /**
     * Unlike the other accessors, this one yields the field only when AppHelpers.state() is
     * negative, and null otherwise.
     */
    public static Activity getActivity(Object object) {
    	return AppHelpers.state() < 0 ? ((ActivityController) object).activity : null;
	}


    /** True when the Play Store's billing service can be bound from this activity. */
    public static boolean isBillingAvailable(Activity activity) {
        // Setting the package limits the query to the Play Store app, so another app exporting the
        // same action does not count.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // A null activity returns false before the package manager is touched; an empty result
        // means no matching service is installed.
        return activity != null && !activity.getPackageManager().queryIntentServices(intent, 0).isEmpty();
    }


    public void attach(Activity activity) {
        this.activity = activity;
        if (!PlatformHelpers.checkActivity(activity)) {
            // Decodes entries 0 to 93 with key 562, and only when the activity check returns
            // false.
            showMessageIfOk(this, ProxyHelper.decode(getEncoded(), 0, 94, 562));
        }
        // The field is assigned before registration. The connection receives getActivity(this),
        // which is null unless AppHelpers.state() is negative, and it receives this as its
        // listener, so its callbacks arrive at onDataReceived and onError.
        GameHelper.register(this.connection = new BillingConnection(getActivity(this), Helpers.decode(getEncoded(), 94, 392, 2377), this));
    }


    /**
     * Both arguments are ignored; the payload is parsed from the connection and the current text,
     * and a null result means nothing is dispatched.
     */
    @Override
    public void onDataReceived(String string, Payload object) {
        Payload res = ParcelHelpers.parse(getConnection(this), getText(this));
        if (res != null) {
            Bridge.dispatch(Helpers.source(), GameUtils.value(res), CallDispatcher.tag(res), GameHelper.defaultText());
        }
    }

    /**
     * Forwards the request code, result code and intent unchanged and returns whatever
     * GameUtils.onResult reports.
     */
    public boolean handleActivityResult(int n, int n2, Intent intent) {
        return GameUtils.onResult(getConnection(this), n, n2, intent);
    }


    /**
     * The field is not cleared afterwards, so getConnection still returns the unregistered
     * connection.
     */
    public void closeConnection() {
        BillingConnection connection2 = getConnection(this);
        if (connection2 != null) {
            GameHelper.unregister(connection2);
        }
    }


    /**
     * Subscribes to every name from GameUtils.names() first and then to every label from
     * AppHelpers.labels(); a name that appears in both lists is subscribed twice.
     */
    public void initHandlers() {
        for (String bind : GameUtils.names()) {
            AppHelpers.subscribe(this, bind);
        }
        for (String subscribe : AppHelpers.labels()) {
            AppHelpers.subscribe(this, subscribe);
        }
    }


    @Override
    public void onResume() {
        // The only place ready is set to true; onPause leaves it unchanged.
        this.ready = true;
    }

    @Override
    public void onPause() {
    }


    /**
     * Until onResume has run, and while PlatformHelpers.active() is positive, the text stays as it
     * is and Helpers.update is not called.
     */
    public void setText(String s) {
        if (isReady(this)) {
            this.text = s;
            Helpers.update(getConnection(this), getActivity(this), s);
        }
    }


    /**
     * When no connection is available, the text is dropped.
     */
    public void sendText(String s) {
        BillingConnection connection = getConnection(this);
        if (connection != null) {
            Bridge.send(connection, s);
        }
    }
}
