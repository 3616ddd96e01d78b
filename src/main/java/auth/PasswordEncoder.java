/*
 * Hashes text with SHA-256 and returns it as lowercase hex; encode and the token code in AuthUtils
 * share sha256Hex.
 */
package auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码编码：密码的 SHA-256 十六进制串
 */
public class PasswordEncoder {
    public static String encode(String password) {
        return sha256Hex(password);
    }

    static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so the 32-byte digest gives 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
