package app.game2;

import android.os.Parcel;

import app.core.CoreResult;

/**
 * Reads a result back from a Parcel.
 */
public interface ParcelReader {

    CoreResult readResult(Parcel parcel);
}
