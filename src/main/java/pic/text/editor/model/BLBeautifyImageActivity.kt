package pic.text.editor.model

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.net.Uri
import android.widget.Button
import kotlinx.android.synthetic.main.activity_beautify.*
import pic.text.editor.App
import pic.text.editor.R
import pic.text.editor.base.BaseActivity
import java.io.File

/**
 * Shows the picture of extra "path" (a file path or a file:/content: Uri), applies the tapped
 * colour filter and on export returns the path of the filtered copy in the wallpaper folder.
 */
class BLBeautifyImageActivity : BaseActivity() {
    private var filter = ColorMatrix()

    override fun getContentViewId(): Int {
        return R.layout.activity_beautify
    }

    override fun init() {
        val path = intent.getStringExtra("path")!!
        val uri = Uri.parse(path).let { if (it.scheme == null) Uri.fromFile(File(path)) else it }
        val bitmap = contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        img.setImageBitmap(bitmap)
        val filters = mapOf(
            "原图" to ColorMatrix(),
            "黑白" to ColorMatrix().apply { setSaturation(0f) },
            "怀旧" to ColorMatrix(floatArrayOf(
                0.393f, 0.769f, 0.189f, 0f, 0f,
                0.349f, 0.686f, 0.168f, 0f, 0f,
                0.272f, 0.534f, 0.131f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f)))
        for ((name, matrix) in filters) {
            filterBar.addView(Button(this).apply {
                text = name
                setOnClickListener {
                    filter = matrix
                    img.colorFilter = ColorMatrixColorFilter(matrix)
                }
            })
        }
        export.setOnClickListener {
            val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            Canvas(out).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(filter) })
            val dir = File(App.getContext().getWallPagerPath())
            dir.mkdirs()
            val file = File(dir, "${System.currentTimeMillis()}.png")
            file.outputStream().use { out.compress(Bitmap.CompressFormat.PNG, 100, it) }
            setResult(RESULT_OK, Intent().putExtra("path", file.path))
            finish()
        }
    }
}
