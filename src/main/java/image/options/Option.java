/*
 * A named option whose key alone defines its identity, with a default value and a strategy for
 * adding it to a digest.
 */
package image.options;

import android.text.TextUtils;

import text.StringHelper;

import digest.DefaultDigestUpdater;

public final class Option {
   public static final DefaultDigestUpdater DEFAULT_UPDATER = new DefaultDigestUpdater();
   /**
    * Filled lazily by Options.updateDiskCacheKey. A race only re-encodes the same bytes.
    */
   public volatile byte[] keyBytes;
   public final String key;
   public final Object value;
   public final DigestUpdater updater;

   public Option(String key, Object value, DigestUpdater updater) {
      if (TextUtils.isEmpty(key)) {
         throw new IllegalArgumentException("Must not be null or empty");
      } else {
         this.key = key;
         this.value = value;
         this.updater = updater;
      }
   }

   /**
    * Takes the value first and the key second, the reverse of the constructor, and uses the shared
    * default updater.
    */
   public static Option of(Object value, String key) {
      return new Option(key, value, DEFAULT_UPDATER);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Option) {
         Option option = (Option)other;
         // Only keys are compared, so options with the same key but different defaults or updaters
         // are equal and collide as map keys.
         return this.key.equals(option.key);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Option{key='");
      return StringHelper.append(builder, this.key, "'}");
   }
}
