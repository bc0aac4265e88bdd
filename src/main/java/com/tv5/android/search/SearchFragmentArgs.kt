/*
 * Carries the optional keywords navigation argument for the search screen. fromBundle builds it
 * from a Bundle, and equality and hashing depend only on keywords.
 */
package com.tv5.android.search

import android.os.Bundle
import androidx.navigation.NavArgs

class SearchFragmentArgs(
        val keywords: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchFragmentArgs) return false

        if (keywords != other.keywords) return false

        return true
    }

    override fun hashCode(): Int {
        // Null keywords hash to 0, which matches equals treating two null values as equal.
        return keywords?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SearchFragmentArgs(EXTRAKEYWORDS=$keywords)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            // An absent key yields null rather than an error, so an empty bundle still produces
            // valid args.
            val __keywords : String? = if (bundle.containsKey("EXTRA_KEYWORDS")) {
                bundle.getString("EXTRA_KEYWORDS")
            } else {
                null
            }

            return SearchFragmentArgs(__keywords)
        }
    }
}
