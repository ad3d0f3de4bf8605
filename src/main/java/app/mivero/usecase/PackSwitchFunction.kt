/*
 * One RxJava Function whose behaviour is picked by kind at construction. Kind 0 takes
 * PackUseCaseDependencies as value and maps a SimpleBriraVio to a zipped Single of an upsell
 * FullBriraVio; other kinds test whether a list of ints contains position. Kind 1 also keeps a
 * formatted message for toString, and kind 3 allocates a 256-slot array that add fills.
 */
package app.mivero.usecase

import app.course.model.SimpleBriraVio
import pool.PoolEntry
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class PackSwitchFunction: Function<Any, Any> {
    private val kind: Int
    private var position = 0
    private var value: Any? = null

    constructor(value: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.value = value
        this.position = position
    }
    constructor(position: Int, detailMessage: String,vararg args:Any?) {
        this.kind = 1
        this.value = detailMessage.format(*args)
        this.position = position
    }
    constructor(kind: Int) {
        this.kind = kind
        when(kind) {
            3 -> this.value = arrayOfNulls<Any>(256)
        }
    }

    /**
     * Stores entries at successive positions and silently drops them once the array is full.
     */
    fun add(exc: PoolEntry)  {
        if (position < (value as Array<*>).size)
            (value as Array<Any?>)[position++] = exc
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> run {
                val pack = t as SimpleBriraVio
                val dependencies = value as PackUseCaseDependencies
                // A failed saveCourseOrder becomes true, which UpsellPackCombiner treats as no
                // bundle and rejects; position is passed as the pack id.
                Single.zip(
                    dependencies.packsRepository.fetchBriraVio(pack.id),
                    dependencies.packsRepository.fetchCoursesByIds(pack.courseIds),
                    dependencies.coursesRepository.saveCourseOrder(pack.courseIds).onErrorReturnItem(true),
                    UpsellPackCombiner(dependencies, pack, position)
                )
            }
            else -> run {
                // True when the purchased list ids contain this position's id
                (t as List<Int>).any { it == position }
            }
        }

    }

    override fun toString(): String {
        return when(kind) {
            1 -> "$position: ${value as String}"
            else -> super.toString()
        }
    }
}
