/*
 * Wraps Objects.requireNonNull so callers get a NullPointerException carrying their own message,
 * while a non-null value passes through unchanged.
 */
package tortevia.net.mint.utils;

import java.util.Objects;

/**
 * Null checks for the values that callers hand to the library.
 */
public class ObjectUtil {

    /** Returns {@code object}, or throws a NullPointerException with {@code message} if it is null */
    public static <T> T requireNonNull(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
