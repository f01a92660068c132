/*
 * Sets its layout, starts MainActivity and finishes itself at once, so going back from the main
 * screen does not return here.
 */
package pic.text.editor.activty

import org.jetbrains.anko.startActivity
import pic.text.editor.MainActivity
import pic.text.editor.R
import pic.text.editor.base.BaseActivity

class LauncherActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        startActivity<MainActivity>()
        finish()
    }
}
