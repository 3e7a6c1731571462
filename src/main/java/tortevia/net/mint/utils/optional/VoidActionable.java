/*
 * No-argument callback run by Do's else branches and when-checks.
 */
package tortevia.net.mint.utils.optional;

@FunctionalInterface
public interface VoidActionable {
    void doAction();
}
