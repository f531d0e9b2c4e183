package app.game2;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * Text encryption for the local store, and the pieces the key text is built from.
 */
public class CryptoUtil {

    public static String emptyA() {
        return "";
    }

    public static char charOf(int code) {
        return (char) code;
    }

    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static String bufferToString(StringBuffer buffer) {
        return buffer.toString();
    }

    /** Encrypts text with key (AES), as Base64. */
    public static String crypt(String text, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return android.util.Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), android.util.Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
