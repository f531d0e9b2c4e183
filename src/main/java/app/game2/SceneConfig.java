package app.game2;

/**
 * Settings of a scene: whether it is enabled.
 */
public class SceneConfig {
    public boolean enabled;
}
