/*
 * Shows the images passed in the imgList extra in a swipeable pager, starting at the index from
 * the position extra. Each page is a fresh ImageView that Glide fills, added on demand and removed
 * when the pager drops it.
 */
package pic.text.editor.activty

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_img_detail.*
import pic.text.editor.R
import pic.text.editor.base.BaseActivity

class ImgDetailActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_img_detail
    }

    override fun init() {
        val imgList = intent.getSerializableExtra("imgList") as List<String>
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = imgList.size

            // instantiateItem returns the view itself as the page key, so identity decides which
            // view belongs to which page.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                Glide.with(image).load(imgList[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // A missing position extra opens the first image.
        viewPager.currentItem = intent.getIntExtra("position", 0)
    }
}
