/*
 * Stand-in for LitePal (not served), from this app's calls, on Android's SQLite: a table per entity
 * class with an auto-increment id and a column per field.
 */
package org.litepal

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {
    private lateinit var db: SQLiteDatabase

    fun initialize(context: Context) {
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null)
    }

    fun order(column: String) = FluentQuery().order(column)

    fun where(vararg conditions: String) = FluentQuery().where(*conditions)

    internal fun fields(cls: Class<*>): List<Field> {
        return cls.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }
    }

    // The database, with the entity's table created on first use.
    internal fun table(cls: Class<*>): SQLiteDatabase {
        val columns = fields(cls).filter { it.name != "id" }.joinToString("") { ", " + it.name }
        db.execSQL("create table if not exists ${cls.simpleName} (id integer primary key autoincrement$columns)")
        return db
    }
}

class FluentQuery {
    private var orderBy: String? = null
    private var conditions: Array<out String> = emptyArray()

    fun order(column: String) = apply { orderBy = column }

    fun where(vararg conditions: String) = apply { this.conditions = conditions }

    fun <T> find(cls: Class<T>): List<T> {
        val list = mutableListOf<T>()
        LitePal.table(cls).query(cls.simpleName, null, conditions.firstOrNull(), conditions.drop(1).toTypedArray(),
            null, null, orderBy).use {
            while (it.moveToNext()) {
                val item = cls.getDeclaredConstructor().newInstance()
                for (field in LitePal.fields(cls)) {
                    val i = it.getColumnIndexOrThrow(field.name)
                    // Only primitive long fields are read as numbers; setting an int or boolean
                    // field from a string throws here, while LitePal reads those types.
                    field.set(item, if (field.type == Long::class.javaPrimitiveType) it.getLong(i) else it.getString(i))
                }
                list.add(item)
            }
        }
        return list
    }
}
