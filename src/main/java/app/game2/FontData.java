/*
 * Reads a glyph sheet description from a binary stream and draws its pre-laid-out glyph blocks
 * onto a DrawCanvas. Each reader fills, in order, the glyph list (an id plus four short values per
 * glyph), the blocks (each a list of x, y and glyph index triples), width and height from block 0,
 * and then a list of short codes; readGlyphs can also split those codes into rows of tables. The
 * load methods wrap a byte array or an opened resource in a DataInputStream and pass it, with this
 * object, to a reader in GameUtils or AppHelpers. drawText draws nothing until a load has filled
 * the blocks.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;

import app.core.Helpers;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.PrintStream;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;
import app.game.GameHelper;

/**
 * Holds one loaded sheet; the readers write its public arrays and the draw and lookup methods only
 * read them.
 */
public class FontData {
    /**
     * Hands out the packed text table only while ParcelHelpers.getFlags() is negative, otherwise
     * null; every text fetch in this class goes through here.
     */
    public static short[] getTable() {
        if (ParcelHelpers.getFlags() < 0)
            return table;
        return null;
    }
    public int cursor = 0;
    /**
     * Linear scan in list order, so the first glyph with a matching id wins; returns null if none
     * matches.
     */
    public Glyph findGlyph(byte glyphId) {
        for (Glyph glyph : Helpers.getGlyphs(this)) {
            if (ParcelHelpers.getId(glyph) == glyphId)
                return glyph;
        }
        return null;
    }

