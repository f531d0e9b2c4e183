/*
 * Runs start-up work in two forms. initAll starts up to six subsystems, each only when its own
 * check passes, and fetches the platform context again before each one. run calls a public method
 * with no arguments by name through reflection, which is how step1 to step6 are reached. Each step
 * looks up an id. If the id is -1, it decodes its own slice of the encoded table and passes the
 * result to GameUtils.execute. Otherwise, unless a numbered check blocks it, it sends a message to
 * AppHelpers.target().
 */
package app.game2;

import android.content.Context;

import com.bradetro.dragonball.MainHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.CallDispatcher;
import app.game.FeatureChecks;
import app.game.GameHelper;
import app.game.PlatformHelpers;

public class Bootstrap {

    /**
     * Six slices read in turn by step1 to step6, each with its own key: offsets 0, 22, 45, 66, 89
     * and 120 with lengths 22, 23, 21, 23, 31 and 25, which together cover 145 entries.
     */
    private static final short[] encoded = {1323, 1288, 1428, 1294, 1287, 1344, 1332, 1420, 1293, 1344, 1300, 1288, 7109, 1305, 1344, 7112, 1294, 1344, 1284, 1281, 1294, 1288, 513, 546, 702, 548, 557, 618, 542, 678, 551, 618, 574, 546, 7407, 563, 618, 552, 7327, 618, 546, 575, 563, 7413, 574, 939, 904, 788, 910, 903, 960, 948, 780, 909, 960, 916, 904, 7493, 921, 960, 930, 7477, 960, 907, 904, 781, 2513, 2546, 2414, 2548, 2557, 2490, 2510, 2422, 2551, 2490, 2542, 2546, 5951, 2531, 2490, 2553, 2543, 5961, 2548, 2557, 2490, 2548, 5955, 278, 309, 425, 307, 314, 381, 265, 433, 304, 381, 297, 309, 8184, 292, 381, 282, 308, 444, 301, 381, 261, 439, 307, 381, 319, 8080, 381, 309, 296, 307, 314, 1189, 1158, 1050, 1152, 1161, 1230, 1210, 1026, 1155, 1230, 1178, 1158, 6731, 1175, 1230, 1189, 1158, 6727, 1179, 1230, 1178, 1180, 1167, 1152, 1161};
    /**
     * Assigned only by getInstance.
     */
    public static Bootstrap instance;
    /** The item tables by kind that time labels name their entries from. */
    public ItemRegistry[] tables;



    /**
     * The table is given only when MainHelper.check() is negative; otherwise the step decoders
     * receive null.
     */
    public static short[] getEncoded() {
		return MainHelper.check() < 0 ? encoded : null;
	}


    /**
     * Stores a new Bootstrap only when Helpers.current() is null, yet returns Helpers.current() in
     * every case.
     */
    public static Bootstrap getInstance() {
        if (Helpers.current() == null) {
            instance = new Bootstrap();
        }
        return Helpers.current();
    }

    /**
     * The six checks are independent, so any subset may run, always in this order.
     */
    public static void initAll() {
        Context context;
        if (FeatureChecks.isSupported()) {
            context = PlatformHelpers.getContext();
            ParcelHelpers.start(context);
        }
        if (GameHelper.isEnabled()) {
            context = PlatformHelpers.getContext();
            CallDispatcher.setup(context);
        }
        if (MainHelper.isReady()) {
            context = PlatformHelpers.getContext();
            Helpers.configure(context);
        }
        if (AppHelpers.isActive()) {
            context = PlatformHelpers.getContext();
            GameUtils.setup(context);
        }
        if (MainHelper.isPending()) {
            context = PlatformHelpers.getContext();
            PlatformHelpers.start(context);
        }
        if (Helpers.isEnabled()) {
            context = PlatformHelpers.getContext();
            ParcelHelpers.restore(context);
        }
    }


    /** Runs the stage method of this name; a name that is no stage is only logged. */
    public void run(String stage) {
        // getMethod finds only public methods with no parameters, including inherited ones. An
        // exception thrown inside the stage arrives wrapped in InvocationTargetException, a
        // ReflectiveOperationException, so it is also only logged.
        try {
            getClass().getMethod(stage).invoke(this);
        } catch (ReflectiveOperationException | RuntimeException e) {
            android.util.Log.w("Bootstrap", e);
        }
    }

