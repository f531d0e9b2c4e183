/*
 * Holds constant guard predicates and string-table decoders that keep no state, so they may be
 * called in any order. Each int method returns the constant 1. Each String method passes its four
 * arguments unchanged to GameHelper.decode and returns that result.
 */
package com.android.billingclient.api;

import com.bradetro.dragonball.GameHelper;

/**
 * The game's own guard predicates and string-table decoders kept in this package; not the billing library.
 */
public class BillingUtil {

    public static int billingCode() {
        return 1;
    }

    public static int check() {
        return 1;
    }

    public static int checkState() {
        return 1;
    }

    public static int getState() {
        return 1;
    }

    public static int getStatus() {
        return 1;
    }

    public static int getTickState() {
        return 1;
    }

    public static int guard() {
        return 1;
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    /**
     * Takes no argument and returns 1, so it measures no string or table.
     */
    public static int length() {
        return 1;
    }

    public static int probe() {
        return 1;
    }

    /**
     * The result depends only on GameHelper.decode, so this and the six decoders below give equal
     * results for equal arguments.
     */
    public static String decode(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeSlice(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeRaw(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeText(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeString(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    public static String decodeRange(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }

    /**
     * Performs no search of its own and decodes exactly as decode does.
     */
    public static String lookup(short[] table, int offset, int length, int key) {
        return GameHelper.decode(table, offset, length, key);
    }
}
