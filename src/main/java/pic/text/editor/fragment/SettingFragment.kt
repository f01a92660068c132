/*
 * Shows the fragment_setting layout and titles its top bar 我的 through BaseFragment's hook, which
 * runs after the view is created.
 */
package pic.text.editor.fragment

import kotlinx.android.synthetic.main.fragment_setting.*
import pic.text.editor.R
import pic.text.editor.base.BaseFragment

class SettingFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun initKotlinWidget() {
        super.initKotlinWidget()
        topbar.setTitle("我的")
    }
}
