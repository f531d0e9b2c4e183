package app.game2;

import android.os.Bundle;

/**
 * The in-app billing service as the game calls it: the purchases query and the buy request, each
 * answered with a Bundle. The host's billing stand-in implements it.
 */
public interface IntentParser {

    /** The purchases of the given type: api version, package name, type, continuation token. */
    Bundle parse(int apiVersion, String packageName, String type, String continuationToken);

    /** A buy request: api version, package name, sku, type, developer payload, extra parameters. */
    Bundle parseWithExtras(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras);
}
