package app.game2;

import android.os.Parcel;

import app.core.CoreSettings;

/**
 * Reads settings back from a Parcel.
 */
public class SettingsCreator {
    public CoreSettings readSettings(Parcel parcel) {
        return new CoreSettings();
    }
}
