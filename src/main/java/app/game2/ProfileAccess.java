package app.game2;

import app.core.Helpers;

/**
 * Guarded accessors for a character profile's code and kind.
 */
public class ProfileAccess {

    public static int getCode(Object profile) { return Helpers.flagE() < 0 ? ((CharacterProfile) profile).code : 0; }

    public static int getKind(Object profile) { return Helpers.flagE() < 0 ? ((CharacterProfile) profile).kind : 0; }
}
