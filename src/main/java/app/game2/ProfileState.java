package app.game2;

import app.core.Helpers;

/**
 * Guarded accessors for a character profile's stage, mode and first index.
 */
public class ProfileState {

    public static int getStage(Object profile) { return Helpers.flagE() < 0 ? ((CharacterProfile) profile).stage : 0; }

    public static int getMode(Object profile) { return Helpers.flagE() < 0 ? ((CharacterProfile) profile).mode : 0; }

    public static int getIndexA(Object profile) { return Helpers.flagE() < 0 ? ((CharacterProfile) profile).indexA : 0; }
}
