/*
 * Runs fragmentAdClose after the video ad closes, or straight away when AdConfig.adDisable is set.
 */
package pic.text.editor.ad

import pic.text.editor.base.BaseFragment

abstract class AdFragment : BaseFragment() {

    fun showVideoAd() {
        if (AdConfig.adDisable) {
            fragmentAdClose()
        } else {
            AdManager.getInstance().setActivity(requireActivity()).showFullVideoAd { fragmentAdClose() }
        }
    }

    abstract fun fragmentAdClose()
}
