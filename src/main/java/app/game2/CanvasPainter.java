/*
 * Wraps an Android Canvas and Paint to draw rectangles, lines, ovals, text and bitmaps, placing
 * bitmaps by anchor flags so one point can stand for a corner, an edge midpoint or the centre of
 * the image. Most methods reach the canvas and paint through static accessor helpers that take
 * this, while drawLine and drawOval use the canvas and paint fields directly, so setCanvas must
 * run before those two. translate and moveTo move the canvas origin and keep a running total in
 * offsetX and offsetY. drawBitmapTransformed wraps its work in a canvas save and restore so its
 * mirror, rotation and clip do not carry over to later calls.
 */
package app.game2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bradetro.dragonball.RenderHelper;

import app.core.Helpers;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

/**
 * Draws onto an Android canvas using anchor flags that combine a horizontal part (left 4, middle
 * 1, right 8) with a vertical part (top 16, middle 2, bottom 32, baseline 64).
 */
public class CanvasPainter {
    /** State that the accessor hubs read; set by the code that owns it. */
    public static int mode;
    /** The anchor flags text and images are placed by when a caller gives none. */
    public static int anchor = 20; // top | left
    /**
     * Used directly by drawLine and drawOval, so whatever colour or style it holds at that moment
     * applies to them.
     */
    public Paint paint = new Paint();
    /**
     * Running total of the shifts passed to translate; moveTo subtracts it to turn an absolute
     * target into a relative shift.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    public Canvas canvas;

    /**
     * Flags are ORed: right with top gives 24, horizontal middle with bottom gives 33, and the two
     * middles give 3, which are the values the aligned draw methods test for.
     */
    public static int ANCHOR_RIGHT = 8;
    public static int ANCHOR_BOTTOM = 32;
    public static int ANCHOR_BASELINE = 64;
    public static int ANCHOR_LEFT = 4;
    public static int ANCHOR_TOP = 16;
    public static int ANCHOR_MIDDLE = 1;

    /**
     * Sets the paint from RenderHelper's fill setting, then turns width and height into right and
     * bottom edges; e.g. (10, 20, 30, 5) covers x 10 to 40 and y 20 to 25.
     */
    public void fillRect(int x, int y, int w, int h) {
        CallDispatcher.applyPaint(ParcelHelpers.getPaint(this),
                RenderHelper.getFillColor());
        AppHelpers.drawRect(DrawUtils.getCanvas(this), x, y, x + w, y + h,
                ParcelHelpers.getPaint(this));
    }

    /**
     * Pulls the top-left draw point back by all or half of the bitmap's size, as the anchor says;
     * e.g. a 40x20 bitmap at (100, 50) with anchor 40 (right and bottom) is drawn from (60, 30). A
     * null bitmap draws nothing.
     */
    public void drawBitmapAligned(Bitmap bmp, float x, float y, int anchor) {
        if (bmp != null) {
            int w = Helpers.getBitmapWidth(bmp);
            int h = AppHelpers.getBitmapHeight(bmp);
            int hSkip;
            int vSkip;
            // shift the draw position according to the anchor flags
            if (anchor != 3) {
                if (anchor != 6) {
                    if (anchor != 10) {
                        if (anchor != 17) {
                            if (anchor != 20) {
                                if (anchor == 24) {
                                    hSkip = w;
                                    vSkip = 0;
                                } else if (anchor == 33) {
                                    hSkip = w / 2;
                                    vSkip = h;
                                } else if (anchor == 36) {
                                    hSkip = 0;
                                    vSkip = h;
                                } else if (anchor != 40) {
                                    // Any anchor not among the nine tested, including any that
                                    // uses the baseline flag, gets no shift, the same as top-left.
                                    hSkip = 0;
                                    vSkip = 0;
                                } else {
                                    hSkip = w;
                                    vSkip = h;
                                }
                            } else {
                                hSkip = 0;
                                vSkip = 0;
                            }
                        } else {
                            hSkip = w / 2;
                            vSkip = 0;
                        }
                    } else {
                        hSkip = w;
                        vSkip = h / 2;
                    }
                } else {
                    hSkip = 0;
                    vSkip = h / 2;
                }
            } else {
                // Anchor 3 centres the bitmap on the point; integer halving drops the odd pixel,
                // so a 15-wide bitmap shifts by 7.
                hSkip = w / 2;
                vSkip = h / 2;
            }

            RenderHelper.drawBitmap(DrawUtils.getCanvas(this), bmp, x - hSkip, y - vSkip, null);
        }
    }

