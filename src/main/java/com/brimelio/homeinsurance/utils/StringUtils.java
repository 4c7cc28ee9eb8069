package com.brimelio.homeinsurance.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** "water leak" gives "Water leak"; null and "" come back as they are. */
    public static String upFirstLetter(String text) {
        if (text == null || text.isEmpty()) return text;
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
