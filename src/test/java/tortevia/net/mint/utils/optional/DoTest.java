/*
 * Pins down the null and type guards of Do's callback helpers by recording every callback run into
 * one list and comparing it with the expected sequence. Each call adds a distinct label, so a
 * callback that fires when it should not shows up as an extra entry.
 */
package tortevia.net.mint.utils.optional;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DoTest {

    private final List<Object> ran = new ArrayList<>();

    @Test
    public void letRunsOnlyForANonNullValueOrTheOtherCallback() {
        Do.let("a", ran::add);
        Do.let(null, ran::add);
        // With a non-null value only the action runs, never the fallback, which is why "b" is not
        // followed by "else".
        Do.let("b", ran::add, () -> ran.add("else"));
        Do.let(null, ran::add, () -> ran.add("else"));
        Do.whenNull(null, () -> ran.add("null"));
        Do.whenNull("c", () -> ran.add("not null"));

        assertEquals(List.of("a", "b", "else", "null"), ran);
    }

    @Test
    public void letWithClassRunsOnlyForAnInstanceOrTheOtherCallback() {
        Actionable<Integer> addInteger = ran::add;
        Do.let((Object) 1, Integer.class, addInteger);
        // A value of another type is skipped silently when no fallback is given, and null is
        // skipped the same way.
        Do.let((Object) "2", Integer.class, addInteger);
        Do.let(null, Integer.class, addInteger);
        Do.let((Object) 3, Integer.class, addInteger, () -> ran.add("else"));
        Do.let((Object) "4", Integer.class, addInteger, () -> ran.add("else"));
        // With a fallback, null runs it just as a wrong type does.
        Do.let(null, Integer.class, addInteger, () -> ran.add("null"));

        assertEquals(List.of(1, 3, "else", "null"), ran);
    }

    @Test
    public void whenEqualsAndWhenEqualsIgnoreCase() {
        Do.whenEquals("a", "a", () -> ran.add("equal"));
        Do.whenEquals("a", "b", () -> ran.add("unequal"));
        // Two nulls do not count as equal here.
        Do.whenEquals(null, null, () -> ran.add("nulls"));
        Do.whenEqualsIgnoreCase("Abc", "aBC", () -> ran.add("ignoring case"));
        Do.whenEqualsIgnoreCase("Abc", "abd", () -> ran.add("other"));

        assertEquals(List.of("equal", "ignoring case"), ran);
    }

    @Test
    public void whenNotEqualsFiresWhenOneSideDiffersOrIsNull() {
        Do.whenNotEquals("a", "b", () -> ran.add("differ"));
        Do.whenNotEquals("a", "a", () -> ran.add("equal"));
        Do.whenNotEquals(null, "a", () -> ran.add("left null"));
        Do.whenNotEquals("a", null, () -> ran.add("right null"));
        // Two nulls fire neither whenEquals nor whenNotEquals, while one null against a value
        // counts as not equal.
        Do.whenNotEquals(null, null, () -> ran.add("nulls"));

        assertEquals(List.of("differ", "left null", "right null"), ran);
    }
}
