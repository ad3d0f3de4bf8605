package app.util

/** Orders booleans as Boolean.compare does: false before true. */
object IntCompare {
    @JvmStatic
    fun compare(x: Boolean, y: Boolean): Int = x.compareTo(y)
}
