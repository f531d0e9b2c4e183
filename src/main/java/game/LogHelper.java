package game;

public class LogHelper {
}
