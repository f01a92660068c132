/*
 * Binds each string item to the row's img view through Glide; left open so tab adapters can extend
 * the binding.
 */
package pic.text.editor.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import pic.text.editor.R

open class BizhiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img) {

    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(context).load(item).into(holder.getView(R.id.img))
    }
}
