package pic.text.editor.view

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog

object PrivacyDialog {

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    // Shows the privacy text until the user agrees once; returns whether it is showing.
    fun showPrivacy(activity: Activity, listener: OnClickBottomListener): Boolean {
        val sp = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE)
        if (sp.getBoolean("agreed", false)) return false
        AlertDialog.Builder(activity)
            .setTitle("隐私政策")
            .setMessage("我们只在本机保存您导出的图片和壁纸列表，不收集您的个人信息。请阅读并同意后使用。")
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                sp.edit().putBoolean("agreed", true).apply()
                listener.onPositiveClick()
            }
            .setNegativeButton("不同意") { _, _ -> listener.onNegativeClick() }
            .show()
        return true
    }
}