    /**
     * Reads glyphs, then blocks, then codes in that fixed order; any exception stops reading
     * silently, leaving whatever arrays were already assigned.
     */
    public void readGlyphs(DataInputStream dis)
    {
        try {

            int i, j, x, y, tx,  ty,  tbl, glyphCnt, blockCnt;
            int maxX = 0, maxY = 0;
            Glyph  glyph;
            GlyphBlock block;
            // The count is a single byte; a negative value makes the array allocation throw, which
            // the outer catch swallows, so nothing more is read.
            glyphCnt = GameHelper.readByte(dis);

            StringBuilder sb = new StringBuilder();
            // Logs a fetched text followed by the glyph count.
            sb.append(_u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(getTable(), 0, 11, 2149)).append(glyphCnt);
            GameHelper.log(sb.toString());

            glyphs = new Glyph[glyphCnt];
            for ( i=0; i<glyphCnt; i++) {
                glyphs[i] = glyph = new Glyph();
                glyph.id = GameHelper.readByte(dis);
                glyph.offsetX = (short) PlatformHelpers.readWord(dis);
                glyph.offsetY = (short) PlatformHelpers.readWord(dis);
                glyph.advance = (short) PlatformHelpers.readWord(dis);
                glyph.spacing = (short) PlatformHelpers.readWord(dis);
            }
            ;
            blockCnt = GameUtils.readShort(dis);

            blocks = new GlyphBlock[blockCnt];
            for ( i=0; i<blockCnt; i++) {
                blocks[i] = block = new GlyphBlock();
                // The placement count is stored in a byte, so a block holds at most 127 placements
                // and a negative count aborts the whole read.
                byte l = GameHelper.readByte(dis);
                block.glyphIds = new short[l];
                block.ys = new short[l];
                block.xs = new short[l];
                x = 0; y = 0;
                for ( j=0; j<l; j++) {
                    Helpers.getXs(blocks[i])[j] =  GameUtils.readShort(dis);
                    Helpers.getYs(blocks[i])[j] =  GameUtils.readShort(dis);
                    AppHelpers.getGlyphIndices(blocks[i])[j] = GameHelper.readByte(dis);

                    // Only block 0 sets width and height. x and y start at 0 and only go down, so
                    // the box always includes the origin; for placements at x = -3 and x = 5 with
                    // glyph widths 4 and 6, x ends at -3, maxX at 11 and width at 14.
                    if ( i==0) {
                        tx =  Helpers.getXs(blocks[i])[j];
                        if (x > tx) x = tx;
                        ty =  Helpers.getYs(blocks[i])[j];
                        if (y > ty) y = ty;

                        // The stored byte indexes the glyph list, so the glyphs must be read
                        // before the blocks and each index must lie inside that list.
                        tx =  Helpers.getXs(blocks[i])[j] +  AppHelpers.getWidth(Helpers.getGlyphs(this)[ AppHelpers.getGlyphIndices(blocks[i])[j]]);
                        if (maxX < tx) maxX = tx;
                        ty =  Helpers.getYs(blocks[i])[j] +  GlyphHelpers.getHeight(Helpers.getGlyphs(this)[ AppHelpers.getGlyphIndices(blocks[i])[j]]);
                        if (maxY < ty) maxY = ty;
                        width = maxX - x;
                        height = maxY - y;
                    }
                }
            }

            int cnt =  GameUtils.readShort(dis);
            codes = new short[cnt];

            // Below a size of 201 the codes are kept only as a flat list and no table rows are
            // built.
            if ( AppHelpers.getSize(this) < 201) {

                for ( i=0; i<cnt; i++)
                    GameUtils.getCodes(this)[i] =  GameUtils.readShort(dis);

                return;
            }
            ;

            {
                // Sized to the full code count, so the run being collected can never outgrow it.
                short tmp[] = new short[cnt];

                x=0; y=0;

                String tag = GameHelper.getEmptyText();

                short k;
                for ( i=0; i<cnt; i++) {
                    k = GameUtils.readShort(dis);

                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(tag);
                    sb4.append(k);
                    sb4.append(GameHelper.fetchText(getTable(), 11, 1, 2898));
                    tag = sb4.toString();
                    GameUtils.getCodes(this)[i] = k;

                    // a negative code closes the run collected so far into the row picked by its key
                    tbl = k + 500;
                    if (tbl < 500) {
                        // For codes 10, 11, -498 the first two go into tmp, then -498 gives tbl =
                        // 2, and a copy {10, 11} is stored in the row chosen by
                        // GameUtils.getTableKey(2).
                        short key = (short) GameUtils.getTableKey(tbl);
                        short[][] rows = GameUtils.getTables(this);
                        short[] row = new short[x];
                        rows[key] = row;
                        GameHelper.copyShorts(tmp, 0, row, 0, x);

                        x=0;

                        continue;
                    }
                    // Codes after the last negative code are kept in codes but never copied into a
                    // row.
                    tmp[x] = k;
                    x++;
                    y=1;
                };

                // y stays 0 only when no non-negative code was read, so row 0 then receives an
                // empty array, including when cnt is 0.
                if (y==0) {
                    short[][] rows = GameUtils.getTables(this);
                    short[] row = new short[x];
                    rows[0] = row;

                    GameHelper.copyShorts(tmp, 0, row, 0, x);
                    return;
                }

                // rows left empty fall back to row 2
                for ( i=0; i<16; i++) {
                    short[][] rows = GameUtils.getTables(this);
                    // The fallback stores the same array object as row 2, not a copy; if row 2 is
                    // itself null those rows stay null.
                    if (rows[i] == null)
                        rows[i] = rows[2];
                }
            }
        }
        catch ( Exception ex451) {
        }
    }

    /**
     * Read only through getTable, which exposes it to the text fetch calls.
     */
    private static final short[] table = new short[]{(short)2070, (short)2056, (short)2052, (short)2057, (short)2057, (short)2117, (short)2059, (short)2064, (short)2056, (short)2136, (short)2117, (short)2942, (short)311, (short)288, (short)288, (short)317, (short)288, (short)338, (short)307, (short)294, (short)338, (short)311, (short)308, (short)308, (short)311, (short)305, (short)294, (short)310, (short)307, (short)294, (short)307, (short)338, (short)835, (short)1909, (short)907, (short)1408 };
    public BitmapWrapper resources;
    /** The sheet's file name, its type id, and the text it is loaded for. */
    public String fontName;
    /** The name of the sheet's source file. */
    public String source;
    public int typeId;
    public String text;
    /** Draw flags used when a caller gives none. */
    public static int defaultFlags = 0;
    public int reserved;
    /**
     * Bounding box of block 0 as computed by the readers; stays 0 if no block was read.
     */
    public int width;
    public int height;
    public GlyphBlock blocks[];
    public Glyph glyphs[];
    public short[] codes;
    /**
     * Sixteen rows, matching the fill loop in readGlyphs; getTableRow serves these rows.
     */
    public short tables[][] = new short[16][];

