/*
 * Drives DialogUtil's alert and confirm helpers against a Robolectric Activity and checks the
 * returned AlertDialog's shown state, title, message, button labels and which listener values
 * arrive on click. Presses go through the click helper, which idles the main looper so queued
 * listener calls and dismissals finish before the assertions run.
 */
package tortevia.net.mint.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    private Activity activity;
    /**
     * Collects what listeners and the decorator receive, in call order, for later assertions.
     */
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void alertShowsMessageAndOkButtonThatDismisses() {
        AlertDialog dialog = DialogUtil.alert(activity, "Saved");

        assertTrue(dialog.isShowing());
        assertEquals("Saved", shadowOf(dialog).getMessage().toString());
        // With no button text given, alert labels the positive button OK.
        assertEquals("OK", button(dialog, AlertDialog.BUTTON_POSITIVE).toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void alertWithTitleButtonTextAndListener() {
        AlertDialog dialog = DialogUtil.alert(activity, "Note", "Saved", "Fine",
                (d, which) -> heard.add(which));

        assertEquals("Note", shadowOf(dialog).getTitle().toString());
        assertEquals("Fine", button(dialog, AlertDialog.BUTTON_POSITIVE).toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(AlertDialog.BUTTON_POSITIVE, heard.get(0));
    }

    @Test
    public void confirmReportsIsCancelFalseForYesAndTrueForNo() {
        AlertDialog dialog = DialogUtil.confirm(activity, "Delete?", (d, which, isCancel) -> heard.add(isCancel));

        assertEquals("YES", button(dialog, AlertDialog.BUTTON_POSITIVE).toString());
        assertEquals("NO", button(dialog, AlertDialog.BUTTON_NEGATIVE).toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        // Index 0 holds the YES click and index 1 the NO click, because each click idles the
        // looper before the next one starts.
        assertEquals(false, heard.get(0));
        assertEquals(true, heard.get(1));
    }

    @Test
    public void alertShowsTheDialogThatTheDecoratorBuilds() {
        // The decorator gets the Context and a builder and must return a created dialog;
        // DialogUtil shows that dialog itself, as the isShowing check confirms.
        AlertDialog dialog = DialogUtil.alert(activity, (context, builder) -> {
            heard.add(context);
            return builder.setTitle("Custom").create();
        });

        assertSame(activity, heard.get(0));
        assertTrue(dialog.isShowing());
        assertEquals("Custom", shadowOf(dialog).getTitle().toString());
    }

    private static CharSequence button(AlertDialog dialog, int which) {
        return dialog.getButton(which).getText();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Button clicks post the listener call and dismissal to the main looper; idling runs them
        // so the next assertion sees their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
