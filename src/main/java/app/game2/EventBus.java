package app.game2;

import java.util.Vector;

/**
 * Posts events to the listeners registered on it.
 */
public class EventBus {

    public static final Vector<Renderable2> listeners = new Vector<>();

    public static void register(Renderable2 listener) {
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    /** Delivers the event (id 0) to every listener. */
    public static void post(Object event) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.elementAt(i).dispatch(0, event);
        }
    }
}
