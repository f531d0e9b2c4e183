package app.game2;

/**
 * Collision test of projectiles against the height they aim at.
 */
public class Collision {

    /** A falling projectile that has reached its target height hits there and stops. */
    public static void check(Projectile projectile) {
        if (projectile.active && projectile.frame > 0 && projectile.y >= projectile.targetY) {
            projectile.y = projectile.targetY;
            projectile.active = false;
        }
    }
}
