/* Stand-in for LitePal's entity base class; see org.litepal.LitePal. */
package org.litepal.crud

import android.content.ContentValues
import org.litepal.LitePal

abstract class LitePalSupport {

    // Inserts the entity as a new row; a declared id of 0 lets SQLite choose it.
    fun save(): Boolean {
        val values = ContentValues()
        val fields = LitePal.fields(javaClass)
        for (field in fields) {
            val value = field.get(this)
            if (value is Long) {
                if (field.name != "id" || value != 0L) values.put(field.name, value)
            } else {
                values.put(field.name, value as String?)
            }
        }
        val id = LitePal.table(javaClass).insert(javaClass.simpleName, null, values)
        fields.find { it.name == "id" }?.setLong(this, id)
        return id != -1L
    }
}
