package app.ads

import app.about.AdsBlock
import app.content.model.BlockItemViewModel
import app.graphql.model.TypedContent
import app.mapping.toLabel
import binding.BindingText
import binding.ContentReference
import viewmodel.BaseViewModel

/**
 * The ads block of a page: its header and the banner slot that asks for an ad of the page's
 * default ad unit.
 */
class AdsBlockViewModel(presenter: AdsBlock) : BaseViewModel(), BlockItemViewModel {
    override val contentType: TypedContent = presenter.action
    val adUnitId: String? = presenter.title
    override val id = "$contentType$adUnitId"
    val header: BindingText = presenter.label.toLabel()

    override fun isContentEqual(other: ContentReference) = other is AdsBlockViewModel && other.id == id
}
