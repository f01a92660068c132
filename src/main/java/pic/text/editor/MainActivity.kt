/*
 * Sets up the main screen: a four-tab bar bound to a non-swipeable pager of four fragments, a
 * wallpaper directory, a background scrape of wallpaper image links into the database, and ads
 * unless they are disabled. init runs these steps in a fixed order, and the tabs must exist before
 * init_pages binds the pager to them. Directory creation and the scrape each run on their own
 * thread, so init returns before either finishes.
 */
package pic.text.editor

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import java.io.File
import java.io.IOException
import android.util.Log
import kotlinx.android.synthetic.main.activity_main.*
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import pic.text.editor.ad.AdActivity
import pic.text.editor.ad.AdConfig
import pic.text.editor.ad.AdManager
import pic.text.editor.adapter.FragmentAdapter
import pic.text.editor.entity.Bizhi
import pic.text.editor.fragment.HomeFragment
import pic.text.editor.fragment.SettingFragment
import pic.text.editor.fragment.Tab2Fragment
import pic.text.editor.fragment.Tab3Fragment

class MainActivity : AdActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_main
    }

    override fun init() {
        initDir()
        loadData()
        // init_tabs must run before init_pages, because init_pages binds the pager to the tabs
        // already added rather than building tabs from the adapter.
        init_tabs()
        init_pages()
        showAds()
    }

    private fun showAds() {
        // When ads are disabled, nothing is loaded here, not even the bottom banner.
        if (AdConfig.adDisable) return
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false)
        AdManager.getInstance().setActivity(this).showBannerBottom(bannerView)
        loadDialogAd()
    }

    private fun init_tabs() {
        // With swiping off, the tab bar is the only way to change pages.
        viewPager.setSwipeable(false)
        // Tab order must match the fragment order in init_pages, since tab i selects page i.
        tabSegment.addTab(getTab("首页", R.mipmap.tab1_normal, R.mipmap.tab1_select))
        tabSegment.addTab(getTab("发现", R.mipmap.tab2_normal, R.mipmap.tab2_select))
        tabSegment.addTab(getTab("图片美化", R.mipmap.tab3_normal, R.mipmap.tab3_select))
        tabSegment.addTab(getTab("我的", R.mipmap.tabme_normal, R.mipmap.tabme_select))
        tabSegment.notifyDataChanged()
    }

    private fun init_pages() {
        val fragments = arrayListOf<Fragment>()
        fragments.add(HomeFragment())
        fragments.add(Tab2Fragment())
        fragments.add(Tab3Fragment())
        fragments.add(SettingFragment())
        // The list index is the page index that each tab selects.
        viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        // Passing false keeps the tabs built in init_tabs instead of replacing them with titles
        // from the adapter.
        tabSegment.setupWithViewPager(viewPager, false)
    }

    private fun initDir() {
        // This runs off the main thread, and mkdirs also creates any missing parent directories.
        Thread {
            val file = File(App.getContext().getWallpaperPath())
            if (!file.exists()) file.mkdirs()
        }.start()
    }

    /**
     * Fetches four listing pages for each of seven categories and saves one Bizhi row per image
     * link, tagged with that category's label.
     */
    private fun loadData() {
        var cy = "https://www.bizhizj.com/cy/"
        var hh = "https://www.bizhizj.com/hh/"
        var dm = "https://www.bizhizj.com/dm/"
        var kt = "https://www.bizhizj.com/kt/"
        var dw = "https://www.bizhizj.com/dw/"
        var fj = "https://www.bizhizj.com/fjing/"
        var qt = "https://www.bizhizj.com/qt/"


        // Network calls have to stay off the Android main thread. An IOException from any page
        // jumps to the catch, which skips every later page and category and leaves the log line
        // unwritten.
        Thread {
            try {
                // Page 1 uses the bare category URL, and later pages append index_N.html; for
                // example, p = 3 gives the base plus index_3.html.
                for (p in 1..4) {
                    var url =
                        if (p == 1) cy else cy + "index_" + p + ".html"
                    var document =
                        Jsoup.connect(url).get()
                    // This takes the anchors inside div.waterfall elements, and each anchor yields
                    // the src of its first img. An anchor with no img yields an empty string,
                    // which is still saved.
                    val elements = document.select("div.waterfall").select("a")
                    elements.forEach { element: Element ->
                        val imgUrl = element.select("img").attr("src")
                        // save() inserts a row through LitePal, so each run adds new rows.
                        Bizhi("创意", imgUrl).save()
                    }
                }
                // The remaining categories repeat the same pattern and differ only in base URL and
                // label.
                for (p in 1..4) {
                    var url =
                        if (p == 1) hh else hh + "index_" + p + ".html"
                    var document =
                        Jsoup.connect(url).get()
                    val elements = document.select("div.waterfall").select("a")
                    elements.forEach { element: Element ->
                        val imgUrl = element.select("img").attr("src")
                        Bizhi("绘画", imgUrl).save()
                    }
                }
                for (p in 1..4) {
                    var url =
                        if (p == 1) dm else dm + "index_" + p + ".html"
                    var document =
                        Jsoup.connect(url).get()
                    val elements = document.select("div.waterfall").select("a")
                    elements.forEach { element: Element ->
                        val imgUrl = element.select("img").attr("src")
                        Bizhi("动漫", imgUrl).save()
                    }
                }
                for (p in 1..4) {
                    var url =
                        if (p == 1) kt else kt + "index_" + p + ".html"
                    var document =
                        Jsoup.connect(url).get()
                    val elements = document.select("div.waterfall").select("a")
                    elements.forEach { element: Element ->
                        val imgUrl = element.select("img").attr("src")
                        Bizhi("卡通", imgUrl).save()
                    }
                }
                for (p in 1..4) {
                    var url =
                        if (p == 1) dw else dw + "index_" + p + ".html"
                    var document =
                        Jsoup.connect(url).get()
                    val elements = document.select("div.waterfall").select("a")
                    elements.forEach { element: Element ->
                        val imgUrl = element.select("img").attr("src")
                        Bizhi("动物", imgUrl).save()
                    }
                }
                for (p in 1..4) {
                    var url =
                        if (p == 1) fj else fj + "index_" + p + ".html"
                    var document =
                        Jsoup.connect(url).get()
                    val elements = document.select("div.waterfall").select("a")
                    elements.forEach { element: Element ->
                        val imgUrl = element.select("img").attr("src")
                        Bizhi("风景", imgUrl).save()
                    }
                }
                for (p in 1..4) {
                    var url =
                        if (p == 1) qt else qt + "index_" + p + ".html"
                    var document =
                        Jsoup.connect(url).get()
                    val elements = document.select("div.waterfall").select("a")
                    elements.forEach { element: Element ->
                        val imgUrl = element.select("img").attr("src")
                        Bizhi("其他", imgUrl).save()
                    }
                }

                // This line is reached only when all 28 page requests succeed.
                Log.i("Tab3FragmentBizhi", "加载完毕")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Builds one tab with 13 sp text in both states, grey #AAAAAA when unselected and #FFBBBB when
     * selected. Icon colour changes are off, so the given drawables are used as they are.
     */
    private fun getTab(title: String, normal: Int, select: Int): QMUITab {
        val builder = tabSegment.tabBuilder()
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
        return builder
            .setSelectedIconScale(1f)
            .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
            .setDynamicChangeIconColor(false)
            .setNormalDrawable(ContextCompat.getDrawable(this, normal))
            .setSelectedDrawable(ContextCompat.getDrawable(this, select))
            .setText(title)
            .setColor(Color.parseColor("#AAAAAA"), Color.parseColor("#FFBBBB"))
            .skinChangeWithTintColor(false)
            .build(this)
    }
}
