package app.playback

import java.util.Locale
import k7.g_2
import k7.q_2
import r5.p_2

class TrackNameFormatter(private val trackNameProvider: g_2) : q_2 {

    /**
     * Only a lowercase first letter is title-cased, using the default locale, e.g. "english"
     * becomes "English"; empty names come back unchanged.
     */
    override fun a(format: p_2): String =
        trackNameProvider.a(format).let {
            if (it.isNotEmpty()) {
                it.replaceFirstChar { char ->
                    if (char.isLowerCase()) {
                        char.titlecase(Locale.getDefault())
                    } else {
                        char.toString()
                    }
                }
            } else {
                it
            }
        }
}
