package com.tv5.android.tv.androidhome

/**
 * Unknown labels return the four-letter string "null", not a null reference.
 */
fun String.asTv5Rating() = when (this) {
    "8+" -> "CA_TV_FR_8"
    "13+" -> "CA_TV_FR_13"
    "16+" -> "CA_TV_FR_16"
    "18+" -> "CA_TV_FR_18"
    "G\u00c9N\u00c9RAL" -> "CA_TV_FR_G"
    else -> "null"
}
