/*
 * Wraps a CanvasPainter so game code can draw in logical units. Nearly every drawing method
 * multiplies coordinates and sizes by GameUtils.getScale() before passing them to helper classes,
 * and the size, clip, text and translation getters divide by it again. Colour work is done on
 * plain ARGB ints, both to blend two colours and to tint every pixel of a bitmap into a new one.
 * Several methods change the shared paint's colour or style for a single draw and then put the
 * earlier value back, so the painter's state is the same for the next caller. Clipping, save and
 * restore do nothing unless CoreHelper.isEnabled() is true.
 */
package app.game2;

import android.graphics.Bitmap;
import android.graphics.Path;

import android.graphics.Paint;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.GameHelper;
import app.game.GameUtils;
import app.game.PlatformHelpers;

import com.bradetro.dragonball.CoreHelper;

public class DrawCanvas {
    /**
     * The direct drawing methods below read and restore this painter's paint colour and style, and
     * the translate getters read its offsets, so it must be set before they run.
     */
    public CanvasPainter painter;

    // Encoded string data, decoded through CoreHelper.decode
    private static final short[] keyData = { 2475, 2469, 2476, 2471, 2477 };


    /**
     * Returns keyData only while ParcelHelpers.getState() is negative, and null otherwise;
     * tintBitmap passes the result straight to CoreHelper.decode.
     */
    public static short[] getKeys() {
        if (ParcelHelpers.getState() >= 0) {
            return null;
        }

        return keyData;
    }

    public static int scale = 1;

    /** The anchor that images are drawn with by default: top left. */
    public static int ANCHOR = CanvasPainter.ANCHOR_TOP | CanvasPainter.ANCHOR_LEFT;

    /**
     * Interpolates each RGB channel linearly from c1 toward c2 by v, clamps it to 0..255 and
     * returns an opaque colour; the alpha of both inputs is dropped. Example: v = 0.5, c1 =
     * 0x000000 and c2 = 0x0000FF give blue 0 + 255 * 0.5 = 127.5, cast to 127, so the result is
     * 0xFF00007F.
     */
    public static int blendColor(float v, int c1, int c2) {
        float a1 = (c1 >> 16) & 0xFF;
        float r1 = a1 + (((c2 >> 16) & 0xFF) - a1) * v;

        float a2 = (c1 >> 8) & 0xFF;
        float g1 = a2 + (((c2 >> 8) & 0xFF) - a2) * v;

        float a3 = (c1 >> 0) & 0xFF;
        float b1 = a3 + (((c2 >> 0) & 0xFF) - a3) * v;

        // The clamps only take effect when v is outside 0..1, where the interpolation can
        // overshoot; for example, v = 2 from 100 to 200 gives 300, which is cut to 255.
        if (r1 > 255) {
            r1 = 255;
        }

        if (r1 < 0) {
            r1 = 0;
        }

        if (g1 > 255) {
            g1 = 255;
        }

        if (g1 < 0) {
            g1 = 0;
        }

        if (b1 < 0) {
            b1 = 0;
        }

        if (b1 > 255) {
            b1 = 255;
        }

        // The int casts truncate each channel toward zero, and alpha is forced to 0xFF whatever
        // the inputs held.
        int result = ((int) b1 & 0xFF) | ((int) r1 << 16) | 0xFF000000 | ((int) g1 << 8);
        return result;
    }

    /**
     * Converts pixel height to logical units by integer division, so a 31-pixel image at scale 2
     * reports 15.
     */
    public static int getScaledHeight(BitmapWrapper bitmap) {
        return Helpers.getHeight(bitmap) / GameUtils.getScale();
    }

