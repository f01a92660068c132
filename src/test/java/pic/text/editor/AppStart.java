/*
 * Chains the launches by passing each started intent from AppTest.next to the next activity, then
 * draws each main tab's root view into a bitmap that is saved as a PNG.
 */
package pic.text.editor;

import android.content.*;
import android.graphics.*;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import pic.text.editor.activty.LauncherActivity;

// The app's start: agrees to the privacy text and saves each tab.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTest.next(AppTest.answerPrivacy(DialogInterface.BUTTON_POSITIVE), LauncherActivity.class);
        // MainActivity is built from the very intent the launcher sent, so any extras it added
        // arrive too.
        Intent next = AppTest.next(Robolectric.setupActivity(LauncherActivity.class), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        new File("target/screens").mkdirs();
        for (int i = 0; i < 4; i++) {
            View screen = AppTest.page(main, i).getRootView();
            // getRootView gives the activity window's top view, so each shot covers the whole
            // window, not just the page.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            AppTest.save(shot, new File("target/screens/tab" + i + ".png"));
        }
    }
}
