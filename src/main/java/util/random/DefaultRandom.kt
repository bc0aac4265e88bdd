package util.random

import java.util.Random

/**
 * Random generator backed by one [Random] instance of its own.
 */
public class DefaultRandom : RandomBase() {
  override val random: Random = Random()
}
