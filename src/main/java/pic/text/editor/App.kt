/*
 * Initialises LitePal when the process starts, keeps the application for getContext, and places
 * the wallpaper folder under external app files.
 */
package pic.text.editor

import android.app.Application
import org.litepal.LitePal

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        LitePal.initialize(this)
    }

    fun getWallpaperPath() = getExternalFilesDir(null)!!.path + "/wallpaper"

    companion object {
        private lateinit var app: App

        fun getContext() = app
    }
}
