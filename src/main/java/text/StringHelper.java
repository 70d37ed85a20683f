/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package text;

/**
 * The app's string helpers. SearchSession sends its page number through append; the settings
 * converters and Option's toString build their texts with the others.
 */
public final class StringHelper {
    private StringHelper() {
    }

    // Appends the value, then the suffix, to the builder and returns its text.
    public static String append(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The builder is changed in place, so earlier contents stay in front: a builder holding
        // "page=" given 2 and "&" returns "page=2&".
        return builder.toString();
    }

    // Joins a prefix, a number and a suffix.
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    // The non-null check of a parameter whose enum is kept as an int: 0 stands for null.
    public static void checkNotNull(int value, String name) {
        // Zero is the only rejected value; every other int passes.
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
