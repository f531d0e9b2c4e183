/*
 * Draws the HUD around the view position and eases it over time, with all state held in shared
 * static fields. drawHud sets offsets from the busy state or from input, sets a direction sign,
 * draws sprite, panel, icon and animated frame, and may queue effect actors. tick moves the
 * smoothed position about a quarter of the remaining gap per call and cycles the animation phase
 * through 0, 1 and 2.
 */
package app.game2;

import com.bradetro.dragonball.GameView;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

public class HudScreen {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static short facing;
    public static int posYSmooth;
    public static int velX;
    public static int dirX;
    public static int animTick;
    public static int offsetX;
    public static int offsetY;
    public static int fracYSmooth;
    public static int posXSmooth;
    public static int velY;
    public static int counter;
    public static int animPhase;
    public static int offsetFrac;
    public static boolean restartFlag;
    public static boolean spawnFlag;
    public static boolean paused;
    /**
     * Read only through getPackedData; its 35 entries match the length passed to decodeBytes.
     */
    private static final short[] packedData = {1485, 1423, 1411, 1419, 1420, 1451, 1423, 1411,
            1413, 1415, 1485, 1423, 1435, 1462, 1415, 1434, 1430, 1431, 1424, 1415, 1488, 1414,
            1423, 1421, 1408, 1441, 1411, 1426, 1409, 1418, 1411, 1484, 1426, 1420, 1413};
    /**
     * Static initializers run in text order, so packedData is already assigned when this runs at
     * class load.
     */
    public static BitmapWrapper bitmap = PlatformHelpers.decodeResource(
            SceneUtils.decodeBytes(getPackedData(), 0, 35, 1506));

    static {
        counter = 0;
    }

    public static short[] getPackedData() {
        // A negative status yields null instead of the table.
        return ((GameUtils.getStatus() >= 0) ? packedData : null);
    }

    /**
     * Draws the HUD marker above the player: updates its offsets, draws the sprite, panel and
     * icon, adds an effect entry when requested and draws the animated frame.
     */
    public static void drawHud(DrawCanvas canvas, int targetY, int currentY) {
        // When busy, the offsets follow the given positions directly; otherwise input steers
        // offsetX.
        if (ProxyHelper.isBusy()) {
            counter = GameView.getFrameCounter() + 1;
            if (counter == 5) {
                paused = false;
                counter = 0;
            }
            offsetX = targetY - GameView.getHalfWidth();
            offsetY = (currentY - ProxyHelper.getOffsetY());
        } else {
            int tick = Helpers.getTick();
            // Direction input is sampled only when the tick is a multiple of 3, so offsetX changes
            // at most every third tick; direction 1 puts it 20 pixels left of targetY minus half
            // the width, and -1 puts it 20 pixels right.
            if (tick % 3 == 0) {
                int direction = PlatformHelpers.getDirection(GameView.getInput());
                if (direction == 1) {
                    offsetX = (targetY - 20 - GameView.getHalfWidth());
                }

                direction = PlatformHelpers.getDirection(GameView.getInput());
                if (direction == -1) {
                    offsetX = (targetY + 20 - GameView.getHalfWidth());
                }
            }

            int inputY = GameHelper.getSpriteY(GameView.getInput());
            offsetY = (inputY - 40 - ProxyHelper.getOffsetY());
        }

        // targetY is used here as the horizontal reference: dirX becomes -1 when the view x is
        // past it and 1 otherwise.
        if (GameView.getX() > targetY - GameView.getHalfWidth()) {
            dirX = -1;
        } else {
            dirX = 1;
        }

        GameUtils.drawSprite(canvas, ParcelHelpers.getFacing(), GameView.getX(),
                (ProxyHelper.getCenterY() - 40), 3);
        Bridge.drawPanel(canvas, GameView.getX() - 25, (ProxyHelper.getCenterY() - 70), 50, 20,
                16777215, false);
        GameHelper.drawIcon(ParcelHelpers.getSpriteSheet(), canvas,
                GameHelper.getIcon(Helpers.getPlayer()), GameView.getX(),
                ProxyHelper.getCenterY() - 65, 2);
        // The spawn and dialog branches queue the same actor at view x plus half the width; the
        // dialog branch also detaches the player's holder and resets both offsets.
        if (PlatformHelpers.isSpawnReady()) {
            spawnFlag = false;
            SceneUtils.addEntry(new Actor(18, (GameView.getX() + GameView.getHalfWidth()),
                    (ProxyHelper.getCenterY() + ProxyHelper.getOffsetY()), 2, 10, -1));
        }

        if (SceneUtils.isDialogOpen()) {
            restartFlag = false;
            SceneUtils.addEntry(new Actor(18, (GameView.getX() + GameView.getHalfWidth()),
                    (ProxyHelper.getCenterY() + ProxyHelper.getOffsetY()), 2, 10, -1));
            Helpers.getPlayer().holder = null;
            offsetX = -GameView.getHalfWidth();
            offsetY = -ProxyHelper.getOffsetY();
        }

        BitmapWrapper sheet = Helpers.getBitmap();
        int animStep = ParcelHelpers.getAnimStep();
        // Mode 0 is used only when the scene mode is 1; every other mode draws with 2.
        int mode = SceneUtils.getMode() == 1 ? 0 : 2;
        int x = GameView.getX();
        int y = ProxyHelper.getCenterY();
        // small vertical bob every few ticks
        int bob = Helpers.getTick() % 10 > 5 ? 1 : 0;
        // With the fixed 3-pixel drop, the bob adds 1 more pixel for tick remainders 6 to 9, so 4
        // of every 10 ticks draw lower.
        y += 3;
        // animStep selects the source offset in 40-pixel steps, so phases 0, 1 and 2 give 0, 40
        // and 80.
        ProxyHelper.drawAnimation(canvas, sheet, 0, animStep * 40, 40, 40, mode, x, y + bob, 3);
        ProxyHelper.flush();
    }

    /** Ends a drawn frame: the HUD eases on and its animation advances. */
    public static void flush() { tick(); }

    /**
     * Eases the HUD position towards its targets and advances the animation counters.
     */
    public static void tick() {
        int centerY = ProxyHelper.getCenterY();
        int hudTargetY = GameUtils.getHudTargetY();
        if (centerY != hudTargetY) {
            // Subtraction binds tighter than the shift, so the gap is multiplied by 4; with
            // centerY 100, target 140 and step 0, delta is 160, posYSmooth becomes 110 and the
            // fraction 0.
            int delta = hudTargetY - centerY << 2;
            velY = delta;
            int scaled = CallDispatcher.getStep() + delta;
            posYSmooth = (centerY + (scaled >> 4));
            fracYSmooth = scaled & 15;
        }

        int x = GameView.getX();
        int hudTargetX = GameUtils.getHudTargetX();
        if (x != hudTargetX) {
            int delta = hudTargetX - x << 2;
            velX = delta;
            int scaled = AppHelpers.getOffsetX() + delta;
            posXSmooth = (x + (scaled >> 4));
            offsetFrac = scaled & 15;
        }

        // animTick wraps to 0 on reaching 5, and only then does the phase advance, wrapping after
        // 2.
        int tick = ParcelHelpers.getAnimTick();
        animTick = (tick + 1);
        if ((tick + 1) == 5) {
            animTick = 0;
            int step = ParcelHelpers.getAnimStep();
            animPhase = (step + 1);
            if ((step + 1) > 2) {
                animPhase = 0;
            }
        }

    }
}
