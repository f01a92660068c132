/*
 * LitePal row holding a single path string, empty by default.
 */
package pic.text.editor.entity

import org.litepal.crud.LitePalSupport

class ProductImage(var path : String ="") : LitePalSupport(){
}
