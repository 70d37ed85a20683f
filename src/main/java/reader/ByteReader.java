package reader;

import image.options.HeaderSource;

/**
 * The readers' name for a HeaderSource.
 */
public interface ByteReader extends HeaderSource {
}
