package com.bradetro.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.core.Payload;
import app.game2.ActivityController;
import app.game2.AdState;
import app.game2.BillingConnection;
import app.game2.GameScene;
import standin.BillingStandIn;

/**
 * In-app purchase through the Play billing stand-in: MainActivity binds it through ActivityController,
 * a buy comes back not bought, and a purchase that nothing signs is refused. The ad button shows no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** The program's controller, recording what its own listener methods receive. */
    static class Recording extends ActivityController {
        final List<Integer> errors = new ArrayList<>();
        boolean dataReceived;

        @Override
        public void onError(int status, Throwable error) {
            errors.add(status);
            super.onError(status, error);
        }

        @Override
        public void onDataReceived(String product, Payload details) {
            dataReceived = true;
            super.onDataReceived(product, details);
        }
    }

    /** The stand-in with a purchase that this test sets: its buy screen returns that data and signature. */
    static class PaidStandIn extends BillingStandIn {
        final String sku, purchaseJson, signature;

        PaidStandIn(String sku, String purchaseJson, String signature) {
            super(RuntimeEnvironment.getApplication());
            this.sku = sku;
            this.purchaseJson = purchaseJson;
            this.signature = signature;
        }

        @Override
        public int resultCode() {
            return sku.equals(lastSku) ? Activity.RESULT_OK : super.resultCode();
        }

        @Override
        public Intent resultData() {
            return sku.equals(lastSku) ? new Intent().putExtra("RESPONSE_CODE", 0)
                    .putExtra("INAPP_PURCHASE_DATA", purchaseJson).putExtra("INAPP_DATA_SIGNATURE", signature) : super.resultData();
        }
    }

    BillingStandIn billing;
    Recording controller;
    MainActivity activity;

    /** Hands the program this billing service, as Android would, and starts it. */
    void start(BillingStandIn standIn) {
        billing = standIn;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(BillingStandIn.COMPONENT, billing);
        ActivityController.instance = controller = new Recording();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user buys: the store's buy screen is shown and its answer goes back through MainActivity. */
    void buy(String product) {
        controller.setText(product);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        activity.onActivityResult(request.requestCode, billing.resultCode(), billing.resultData());
    }

    @Test
    public void unpaidBuyComesBackAsUserCancelled() {
        start(new BillingStandIn(RuntimeEnvironment.getApplication()));
        buy("gems_100");
        assertEquals(List.of(1), controller.errors);
        assertFalse(controller.dataReceived);
    }

    @Test
    public void purchaseThatNothingSignedIsRefused() {
        start(new PaidStandIn("gems_100", "{\"productId\":\"gems_100\",\"purchaseState\":0}", "c2lnbmVkIGJ5IG5vYm9keQ=="));
        buy("gems_100");
        assertEquals(List.of(BillingConnection.INVALID_SIGNATURE), controller.errors);
        assertFalse(controller.dataReceived);
    }

    @Test
    public void buyAfterSessionClosedReportsBillingUnavailable() {
        start(new BillingStandIn(RuntimeEnvironment.getApplication()));
        controller.closeConnection();
        controller.setText("gems_100");
        assertEquals(List.of(BillingConnection.BILLING_UNAVAILABLE), controller.errors);
        assertEquals(List.of(), shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections());
    }

    @Test
    public void adButtonShowsNoAd() {
        start(new BillingStandIn(RuntimeEnvironment.getApplication()));
        AdState.adIndex = 3;
        new GameScene().onMessage(10021, null);
        assertEquals(0, AdState.adIndex);
    }
}
