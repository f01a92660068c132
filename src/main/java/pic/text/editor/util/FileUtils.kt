/*
 * Asks the media scanner to index one file so gallery apps can list it.
 */
package pic.text.editor.util

import android.content.Context
import android.media.MediaScannerConnection

object FileUtils {

    fun refreshSystemAlbum(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
