/*
 * Narrows any Number to Int through Long; larger values keep only their low 32 bits.
 */
package app.persistence.sync

import io.reactivex.rxjava3.functions.Function

object LongToIntMapper : Function<Number, Int?> {
    override fun apply(value: Number): Int = value.toLong().toInt()
}
