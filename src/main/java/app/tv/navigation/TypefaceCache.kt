/*
 * Keeps fonts by resource id for the whole process, so only the first successful load reads
 * resources; a null or failed load returns null, is not cached and is retried on the next call.
 */
package app.tv.navigation

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import androidx.core.content.res.ResourcesCompat

internal object TypefaceCache {
    private val typefaceCache = SparseArray<Typeface>()

    fun loadTypeface(resId: Int, context: Context): Typeface? {
        return typefaceCache[resId] ?: try {
            ResourcesCompat.getFont(context, resId)?.also {
                typefaceCache.put(resId, it)
            }
        } catch (e: Exception) {
            null
        }
    }
}