    /**
     * Integer twin of the float overload with the same anchor table; keep the two tables in step
     * when changing either.
     */
    public void drawBitmapAligned(Bitmap b, int x, int y, int anchor) {
        if (b != null) {
            int w = Helpers.getBitmapWidth(b);
            int h = AppHelpers.getBitmapHeight(b);
            int hSkip;
            int vSkip;
            // shift the draw position according to the anchor flags
            if (anchor != 3) {
                if (anchor != 6) {
                    if (anchor != 10) {
                        if (anchor != 17) {
                            if (anchor != 20) {
                                if (anchor == 24) {
                                    hSkip = w;
                                    vSkip = 0;
                                } else if (anchor == 33) {
                                    hSkip = w / 2;
                                    vSkip = h;
                                } else if (anchor == 36) {
                                    hSkip = 0;
                                    vSkip = h;
                                } else if (anchor != 40) {
                                    hSkip = 0;
                                    vSkip = 0;
                                } else {
                                    hSkip = w;
                                    vSkip = h;
                                }
                            } else {
                                hSkip = 0;
                                vSkip = 0;
                            }
                        } else {
                            hSkip = w / 2;
                            vSkip = 0;
                        }
                    } else {
                        hSkip = w;
                        vSkip = h / 2;
                    }
                } else {
                    hSkip = 0;
                    vSkip = h / 2;
                }
            } else {
                hSkip = w / 2;
                vSkip = h / 2;
            }

            RenderHelper.drawBitmap(DrawUtils.getCanvas(this), b, x - hSkip, y - vSkip, null);
        }
    }

