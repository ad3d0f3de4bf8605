package data

import Da.a_2
import Da.m_2
import Da.o_2
import Da.s_2
import za.g_2

/**
 * Every result carries the element type T, except getSession, which returns g_2.
 */
interface ProjectRepository<T> {
    fun buildRequest(list: List<T>): o_2<T>
    fun getSession(): g_2
    fun findByKey(p: String): s_2<T>
    fun loadAll(): m_2<T>
    fun filterItems(list: List<T>): a_2<T>
    fun convert(p: Any?, q: Boolean): a_2<T>
    fun mergeWith(list: List<T>, x: Map<String, Any>): m_2<T>
}
