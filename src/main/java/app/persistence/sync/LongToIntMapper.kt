package app.persistence.sync

import ua.i_2

object LongToIntMapper : i_2<Number, Int?> {
    /**
     * Fractions truncate through toLong; values outside Int range wrap to the low 32 bits.
     */
    override fun apply(value: Number): Int = value.toLong().toInt()
}
