/*
 * Rescales the resize parameters inside a percent-encoded image URL to a requested height, keeping
 * the aspect ratio. Width and height are parsed once at construction, with -1 marking a missing or
 * empty value. resizedUrl computes the new width, and buildResizeUrl splices both values into the
 * resize params block. The URL comes back unchanged when either size is unknown or no block is
 * found.
 */
package app.time

class ImageUrl(private val url: String) {
    private val width = parseIntParam(param = "width%22%3A")
    private val height = parseIntParam(param = "height%22%3A")

    private fun parseIntParam(param: String): Int {
        val paramIndex = url.indexOf(param, 0)
        if (paramIndex == -1) return -1
        val start = paramIndex + param.length
        val end = url.indexOf("%", start)
        if (end == -1) return -1
        val substring = url.substring(start, end)
        // A non-numeric value between the key and the next % makes toInt throw
        // NumberFormatException.
        return if (substring.isNotEmpty()) substring.toInt() else -1
    }

    private fun buildResizeUrl(
        width: Int,
        height: Int
    ): String {
        val paramsStart = url.indexOf("%22operation%22%3a%22resize%22%2C%22params%22%3a%7b", 0, ignoreCase = true)
        return if (paramsStart > -1) {
            val paramsEnd: Int = url.indexOf("%7d", paramsStart, ignoreCase = true)
            val newParams =
                "%22height%22%3A$height%2C%22width%22%3A$width"
            // Keeps everything up to and including the opening brace of the resize params
            url.substring(0..paramsStart + 50) + newParams +
                    url.substring(paramsEnd, url.length)
        } else {
            url
        }
    }
    fun resizedUrl(height: Int) =
        if (this.width > 0 && this.height > 0)
            /**
             * For example, 400x300 asked for height 150 gives width 400 * 150 / 300 = 200, with
             * integer division.
             */
            buildResizeUrl(
                width = this.width * height / this.height,
                height = height
            )
        else {
            url
        }
}
