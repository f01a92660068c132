/*
 * LitePal row with image, title, link, content text and two Long ids, id and sysId.
 */
package pic.text.editor.entity

import org.litepal.crud.LitePalSupport

class CityEntity(
    var id : Long = 0,
    var img : String = "",
    var title : String = "",
    var href : String = "",
    var content : String = "",
    var sysId : Long = 0) : LitePalSupport() {

}
