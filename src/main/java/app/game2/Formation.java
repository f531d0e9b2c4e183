package app.game2;

/**
 * A formation of units: the unit id in each slot (0 = empty).
 */
public class Formation {

    public int[] slots;

    public Formation(int size) {
        slots = new int[size];
    }

    public boolean isFull() {
        for (int slot : slots) {
            if (slot == 0) {
                return false;
            }
        }
        return true;
    }

    /** Moves the occupied slots to the front, keeping their order. */
    public void arrange() {
        int n = 0;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != 0) {
                int id = slots[i];
                slots[i] = 0;
                slots[n++] = id;
            }
        }
    }
}
