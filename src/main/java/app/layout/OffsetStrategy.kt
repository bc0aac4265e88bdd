package app.layout

/** Whether the first and last items of a list get spacing on their outer edges too. */
enum class OffsetStrategy { APPLY_ALL, SKIP_FIRST_AND_LAST }
