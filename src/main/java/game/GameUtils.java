package game;

public class GameUtils {
}
