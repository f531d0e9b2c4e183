package widget;

import android.content.Context;
import android.os.Build;

/**
 * The device facts the game reads: whether the device is enabled, the platform version and a description.
 */
public class DeviceInfo {
    public static boolean enabled = true;
    public static int version = Build.VERSION.SDK_INT;

    /** The device model and platform version, with the package that runs. */
    public String describe(Context context) {
        return Build.MODEL + " " + version + " " + context.getPackageName();
    }
}
