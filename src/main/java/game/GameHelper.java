package game;

public class GameHelper {
}
