package com.onesignal;

/**
 * The app's shared string helpers (the shrinker gathered them in this class).
 */
public final class n3_2 {
    private n3_2() {
    }

    // Joins a prefix, a number and a suffix.
    public static String l(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    // The non-null check of a parameter whose enum is kept as an int: 0 stands for null.
    public static void t(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    // Appends two strings to the builder and returns its text.
    public static String p(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
