package app.game2;

/**
 * The listener that a soft button ({@link DialogView2}) reports its action to: a
 * {@code void X(int id, Object data)} callback. Implementors name the callback after their own
 * habit (onEvent, handleMessage, handleEvent, onMessage, onChange, onCommand) and override the
 * one they use; the others ignore the action. A sender calls {@link #dispatch(int, Object)}.
 */
public interface Renderable2 {

    default void onEvent(int id, Object data) { }

    default void handleMessage(int id, Object data) { }

    default void handleEvent(int id, Object data) { }

    default void onMessage(int id, Object data) { }

    default void onChange(int id, Object data) { }

    default void onCommand(int id, Object data) { }

    /** Delivers an action to whichever of the callbacks this listener overrides. */
    default void dispatch(int id, Object data) {
        onEvent(id, data);
        handleMessage(id, data);
        handleEvent(id, data);
        onMessage(id, data);
        onChange(id, data);
        onCommand(id, data);
    }
}
