/*
 * Robolectric tests of the app's flows, reading started intents, results, dialogs and toasts
 * through shadows. The static helpers, shared with AppStart, check the next started intent, show a
 * main tab and return its fragment view, reach a page's RecyclerView, and write solid test
 * pictures. The helpers that click or select idle the main looper afterwards, so posted work has
 * run before the checks.
 */
package pic.text.editor;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.*;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import pic.text.editor.activty.*;
import pic.text.editor.ad.AdConfig;
import pic.text.editor.adapter.FragmentAdapter;
import pic.text.editor.entity.Bizhi;
import pic.text.editor.model.BLBeautifyImageActivity;
import pic.text.editor.util.SQLdm;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts.
     */
    static Intent next(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Checks the extras ImgDetailActivity reads; the list is compared as a List, so order and
     * duplicates count.
     */
    static Intent opensDetail(Activity from, int position, String... imgList) {
        Intent detail = next(from, ImgDetailActivity.class);
        assertEquals(position, detail.getIntExtra("position", -1));
        assertEquals(asList(imgList), detail.getSerializableExtra("imgList"));
        return detail;
    }

    /**
     * Selecting the tab and idling lets the main pager create that fragment's view before
     * requireView, which throws when no view exists.
     */
    static View page(MainActivity main, int i) {
        ((QMUITabSegment) main.findViewById(R.id.tabSegment)).selectTab(i);
        idle();
        return ((FragmentAdapter) ((QMUIViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(i).requireView();
    }

    static List<?> items(View page, int list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(list)).getAdapter()).getData();
    }

    /**
     * The position must have a bound view holder, or the lookup gives null and the click throws.
     */
    static void tap(View page, int list, int position) {
        ((RecyclerView) page.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void save(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The file is named after the colour's int value, so Color.RED maps to -65536.png and repeated
     * calls overwrite it.
     */
    static String png(int color) throws IOException {
        File file = new File(App.Companion.getContext().getCacheDir(), color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        save(bitmap, file);
        return file.getPath();
    }

    static Activity answerPrivacy(int button) {
        Activity start = Robolectric.setupActivity(StartActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        assertTrue(start.isFinishing());
        return start;
    }

    @Test
    public void declineClosesTheAppAndAgreeOpensLauncherThenMainOnce() {
        assertNull(shadowOf(answerPrivacy(DialogInterface.BUTTON_NEGATIVE)).getNextStartedActivity());
        next(answerPrivacy(DialogInterface.BUTTON_POSITIVE), LauncherActivity.class);
        next(Robolectric.setupActivity(LauncherActivity.class), MainActivity.class);
        // With the latest dialog cleared, the null check shows that a stored agreement skips the
        // dialog entirely.
        ShadowDialog.reset();
        next(Robolectric.setupActivity(StartActivity.class), LauncherActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fourTabsSelectTheirPages() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        QMUITabSegment tabs = main.findViewById(R.id.tabSegment);
        String[] titles = {"首页", "发现", "图片美化", "我的"};
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTab(i).getText().toString());
        assertEquals("我的", ((QMUITopBarLayout) page(main, 3).findViewById(R.id.topbar)).getTitleView().getText().toString());
        // Expects the main pager not to consume a touch-down at (10, 10), so swiping between tabs
        // is off and only the tab segment changes pages.
        assertFalse(main.findViewById(R.id.viewPager).onTouchEvent(MotionEvent.obtain(0, 0, 0, 10, 10, 0)));
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        // The wallpaper folder is checked only after a 200 ms wait, so its creation may happen
        // after setup returns.
        Thread.sleep(200);
        assertTrue(new File(App.Companion.getContext().getWallpaperPath()).isDirectory());
    }

    @Test
    public void categoriesListTheirWallpapersOnceAndOpenTheDetail() throws Exception {
        String red = png(Color.RED), blue = png(Color.BLUE);
        // Rows alternate tag and link; red is saved twice under 创意, so that list must hold red
        // once, before blue, in first-saved order.
        String[] rows = {"创意", red, "创意", blue, "创意", red, "卡通", "c", "绘画", "d"};
        for (int i = 0; i < rows.length; i += 2) new Bizhi(rows[i], rows[i + 1]).save();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View home = page(main, 0);
        ViewPager categories = home.findViewById(R.id.viewPager);
        FragmentAdapter pages = (FragmentAdapter) categories.getAdapter();
        // radio2 must move the category pager to index 1, whose list holds only the 卡通 link.
        home.findViewById(R.id.radio2).performClick();
        idle();
        assertEquals(1, categories.getCurrentItem());
        assertEquals(asList("c"), items(pages.getItem(1).requireView(), R.id.list));
        assertEquals(asList("d"), items(page(main, 1), R.id.recycler_character));
        page(main, 3);
        page(main, 0);
        View creative = pages.getItem(0).requireView();
        assertEquals(asList(red, blue), items(creative, R.id.list));
        // Tapping position 1, the blue link, must open the detail at index 1 with both links.
        tap(creative, R.id.list, 1);
        Intent detail = opensDetail(main, 1, red, blue);
        ViewPager pager = Robolectric.buildActivity(ImgDetailActivity.class, detail).setup().get().findViewById(R.id.viewPager);
        ImageView shown = (ImageView) pager.getChildAt(0); // the first page built is the current one
        // Glide decodes off the main thread, so the loop idles every 50 ms, for up to 5 s, until a
        // drawable appears.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // Pixel (1, 1) of the 4x4 picture proves that the pager opened on blue rather than red.
        assertEquals(Color.BLUE, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(1, 1));
    }

    // A local copy of the site: each page holds one picture whose src is the page's path.
    @Test
    public void startScrapesFourPagesOfEachCategory() throws Exception {
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            byte[] page = ("<div class=waterfall><a><img src=" + exchange.getRequestURI() + "></a></div>").getBytes();
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        // Redirects every https URL to the local server with the same path and query. The factory
        // can be set only once per JVM.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL("http", "127.0.0.1", site.getAddress().getPort(), url.getFile()).openConnection();
            }
        });
        try {
            Robolectric.setupActivity(MainActivity.class);
            // Polls for up to 10 s (200 × 50 ms) and treats the fourth 其他 link as the sign that
            // scraping has finished.
            for (int i = 0; i < 200 && SQLdm.INSTANCE.queryBizhiList("其他").size() < 4; i++) Thread.sleep(50);
            // Since each image's src is its page path, this list is the set of pages fetched for
            // 创意: the category root, then index_2 to index_4.
            assertEquals(asList("/cy/", "/cy/index_2.html", "/cy/index_3.html", "/cy/index_4.html"),
                    SQLdm.INSTANCE.queryBizhiList("创意"));
            String[] tags = {"绘画", "hh", "动漫", "dm", "卡通", "kt", "动物", "dw", "风景", "fjing", "其他", "qt"};
            for (int i = 0; i < tags.length; i += 2) {
                // Other tags are checked only through their fourth link; for example, 绘画 must give
                // /hh/index_4.html.
                assertEquals("/" + tags[i + 1] + "/index_4.html", SQLdm.INSTANCE.queryBizhiList(tags[i]).get(3));
            }
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void addCellPicksBeautifiesAndSaves() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);
        View tab3 = page(main, 2);
        // Position 0 is the add cell; tapping it must open a GET_CONTENT picker limited to images.
        tap(tab3, R.id.list, 0);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        // The flag is put back in finally because AdConfig is one object shared by the whole
        // process.
        AdConfig.INSTANCE.setAdDisable(true);
        try {
            tap(tab3, R.id.list, 0);
        } finally {
            AdConfig.INSTANCE.setAdDisable(false);
        }
        // filterEquals ignores extras, so the second tap must build the same picker intent.
        assertTrue(pick.filterEquals(shadow.getNextStartedActivity()));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///a.png")));
        // The picked URI string must be passed on unchanged as the path extra.
        Intent beautify = next(main, BLBeautifyImageActivity.class);
        assertEquals("file:///a.png", beautify.getStringExtra("path"));

        // An export result must appear after the empty add cell and raise the 导出成功 toast.
        shadow.receiveResult(beautify, Activity.RESULT_OK, new Intent().putExtra("path", "/w/1.png"));
        assertEquals(asList("", "/w/1.png"), items(tab3, R.id.list));
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());
        shadow.receiveResult(beautify, Activity.RESULT_OK, new Intent().putExtra("path", "/w/2.png"));

        // A new MainActivity reads the exports back, newest first, after the add cell.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        assertEquals(asList("", "/w/2.png", "/w/1.png"), items(page(again, 2), R.id.list));
        // Tapping position 2, /w/1.png, opens index 1: the add cell counts in neither the index
        // nor the list.
        tap(page(again, 2), R.id.list, 2);
        opensDetail(again, 1, "/w/2.png", "/w/1.png");
    }

    @Test
    public void blackAndWhiteExportsAGreyPicture() throws Exception {
        Activity beautify = Robolectric.buildActivity(BLBeautifyImageActivity.class,
                new Intent().putExtra("path", png(Color.RED))).setup().get();
        ((ViewGroup) beautify.findViewById(R.id.filterBar)).getChildAt(1).performClick();
        beautify.findViewById(R.id.export).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(beautify).getResultCode());
        File out = new File(shadowOf(beautify).getResultIntent().getStringExtra("path"));
        assertEquals(App.Companion.getContext().getWallpaperPath(), out.getParent());
        byte[] png = Files.readAllBytes(out.toPath());
        int pixel = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(1, 1);
        // Equal red, green and blue in the decoded pixel mean grey; the exact level is not
        // checked.
        assertEquals(Color.red(pixel), Color.green(pixel));
        assertEquals(Color.green(pixel), Color.blue(pixel));
    }
}
