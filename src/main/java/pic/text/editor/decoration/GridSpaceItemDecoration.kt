/*
 * Offsets grid cells so that neighbouring columns end up exactly columnSpacing apart with the
 * outer edges flush, and every row but the first gets rowSpacing above it.
 */
package pic.text.editor.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val top = if (position < spanCount) 0 else rowSpacing
        // Example with 3 spans and 30 px: columns 0, 1 and 2 get left/right offsets of 0/20, 10/10
        // and 20/0.
        outRect.set(column * columnSpacing / spanCount, top, columnSpacing - (column + 1) * columnSpacing / spanCount, 0)
    }
}
