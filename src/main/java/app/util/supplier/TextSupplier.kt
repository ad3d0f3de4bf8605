/*
 * Single-method interface producing a string on invoke, so a lambda can implement it.
 */
package app.util.supplier

fun interface TextSupplier { operator fun invoke(): String }