    /**
     * Builds a new bitmap of the same size in which every nonzero pixel is moved toward toColor by
     * amount: 0 keeps it and 1 replaces its RGB. The source bitmap is only read.
     */
    public static BitmapWrapper tintBitmap(BitmapWrapper bitmap, float amount, int toColor) {
        GameHelper.logMessage(CoreHelper.decode(getKeys(), 0, 5, 2505));

        // One int per pixel, with rows packed at a stride equal to the width, matching the
        // getPixels call below.
        int pCount = PlatformHelpers.getWidth(bitmap) * Helpers.getHeight(bitmap);
        int[] pixels = new int[pCount];

        Bridge.getPixels(bitmap, pixels, 0, PlatformHelpers.getWidth(bitmap), 0, 0, PlatformHelpers.getWidth(bitmap), Helpers.getHeight(bitmap));

        float sr, sg, sb;

        float r = (toColor >> 16) & 0xFF;
        float g = (toColor >> 8) & 0xFF;
        float b = (toColor >> 0) & 0xFF;

        for (int i = 0; i < pCount; i++) {
            int ca = pixels[i];
            // A pixel of exactly 0 is left as it is, so fully transparent areas stay transparent;
            // any other pixel, even a partly transparent one, comes out with alpha 0xFF.
            if (ca == 0)
                continue;

            sr = (ca >> 16) & 0xFF;
            // Example: red 55 tinted toward 255 by 0.25 becomes 55 + 200 * 0.25 = 105.
            sr += (r - sr) * amount;

            sg = (ca >> 8) & 0xFF;
            sg += (g - sg) * amount;

            sb = (ca >> 0) & 0xFF;
            sb += (b - sb) * amount;

            if (sr > 255) {
                sr = 255;
            }

            if (sr < 0) {
                sr = 0;
            }

            if (sg > 255) {
                sg = 255;
            }

            if (sg < 0) {
                sg = 0;
            }

            if (sb < 0) {
                sb = 0;
            }

            if (sb > 255) {
                sb = 255;
            }

            pixels[i] = ((int) sb & 0xFF) | ((int) sg << 8) | ((int) sr << 16) | 0xFF000000;
        }

        return ProxyHelper.create(pixels, PlatformHelpers.getWidth(bitmap), Helpers.getHeight(bitmap), true);
    }

    public static int getHeight(BitmapWrapper bitmap) {
        return Helpers.getHeight(bitmap);
    }

    public static int getWidth(BitmapWrapper bitmap) {
        return PlatformHelpers.getWidth(bitmap);
    }

    /**
     * Returns the raw pixel width, unlike getScaledWidth, which divides by the scale.
     */
    public static int imageWidth(BitmapWrapper bitmap) { return getWidth(bitmap); }

    public void drawImage(BitmapWrapper bitmap, float x, float y, int anchor, boolean flip) { drawBitmapScaled(bitmap, x, y, anchor, flip); }

    /** Draws the whole bitmap at (x, y) turned or mirrored by transform, placed by anchor. */
    public void drawImage(BitmapWrapper bitmap, int x, int y, int transform, int anchor) {
        // Transform 0 takes the plain path. Any other value draws the full image region from (0,
        // 0), with its logical width and height, through drawBitmapTransformed. A null bitmap
        // draws nothing either way, because both targets check for null.
        if (transform == 0) {
            drawBitmap(bitmap, x, y, anchor);
        } else if (bitmap != null) {
            drawBitmapTransformed(bitmap, 0, 0, getScaledWidth(bitmap), getScaledHeight(bitmap), transform, x, y, anchor);
        }
    }

    /** The running translation, in logical units. */
    public int getTranslateX() {
        // Integer division: an offset of 5 pixels at scale 2 reads as 2.
        return painter.offsetX / GameUtils.getScale();
    }

    public int getTranslateY() {
        return painter.offsetY / GameUtils.getScale();
    }

    /** Takes the translation back to the origin. */
    public void reset() {
        painter.moveTo(0, 0);
    }

    /**
     * drawBackground and drawBar use this for stepping and placement, so it must stay in logical
     * units.
     */
    public static int getScaledWidth(BitmapWrapper bitmap) {
        return PlatformHelpers.getWidth(bitmap) / GameUtils.getScale();
    }

    public void drawRect(int x, int y, int width, int height, boolean fill) {
        int s = GameUtils.getScale();
        Bridge.drawRect(Helpers.getPainter(this), x * s, y * s, width * s, height * s);
    }

