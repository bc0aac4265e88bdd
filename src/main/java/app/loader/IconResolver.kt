package app.loader

import android.content.Context
import app.resource.Resource

/** Finds the drawable resource id of an image the app ships; null when it has none. */
interface IconResolver {
    fun resolve(resource: Resource, context: Context): Int?
}
