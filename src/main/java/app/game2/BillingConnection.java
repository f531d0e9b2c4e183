package app.game2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import app.core.Payload;
import app.game.CallDispatcher;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The billing session that ActivityController opens: binds the store's billing service, asks it
 * for buy intents and checks each purchase's signature with the licence key before reporting it.
 */
public class BillingConnection implements ServiceConnection {
    public static final int API_VERSION = 3;
    public static final int REQUEST_CODE = 2061;
    /** Status given to the listener when no billing service is bound. */
    public static final int BILLING_UNAVAILABLE = 3;
    /** Status given to the listener when a purchase's signature does not verify. */
    public static final int INVALID_SIGNATURE = 102;

    final Activity activity;
    final String licenseKey;
    final BillingListener listener;
    BillingService service;
    String pendingProduct;

    public BillingConnection(Activity activity, String licenseKey, BillingListener listener) {
        this.activity = activity;
        this.licenseKey = licenseKey;
        this.listener = listener;
    }

    /** Binds the store's billing service; the listener's onResume follows once it is bound. */
    public boolean bind() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        return activity != null && CallDispatcher.bindService(activity, intent, this, Activity.BIND_AUTO_CREATE);
    }

    public void release() {
        if (service != null && activity != null) {
            CallDispatcher.unbindService(activity, this);
        }
        service = null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof BillingService) {
            service = (BillingService) binder;
            listener.onResume();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        listener.onPause();
    }

    /** Starts the purchase of the product: the store's buy screen, or the listener's error. */
    public void update(Activity activity, String productId) {
        if (service == null) {
            listener.onError(BILLING_UNAVAILABLE, null);
            return;
        }
        Bundle answer = ProxyHelper.buyIntent(service, API_VERSION, activity.getPackageName(), productId, "inapp", "");
        int code = answer == null ? BILLING_UNAVAILABLE : BillingHelper.getResponseCode(answer, "RESPONSE_CODE");
        PendingIntent intent = answer == null ? null : (PendingIntent) answer.getParcelable("BUY_INTENT");
        if (code != BillingHelper.RESULT_OK || intent == null) {
            listener.onError(code, null);
            return;
        }
        pendingProduct = productId;
        try {
            Bridge.startIntentSender(activity, intent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        } catch (android.content.IntentSender.SendIntentException e) {
            listener.onError(BillingHelper.RESULT_ERROR, e);
        }
    }

    /** The store's answer to a buy screen: a purchase is reported only when its signature verifies. */
    public boolean handleActivityResult(int request, int result, Intent data) {
        if (request != REQUEST_CODE) {
            return false;
        }
        if (result != Activity.RESULT_OK || data == null) {
            listener.onError(result == Activity.RESULT_CANCELED ? 1 : BillingHelper.RESULT_ERROR, null);
            return true;
        }
        String purchase = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (purchase == null || !verify(purchase, signature)) {
            listener.onError(INVALID_SIGNATURE, null);
            return true;
        }
        Payload payload = new Payload();
        payload.tag = pendingProduct;
        payload.value = purchase;
        listener.onDataReceived(pendingProduct, payload);
        return true;
    }

    /** Checks the purchase data against its signature with the licence key (SHA1withRSA). */
    boolean verify(String purchase, String signature) {
        if (licenseKey == null || signature == null || signature.isEmpty()) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(licenseKey, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            check.update(purchase.getBytes("UTF-8"));
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