    public static void applyOffset(DrawCanvas canvas) {
        // Acts only when CoreHelper.isEnabled() is true; it translates the canvas by the negated
        // offsets read from it.
        if (CoreHelper.isEnabled()) {
            int xo = CallDispatcher.getOffsetX(canvas);
            int yo = PlatformHelpers.getOffsetY(canvas);

            GameHelper.translate(canvas, -xo, -yo);


            GameHelper.translate(canvas, 0, 0);
        }
    }

    public void drawBitmapScaled(BitmapWrapper bitmap, float x, float y, int align, boolean canStretch) {
        if (bitmap != null) {
            int s = GameUtils.getScale();
            // The float logical coordinates are multiplied by the scale and then cast, which
            // truncates toward zero: x = 2.7 at scale 2 gives pixel 5.
            PlatformHelpers.drawBitmapAligned(Helpers.getPainter(this), ProxyHelper.getNative(bitmap), (int) (x * s), (int) (y * s), align);
        }
    }

    public void drawBitmap(BitmapWrapper bitmap, int x, int y, int align) {
        if (bitmap != null) {
            int s = GameUtils.getScale();
            GameUtils.drawImage(Helpers.getPainter(this), ProxyHelper.getNative(bitmap), x * s, y * s, align);
        }
    }

    public void drawBitmapRotated(BitmapWrapper bitmap, int x, int y, int angle, int align) {
        DrawUtils.setAlpha(Helpers.getPainter(this), 0);
        PlatformHelpers.setRotation(Helpers.getPainter(this), 90);

        int s = GameUtils.getScale();
        Bridge.drawRect(Helpers.getPainter(this), x * s, y * s, angle * s, align * s);
    }

    public void drawBitmapTransformed(BitmapWrapper bitmap, int cx, int cy, int flip, int scale, int angle, int x, int y, int align) {
        if (bitmap != null) {
            int s = GameUtils.getScale();
            // The seventh argument, which drawImage fills with its transform code, is passed
            // unscaled; every other position and size is multiplied by the scale.
            CallDispatcher.drawBitmapTransformed(Helpers.getPainter(this), ProxyHelper.getNative(bitmap), cx * s, cy * s, flip * s, scale * s, angle, x * s, y * s, align);
        }
    }

    public void drawBitmapTransformed(BitmapWrapper bitmap, int cx, int cy, int flip, int scale, int angle, int x, int y, int align, boolean canStretch) {
        if (bitmap != null) {
            int s = GameUtils.getScale();
            // Makes the same call as the nine-argument overload above.
            CallDispatcher.drawBitmapTransformed(Helpers.getPainter(this), ProxyHelper.getNative(bitmap), cx * s, cy * s, flip * s, scale * s, angle, x * s, y * s, align);
        }
    }

    public int getTextSize() {
        // Returns the line height of the painter's font, converted to logical units.
        return DrawUtils.getLineHeight(Helpers.getPainter(this)) / GameUtils.getScale();
    }

    public void drawBitmapPart(int x, int y, int angle, int a, int scale, int align) {
        int s = GameUtils.getScale();
        ParcelHelpers.drawRoundRect(Helpers.getPainter(this), x * s, y * s, angle * s, a * s, scale * s, align * s);
    }

    public void setSize(int width, int height) {
        int s = GameUtils.getScale();
        GameUtils.setSize(Helpers.getPainter(this), width * s, height * s);
    }

    public int getWidth() {
        return Helpers.getWidth(Helpers.getPainter(this)) / GameUtils.getScale();
    }

    public int getHeight() {
        return CallDispatcher.getHeight(Helpers.getPainter(this)) / GameUtils.getScale();
    }

    public int getClipLeft() {
        return DrawUtils.getClipLeft(Helpers.getPainter(this)) / GameUtils.getScale();
    }

    public int getClipTop() {
        return DrawUtils.getClipTop(Helpers.getPainter(this)) / GameUtils.getScale();
    }

    public int getRotation() {
        // The angle is not a length, so unlike the other getters it is not divided by the scale.
        return CoreHelper.getAngle(Helpers.getPainter(this));
    }

    public void drawColorRect(int x, int y, int width, int height, int a, int color) {
        int s = GameUtils.getScale();
        DrawUtils.setAlpha(Helpers.getPainter(this), a);
        PlatformHelpers.setRotation(Helpers.getPainter(this), color);
        Bridge.drawRect(Helpers.getPainter(this), x * s, y * s, width * s, height * s);
    }

