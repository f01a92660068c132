/*
 * Entry screen gated on the privacy dialog. When showPrivacy returns false, LauncherActivity opens
 * at once; otherwise the listener decides, where accepting opens LauncherActivity and declining
 * only closes. In every path this activity finishes.
 */
package pic.text.editor.activty

import org.jetbrains.anko.startActivity
import pic.text.editor.R
import pic.text.editor.base.BaseActivity
import pic.text.editor.view.PrivacyDialog

class StartActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_start
    }

    override fun init() {
        if(!PrivacyDialog.showPrivacy(this,object: PrivacyDialog.OnClickBottomListener{
            override fun onPositiveClick() {
                startActivity<LauncherActivity>()
                finish()
            }
            override fun onNegativeClick() {
                finish()
            }
        })){
            startActivity<LauncherActivity>()
            finish()
        }
    }
}