    /**
     * dx selects the block, dy and baseLine are the drawing origin, align picks one of four
     * placements and mode shifts the y position; align values other than -1, 0, 1 and 2 draw
     * nothing.
     */
    public void drawText(DrawCanvas g, int dx, int dy, int baseLine, int align, int mode) {
        GlyphBlock b[] = GameUtils.getBlocks(this);
        if (b == null || b.length == 0)
            return;
        // This index lies outside the try, so a dx past the block count throws to the caller.
        GlyphBlock block = b[dx];
        int i;
        Glyph glyph;
        for (i = 0; i < Helpers.getXs(block).length; i++) {
            glyph = GameHelper.getGlyph(this, AppHelpers.getGlyphIndices(block)[i]);
            try {
                // Plain placement: block offsets are added to the origin, with 0 for both the
                // transform argument and the flags.
                if (align == -1) {
                    ProxyHelper.drawGlyph(g, AppHelpers.getBitmap(this), CallDispatcher.blockX(glyph), ParcelHelpers.blockY(glyph), AppHelpers.getWidth(glyph), GlyphHelpers.getHeight(glyph), 0, dy + Helpers.getXs(block)[i], baseLine + Helpers.getYs(block)[i], 0);
                } else if (align == 0) {
                    // Like align -1, but when mode is 1, 2 or 3 the value of
                    // GameHelper.getOffset() is subtracted from y.
                    ProxyHelper.drawGlyph(g, AppHelpers.getBitmap(this), CallDispatcher.blockX(glyph), ParcelHelpers.blockY(glyph), AppHelpers.getWidth(glyph), GlyphHelpers.getHeight(glyph), 0, Helpers.getXs(block)[i] + dy, Helpers.getYs(block)[i] + baseLine - (mode < 4 && mode > 0 ? GameHelper.getOffset() : 0), 0);
                } else if (align == 1) {
                    // Mirrored placement: x offsets are subtracted from dy, transform argument 2
                    // is passed, and the flags come from ParcelHelpers.getDefaultFlags.
                    ProxyHelper.drawGlyph(g, AppHelpers.getBitmap(this), CallDispatcher.blockX(glyph), ParcelHelpers.blockY(glyph), AppHelpers.getWidth(glyph), GlyphHelpers.getHeight(glyph), 2, dy - Helpers.getXs(block)[i], Helpers.getYs(block)[i] + baseLine - (mode < 4 && mode > 0 ? GameHelper.getOffset() : 0), ParcelHelpers.getDefaultFlags());
                } else if (align == 2) {
                    // Same mirrored x as align 1, but with transform argument 7 and flags from
                    // ProxyHelper.getFlagsAlt.
                    ProxyHelper.drawGlyph(g, AppHelpers.getBitmap(this), CallDispatcher.blockX(glyph), ParcelHelpers.blockY(glyph), AppHelpers.getWidth(glyph), GlyphHelpers.getHeight(glyph), 7, dy - Helpers.getXs(block)[i], Helpers.getYs(block)[i] + baseLine - (mode < 4 && mode > 0 ? GameHelper.getOffset() : 0), ProxyHelper.getFlagsAlt());
                }
            } catch (final Exception e) {
                // A failure on one glyph prints fetched text, the sheet size and the glyph's id,
                // position and size, then moves on to the next glyph.
                PrintStream err = Helpers.getErrStream();
                err.println(ProxyHelper.fetchText(getTable(), 12, 20, 370) + AppHelpers.getSize(this) + CallDispatcher.fetchText(getTable(), 32, 1, 867) + ParcelHelpers.getId(glyph) + CallDispatcher.blockX(glyph) + PlatformHelpers.fetchText(getTable(), 33, 1, 1881) + ParcelHelpers.blockY(glyph) + GameHelper.fetchText(getTable(), 34, 1, 935) + AppHelpers.getWidth(glyph) + GameHelper.fetchText(getTable(), 35, 1, 1452) + GlyphHelpers.getHeight(glyph));
                GameHelper.logException(e);
            }
        }
    }