    /**
     * Looks up id 385; a result of -1 means the slice at 0 (22 entries, key 1376) is executed
     * instead.
     */
    public void step1() {
        int activityId = PlatformHelpers.findId(385);
        if (activityId == -1) {
            String initFunc = GameHelper.decodeText(getEncoded(), 0, 22, 1376);
            GameUtils.execute(initFunc);
        } else {
            // When check 2760 blocks, the step does nothing at all.
            if (FeatureChecks.isBlocked(2760)) {
            } else {
                // The id found for 381 is narrowed to a byte, which keeps only its low 8 bits: for
                // example, 300 becomes 44.
                PlatformHelpers.sendMessage(AppHelpers.target(), (byte) 0, (byte) 1, (byte) PlatformHelpers.findId(381), (short) -1);
            }
        }
    }


    /**
     * Same pattern as step1, using lookup 382, the slice at 22 (23 entries, key 586) and check
     * 2755.
     */
    public void step2() {
        int activityId = PlatformHelpers.findId(382);
        if (activityId == -1) {
            String initFunc = Helpers.decode(getEncoded(), 22, 23, 586);
            GameUtils.execute(initFunc);
        } else {
            if (FeatureChecks.isBlocked(2755)) {
            } else {
                PlatformHelpers.sendMessage(AppHelpers.target(), (byte) 0, (byte) 1, (byte) PlatformHelpers.findId(381), (short) -1);
            }
        }
    }

    /**
     * Same pattern, using lookup 383, the slice at 45 (21 entries, key 992) and check 2756.
     */
    public void step3() {
        int activityId = PlatformHelpers.findId(383);
        if (activityId == -1) {
            String initFunc = ProxyHelper.decode(getEncoded(), 45, 21, 992);
            GameUtils.execute(initFunc);
        } else {
            if (FeatureChecks.isBlocked(2756)) {
            } else {
                PlatformHelpers.sendMessage(AppHelpers.target(), (byte) 0, (byte) 1, (byte) PlatformHelpers.findId(381), (short) -1);
            }
        }
    }


    /**
     * Here the id that is looked up, 381, is the same one sent in the message, so it is fetched a
     * second time on the sending path.
     */
    public void step4() {
        int activityId = PlatformHelpers.findId(381);
        if (activityId == -1) {
            String initFunc = CallDispatcher.decode(getEncoded(), 66, 23, 2458);
            GameUtils.execute(initFunc);
        } else {
            if (FeatureChecks.isBlocked(2754)) {
            } else {
                PlatformHelpers.sendMessage(AppHelpers.target(), (byte) 0, (byte) 1, (byte) PlatformHelpers.findId(381), (short) -1);
            }
        }
    }


    /**
     * Same pattern, using lookup 384, the slice at 89 (31 entries, key 349) and check 2757.
     */
    public void step5() {
        int activityId = PlatformHelpers.findId(384);
        if (activityId == -1) {
            String initFunc = CallDispatcher.decode(getEncoded(), 89, 31, 349);
            GameUtils.execute(initFunc);
        } else {
            if (FeatureChecks.isBlocked(2757)) {
            } else {
                PlatformHelpers.sendMessage(AppHelpers.target(), (byte) 0, (byte) 1, (byte) PlatformHelpers.findId(381), (short) -1);
            }
        }
    }


    /**
     * Same pattern, using lookup 764, the slice at 120 (25 entries, key 1262) and check 7149.
     */
    public void step6() {
        int activityId = PlatformHelpers.findId(764);
        if (activityId == -1) {
            String initFunc = GameUtils.decode(getEncoded(), 120, 25, 1262);
            GameUtils.execute(initFunc);
        } else {
            if (FeatureChecks.isBlocked(7149)) {
            } else {
                PlatformHelpers.sendMessage(AppHelpers.target(), (byte) 0, (byte) 1, (byte) PlatformHelpers.findId(381), (short) -1);
            }
        }
    }
}