    /**
     * Draws the wCrop by hCrop region of the bitmap that starts at (xCrop, yCrop), mirrored and/or
     * rotated as transform says, placed so that the anchor refers to the region as it looks after
     * the transform.
     */
    public void drawBitmapTransformed(Bitmap bmp, int xCrop, int yCrop,
                                      int wCrop, int hCrop, int transform,
                                      int x, int y, int anchor) {
        if (bmp != null) {
            // The restore at the end undoes the scale, rotation and clip applied below; without
            // this save they would affect every later draw on the canvas.
            AppHelpers.save(DrawUtils.getCanvas(this));
            // size on screen, swapped for the quarter-turn transforms
            int hSkip;
            int vSkip;
            // Transforms 4 to 7 turn the region a quarter turn, so on screen its width is hCrop
            // and its height wCrop; e.g. a 16x32 crop under transform 5 takes up 32x16.
            if (transform != 4 && transform != 5
                    && transform != 6 && transform != 7) {
                hSkip = wCrop;
                vSkip = hCrop;
            } else {
                hSkip = hCrop;
                vSkip = wCrop;
            }

            // Unlike the plain overloads, right and bottom anchors keep the full size already in
            // hSkip or vSkip, and only the other axis is zeroed or halved.
            if (anchor != 3) {
                if (anchor != 6) {
                    if (anchor != 10) {
                        if (anchor != 17) {
                            if (anchor != 20) {
                                if (anchor == 24) {
                                    vSkip = 0;
                                } else if (anchor == 33) {
                                    hSkip /= 2;
                                } else if (anchor == 36) {
                                    hSkip = 0;
                                } else if (anchor != 40) {
                                    hSkip = 0;
                                    vSkip = 0;
                                }
                            } else {
                                hSkip = 0;
                                vSkip = 0;
                            }
                        } else {
                            hSkip /= 2;
                            vSkip = 0;
                        }
                    } else {
                        vSkip /= 2;
                    }
                } else {
                    vSkip /= 2;
                    hSkip = 0;
                }
            } else {
                hSkip /= 2;
                vSkip /= 2;
            }

            // The anchored top-left corner of the transformed region; every scale and rotation
            // below pivots on this point.
            int pivotX = x - hSkip;
            int pivotY = y - vSkip;
            int dx;
            int dy;
            // Each case mirrors about the pivot (x scaled by -1) and/or rotates about it, then
            // sets dx and dy, the distance the untransformed draw origin is pulled back from the
            // pivot. Transform 0 and unknown values apply neither.
            switch (transform) {
                case 1:
                    ProxyHelper.scale(DrawUtils.getCanvas(this), -1.0f, 1.0f,
                            pivotX, pivotY);
                    Helpers.rotate(DrawUtils.getCanvas(this), 180.0f,
                            pivotX, pivotY);
                    dx = 0;
                    dy = hCrop;
                    break;
                case 2:
                    ProxyHelper.scale(DrawUtils.getCanvas(this), -1.0f, 1.0f,
                            pivotX, pivotY);
                    dx = wCrop;
                    dy = 0;
                    break;
                case 3:
                    Helpers.rotate(DrawUtils.getCanvas(this), 180.0f,
                            pivotX, pivotY);
                    dx = wCrop;
                    dy = hCrop;
                    break;
                case 4:
                    ProxyHelper.scale(DrawUtils.getCanvas(this), -1.0f, 1.0f,
                            pivotX, pivotY);
                    Helpers.rotate(DrawUtils.getCanvas(this), 90.0f,
                            pivotX, pivotY);
                    dx = 0;
                    dy = 0;
                    break;
                case 5:
                    Helpers.rotate(DrawUtils.getCanvas(this), 90.0f,
                            pivotX, pivotY);
                    dx = 0;
                    dy = hCrop;
                    break;
                case 6:
                    Helpers.rotate(DrawUtils.getCanvas(this), 270.0f,
                            pivotX, pivotY);
                    dx = wCrop;
                    dy = 0;
                    break;
                case 7:
                    ProxyHelper.scale(DrawUtils.getCanvas(this), -1.0f, 1.0f,
                            pivotX, pivotY);
                    Helpers.rotate(DrawUtils.getCanvas(this), 270.0f,
                            pivotX, pivotY);
                    dx = wCrop;
                    dy = hCrop;
                    break;
                default:
                    dx = 0;
                    dy = 0;
                    break;
            }

            // E.g. transform 5 with hCrop 16 gives dx 0 and dy 16, so the region is laid out from
            // 16 pixels above the pivot before the 90-degree rotation carries it onto the screen.
            int drawX = pivotX - dx;
            int drawY = pivotY - dy;
            // Clipping to a crop-sized box at (drawX, drawY) and then drawing the whole bitmap
            // shifted by minus (xCrop, yCrop) puts the crop's top-left corner at drawX, drawY, and
            // only the crop falls inside the box.
            PlatformHelpers.setClip(DrawUtils.getCanvas(this), drawX, drawY, wCrop + drawX,
                    hCrop + drawY);
            RenderHelper.drawBitmap(DrawUtils.getCanvas(this), bmp, drawX - xCrop, drawY - yCrop, null);
            AppHelpers.restore(DrawUtils.getCanvas(this));
        }
    }

    public void setCanvas(Canvas c) {
        canvas = c;
    }

    /**
     * Only anchors 1 and 2 choose a different Paint.Align; 0 and every other value, including
     * class flags such as 20, get the same one. The alignment is set on the given paint, which
     * keeps it afterwards.
     */
    public void drawText(String text, int x, int y, int anchor, Paint p) {
        Paint.Align a;
        if (anchor == 0) {
            a = AppHelpers.alignRight();
        } else if (anchor == 1) {
            a = GameHelper.alignLeft();
        } else if (anchor == 2) {
            a = ProxyHelper.alignCenter();
        } else {
            a = AppHelpers.alignRight();
        }
        Bridge.setTextAlign(p, a);
        GameUtils.drawText(DrawUtils.getCanvas(this), text, x, y, p);
    }

    public void drawRoundedRect(int x, int y, int w, int h, int rx, int ry) {
        CallDispatcher.applyPaint(ParcelHelpers.getPaint(this), PlatformHelpers.getFillStyle());
        RectF rect;
        // In mode 2 the left edge moves one pixel right, so the rectangle is one pixel narrower.
        if (GameUtils.getMode() == 2)
            rect = new RectF(x + 1, y, x + w, y + h);
        else
            rect = new RectF(x, y, x + w, y + h);

        GameUtils.drawRoundRect(DrawUtils.getCanvas(this), rect,
                rx, ry, false, ParcelHelpers.getPaint(this));
    }

    /**
     * Moves the canvas origin and adds the shift to the stored offset, so calls add up:
     * translate(5, 0) twice raises offsetX by 10.
     */
    public void translate(int x, int y) {
        Helpers.translate(DrawUtils.getCanvas(this), x, y);
        offsetX = CallDispatcher.getOffsetX(this)
                + x;
        offsetY = ProxyHelper.getOffsetY(this)
                + y;
    }

