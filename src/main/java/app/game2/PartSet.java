package app.game2;

/**
 * The parts one body slot (head, body or legs) can show, indexed by the part table.
 */
public class PartSet {

    public Part[] parts;
}
