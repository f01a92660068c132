/*
 * Inflates the subclass's layout and calls initKotlinWidget once the view exists, so synthetic
 * view lookups made there, which go through the fragment's view, resolve.
 */
package pic.text.editor.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here; the fragment manager adds it to the container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initKotlinWidget()
    }

    abstract fun getLayoutId(): Int

    open fun initKotlinWidget() {
    }
}
