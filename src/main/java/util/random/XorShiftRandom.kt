package util.random

import java.io.Serializable

/**
 * Pseudo-random number generator based on Xorshift algorithm
 *
 * @property x the first state element.
 * @property y the second state element.
 * @property z the third state element.
 * @property w the fourth state element.
 * @property v the fiveth state element.
 * @property addend the last state element.
 */
public class XorShiftRandom(
  private var x : Int,
  private var y : Int,
  private var z : Int,
  private var w : Int,
  private var v : Int,
  private var addend : Int
) : kotlin.random.Random(), Serializable {

  init {
    // An all-zero xorshift state would stay zero forever; addend is excluded because it only
    // offsets the output.
    require((x or y or z or w or v) != 0) { "Initial state must have at least one non-zero element." }

    // Drops the first 64 outputs so sparse seeds get mixed before use.
    for (i in 0 until 64) {
      nextInt()
    }
  }

  /**
   * Creates xorwow PRNG instance with its state derived from [seed] and [skip].
   */
  public constructor(seed : Int, skip : Int) : this(seed, skip, 0, 0, seed.inv(), (seed shl 10) xor (skip ushr 4))

  override fun nextBits(bitCount : Int) : Int {
    return takeUpperBits(nextInt(), bitCount)
  }

  override fun nextInt() : Int {
    var t = x
    t = t xor (t ushr 2)
    x = y
    y = z
    z = w
    val v0 = v
    w = v0
    t = (t xor (t shl 1)) xor v0 xor (v0 shl 4)
    v = t
    // Counter advances by a fixed step each call and is added to the state word.
    addend += 362437

    // Int addition wraps silently on overflow.
    return t + addend
  }

  private companion object Defaults {
    private const val serialVersionUID = 0L
  }
}
