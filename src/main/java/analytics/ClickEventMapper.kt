package analytics

/** Maps this [ClickEventData] to its `click*` keys: `click` plus any chapters present. Null chapters are omitted. */
fun ClickEventData.toMap(): Map<String, String> = buildMap {
    // The click key is always present, even for an empty click name.
    put("click", clickName)
    // Only null chapters are skipped. An empty string is still sent.
    chapter1?.let { put("click_chapter1", it) }
    chapter2?.let { put("click_chapter2", it) }
    chapter3?.let { put("click_chapter3", it) }
}
