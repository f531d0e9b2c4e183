package app.game2;

/**
 * Plays the card reveal of the card-draw screen with the codes the server dealt.
 */
public class EffectPlayer {

    public void play(short[] codes, byte speed, int startY, short code) {
        GameScreen2.getInstance().start(codes, speed, startY, code);
    }
}
