/*
 * Declares a list type whose add, remove, set and filtering calls each return another
 * PersistentListBuilder, so calls can be chained before build produces a ListBuilder.
 */
package collections.persistent

import builders.ListBuilder

interface PersistentListBuilder<E>: PersistentList<E>{

    fun builder(predicate: (E) -> Boolean): PersistentListBuilder<E>

    fun add(index: Int, element: E): PersistentListBuilder<E>

     fun add(element: E): PersistentListBuilder<E>

     fun addAll(elements: Collection<E>): PersistentListBuilder<E>

     fun build(): ListBuilder<E>

     fun remove(element: E): PersistentListBuilder<E>

     fun removeAll(elements: Collection<E>): PersistentListBuilder<E>

     fun set(index: Int, element: E): PersistentListBuilder<E>

    fun removeAt(index: Int): PersistentListBuilder<E>
}
