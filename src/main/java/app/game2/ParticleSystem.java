/*
 * Spawns a batch of projectiles at one point, each with a random size, a random color and an
 * index-scaled value, then draws them each frame and drops those that have risen past y -200. The
 * constructor fills the particles vector, and draw walks that vector on every call. Fields are
 * reached through gated static accessors.
 */
package app.game2;

import com.android.billingclient.api.BillingUtil;
import com.bradetro.dragonball.GameHelper;

import java.util.Random;
import java.util.Vector;

import app.game.CallDispatcher;
import app.game.PlatformHelpers;
import app.game.UiHelper;

// A manager/system holding a Vector<Projectile> and an RNG, used to spawn and
// render a set of Projectile.
public class ParticleSystem {
    int width;
    int height;
    int spacing;
    int count;
    Random random;
    Vector particles;
    int[] colors;

    // Spawn 'count' projectiles at (width, height) with a random size and
    // color, each offset by its index times 'spacing'.
    public ParticleSystem(int x, int y, int spacing, int count) {
        super();
        // These defaults are overwritten by the constructor arguments below.
        this.spacing = 1;
        this.count = 360;
        this.random = new Random();
        this.particles = new Vector();
        // Eight colors; the color roll is taken modulo this array's length, so its length sets the
        // range of choices.
        this.colors = new int[]{16711680, 16776960, 65280, 16777215, 255, 65535, 15790320, 12632256};

        this.width = x;
        this.height = y;
        this.spacing = spacing;
        this.count = count;
        int i = 0;
        while(i < count) {
            Vector target = getParticles(this);
            int sizeRoll = UiHelper.nextValue(getRandom(this));
            // Size is |roll % 8| + 3, giving 3 to 10. Example: a roll of -13 gives -5, then 8.
            int size = PlatformHelpers.absValue(sizeRoll % 8) + 3;
            int colorRoll = UiHelper.nextValue(getRandom(this));
            // The index falls in 0 to 7, one slot per color.
            int colorIndex = PlatformHelpers.absValue(colorRoll % getColors(this).length);
            int color = getColors(this)[colorIndex];
            Projectile projectile = new Projectile(x, y, size, i * spacing, color);
            ProxyHelper.add(target, projectile);
            ++i;
        }
    }

    
    // Draw all particles, removing those that moved far above the screen.
    public void draw(DrawCanvas canvas) {
        int index = 0;
        while(true) {
            // The size is re-read on each pass because removals shrink the vector.
            if(index >= SceneUtils.sizeOf(getParticles(this))) {
                break;
            }

            Projectile p = (Projectile) SceneUtils.elementAt(getParticles(this), index);
            // A removed particle is still drawn this frame and index still advances, so the
            // element shifted into its slot is not drawn until the next call.
            if(getY(p) < -200) {
                GameHelper.removeAt(getParticles(this), index);
            }

            PlatformHelpers.draw(p, canvas);
            ++index;
        }
    }

    /**
     * Each accessor returns its field only when its helper's check passes, and otherwise returns 0
     * or null.
     */
    public static int getY(Object o) {return GameHelper.checkLevel() < 0 ? ((Projectile) o).y : 0;}
    public static Random getRandom(Object o) {return CallDispatcher.isReady() <= 0 ? ((ParticleSystem) o).random : null;}
    public static int[] getColors(Object o) {return BillingUtil.checkState() >= 0 ? ((ParticleSystem) o).colors : null;}
    public static Vector getParticles(Object o) {return Bridge.levelCheck() <= 0 ? ((ParticleSystem) o).particles : null;}
}
