/*
 * Reduces a KindSet to its id, its label and the ids of its items' kinds, skipping items whose
 * kind or kind id is null.
 */
package domain.programdetail

import com.tv5.common.models.products.KindSet

class KindSetSummary(
    kindSet: KindSet,
) {
    private val name: String? = kindSet.id
    private val code: String? = kindSet.label
    private val kindNames: Array<String>? = kindSet.items?.mapNotNull { it.getKind()?.id }?.toTypedArray()
}
