/*
 * Rebuilds a container's children as one newly bound result view per search result, in list order.
 * Existing views are always removed first, so a null or empty list leaves the container empty.
 */
@file:JvmName("MetaSearchResultsKt")

package app.ui.widgets

import android.view.ViewGroup
import binding.LifecycleOwnerWrapper
import searchcontract.SearchItemData as MetaSearchOtherResult

fun bindMetaSearchOtherResults(
    root: ViewGroup,
    otherResults: List<MetaSearchOtherResult>?,
    lifecycleOwnerWrapper: LifecycleOwnerWrapper
) {
    root.removeAllViews()
    otherResults?.forEach { metaSearchOtherResult ->
        MetaSearchOtherResultView(root.context).apply {
            bind(
                metaSearchOtherResult = metaSearchOtherResult,
                lifecycleOwnerWrapper = lifecycleOwnerWrapper
            )
        }.let {
            root.addView(it)
        }
    }
}