    public void setAlpha(int value) {
        DrawUtils.setAlpha(Helpers.getPainter(this), value);
    }

    public void drawOval(int x, int y, int width, int height) {
        int scale = GameUtils.getScale();
        AppHelpers.drawOval(Helpers.getPainter(this), x * scale, y * scale, width * scale, height * scale);
    }

    public void clipRect(int x, int y, int width, int height) {
        // When CoreHelper.isEnabled() is false, no clip is applied and drawing still reaches the
        // whole canvas.
        if (!CoreHelper.isEnabled())
            return;

        int s = GameUtils.getScale();
        int ix = x * s;
        int iy = y * s;

        // The clip is given as left, top, right and bottom in pixels, so the right edge is x * s +
        // width * s; for example, x 10 and width 5 at scale 2 give 20 to 30.
        PlatformHelpers.clipRect(DrawUtils.getCanvas(Helpers.getPainter(this)), ix, iy, ix + width * s, iy + height * s);
    }

    public void drawText(String text, int x, int y, int size, Paint paint) {
        int scale = GameUtils.getScale();
        // Only the position is scaled; the size and paint go through unchanged.
        CoreHelper.drawText(Helpers.getPainter(this), text, x * scale, y * scale, size, paint);
    }

    public void drawGrid(int x1, int y1, int x2, int y2) {
        int s = GameUtils.getScale();

        x1 *= s;
        y1 *= s;
        x2 *= s;
        y2 *= s;

        // Draws the segment once per scale step so that it is about scale pixels thick. Pass i
        // shifts both ends diagonally by i, and from i = 1 onward it also draws copies shifted by
        // i along x only and along y only. At scale 1 this is a single segment.
        for (int i = 0; i < GameUtils.getScale(); i++) {
            AppHelpers.drawSegment(Helpers.getPainter(this), x1 + i, y1 + i, x2 + i, y2 + i);

            if (i > 0) {
                AppHelpers.drawSegment(Helpers.getPainter(this), x1 + i, y1, x2 + i, y2);
                AppHelpers.drawSegment(Helpers.getPainter(this), x1, y1 + i, x2, y2 + i);
            }
        }
    }

    public void save() {
        // save and restore are both skipped when disabled, so pairs stay balanced as long as
        // isEnabled() does not change between the two calls.
        if (!CoreHelper.isEnabled()) return;

        AppHelpers.save(DrawUtils.getCanvas(Helpers.getPainter(this)));
    }

    public void restore() {
        if (!CoreHelper.isEnabled()) return;

        AppHelpers.restore(DrawUtils.getCanvas(Helpers.getPainter(this)));
    }

    public void drawLines(int x1, int y1, int x2, int y2) {
        int s = GameUtils.getScale();

        for (int i = 0; i < GameUtils.getScale(); i++) {
            // Pass i moves the start by +i on both axes and the end by -2i. At scale 3 the lines
            // start at (x1*3, y1*3) plus 0, 1 and 2 and end at (x2*3, y2*3) minus 0, 2 and 4.
            PlatformHelpers.drawLine(Helpers.getPainter(this), (x1 * s) + i, (y1 * s) + i, (x2 * s) - i * 2, (y2 * s) - i * 2);
        }
    }

    public void fillRect(int x, int y, int width, int height) {
        int s = GameUtils.getScale();
        Bridge.drawRect(Helpers.getPainter(this), x * s, y * s, width * s, height * s);
    }

    public int getColor() {
        // Returns the full ARGB value including alpha, so after setColor(0x123456) it reads
        // 0xFF123456.
        return painter.paint.getColor();
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        int s = GameUtils.getScale();
        // A new Path is built in pixel coordinates on each call; close() joins the third point
        // back to the first.
        Path path = new Path();
        path.moveTo(x1 * s, y1 * s);
        path.lineTo(x2 * s, y2 * s);
        path.lineTo(x3 * s, y3 * s);
        path.close();
        // The style is switched to FILL for this draw only and then restored, so outline drawing
        // elsewhere keeps its style.
        Paint.Style style = painter.paint.getStyle();
        painter.paint.setStyle(Paint.Style.FILL);
        painter.canvas.drawPath(path, painter.paint);
        painter.paint.setStyle(style);
    }

