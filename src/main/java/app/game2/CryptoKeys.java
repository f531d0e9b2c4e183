package app.game2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys for the encrypted local store: made from a name and a secret text, kept by name.
 */
public class CryptoKeys {

    private static final Hashtable<String, String> stored = new Hashtable<>();

    /** Hex SHA-256 digest of text. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An AES key derived from the name and the secret value. */
    public static SecretKey makeKey(String name, String value) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest((name + value).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public static void store(String name, String value) {
        stored.put(name, value);
    }

    public static void reset() {
        stored.clear();
    }
}
