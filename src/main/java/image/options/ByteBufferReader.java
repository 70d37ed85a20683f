/*
 * Reads bytes from a ByteBuffer for header parsing and hands the same buffer back rewound for
 * reuse. Each read advances the buffer's position. Reads past the end either return -1 or throw
 * EndOfFileException, depending on the method.
 */
package image.options;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import reader.ByteReader;

public final class ByteBufferReader implements ByteReader, DataRewinder {
   public final ByteBuffer buffer;

   // Keeps the buffer's current byte order.
   public ByteBufferReader(ByteBuffer buffer, int ignored) {
      this.buffer = buffer;
   }

   /**
    * Forces big-endian order on the shared buffer, which changes it for every other holder of that
    * buffer.
    */
   public ByteBufferReader(ByteBuffer buffer) {
      this.buffer = buffer;
      buffer.order(ByteOrder.BIG_ENDIAN);
   }

   @Override
   public final int readUnsignedShort() throws EndOfFileException {
      // Java evaluates the left read first, so the first byte is the high byte: bytes 0x01, 0x02
      // give 258, whatever the buffer's order.
      return this.readUnsignedByte() << 8 | this.readUnsignedByte();
   }

   @Override
   public final Object rewindAndGet() {
      // Sets position to 0 and returns the same buffer, not a copy, so earlier reads are undone
      // for all users.
      ByteBuffer buffer = this.buffer;
      ((Buffer) buffer).position(0);
      return buffer;
   }

   @Override
   public final void cleanup() {
   }

   @Override
   public final int read(int length, byte[] target) {
      ByteBuffer buffer = this.buffer;
      // Copies at most what remains: length 10 with 4 remaining copies 4 and returns 4, and
      // nothing remaining returns -1.
      int count = Math.min(length, buffer.remaining());
      if (count == 0) {
         length = -1;
      } else {
         buffer.get(target, 0, count);
         length = count;
      }

      return length;
   }

   @Override
   public final short readUnsignedByte() throws EndOfFileException {
      ByteBuffer buffer = this.buffer;
      if (buffer.remaining() < 1) {
         throw new EndOfFileException();
      } else {
         return (short)(buffer.get() & 255);
      }
   }

   @Override
   public final long skip(long count) {
      ByteBuffer buffer = this.buffer;
      // Clamps to the remaining bytes, so the cast to int cannot exceed the buffer's size.
      int skipped = (int)Math.min(buffer.remaining(), count);
      ((Buffer) buffer).position(buffer.position() + skipped);
      return (long)skipped;
   }
}
