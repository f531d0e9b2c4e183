package game;

import java.nio.charset.StandardCharsets;

/** Named text settings, stored as records of {@link Storage}. */
public class Preferences {
    public static void put(String key, String value) {
        Storage.save(key, value.getBytes(StandardCharsets.UTF_8));
    }
}
