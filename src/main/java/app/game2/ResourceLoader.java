package app.game2;

import app.core.Helpers;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.game.PlatformHelpers;
import app.game.CallDispatcher;
import app.game.GameUtils;
import app.game.AppHelpers;

/**
 * Loads XOR-encoded binary resources.
 */
public class ResourceLoader {
    private static final short[] encodedPair = { 972, 923 };

    // XOR key and read cursor used to decode payloads
    public static byte[] xorKey = new byte[]{0, 0, 0, 0, 0, 0, 0};
    public int cursor = 0;

    public int limit = 0;

    private static ResourceLoader instance;

    /** The shared loader, made on first use. */
    public static ResourceLoader getInstance() {
        if (instance == null) {
            instance = new ResourceLoader();
        }
        return instance;
    }

    /**
     * Loads a resource payload using the given relative path.
     * 
     * @param n the name of the resource
     * @return the parsed resource, or null if no source yields data
     */
        public static BitmapWrapper load(String n)
    {
        // Load and decode the payload
        BitmapWrapper resource = new BitmapWrapper();
        // Builds the path as prefix, separator, then the given name.
        StringBuilder sb = new StringBuilder();
        CallDispatcher.appendTo(sb, ProxyHelper.decodeText(getEncodedPair(), 0, 2, 995));
        GameSupport.appendPart(sb, GameUtils.getSeparator());
        CallDispatcher.appendTo(sb, n);
        String r = Bridge.toText(sb);
        try (InputStream is = Bridge.openStream(PlatformHelpers.getBasePath(), AppHelpers.toPath(r)))
        {
            DataInputStream dis = new DataInputStream(is);
            int len = ParcelHelpers.readLength(dis);
            byte[] b = new byte[len];
            GameUtils.readFully(dis, b, 0, len);
            ResourceLoader u = new ResourceLoader();
            // The key stream starts at position 0 for each payload, so every resource decodes
            // independently.
            u.cursor = 0;
            for (int i = 0; i < len; i++)
            {
                b[i] = Helpers.decodeByte(u, b[i]);
            }
            resource = AppHelpers.parseResource(b, 0, len);
        }
        catch (IOException | IllegalArgumentException | NullPointerException e)
        {
        }

        if (ProxyHelper.getData(resource) == null)
        {
            try
            {
                resource = AppHelpers.loadResource(r);
            }
            catch (RuntimeException e)
            {
            }
            // Returns null rather than an empty wrapper when neither source gives data.
            if (resource == null || ProxyHelper.getData(resource) == null)
            {
                resource = null;
            }
        }

                return resource;
    }

    public static short[] getEncodedPair() {
        return Helpers.getFlag() <= 0 ? encodedPair : null;
    }

    /**
     * Decodes a byte that was XORed with the key stream.
     *
     * @param b the encoded byte
     * @return the decoded byte
     */
    public byte decode(byte b){
        byte[] k = ProxyHelper.getKeyBytes();
        int i = PlatformHelpers.readCursor(this);
        int next = i + 1;
        cursor = next;
        // XORs the byte with the key byte at the current position and moves the cursor forward.
        byte r = (byte)(k[i]&0xff ^ b&0xff);
        // Wraps the cursor back to the start when it reaches the key length; with a key of length
        // 7, after position 6 the next position is 0.
        if(next >= k.length){
            cursor = next%k.length;
        }
        return r;
    }


}
