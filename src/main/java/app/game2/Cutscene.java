package app.game2;

/**
 * A cutscene: shown from its first frame when played.
 */
public class Cutscene {

    public int frame;
    public boolean playing;

    public void play() {
        frame = 0;
        playing = true;
    }
}
