/*
 * Chainable picker options; type allows every MIME type until picture narrows it to images.
 */
package pic.text.editor.util.picker

class PickerMediaParameter {
    var type = "*/*"
    var requestCode = 0

    fun picture() = apply { type = "image/*" }

    fun requestCode(code: Int) = apply { requestCode = code }
}
