package data

import Da.a_2
import Da.m_2
import za.g_2

/**
 * storeAll takes an untyped ArrayList of Any, even though its results are typed by T.
 */
interface ItemStore<T> {
    fun storeAll(list: ArrayList<Any>): a_2<T>
    fun getSession(): g_2
    fun clear(): m_2<T>
}
