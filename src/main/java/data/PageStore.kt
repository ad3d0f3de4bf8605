package data

import Da.a_2
import Da.o_2
import za.g_2

/**
 * Three argument-free getters return o_2, and store takes any nullable value.
 */
interface PageStore<T> {
    fun getFirst(): o_2<T>
    fun getSession(): g_2
    fun getSecond(): o_2<T>
    fun store(p: Any?): a_2<T>
    fun getLast(): o_2<T>
}
