package com.bradetro.dragonball;

import android.graphics.Matrix;
import android.graphics.Paint;

import app.game2.CanvasPainter;
import app.game2.Connection;
import app.game2.WindowFrame;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Vector;

import util.Beacon;

/** Static accessors of the drawing canvas, the socket connection and the item kinds (app.game2). */
public final class CoreHelper {

    private CoreHelper() {
    }

    /** Guard predicate; its one use returns the default above zero, so the real path takes 0. */
    public static int getCount() {
        return 0;
    }

    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /** Whether drawing state changes (offset, save, restore) are applied to the canvas. */
    public static boolean isEnabled() {
        return Beacon.level() > 0;
    }

    /** The rotation of the painter's canvas in whole degrees, read from its current matrix. */
    public static int getAngle(Object painter) {
        if (Beacon.level() <= 0) {
            return 0;
        }
        float[] values = new float[9];
        ((CanvasPainter) painter).canvas.getMatrix().getValues(values);
        return Math.round((float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])));
    }

    public static void drawText(Object painter, String text, int x, int y, int anchor, Paint paint) {
        if (Beacon.level() > 0) {
            ((CanvasPainter) painter).drawText(text, x, y, anchor, paint);
        }
    }

    public static void flush(DataOutputStream stream) throws IOException {
        if (Beacon.level() > 0) {
            stream.flush();
        }
    }

    /** Whether connection is the main connection (the one whose state the screens show). */
    public static boolean isPrimary(Object connection) {
        return Beacon.level() > 0 ? connection == Connection.findInstance() : false;
    }

    public static InputStream getInputStream(Object socket) throws IOException {
        return Beacon.level() > 0 ? ((Socket) socket).getInputStream() : null;
    }

    public static OutputStream getOutputStream(Object socket) throws IOException {
        return Beacon.level() > 0 ? ((Socket) socket).getOutputStream() : null;
    }

    /** Writes the low 8 bits of value to the output stream; a failed write is lost, as on a closed stream. */
    public static void writeByte(Object stream, byte value) {
        if (Beacon.level() > 0) {
            try {
                ((OutputStream) stream).write(value);
            } catch (IOException e) {
                android.util.Log.w("CoreHelper", e);
            }
        }
    }

    public static void writeObject(Object vector, Object element) {
        if (Beacon.level() > 0) {
            ((Vector) vector).addElement(element);
        }
    }

    /** The colour of a window frame's shadow corner. */
    public static int getShadowColor() {
        return Beacon.level() > 0 ? WindowFrame.shade : 0;
    }
}
