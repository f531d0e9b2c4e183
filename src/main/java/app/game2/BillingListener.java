package app.game2;

import app.core.Payload;

/**
 * Callbacks of a billing session (see Connection's billing constructor): errors, a received
 * purchase, and the session becoming ready or going away.
 */
public interface BillingListener {
    void onError(int status, Throwable error);

    void onDataReceived(String productId, Payload details);

    void onResume();

    void onPause();
}
