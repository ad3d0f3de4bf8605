package data

import Da.a_2
import Da.m_2
import Da.s_2
import za.b_2

/**
 * loadPage takes an Int and a String key; every other lookup takes only a String.
 */
interface ContentRepository<T> {
    fun getById(p: String): b_2<T>
    fun findName(p: String): s_2<T>
    fun update(p: Any?): a_2<T>
    fun clearAll(): m_2<T>
    fun loadPage(p: Int, k: String): m_2<T>
}
