/*
 * Stores an effect's start x, a delay divided by 1000 with integer truncation, and a short code.
 */
package app.game2;

public class EffectEntry
{
  
  public static Tile[] tiles;
  
  public int startX;
  public int delayMs;
  public short code;
  
  public EffectEntry(byte index, int startX, int delay, short code)
  {
    Tile tile = GameState.getTiles()[index];

    this.startX = startX;
    delayMs = (delay / 1000);
    this.code = ((short)code);
  }
}
