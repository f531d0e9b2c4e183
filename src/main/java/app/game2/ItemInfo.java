/*
 * Holds one item's fields as given to the constructor, which stores the name and description only
 * after passing them through RenderUtil.cleanText.
 */
package app.game2;

public class ItemInfo {
    public int price;
    public short power;
    public short duration;
    public byte rarity;
    public byte level;
    public String name;
    public short code;
    public byte kind;
    public String description;
    public boolean stackable;

    /**
     * The argument order is code, kind, level, name, description, rarity, price, power, duration,
     * stackable, which differs from the field order.
     */
    public ItemInfo(short s, byte b, byte b2, String str, String str2, byte b3, int i, short s2, short s3, boolean z) {
        this.code = s;
        this.kind = b;
        this.level = b2;
        this.name = str;
        this.name = RenderUtil.cleanText(str);
        this.description = str2;
        this.description = RenderUtil.cleanText(str2);
        this.rarity = b3;
        this.price = i;
        this.power = s2;
        this.duration = s3;
        this.stackable = z;
    }
}
