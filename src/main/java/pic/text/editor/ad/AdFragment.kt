package pic.text.editor.ad

import pic.text.editor.base.BaseFragment

abstract class AdFragment : BaseFragment() {

    // Whatever happens to the ad, fragmentAdClose runs once it is gone.
    fun showVideoAd() {
        if (AdConfig.adDisable) {
            fragmentAdClose()
        } else {
            AdManager.getInstance().setActivity(requireActivity()).showFullVideoAd { fragmentAdClose() }
        }
    }

    abstract fun fragmentAdClose()
}
