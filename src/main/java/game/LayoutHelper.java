package game;

public class LayoutHelper {
}
