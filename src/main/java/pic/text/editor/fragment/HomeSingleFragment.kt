/*
 * One category page of the home pager. It reads the tag argument, loads the matching image paths
 * through SQLdm.queryBizhiList into imgList, and shows them in a three-column grid with 14 dp
 * gaps. A tap opens ImgDetailActivity with the tapped position and the whole list, then calls
 * showVideoAd from AdFragment.
 */
package pic.text.editor.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_home_single.*
import org.jetbrains.anko.startActivity
import pic.text.editor.R
import pic.text.editor.activty.ImgDetailActivity
import pic.text.editor.ad.AdFragment
import pic.text.editor.adapter.BizhiAdapter
import pic.text.editor.decoration.GridSpaceItemDecoration
import pic.text.editor.util.SQLdm

class HomeSingleFragment : AdFragment() {
    private lateinit var adapter: BizhiAdapter
    private   val imgList = mutableListOf<String>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_single
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        // Null when the fragment has no arguments; HomeFragment sets this key for every page it
        // builds.
        val tag = arguments?.getString("tag")
        adapter = BizhiAdapter()


        list.layoutManager = GridLayoutManager(activity,3)
        list.addItemDecoration(GridSpaceItemDecoration(3,QMUIDisplayHelper.dp2px(activity,14),QMUIDisplayHelper.dp2px(activity,14)))
        adapter.setOnItemClickListener { adapter, view, position ->
            requireActivity().startActivity<ImgDetailActivity>("position" to position,"imgList" to imgList)
            showVideoAd()
        }
        list.adapter = adapter

        // Clearing first keeps a repeated call from appending the same rows twice.
        imgList.clear()
        imgList.addAll(SQLdm.queryBizhiList(tag))
        adapter.setNewInstance(imgList)
    }

    override fun fragmentAdClose() {

    }

}
