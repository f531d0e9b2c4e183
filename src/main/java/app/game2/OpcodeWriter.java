/*
 * Thin forwarders to shared helpers: one fills a rectangle on a canvas, the other sets an opcode
 * on it.
 */
package app.game2;

import app.game.PlatformHelpers;
import app.game.AppHelpers;

public class OpcodeWriter {
    public static void writeInstruction(DrawCanvas canvas, int x, int y, int x2, int y2) {
        PlatformHelpers.fillRect(canvas, x, y, x2, y2);
    }

    public static void writeOpcode(DrawCanvas canvas, int a) {
        AppHelpers.setOpcode(canvas, a);
    }
}
