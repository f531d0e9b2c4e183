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

    /** Encrypts text with key (AES-GCM, a fresh random IV each time), as Base64 of the IV then the ciphertext. */
    public static String crypt(String text, SecretKey key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return android.util.Base64.encodeToString(out, android.util.Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
