/*
 * LitePal row of text fields (image, title, desc, link, content) plus three Long ids: id, sysId
 * and cityId. All default to empty or zero.
 */
package pic.text.editor.entity

import org.litepal.crud.LitePalSupport

class ZixunEntity( var id : Long = 0,
                   var img : String = "",
                   var title : String = "",
                   var desc : String = "",
                   var href : String = "",
                   var content : String = "",
                   var sysId : Long = 0,
                   var cityId : Long = 0 ) : LitePalSupport() {
}
