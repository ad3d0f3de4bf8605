/*
 * A read-only set type with covariant elements and no members of its own.
 */
package collections.persistent

interface PersistentSet<out E> : Set<E> {

}
