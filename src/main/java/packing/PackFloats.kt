package packing

import app.util4.InteropUtils

/** Packs two floats into one Long: [first] in the high 32 bits, [second] in the low 32 bits. */
fun packFloats(first: Float, second: Float): Long = InteropUtils.packFloats(first, second)
