package app.content.model

import binding.ImageViewModel
import ui.style.ObservableValue

/** A detail section: its title, its lines of information and its icons. */
interface DetailModel {
    val titleText: ObservableValue? get() = null
    val infos: List<ObservableValue>? get() = null
    val icons: List<ImageViewModel>? get() = null
}
