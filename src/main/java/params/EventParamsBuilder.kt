package params

import android.os.Bundle

/**
 * Collects an event's parameters, as strings, into the Bundle that Firebase Analytics logs.
 */
class EventParamsBuilder {
    private val bundle = Bundle()

    fun put(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun build(): Bundle = bundle
}
