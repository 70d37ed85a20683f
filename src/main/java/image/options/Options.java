/*
 * Holds option values in a map keyed by Option and acts as a cache key. Lookups fall back to each
 * option's own default. The digest covers every stored pair in the map's index order, and equality
 * and hashing delegate to the map, so two Options with the same pairs match.
 */
package image.options;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
   public final CachedHashCodeArrayMap values;

   public Options() {
      this.values = new CachedHashCodeArrayMap();
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      // Walks the map by index, so the digest follows the map's internal order, not the order in
      // which options were added.
      int index = 0;

      while(true) {
         SimpleArrayMap values = this.values;
         if (index >= values.size()) {
            return;
         }

         Option option = (Option)values.keyAt(index);
         Object value = this.values.valueAt(index);
         DigestUpdater updater = option.updater;
         // Encode the key lazily and keep it for later calls.
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(Key.CHARSET);
         }
         updater.updateDigest(option.keyBytes, value, digest);
         ++index;
      }
   }

   public final Object get(Option option) {
      SimpleArrayMap values = this.values;
      // A present key returns its stored value even when that value is null. Only an absent key
      // falls back to option.value.
      return values.containsKey(option) ? values.getOrDefault(option, null) : option.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Options) {
         Options options = (Options)other;
         return this.values.equals(options.values);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Options{values=");
      builder.append(this.values);
      builder.append("}");
      return builder.toString();
   }
}
