/*
 * Another singleton case of SealedBase, also with no state.
 */
package base

object SecondVariant : SealedBase()
