package pic.text.editor.util

import android.content.Context
import android.media.MediaScannerConnection

object FileUtils {

    // Lets the media scanner add the file to the system album.
    fun refreshSystemAlbum(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
