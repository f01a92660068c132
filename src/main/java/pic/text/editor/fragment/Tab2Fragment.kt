/*
 * Discover tab that lists the image paths SQLdm.queryBizhiList returns for the fixed tag "绘画",
 * shown through a Tab2SingleAdapter. Tapping an item opens ImgDetailActivity on that position over
 * the same list and then requests a video ad.
 */
package pic.text.editor.fragment

import kotlinx.android.synthetic.main.fragment_tab2.*
import org.jetbrains.anko.startActivity
import pic.text.editor.R
import pic.text.editor.activty.ImgDetailActivity
import pic.text.editor.ad.AdFragment
import pic.text.editor.adapter.Tab2SingleAdapter
import pic.text.editor.util.SQLdm

class Tab2Fragment : AdFragment() {
    private lateinit var adapter: Tab2SingleAdapter
    private val imgList:MutableList<String> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab2
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()

        topbar.setTitle("发现")

        adapter = Tab2SingleAdapter()
        // Positions match imgList indices because the adapter is given imgList itself.
        adapter.setOnItemClickListener { adapter, view, position ->
            requireActivity().startActivity<ImgDetailActivity>("position" to position,"imgList" to imgList)
            showVideoAd()
        }
        recycler_character.adapter = adapter

        imgList.clear()
        imgList.addAll(SQLdm.queryBizhiList("绘画"))
        adapter.setNewInstance(imgList)
    }


    override fun fragmentAdClose() {

    }
}
