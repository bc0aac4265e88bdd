package com.dralanor.gokillswitch.internal.dralanor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionNumberSanitizer {
    private static final Pattern NUMBERS = Pattern.compile("^\\d+(\\.\\d+)*");

    private VersionNumberSanitizer() {
    }

    /**
     * Keeps the leading dotted numbers of a version name, so "2.4.1-debug" is sent as "2.4.1"; a
     * name that does not start with a number is sent as it is.
     */
    public static String sanitize(String version) {
        Matcher matcher = NUMBERS.matcher(version);
        return matcher.find() ? matcher.group() : version;
    }
}
