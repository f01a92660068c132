/*
 * Gallery tab for the user's exported images, which are stored as ProductImage rows and listed
 * newest first behind a leading entry at index 0. Tapping that entry shows a video ad. When
 * AdFragment reports the ad closed, fragmentAdClose opens the media picker, and the first picked
 * image goes to BLBeautifyImageActivity. A returned path is then saved, added to the system album
 * and inserted at the head of the grid. Other taps open ImgDetailActivity over the saved images
 * only.
 */
package pic.text.editor.fragment

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_tab3.*
import org.jetbrains.anko.startActivity
import org.litepal.LitePal
import pic.text.editor.R
import pic.text.editor.activty.ImgDetailActivity
import pic.text.editor.ad.AdFragment
import pic.text.editor.adapter.Tab3Adapter
import pic.text.editor.decoration.GridSpaceItemDecoration
import pic.text.editor.entity.ProductImage
import pic.text.editor.model.BLBeautifyImageActivity
import pic.text.editor.util.FileUtils
import pic.text.editor.util.picker.PickerMediaContract
import pic.text.editor.util.picker.PickerMediaParameter

class Tab3Fragment : AdFragment() {
    private var pickerMedia: ActivityResultLauncher<PickerMediaParameter>? = null
    private var beautifyLauncher: ActivityResultLauncher<Intent>? = null
    private lateinit var adapter: Tab3Adapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab3
    }
    /**
     * Index 0 holds a placeholder entry rather than an image path, so grid position n maps to
     * image n-1.
     */
    val  imgList = arrayListOf<String>()

    override fun initKotlinWidget() {
        super.initKotlinWidget()

        topbar.setTitle("发现")
        adapter = Tab3Adapter()
        list.layoutManager = GridLayoutManager(activity,3)
        list.addItemDecoration(GridSpaceItemDecoration(3,QMUIDisplayHelper.dp2px(activity,14),QMUIDisplayHelper.dp2px(activity,14)))
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position==0){
                showVideoAd()
            }else{
                // Drops the placeholder before sharing: with imgList ["", a, b] and a tap at
                // position 2, ImgDetailActivity gets [a, b] and position 1, which is b.
                val shareImgList = arrayListOf<String>()
                shareImgList.addAll(imgList.subList(1,imgList.size))

                requireActivity().startActivity<ImgDetailActivity>("position" to position-1,"imgList" to shareImgList)

            }
        }
        list.adapter = adapter
        imgList.clear()
        imgList.add("")
        val pImg = LitePal.order("id desc").find(ProductImage::class.java)
        if (pImg.isNotEmpty()){
            for ( i in pImg) {
                imgList.add( i.path)
            }
        }

        adapter.setNewInstance(imgList)
        //编辑完成后保存图片并刷新列表
        beautifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                // Throws if an OK result carries no path extra.
                val path = data.getStringExtra("path")!!
                ProductImage(path).save()

                FileUtils.refreshSystemAlbum(requireContext(), path)
                // Inserting at 1 keeps the placeholder first and matches the id desc order used at
                // load.
                imgList.add(1,path)
                adapter.notifyDataSetChanged()
                Toast.makeText(requireContext(), "导出成功", Toast.LENGTH_SHORT).show()
            }
        }
        pickerMedia = registerForActivityResult(PickerMediaContract()) {
            result->
            //得到数据
            if (result.isPicker) {
                val intent = Intent(activity, BLBeautifyImageActivity::class.java)
                intent.putExtra("path", result.resultData[0].path)
                beautifyLauncher?.launch(intent)
            }
        }
    }

    override fun fragmentAdClose() {
        // Posting defers the picker launch to the top bar's message queue, so it runs after the ad
        // close callback has returned.
        topbar.post {
            pickerMedia?.launch(PickerMediaParameter().picture().requestCode(1))
        }
    }
}