    /** Draws text in the given colour. */
    public void drawString(String text, int x, int y, int anchor, int color) {
        // The colour is swapped in for the text and the previous one put back, so a colour set
        // with setColor persists across calls. Unlike setColor, no 0xFF000000 is added, so color
        // must carry its own alpha.
        int keep = painter.paint.getColor();
        painter.paint.setColor(color);
        int s = GameUtils.getScale();
        painter.drawText(text, x * s, y * s, anchor, painter.paint);
        painter.paint.setColor(keep);
    }

    /**
     * Repeats the image across the width at y, scrolled left by offset; nothing is drawn at or
     * below hudY, where the HUD begins.
     */
    public void drawBackground(BitmapWrapper image, int x, int y, int offset, int hudY) {
        int w = getScaledWidth(image);
        // The w <= 0 return is needed because an image narrower than one logical unit gives w 0,
        // and the loop below would then never advance.
        if (image == null || w <= 0 || y >= hudY) return;
        // The first copy starts offset % w left of x, so scrolling wraps every w units. Example: w
        // 40 and offset 100 start at x - 20, and copies follow every 40 until the canvas width.
        for (int px = x - offset % w; px < getWidth(); px += w) {
            drawBitmap(image, px, y, ANCHOR);
        }
    }

    /** Repeats the image downwards from y over height, with margin pixels between copies. */
    public void drawTiled(BitmapWrapper image, int x, int y, int height, int margin) {
        if (image == null) return;
        int h = getScaledHeight(image);
        // An image shorter than one logical unit gives h 0; with margin 0 the loop below would
        // never advance.
        if (h <= 0) return;
        // Copies continue while their top is above y + height, so the last one may extend past it.
        for (int py = y; py < y + height; py += h + margin) {
            drawBitmap(image, x, py, ANCHOR);
        }
    }

    /**
     * A gauge: the frame image, a bar in colour filled to value (0 to 1) of width, and the icon at
     * its left.
     */
    public void drawBar(int color, BitmapWrapper frame, BitmapWrapper icon, int x, int y, int width, float value) {
        // Without a frame, the bar is 4 units tall.
        int height = frame != null ? getScaledHeight(frame) : 4;
        int keep = painter.paint.getColor();
        painter.paint.setColor(color);
        // value is clamped to 0..1 before scaling; for example, width 50 and value 0.33 fill (int)
        // 16.5 = 16 units.
        fillRect(x, y, (int) (width * Math.max(0f, Math.min(1f, value))), height);
        painter.paint.setColor(keep);
        if (frame != null) drawBitmap(frame, x, y, ANCHOR);
        // The icon sits just left of x, with its right edge touching the start of the bar.
        if (icon != null) drawBitmap(icon, x - getScaledWidth(icon), y, ANCHOR);
    }

    /** The colour of the image's top left pixel. */
    public static int pixelValue(BitmapWrapper image) {
        // Returns 0 for a missing image or bitmap, which is also the value of a fully transparent
        // black pixel.
        return image != null && image.bitmap != null ? image.bitmap.getPixel(0, 0) : 0;
    }

    /** A copy of the image scaled by factor; filter is nonzero for smooth scaling. */
    public static BitmapWrapper scaleImage(BitmapWrapper image, float factor, int filter) {
        if (image == null || image.bitmap == null) return null;
        // Each side is rounded and kept at 1 pixel or more, because createScaledBitmap needs sizes
        // above 0; for example, 3 pixels at factor 0.1 gives 1.
        int w = Math.max(1, Math.round(image.getWidth() * factor));
        int h = Math.max(1, Math.round(image.getHeight() * factor));
        return new BitmapWrapper(Bitmap.createScaledBitmap(image.bitmap, w, h, filter != 0));
    }

    /** Sets the colour as the game gives it, 0xRRGGBB, fully opaque. */
    public void setColor(int color) {
        // Any alpha bits the caller passes are overwritten with 0xFF, so colours set here are
        // always opaque.
        painter.paint.setColor(0xFF000000 | color);
    }
}
