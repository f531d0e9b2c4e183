package game;

public class Prompt {
}
