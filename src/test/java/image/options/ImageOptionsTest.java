/*
 * Tests that Options builds its disk-cache digest in an order of its own and falls back to an
 * option's default. It also runs one script of reads over the stream reader and the buffer reader
 * and checks what the buffer reader leaves behind.
 */
package image.options;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reader.ByteReader;

@RunWith(RobolectricTestRunner.class)
public class ImageOptionsTest {
    /**
     * Feeds the key bytes, then the value's text, so a test can rebuild an expected digest by hand
     * with the same calls.
     */
    private static final DigestUpdater UPDATER = (key, value, digest) -> {
        digest.update(key);
        digest.update(value.toString().getBytes(StandardCharsets.UTF_8));
    };

    /**
     * A fresh SHA-256 on each call, so two digests of the same options compare byte for byte.
     */
    private static byte[] digest(Options options) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void digestFollowsTheMapOrderAndGetFallsBackToDefaults() throws NoSuchAlgorithmException {
        Options options = new Options();
        options.values.put(new Option("width", 1, UPDATER), 10);
        options.values.put(new Option("height", 2, UPDATER), 20);
        // The expected digest takes height before width, the reverse of the put order, so
        // updateDiskCacheKey does not follow insertion order.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        UPDATER.updateDigest("height".getBytes(StandardCharsets.UTF_8), 20, expected);
        UPDATER.updateDigest("width".getBytes(StandardCharsets.UTF_8), 10, expected);
        byte[] sorted = expected.digest();
        assertArrayEquals(sorted, digest(options));

        Option memoryOnly = Option.of("plain", "mode");
        // With no entry, get returns the default that Option.of was given.
        assertEquals("plain", options.get(memoryOnly));
        // An entry stored as null beats the default.
        options.values.put(memoryOnly, null);
        assertNull(options.get(memoryOnly));
        // The digest is unchanged, so an option made by Option.of adds nothing to the key.
        assertArrayEquals(sorted, digest(options));
        assertEquals("Option{key='mode'}", memoryOnly.toString());
    }

    @Test
    public void readersReadBigEndianSkipAndStopAtTheEnd() throws IOException {
        byte[] bytes = {0x12, 0x34, (byte) 0xFF, 1, 2, 3};
        // Little-endian is set on purpose: big-endian reading gives 0x1234 from 0x12, 0x34, where
        // this order would give 0x3412.
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        ByteBufferReader bufferReader = new ByteBufferReader(buffer);
        for (ByteReader reader : new ByteReader[] {new StreamReader(new ByteArrayInputStream(bytes)), bufferReader}) {
            assertEquals(0x1234, reader.readUnsignedShort());
            assertEquals(255, reader.readUnsignedByte());
            assertEquals(1, reader.skip(1));
            byte[] target = new byte[4];
            // Only 2 and 3 are left, so read returns 2 instead of failing.
            assertEquals(2, reader.read(4, target));
            // At the end, skip returns 0, while the next readUnsignedByte throws.
            assertEquals(0, reader.skip(5));
            assertThrows(ByteReader.EndOfFileException.class, reader::readUnsignedByte);
        }
        // The buffer reader switched the shared buffer to big-endian.
        assertEquals(ByteOrder.BIG_ENDIAN, buffer.order());
        assertEquals(0, ((ByteBuffer) bufferReader.rewindAndGet()).position());
        // With no bytes at all, read throws, unlike the partial read above.
        assertThrows(ByteReader.EndOfFileException.class,
                () -> new StreamReader(new ByteArrayInputStream(new byte[0])).read(1, new byte[1]));
    }
}
