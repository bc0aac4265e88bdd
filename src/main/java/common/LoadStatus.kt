package common

/** How loading an image model's image ended. */
enum class LoadStatus { SUCCESS, ERROR }
