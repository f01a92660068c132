/*
 * LitePal row pairing a wallpaper category label with its image URL.
 */
package pic.text.editor.entity

import org.litepal.crud.LitePalSupport

class Bizhi(var tag: String = "", var imgurl: String = "") : LitePalSupport() {

}
