/*
 * Means two keys that differ only in such an option's value produce the same digest.
 */
package digest;

import java.security.MessageDigest;

import image.options.DigestUpdater;

/**
 * The updater of an option that lives in memory only: its value does not enter the digest.
 */
public final class DefaultDigestUpdater implements DigestUpdater {
    @Override
    public void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
    }
}
