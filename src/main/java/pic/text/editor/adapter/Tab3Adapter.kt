/*
 * Hides the add view on every non-empty item, so only an empty string shows it.
 */
package pic.text.editor.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pic.text.editor.R

class Tab3Adapter : BizhiAdapter() {

    override fun convert(holder: BaseViewHolder, item: String) {
        super.convert(holder, item)
        holder.setGone(R.id.add, item.isNotEmpty())
    }
}
