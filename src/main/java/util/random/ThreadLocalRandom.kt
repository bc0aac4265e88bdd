package util.random

import java.util.Random

/**
 * Random generator backed by the [Random] instance kept in a [RandomHolder].
 */
public class ThreadLocalRandom : RandomBase() {
  private val randomHolder = RandomHolder()

  /**
   * Fetched from the holder on every access, not stored here.
   */
  override val random : Random
    get() = randomHolder.get()
}
