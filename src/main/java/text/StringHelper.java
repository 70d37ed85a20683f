package text;

/**
 * The shrinker's outline of a string concatenation: the number, then the suffix, as one text.
 * SearchSession sends its page number through it.
 */
public final class StringHelper {
    public static String append(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
