/*
 * Stand-in for anko's startActivity (anko is not served), written from this app's calls: each
 * pair becomes an extra; an Int is read back with getIntExtra, a list with getSerializableExtra.
 */
package org.jetbrains.anko

import android.content.Context
import android.content.Intent
import java.io.Serializable

inline fun <reified T : Any> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) intent.putExtra(key, value as Serializable?)
    startActivity(intent)
}
