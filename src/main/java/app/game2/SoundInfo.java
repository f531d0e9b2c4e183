/*
 * Holds one sound's index and path, and toString prints them after two decoded labels. The static
 * accessors return the stored fields only when their gate values allow; otherwise indexOf yields 0
 * and pathOf yields null.
 */
package app.game2;

import com.android.billingclient.api._u6dfu6e3u6e5u6e3u6e3;
import com.bradetro.dragonball.GameHelper;

import app.game.PlatformHelpers;
import app.game.GameUtils;

@SuppressWarnings("unused")
public final class SoundInfo {

    private int index;
    private String path;

    public static LineBuilder newBuilder(){
        return new LineBuilder(null);
    }

    @Override
    public String toString() {
        String indexText = PlatformHelpers.valueOf(indexOf(this));
        String pathText = pathOf(this);
        // The first label decodes encodedData 0 to 14 and the second decodes 15 to 31, and each
        // slice has its own key number.
        return GameUtils.decode(encodedKeys(), 0, 15, 2324) + indexText
                + _u6dfu6e3u6e5u6e3u6e3._ۨ۟ۥۤ(encodedKeys(), 15, 17, 1572) + pathText;
    }

    /**
     * The setters are package-private, so only code in this package can fill the fields.
     */
    static void setIndex(SoundInfo soundInfo, int soundIndex) {
        soundInfo.index = soundIndex;
    }

    public static int indexOf(Object object) {
        return ParcelHelpers.stateValue() > 0 ? 0 : ((SoundInfo) object).index;
    }

    public int getIndex() {
        return indexOf(this);
    }

    public static String pathOf(Object object) {
        return CallBridge.stateValue() > 0 ? ((SoundInfo) object).path : null;
    }

    static void setPath(SoundInfo soundInfo, String soundName) {
        soundInfo.path = soundName;
    }

    private static final short[] encodedData = {2374, 2417, 2407, 2404, 2427, 2426, 2407, 2417, 2356, 2391, 2427,
            2416, 2417, 2350, 2356, 1544, 1540, 1632, 1601, 1606, 1617, 1603, 1540, 1641, 1601, 1623, 1623, 1605, 1603,
            1601, 1566, 1540};

    /**
     * Returns the table only while GameHelper.stateValue() is negative. Otherwise null is passed
     * to both decoders.
     */
    public static short[] encodedKeys() {
        if (GameHelper.stateValue() < 0) {
            return encodedData;
        }
        return null;
    }
}
