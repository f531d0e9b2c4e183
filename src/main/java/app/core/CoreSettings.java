package app.core;

/**
 * Settings read back from a Parcel by a SettingsCreator.
 */
public class CoreSettings {
}
