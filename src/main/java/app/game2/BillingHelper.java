package app.game2;

import android.os.Bundle;
import android.util.Log;

/**
 * Helpers for the Play billing service's answers: response codes and logging.
 */
public class BillingHelper {

    /** Billing response code: success. */
    public static final int RESULT_OK = 0;
    /** Billing response code: an unexpected answer from the service. */
    public static final int RESULT_ERROR = 6;

    /**
     * Reads a response code from a billing bundle; a missing code means success, a code of the
     * wrong type is an error.
     */
    public static int getResponseCode(Bundle bundle, String key) {
        Object code = bundle.get(key);
        if (code == null) {
            return RESULT_OK;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return (int) (long) (Long) code;
        }
        return RESULT_ERROR;
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
