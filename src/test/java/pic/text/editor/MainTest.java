package pic.text.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pic.text.editor.adapter.FragmentAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void fourTabsSelectTheirPages() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        QMUITabSegment tabs = main.findViewById(R.id.tabSegment);
        QMUIViewPager pager = main.findViewById(R.id.viewPager);
        String[] titles = {"首页", "发现", "图片美化", "我的"};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) assertEquals(titles[i], tabs.getTab(i).getText().toString());

        tabs.selectTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        QMUITopBarLayout topbar = ((FragmentAdapter) pager.getAdapter()).getItem(3).requireView().findViewById(R.id.topbar);
        assertEquals("我的", topbar.getTitleView().getText().toString());
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));

        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        Thread.sleep(200);
        assertTrue(new File(App.Companion.getContext().getWallPagerPath()).isDirectory());
    }
}
