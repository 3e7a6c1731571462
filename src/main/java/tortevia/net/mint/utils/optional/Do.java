package tortevia.net.mint.utils.optional;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Null-checked and type-checked callbacks. Every helper runs at most one callback.
 */
public class Do {

    /** calls the callback @param actionable with the nullable value @param e if it is not null */
    public static <E> void let(@Nullable E e, @NonNull Actionable<E> actionable) {
        if (e != null) {
            actionable.doAction(e);
        }
    }

    /** calls the callback @param actionable with the nullable value @param e if it is not null,
     * otherwise calls the void callback {@link VoidActionable}
     */
    public static <E> void let(@Nullable E e, @NonNull Actionable<E> actionable,
                               @NonNull VoidActionable voidActionable) {
        if (e != null) {
            actionable.doAction(e);
        } else {
            voidActionable.doAction();
        }
    }

    /** calls the callback @param actionable with the value @param e cast to @param clazz.
     * If the value @param e is not an instance of @param clazz
     * your callback is not called */
    public static <E, T> void let(@Nullable E e, @NonNull Class<T> clazz,
                                  @NonNull Actionable<T> actionable) {
        // isInstance is false for null, so a null value never reaches the callback.
        if (clazz.isInstance(e)) {
            actionable.doAction(clazz.cast(e));
        }
    }

    /** calls the callback @param actionable with the value @param e cast to @param clazz.
     *
     * If the value @param e is not an instance of @param clazz
     * calls the void callback defined in {@code voidActionable} instead */
    public static <E, T> void let(@Nullable E e, @NonNull Class<T> clazz,
                                  @NonNull Actionable<T> actionable, @NonNull VoidActionable voidActionable) {
        // A null value always takes the voidActionable path.
        if (clazz.isInstance(e)) {
            actionable.doAction(clazz.cast(e));
        } else {
            voidActionable.doAction();
        }
    }

    /** executes the function @param voidActionable if the value #e is null */
    public static <E> void whenNull(@Nullable E e, @NonNull VoidActionable voidActionable) {
        if (e == null) {
            voidActionable.doAction();
        }
    }

    /** executes the function @param voidActionable if #e is not null and both values #e and #t are equal */
    public static <E, T> void whenEquals(@Nullable E e, @Nullable T t, @NonNull VoidActionable voidActionable) {
        // A null e never matches, even when t is also null. Equality uses e's equals method only.
        if (e != null && e.equals(t)) {
            voidActionable.doAction();
        }
    }

    /** executes the function @param voidActionable if #cs1 is not null and both values
     * #cs1 and #cs2 are equal ignoring case */
    public static void whenEqualsIgnoreCase(@Nullable String cs1, @Nullable String cs2, @NonNull VoidActionable voidActionable) {
        // A null cs1 never matches. A null cs2 with a non-null cs1 also fails the check.
        if (cs1 != null && cs1.equalsIgnoreCase(cs2)) {
            voidActionable.doAction();
        }
    }

    /** executes the function @param voidActionable if either #e is not equal to #t
     * or #t is not equal to #e */
    public static <E, T> void whenNotEquals(@Nullable E e, @Nullable T t, @NonNull VoidActionable voidActionable) {
        // Both directions are checked, so an asymmetric equals still counts as unequal. For
        // example, e = "a" with t = null fires the callback, while two nulls do not.
        if ((e != null && !e.equals(t)) || (t != null && !t.equals(e))) {
            voidActionable.doAction();
        }
    }
}
