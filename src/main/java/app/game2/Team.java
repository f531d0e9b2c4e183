package app.game2;

import java.util.Vector;

/**
 * A team of members led by a player.
 */
public class Team {
    public Player leader;
    public int size;
    private final Vector<Member> members = new Vector<>();

    public void add(Member member) {
        if (member != null && !members.contains(member)) {
            members.addElement(member);
            size = members.size();
        }
    }
}