    /**
     * Same layout as readGlyphsAlt except for how glyph offsets are read, and with no logging and
     * no table rows.
     */
    public void readGlyphsFlagged( DataInputStream dis,  byte exHead)
    {
        try {

            int i, j, x, y, tx,  ty, glyphCnt, blockCnt;
            int maxX = 0, maxY = 0;
            Glyph  glyph;
            GlyphBlock block;
            glyphCnt = GameHelper.readByte(dis);
            glyphs = new Glyph[glyphCnt];
            for ( i=0; i<glyphCnt; i++) {
                glyphs[i] = glyph = new Glyph();
                glyph.id = GameHelper.readByte(dis);
                // exHead 1 reads the offsets with readWord narrowed to short; any other value
                // reads them with readShort.
                if ( exHead==1) {
                    Helpers.getGlyphs(this)[i].offsetX = (short) PlatformHelpers.readWord(dis);
                    Helpers.getGlyphs(this)[i].offsetY = (short) PlatformHelpers.readWord(dis);
                }
                else {
                    Helpers.getGlyphs(this)[i].offsetX = GameUtils.readShort(dis);
                    Helpers.getGlyphs(this)[i].offsetY = GameUtils.readShort(dis);
                }

                glyph.advance = (short) PlatformHelpers.readWord(dis);
                glyph.spacing = (short) PlatformHelpers.readWord(dis);
            }
            ;

            blockCnt =  GameUtils.readShort(dis);
            blocks = new GlyphBlock[blockCnt];
            for ( i=0; i<blockCnt; i++) {
                blocks[i] = block = new GlyphBlock();
                byte l = GameHelper.readByte(dis);
                block.glyphIds = new short[l];
                block.ys = new short[l];
                block.xs = new short[l];
                x = 0; y = 0;
                for ( j=0; j<l; j++) {
                    Helpers.getXs(blocks[i])[j] =  GameUtils.readShort(dis);
                    Helpers.getYs(blocks[i])[j] =  GameUtils.readShort(dis);
                    AppHelpers.getGlyphIndices(blocks[i])[j] = GameHelper.readByte(dis);

                    if ( i==0) {
                        tx =  Helpers.getXs(blocks[i])[j];
                        if (x > tx) x = tx;
                        ty =  Helpers.getYs(blocks[i])[j];
                        if (y > ty) y = ty;

                        tx =  Helpers.getXs(blocks[i])[j] +  AppHelpers.getWidth(Helpers.getGlyphs(this)[ AppHelpers.getGlyphIndices(blocks[i])[j]]);
                        if (maxX < tx) maxX = tx;
                        ty =  Helpers.getYs(blocks[i])[j] +  GlyphHelpers.getHeight(Helpers.getGlyphs(this)[ AppHelpers.getGlyphIndices(blocks[i])[j]]);
                        if (maxY < ty) maxY = ty;
                        width = maxX - x;
                        height = maxY - y;
                    }
                }
            }

            // Codes are always stored as a flat list here; tables is left untouched.
            int cnt =  GameUtils.readShort(dis);
            codes = new short[cnt];
            for ( i=0; i<cnt; i++)
                GameUtils.getCodes(this)[i] =  GameUtils.readShort(dis);
                ;
        }
        catch ( Exception ex3) {
        }
    }

