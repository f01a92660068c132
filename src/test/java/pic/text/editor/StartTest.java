package pic.text.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pic.text.editor.activty.LauncherActivity;
import pic.text.editor.activty.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreeOpensLauncherThenMainAndIsRemembered() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        press(privacy, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LauncherActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(), next(Robolectric.setupActivity(LauncherActivity.class)));

        StartActivity again = Robolectric.setupActivity(StartActivity.class);
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), next(again));
    }

    @Test
    public void declineClosesTheApp() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
