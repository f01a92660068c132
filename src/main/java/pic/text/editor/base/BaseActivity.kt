/*
 * Sets the subclass's layout before calling init, so init can reach the layout's views; subclasses
 * supply both.
 */
package pic.text.editor.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        init()
    }

    abstract fun getContentViewId(): Int

    abstract fun init()
}
