package app.misc

import extensions.executeIf

/** Runs this block only when [condition] holds, in the infix form the purchase consumer calls. */
infix fun (() -> Unit).passFailuresTo(condition: Boolean) = executeIf(this, condition)
