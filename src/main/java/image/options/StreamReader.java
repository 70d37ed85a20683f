/*
 * Reads bytes from an InputStream for header parsing, treating the end of the stream as
 * EndOfFileException for single-byte reads and for reads that get no bytes at all.
 */
package image.options;


import java.io.IOException;
import java.io.InputStream;

import reader.ByteReader;

public final class StreamReader implements ByteReader {
   public final InputStream stream;

   public StreamReader(InputStream stream) {
      this.stream = stream;
   }

   @Override
   public final int readUnsignedShort() throws IOException {
      // The left read runs first, so the bytes 0x01, 0x02 give 258 (big-endian).
      return this.readUnsignedByte() << 8 | this.readUnsignedByte();
   }

   @Override
   public final int read(int length, byte[] target) throws IOException {
      int total = 0;
      int count = 0;
      // Keeps reading until length bytes arrive or the stream ends. With 4 bytes left and length
      // 10, it returns 4 without throwing.
      for (; total < length; total += count) {
         count = this.stream.read(target, total, length - total);
         if (count == -1) {
            break;
         }
      }

      // It throws only when nothing was read and the end was hit. A length of 0 skips the loop and
      // returns 0.
      if (total == 0 && count == -1) {
         throw new EndOfFileException();
      } else {
         return total;
      }
   }

   @Override
   public final short readUnsignedByte() throws IOException {
      int value = this.stream.read();
      if (value == -1) {
         throw new EndOfFileException();
      } else {
         return (short)value;
      }
   }

   @Override
   public final long skip(long count) throws IOException {
      if (count < 0L) {
         return 0L;
      } else {
         InputStream stream = this.stream;

         long remaining;
         long skipped;
         // For example, count 10 on a stream that ends after 3 bytes breaks with remaining 7 and
         // returns 3.
         for(remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            if (skipped <= 0L) {
               // skip() made no progress; fall back to reading a single byte.
               if (stream.read() == -1) {
                  break;
               }

               skipped = 1L;
            }
         }

         return count - remaining;
      }
   }
}
