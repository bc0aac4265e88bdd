package util.random

import java.util.Random

/**
 * Keeps one [Random] per thread.
 */
internal class RandomHolder : ThreadLocal<Random>() {
  override fun initialValue(): Random = Random()
}
