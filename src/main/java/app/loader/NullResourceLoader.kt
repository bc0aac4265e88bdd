/*
 * IconResolver that returns null for every resource and context.
 */
package app.loader

import android.content.Context
import app.resource.Resource

class NullResourceLoader : IconResolver {

    override fun resolve(resource: Resource, context: Context): Int?
            = null

}
