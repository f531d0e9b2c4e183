package app.core;

/**
 * A result read back from a Parcel by a ParcelReader.
 */
public class CoreResult {
}
