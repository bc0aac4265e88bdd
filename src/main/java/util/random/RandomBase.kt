package util.random

import java.util.Random

/**
 * Random generator that delegates to a [Random] instance provided by subclasses.
 */
public abstract class RandomBase : kotlin.random.Random() {

  /**
   * We can not instantiate this abstract class directly but subclasses inherit this code
   * and implement different [Random] instances (depends on platforms).
   */
  public abstract val random : Random

  /**
   * Always consumes one full nextInt from the delegate, whatever bitCount is.
   */
  override fun nextBits(bitCount : Int) : Int {
    return takeUpperBits(random.nextInt(), bitCount)
  }

  override fun nextInt() : Int {
    return random.nextInt()
  }

  /**
   * java.util.Random throws IllegalArgumentException when until is not positive.
   */
  override fun nextInt(until : Int) : Int {
    return random.nextInt(until)
  }

  override fun nextLong() : Long {
    return random.nextLong()
  }

  /**
   * Fills the given array in place and returns that same array.
   */
  override fun nextBytes(array : ByteArray) : ByteArray {
    random.nextBytes(array)
    return array
  }
}
