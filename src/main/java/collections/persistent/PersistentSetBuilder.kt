/*
 * A set type whose add and builder calls each return a PersistentSetImpl.
 */
package collections.persistent

import runtime.StyleOptions
import sets.PersistentSetImpl

interface PersistentSetBuilder<E>: PersistentSet<E>{
    fun add(element: E): PersistentSetImpl<E>

    fun builder(e: StyleOptions.Entry): PersistentSetImpl<E>

}
