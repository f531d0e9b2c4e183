/*
 * Receives events as type and data strings, plus ticks.
 */
package app.game2;

public interface Listener {
    void onEvent(String type, String data);

    void tick();
}
