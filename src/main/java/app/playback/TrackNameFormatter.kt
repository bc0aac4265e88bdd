/*
 * Wraps DefaultTrackNameProvider and capitalises the first character of each track name when it is
 * lower case, using the default locale. For example, "français" becomes "Français", and an empty
 * name is returned unchanged.
 */
package app.playback

import java.util.Locale
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.Format

class TrackNameFormatter(private val trackNameProvider: DefaultTrackNameProvider) : TrackNameProvider {

    override fun getTrackName(format: Format): String =
        trackNameProvider.getTrackName(format).let {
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
