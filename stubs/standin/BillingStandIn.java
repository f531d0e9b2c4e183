package standin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import app.game2.BillingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play Store's in-app billing service (not the real service): a Binder implementing
 * app.game2.BillingService that answers unpaid. No item is owned and no sku has details; a buy gets a
 * buy intent whose screen comes back RESULT_CANCELED, so nothing is bought, and nothing here sets a
 * purchase or signs anything. Tests hand it to the program as Android would, with
 * {@code shadowOf(application).setComponentNameAndServiceForBindService(COMPONENT, standIn)}.
 */
public class BillingStandIn extends Binder implements BillingService {
    public static final ComponentName COMPONENT = new ComponentName("com.android.vending",
            "com.android.vending.billing.InAppBillingService");
    static final int RESPONSE_OK = 0;

    private final Context context;
    /** The sku of the last buy intent. */
    protected String lastSku;

    public BillingStandIn(Context context) {
        this.context = context;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESPONSE_OK);
        answer.putStringArrayList("DETAILS_LIST", new ArrayList<>());
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        lastSku = sku;
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESPONSE_OK);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List oldSkus, String newSku,
            String type, String developerPayload) {
        return getBuyIntent(apiVersion, packageName, newSku, type, developerPayload);
    }

    /** The result code the last buy screen gives: never bought. */
    public int resultCode() {
        return Activity.RESULT_CANCELED;
    }

    /** The data the last buy screen gives: none. */
    public Intent resultData() {
        return null;
    }
}
