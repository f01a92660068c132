/*
 * Previews colour filters on one picture and exports the result. Filter buttons only swap the
 * image view's colour filter; export redraws the decoded bitmap through the current filter into a
 * PNG in the wallpaper folder and returns its path as the activity result.
 */
package pic.text.editor.model

import android.content.Intent
import android.graphics.*
import android.net.Uri
import android.widget.Button
import kotlinx.android.synthetic.main.activity_beautify.*
import pic.text.editor.App
import pic.text.editor.R
import pic.text.editor.base.BaseActivity
import java.io.File

class BLBeautifyImageActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_beautify
    }

    override fun init() {
        val path = intent.getStringExtra("path")!!
        // A bare path has no scheme and is wrapped as a file URI; file and content URIs pass
        // through unchanged.
        val uri = Uri.parse(path).let { if (it.scheme == null) Uri.fromFile(File(path)) else it }
        val bitmap = contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        img.setImageBitmap(bitmap)
        // The last filter greys the picture first, then keeps full red but only 85% green and 65%
        // blue.
        val filters = mapOf(
            "原图" to ColorMatrix(),
            "黑白" to ColorMatrix().apply { setSaturation(0f) },
            "怀旧" to ColorMatrix().apply { setSaturation(0f); postConcat(ColorMatrix().apply { setScale(1f, 0.85f, 0.65f, 1f) }) })
        for ((name, matrix) in filters) {
            filterBar.addView(Button(this).apply {
                text = name
                setOnClickListener { img.colorFilter = ColorMatrixColorFilter(matrix) }
            })
        }
        export.setOnClickListener {
            val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            // With no button tapped, the view's filter is null and the copy is unfiltered.
            Canvas(out).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = img.colorFilter })
            val dir = File(App.getContext().getWallpaperPath())
            dir.mkdirs()
            val file = File(dir, "${System.currentTimeMillis()}.png")
            file.outputStream().use { out.compress(Bitmap.CompressFormat.PNG, 100, it) }
            setResult(RESULT_OK, Intent().putExtra("path", file.path))
            finish()
        }
    }
}
