/* Stand-in for LitePal's entity base class; see org.litepal.LitePal. */
package org.litepal.crud

import android.content.ContentValues
import org.litepal.LitePal

abstract class LitePalSupport {

    // Inserts a new row; SQLite chooses its id.
    fun save(): Boolean {
        val values = ContentValues()
        for (field in LitePal.fields(javaClass)) {
            if (field.name != "id") values.put(field.name, field.get(this)?.toString())
        }
        return LitePal.table(javaClass).insert(javaClass.simpleName, null, values) != -1L
    }
}
