package pic.text.editor.util.picker

class PickerMediaParameter {
    var type = "*/*"
    var requestCode = 0

    fun picture(): PickerMediaParameter {
        type = "image/*"
        return this
    }

    fun requestCode(code: Int): PickerMediaParameter {
        requestCode = code
        return this
    }
}
