package pic.text.editor.util

import org.litepal.LitePal
import pic.text.editor.entity.Bizhi

object SQLdm {

    // Each link once, in the order it was first saved.
    fun queryBizhiList(tag: String?): List<String> {
        if (tag == null) return emptyList()
        return LitePal.where("tag = ?", tag).order("id").find(Bizhi::class.java).map { it.imgurl }.distinct()
    }
}
