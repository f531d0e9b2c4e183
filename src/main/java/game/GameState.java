package game;

public class GameState {
}
