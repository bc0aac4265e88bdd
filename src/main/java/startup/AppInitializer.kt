package startup

import android.app.Application
import app.core.AppComponentHolder
import app.di.ProductBlockModule

/**
 * Sets up the app's object graph. Its parts are built on first use, so the services the
 * application registers after this call are there when they are read.
 */
object AppInitializer {
    fun initialize(application: Application) {
        AppComponentHolder.component = ProductBlockModule()
    }
}
