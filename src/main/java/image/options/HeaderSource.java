/*
 * Declares the four reads a header parser makes from its byte source. The nested
 * EndOfFileException extends IOException, so a caller that catches IOException from these methods
 * also catches it.
 */
package image.options;

import java.io.IOException;

/**
 * What an ImageHeaderParser reads an image header from, byte by byte (Glide keeps its own reader
 * to itself). The readers implement it as reader.ByteReader.
 */
public interface HeaderSource {
    int readUnsignedShort() throws IOException;

    short readUnsignedByte() throws IOException;

    /**
     * Reads up to length bytes into target and returns how many were read.
     */
    int read(int length, byte[] target) throws IOException;

    long skip(long count) throws IOException;

    /**
     * Thrown when the header ends before a read is done.
     */
    final class EndOfFileException extends IOException {
        /**
         * The message is fixed and carries no read position.
         */
        public EndOfFileException() {
            super("Unexpectedly reached end of a file");
        }
    }
}
