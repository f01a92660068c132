/*
 * Turns a PickerMediaParameter into an ACTION_GET_CONTENT intent for its MIME type, and turns the
 * reply into a PickerMediaResult holding at most one item.
 */
package pic.text.editor.util.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PickerMediaResult(val isPicker: Boolean, val resultData: List<MediaModel>)

class PickerMediaContract : ActivityResultContract<PickerMediaParameter, PickerMediaResult>() {

    override fun createIntent(context: Context, input: PickerMediaParameter): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).setType(input.type)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PickerMediaResult {
        // A cancelled pick or a reply without data gives isPicker false and an empty list.
        val uri = intent?.data.takeIf { resultCode == Activity.RESULT_OK }
        return PickerMediaResult(uri != null, listOfNotNull(uri?.let { MediaModel(it.toString()) }))
    }
}
