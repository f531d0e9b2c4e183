package app.game2;

import android.os.Bundle;

import java.util.List;

/**
 * The Play in-app billing service as the purchase code calls it: sku details and buy intents,
 * each answered with a result bundle.
 */
public interface BillingService {

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List oldSkus, String newSku, String type,
            String developerPayload);
}
