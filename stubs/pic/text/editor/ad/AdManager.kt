/*
 * Stand-in for the ad SDK's manager, which is not served: no real ads. The banner is a plain
 * placeholder, the dialog ad shows nothing and the video ad closes at once.
 */
package pic.text.editor.ad

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView

class AdManager private constructor() {

    fun setActivity(activity: Activity) = this

    fun loadFullVideoAd(show: Boolean) {
    }

    fun showBannerBottom(bannerView: ViewGroup) {
        bannerView.addView(TextView(bannerView.context).apply {
            text = "广告"
            setBackgroundColor(Color.LTGRAY)
        })
    }

    fun showDialogAd() {
    }

    fun showFullVideoAd(onClose: () -> Unit) = onClose()

    companion object {
        private val instance = AdManager()

        fun getInstance() = instance
    }
}
