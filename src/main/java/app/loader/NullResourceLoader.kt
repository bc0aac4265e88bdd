package app.loader

import android.content.Context
import app.resource.Resource

/**
 * Resolver that never finds an icon: every resource resolves to null.
 */
class NullResourceLoader : IconResolver {

    override fun load(resource: Resource, context: Context): Int?
            = null

}
