/*
 * Reads an image header from a source and returns an int result.
 */
package image.options;

import java.io.IOException;

public interface ImageHeaderParser {
    int parse(HeaderSource source) throws IOException;
}