    /**
     * Same reading order as readGlyphs, but codes are always kept as a flat list, nothing is
     * logged and tables is not rebuilt.
     */
    public void readGlyphsAlt(DataInputStream dis)
    {
        try {

            int i, j, x, y, tx,  ty, glyphCnt, blockCnt;
            int maxX = 0, maxY = 0;
            Glyph  glyph;
            GlyphBlock block;
            glyphCnt = GameHelper.readByte(dis);
            glyphs = new Glyph[glyphCnt];
            for ( i=0; i<glyphCnt; i++) {
                glyphs[i] = glyph = new Glyph();
                glyph.id = GameHelper.readByte(dis);
                glyph.offsetX = (short) PlatformHelpers.readWord(dis);
                glyph.offsetY = (short) PlatformHelpers.readWord(dis);
                glyph.advance = (short) PlatformHelpers.readWord(dis);
                glyph.spacing = (short) PlatformHelpers.readWord(dis);
            }
            ;

            blockCnt = GameUtils.readShort(dis);

            blocks = new GlyphBlock[blockCnt];
            for ( i=0; i<blockCnt; i++) {
                blocks[i] = block = new GlyphBlock();
                byte l = GameHelper.readByte(dis);
                block.glyphIds = new short[l];
                block.ys = new short[l];
                block.xs = new short[l];
                x = 0; y = 0;
                for ( j=0; j<l; j++) {
                    Helpers.getXs(blocks[i])[j] =  GameUtils.readShort(dis);
                    Helpers.getYs(blocks[i])[j] =  GameUtils.readShort(dis);
                    AppHelpers.getGlyphIndices(blocks[i])[j] = GameHelper.readByte(dis);

                    if ( i==0) {
                        tx =  Helpers.getXs(blocks[i])[j];
                        if (x > tx) x = tx;
                        ty =  Helpers.getYs(blocks[i])[j];
                        if (y > ty) y = ty;

                        tx =  Helpers.getXs(blocks[i])[j] +  AppHelpers.getWidth(Helpers.getGlyphs(this)[ AppHelpers.getGlyphIndices(blocks[i])[j]]);
                        if (maxX < tx) maxX = tx;
                        ty =  Helpers.getYs(blocks[i])[j] +  GlyphHelpers.getHeight(Helpers.getGlyphs(this)[ AppHelpers.getGlyphIndices(blocks[i])[j]]);
                        if (maxY < ty) maxY = ty;
                        width = maxX - x;
                        height = maxY - y;
                    }
                }
            }

            int cnt;
            cnt =  GameUtils.readShort(dis);
            codes = new short[cnt];
            for ( i=0; i<cnt; i++)
                GameUtils.getCodes(this)[i] =  GameUtils.readShort(dis);
                ;
        }
        catch ( Exception ex2) {
        }
    }

    /**
     * The stream wraps the whole array, so reading starts at byte 0.
     */
    public void loadBytes(final byte[] bytes) {
        GameUtils.readFont(this, new DataInputStream(new ByteArrayInputStream(bytes)));
    }
    public void loadBytesFlagged( byte[] data,  byte exHead)
    {
        AppHelpers.readFontFlagged(this, new DataInputStream(new ByteArrayInputStream(data)), exHead);
    }
    /**
     * If the resource cannot be opened, the method returns before any field changes; a close
     * failure after reading is ignored.
     */
    public void loadResource(final String resName) {
        DataInputStream dis;
        try {
            final InputStream is =ParcelHelpers.openResource(resName);
            dis = new DataInputStream(is);
        } catch (Exception err) {
            return;
        }
        GameUtils.readFontAlt(this, dis);
        try { dis.close(); } catch (Exception e) { }
    }
    /**
     * Keys at or past the row count fall back to row 0 and a null row becomes {0}, so callers
     * never get null; a negative key throws.
     */
    public short[] getTableRow(int key) {
        short[][] t = GameUtils.getTables(this);
        // With the default 16 rows, key 20 reads row 0.
        final short[] d = t[key >= t.length ? 0 : key];
        return (d == null) ? new short[]{0} : d;
    }
    public short[] getCodes() {
      return GameUtils.getCodes(this); }
    /**
     * Same open and close handling as loadResource, but the stream goes to GameUtils.readFont.
     */
    public void loadResourceAlt( String resName)
    {
        DataInputStream dis;
        try {
            InputStream is =ParcelHelpers.openResource(resName);

            dis = new DataInputStream(is);
        }
        catch ( Exception ex5) {
            return;
        }

        GameUtils.readFont(this, dis);
        try { dis.close(); } catch (Exception e) { }
    }
}
