package pic.text.editor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The view is inflated once and kept, so a page that leaves and re-enters a ViewPager is not
 * initialised twice.
 */
abstract class BaseFragment : Fragment() {
    private var root: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return root ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (root == null) {
            root = view
            initKotlinWidget()
        }
    }

    abstract fun getLayoutId(): Int

    open fun initKotlinWidget() {
    }
}
