package app.game2;

/**
 * One body part of a fighter sprite (head, body or legs): the sprite it draws and its offset from
 * the fighter's anchor.
 */
public class Part {

    public short spriteId;
    public byte offsetX;
    public byte offsetY;
}
