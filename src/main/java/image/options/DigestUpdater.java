/*
 * Feeds an option's encoded key and value into a cache-key digest.
 */
package image.options;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
