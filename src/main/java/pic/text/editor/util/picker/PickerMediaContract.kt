package pic.text.editor.util.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PickerMediaResult(val isPicker: Boolean, val resultData: List<MediaModel>)

// Opens the system's picker; the picked item's Uri becomes the MediaModel's path.
class PickerMediaContract : ActivityResultContract<PickerMediaParameter, PickerMediaResult>() {

    override fun createIntent(context: Context, input: PickerMediaParameter): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).setType(input.type)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PickerMediaResult {
        val uri = intent?.data
        if (resultCode != Activity.RESULT_OK || uri == null) return PickerMediaResult(false, emptyList())
        return PickerMediaResult(true, listOf(MediaModel(uri.toString())))
    }
}
