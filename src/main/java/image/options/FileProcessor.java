/*
 * Handles one data object written against a file, reporting success.
 */
package image.options;

import java.io.File;

public interface FileProcessor {
    boolean process(Object data, File file, Options options);
}