    /**
     * Each of the four bounds getters returns 0 when the bounds lookup gives null.
     */
    public int getRectLeft() {
        Rect rect = GameUtils.getBounds(DrawUtils.getCanvas(this));
        if (rect != null)
            return GameHelper.rectLeft(rect);
        return 0;
    }

    public int getRectTop() {
        Rect rect = GameUtils.getBounds(DrawUtils.getCanvas(this));
        if (rect != null)
            return GameHelper.rectTop(rect);
        return 0;
    }

    public int getRectWidth() {
        Rect rect = GameUtils.getBounds(DrawUtils.getCanvas(this));
        if (rect != null)
            return GameHelper.rectWidth(rect);
        return 0;
    }

    public int getRectHeight() {
        Rect rect = GameUtils.getBounds(DrawUtils.getCanvas(this));
        if (rect != null)
            return Helpers.rectHeight(rect);
        return 0;
    }

    /**
     * The clip getters only forward to the bounds getters, so they report the same canvas bounds.
     */
    public int getClipX() { return getRectLeft(); }

    public int getClipY() { return getRectTop(); }

    public int getClipWidth() { return getRectWidth(); }

    /** Sets the running translation to (x, y), whatever it was before. */
    public void moveTo(int x, int y) {
        // E.g. with offsetX at 30, moveTo(10, y) translates by -20, which brings the total to 10.
        translate(x - offsetX, y - offsetY);
    }

    /**
     * Uses the canvas and paint fields directly instead of the accessors, so setCanvas must have
     * been called first.
     */
    public void drawLine(int x1, int y1, int x2, int y2) {
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    public int getOffsetX() {
        return CallDispatcher.getOffsetX(this);
    }

    public int getOffsetY() {
        return ProxyHelper.getOffsetY(this);
    }

    public void drawRect(int x, int y, int w, int h) {
        GameUtils.drawRect(DrawUtils.getCanvas(this), x, y, w, h,
                ParcelHelpers.getPaint(this));
    }

    public void setAlpha(int alpha) {
        GameUtils.setAlpha(ParcelHelpers.getPaint(this), alpha);
    }

    /**
     * 0 and 1 are read as opaque black and white; any other value is rebuilt from only its red,
     * green and blue parts.
     */
    public void setColor(int c) {
        if (c == 0)
            c = 0xFF000000; // black
        else if (c == 1) c = 0xFFFFFFFF; // white
        ParcelHelpers.setPaintColor(ParcelHelpers.getPaint(this), CallDispatcher.makeColor(PlatformHelpers.getRed(c),
                DrawUtils.getGreen(c), PlatformHelpers.getBlue(c)));
    }

    public void drawFilledRect(int x, int y, int w, int h) {
        CallDispatcher.applyPaint(ParcelHelpers.getPaint(this), PlatformHelpers.getFillStyle());
        AppHelpers.drawRect(DrawUtils.getCanvas(this), x, y, x + w, y + h,
                ParcelHelpers.getPaint(this));
    }

    /**
     * Draws the four edges clockwise from the top-left corner in the shared line colour; nothing
     * is drawn when RenderHelper says to skip.
     */
    public void drawOutline(int x, int y, int w, int h) {
        if (RenderHelper.shouldSkipDraw()) return;
        ParcelHelpers.drawLine(DrawUtils.getCanvas(this), x, y, x + w, y,
                DrawUtils.getLineColor());
        ParcelHelpers.drawLine(DrawUtils.getCanvas(this), x + w, y, x + w, y + h,
                DrawUtils.getLineColor());
        ParcelHelpers.drawLine(DrawUtils.getCanvas(this), x + w, y + h, x, y + h,
                DrawUtils.getLineColor());
        ParcelHelpers.drawLine(DrawUtils.getCanvas(this), x, y + h, x, y,
                DrawUtils.getLineColor());
    }

    /**
     * Like drawLine, this reads the canvas field directly, so setCanvas must come first; the oval
     * sits in the w by h box from (x, y).
     */
    public void drawOval(int x, int y, int w, int h) {
        canvas.drawOval(new android.graphics.RectF(x, y, x + w, y + h), paint);
    }
}
