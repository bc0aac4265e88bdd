/*
 * Submits content references to the recycler view's about-page adapter, skipping silently when the
 * list or adapter is null.
 */
@file:JvmName("AboutLinkBinder")

package about

import androidx.recyclerview.widget.RecyclerView
import binding.ContentReference

fun bindLinks(recyclerView: RecyclerView, list:List<ContentReference>?) {
    list ?: return
    val adapter = recyclerView.adapter ?: return
    (adapter as AboutPageLinkAdapter).submitList(list)
}
