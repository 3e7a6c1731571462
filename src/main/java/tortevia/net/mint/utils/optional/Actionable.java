/*
 * One-value callback that Do.let runs when that value qualifies.
 */
package tortevia.net.mint.utils.optional;

@FunctionalInterface
public interface Actionable<E> {
    void doAction(E object);
}
