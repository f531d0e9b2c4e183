package app.game2;

import app.core.Helpers;

/**
 * Guarded accessor for a character profile's time labels.
 */
public class ProfileLabels {

    public static TimeLabel[] getLabels(Object profile) { return Helpers.flagE() < 0 ? ((CharacterProfile) profile).labels : null; }
}
