package app.game2;


import com.bradetro.dragonball.GameHelper;

import app.game.AppHelpers;

/**
 * Helpers for the automatic player: its position and target, attacking the target, chat and the
 * stored int settings.
 */
public class Invoker {

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static StringBuilder append(StringBuilder builder, int value) {
        return builder.append(value);
    }

    /** x of a unit or a character; 0 for anything else. */
    public static int getX(Object unit) {
        if (unit instanceof Unit2) {
            return ((Unit2) unit).x;
        }
        return unit instanceof GameCharacter ? ((GameCharacter) unit).cx : 0;
    }

    /** What the player is aiming at (the creature it targets, else its target unit), or null. */
    public static Object getOpponent() {
        Unit2 player = GameHelper.getPlayer();
        if (player == null) {
            return null;
        }
        return player.creatureTarget != null ? player.creatureTarget : player.target;
    }

    /** Sends an attack on the player's target to the server. */
    public static void attackTarget() {
        Object target = getOpponent();
        if (target == null) {
            return;
        }
        ItemList creatures = new ItemList(1);
        creatures.addElement(target);
        AppHelpers.sendAttack(AppHelpers.getSession(), creatures, new ItemList(1), 1);
    }

    /** Sends a chat line to the server. */
    public static void sendChat(String message) {
        AppHelpers.sendChat(AppHelpers.getSession(), message);
    }

    /** The int setting stored under the key, 0 when none is. */
    public static int getSetting(String key) {
        return Math.max(Storage.readInt(key), 0);
    }
}
