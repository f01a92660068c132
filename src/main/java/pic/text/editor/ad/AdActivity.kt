/*
 * Gives subclass activities a one-call way to show the dialog ad.
 */
package pic.text.editor.ad

import pic.text.editor.base.BaseActivity

abstract class AdActivity : BaseActivity() {

    fun loadDialogAd() {
        AdManager.getInstance().setActivity(this).showDialogAd()
    }
}
