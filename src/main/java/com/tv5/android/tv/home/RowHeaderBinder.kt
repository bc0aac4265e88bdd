/*
 * Binds Leanback row headers and adapts Kotlin functions into LiveData observers.
 */
@file:JvmName("RowHeaderBinder")

package com.tv5.android.tv.home

import androidx.leanback.widget.Row
import androidx.leanback.widget.RowHeaderView
import androidx.lifecycle.Observer
import ca.tv5.video.R
import kotlin.jvm.internal.FunctionAdapter
import app.tv.navigation.TypefaceCache

fun RowHeaderView.bindRowHeader(row: Row) {
    val header = row.headerItem
    // This is null when the row has no header item, which clears the text.
    text = header?.name
    // Keeps the current typeface when the cache returns null.
    TypefaceCache.loadTypeface(R.font.wigrum_bold, context)?.let { typeface = it }
}

internal class FunctionObserver<T>(
    private val function: (T?) -> Unit
): Observer<T?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T?) = function(value)

    /**
     * Equality goes by the wrapped function, so two wrappers around the same lambda match.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
