package game;

import app.game2.Actor;
import app.game2.Effect;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Builds outgoing protocol data: bytes and key/value pairs; {@link #secure} tells whether it is encrypted. */
public class Protocol {
    public static boolean secure;

    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    public void sendByte(byte value) {
        bytes.write(value);
    }

    /** Writes key and value as UTF strings. */
    public void sendPair(String key, String value) {
        try {
            out.writeUTF(key);
            out.writeUTF(value);
        } catch (IOException e) {
            // a ByteArrayOutputStream does not fail
        }
    }

    /** Starts {@code effect} at the actor's position; false when there is no effect to start. */
    public boolean apply(Actor actor, Effect effect) {
        if (actor == null || effect == null)
            return false;
        effect.posX = actor.x;
        effect.posY = actor.y;
        effect.start();
        return true;
    }
}
