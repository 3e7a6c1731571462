package tortevia.net.mint.utils;

/**
 * Null checks for the values that callers hand to the library.
 */
public class ObjectUtil {

    /** Returns {@code object}, or throws a NullPointerException with {@code message} if it is null */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
