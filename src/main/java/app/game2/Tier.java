/*
 * Tier is a list-like IoStream of renderables, with four shared instances built from slices of one
 * id table. Static helpers add to, clear and release the four global layers. expire marks and
 * removes every element. removeExpired ticks each element and removes those that report expired.
 * drawAll draws only the elements that are not expired.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import app.core.Helpers;

import app.game.AppHelpers;
import app.game.GameUtils;
import app.game.PlatformHelpers;

public class Tier extends IoStream {
    private static final short[] ids = {1496, 1499, 1475, 436, 432, 445, 2349, 2345, 2340, 2418, 2896, 2897};
    /**
     * Static fields initialize in textual order, so ids is already set when these constants read
     * it through getIds. getIds can still return null when its check fails.
     */
    public static Tier TIER_1 = new Tier(AppHelpers.lookup(getIds(), 0, 3, 1460));
    public static Tier TIER_2 = new Tier(BillingUtil.lookup(getIds(), 3, 3, 473));
    public static Tier TIER_3 = new Tier(GameHelper.lookup(getIds(), 6, 4, 2368));
    public static Tier TIER_4 = new Tier(GameHelper.lookup(getIds(), 10, 2, 2872));

    public Tier(String tier) {
        super(tier);
    }

    public static void addToLayerA(Renderable r) {
        GameHelper.addToLayer(GameHelper.getLayerA(), r);
    }

    public static void addToLayerD(Renderable r) {
        GameHelper.addToLayer(app.game2.GameUtils.getLayerD(), r);
    }

    public static void addToLayerC(Renderable r) {
        GameHelper.addToLayer(GameHelper.getLayerC(), r);
    }

    public static void addToLayerB(Renderable r) {
        GameHelper.addToLayer(GameHelper.getLayerB(), r);
    }

    public static void clearAll() {
        AppHelpers.clearLayer(GameHelper.getLayerA());
        AppHelpers.clearLayer(GameHelper.getLayerB());
        AppHelpers.clearLayer(GameHelper.getLayerC());
        AppHelpers.clearLayer(app.game2.GameUtils.getLayerD());
    }

    public void expire() {
        // Iterating backward means removing index i never shifts elements not yet visited. Null
        // entries are skipped and stay in place.
        for (int i = AppHelpers.sizeOf(this) - 1; i >= 0; i--) {
            int index = i;
            Renderable r = (Renderable)app.game2.GameUtils.getAt(this, index);
            if (r != null) {
                r.expired = true;
            ProxyHelper.removeAt(this, index);
        }
        }
    }

    public void removeExpired() {
        for (int i = AppHelpers.sizeOf(this) - 1; i >= 0; i--) {
            int index = i;
            Renderable r = (Renderable)app.game2.GameUtils.getAt(this, index);
            if (r != null) {
                // The tick comes before the expiry test, so an element that expires during its own
                // tick is removed in the same pass.
                ProxyHelper.tick(r);
                if (GameUtils.isExpired(r)) ProxyHelper.removeAt(this, index);
        }
        }
    }

    public void drawAll(DrawCanvas c) {
        // The size is re-read on every pass, and each element is fetched again before it is drawn.
        for (int i = 0; i < AppHelpers.sizeOf(this); i++) {
            Renderable r = (Renderable)app.game2.GameUtils.getAt(this, i);
            if (r != null && !GameUtils.isExpired(r)) {
                PlatformHelpers.drawRenderable((Renderable)app.game2.GameUtils.getAt(this, i), c);
            }
        }
    }

    /**
     * drawTier and resetTiers are thin aliases for drawAll and clearAll.
     */
    public void drawTier(DrawCanvas c) { drawAll(c); }

    public static void resetTiers() { clearAll(); }

    /**
     * Layers are released in the order A, D, B, C, unlike clearAll's order A, B, C, D.
     */
    public static void releaseAll() {
        GameHelper.releaseLayer(GameHelper.getLayerA());
        GameHelper.releaseLayer(app.game2.GameUtils.getLayerD());
        GameHelper.releaseLayer(GameHelper.getLayerB());
        GameHelper.releaseLayer(GameHelper.getLayerC());
    }

    public static short[] getIds() {
        if (Helpers.checkState() <= 0) {
            return ids;
        } else {
            return null;
        }
    }
}
