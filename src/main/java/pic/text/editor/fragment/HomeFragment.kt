/*
 * Home screen that builds one page per category tag, hands the pages to a FragmentAdapter on the
 * view pager, and lets a radio group choose which page is shown. initPages runs before the
 * listener is attached, so the adapter is in place before any checked change can move the pager.
 * Each page learns its category only from the "tag" argument set here.
 */
package pic.text.editor.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.android.synthetic.main.fragment_home_ui.*
import pic.text.editor.R
import pic.text.editor.adapter.FragmentAdapter
import pic.text.editor.base.BaseFragment

class HomeFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ui
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        topbar.setTitle("首页")

        initPages()
        // Maps radio1 to radio5 onto page indices 0 to 4, in the order of tags; any other checked
        // id leaves the current page unchanged.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.radio1 ->{
                    viewPager.setCurrentItem(0)
                }
                R.id.radio2 ->{
                    viewPager.setCurrentItem(1)
                }
                R.id.radio3 ->{
                    viewPager.setCurrentItem(2)
                }
                R.id.radio4 ->{
                    viewPager.setCurrentItem(3)
                }
                R.id.radio5 ->{
                    viewPager.setCurrentItem(4)
                }
            }
        }
    }


    private fun initPages() {
        val fragmentList = ArrayList<Fragment>()
        //页标题
        val tags = arrayOf("创意","卡通","其他","风景","动物")
        // Builds one page per entry in tags, so the array size and the five radio buttons must
        // stay equal.
        for (i in tags.indices){
            val fragment  =  HomeSingleFragment()

            val bundle = Bundle()
            // HomeSingleFragment reads this key back in its own initKotlinWidget to choose what to
            // query.
            bundle.putString("tag",tags[i])

            fragment.arguments  = bundle
            fragmentList.add(fragment)
        }
        //为ViewPager填充Adapter
        viewPager.adapter = FragmentAdapter(childFragmentManager, fragmentList)
    }
}
