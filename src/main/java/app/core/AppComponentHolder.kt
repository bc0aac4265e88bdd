package app.core

import app.di.ProductBlockModule

/**
 * The app's object graph, set up once by the application (startup.AppInitializer).
 */
object AppComponentHolder {
    lateinit var component: ProductBlockModule
}
