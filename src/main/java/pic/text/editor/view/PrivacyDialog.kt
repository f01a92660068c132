/*
 * showPrivacy returns false once the privacy preferences hold agreement; otherwise it shows a
 * dialog that back cannot dismiss, returns true and leaves the next step to the listener.
 */
package pic.text.editor.view

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

object PrivacyDialog {

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    fun showPrivacy(activity: Activity, listener: OnClickBottomListener): Boolean {
        val sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        if (sp.getBoolean("agreed", false)) return false
        AlertDialog.Builder(activity)
            .setMessage("我们只在本机保存壁纸列表和您导出的图片，不收集个人信息。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                sp.edit().putBoolean("agreed", true).apply()
                // Agreement is saved before the listener runs; declining saves nothing, so the
                // next call asks again.
                listener.onPositiveClick()
            }
            .setNegativeButton("不同意") { _, _ -> listener.onNegativeClick() }
            .show()
        return true
    }
}
