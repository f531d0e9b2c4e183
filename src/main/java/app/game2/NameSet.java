package app.game2;

import java.util.HashSet;

/**
 * A set of names, asked whether it holds a given one.
 */
public class NameSet extends HashSet<String> {
}
