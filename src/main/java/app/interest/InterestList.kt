package app.interest

import com.google.gson.Gson

/**
 * The user's interests as an analytics array-of-strings value ("a:s:" properties): ["a","b"].
 */
class InterestList(private val interests: List<String>) {
    override fun toString(): String = Gson().toJson(interests)
}
