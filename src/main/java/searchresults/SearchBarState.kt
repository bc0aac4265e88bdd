package searchresults

import components.PosterInfo
import we.TextInputModel

/**
 * The search bar: the field the words are typed in, and the results line built from them.
 */
class SearchBarState {
    val input = TextInputModel()
    val output = PosterInfo()
}
