package util.random

/**
 * The [bitCount] upper bits of [value], shifted down; no bits when [bitCount] is 0.
 */
internal fun takeUpperBits(value: Int, bitCount: Int): Int =
  value.ushr(32 - bitCount) and (-bitCount).shr(31)
