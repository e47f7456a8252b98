/*
 * Null checks that delegate to Objects.requireNonNull; the one-argument form uses an empty
 * message.
 */
package com.alrelin.base;

import java.util.Objects;

public class PreConditions {

    public static <T> T requireNotNull(T v) {
        return requireNotNull(v, "");
    }

    public static <T> T requireNotNull(T v, String errMessage) {
        return Objects.requireNonNull(v, errMessage);
    }
}
