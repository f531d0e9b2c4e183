package com.bradetro.dragonball;

import app.game2.Effect;
import app.game2.RecordWriter;

/**
 * A game-command channel over the main connection: each send writes one generic record through
 * app.game2.RecordWriter, led by the channel's mode and target, and stamps lastTime.
 */
public class Network {

    /** Time (ms) of the last command any channel sent. */
    public static long lastTime;

    /** Mode and target written at the head of every command this channel sends. */
    public int mode;
    public int target;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    /** Sends a bare command. */
    public void send(int command) {
        RecordWriter writer = begin();
        writer.writeInt(command);
        end(writer);
    }

    /** Sends a typed value. */
    public void sendValue(byte type, int value) {
        RecordWriter writer = begin();
        writer.writeByte(type);
        writer.writeInt(value);
        end(writer);
    }

    /** Sends a type alone. */
    public void sendType(byte type) {
        RecordWriter writer = begin();
        writer.writeByte(type);
        end(writer);
    }

    /** Sends three values in order. */
    public void sendTriple(int first, int second, int third) {
        RecordWriter writer = begin();
        writer.writeInt(first);
        writer.writeInt(second);
        writer.writeInt(third);
        end(writer);
    }

    /** Sends a value for the slot at index. */
    public void sendAt(int index, byte value) {
        RecordWriter writer = begin();
        writer.writeInt(index);
        writer.writeByte(value);
        end(writer);
    }

    /** A one-pass effect of this type at the origin, on the bottom layer; the caller places it. */
    public Effect effectFor(byte type) {
        return new Effect(type, 0, 0, 1, 1, 0);
    }

    private RecordWriter begin() {
        RecordWriter writer = RecordWriter.instance;
        writer.makePacket(RecordWriter.CMD_GENERIC);
        writer.writeInt(mode);
        writer.writeInt(target);
        return writer;
    }

    private void end(RecordWriter writer) {
        writer.flush();
        lastTime = System.currentTimeMillis();
    }
}
