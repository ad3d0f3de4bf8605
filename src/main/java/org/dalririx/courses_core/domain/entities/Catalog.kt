/*
 * Catalog kinds, each with its string type; only PLUS ("plus") exists.
 */
package org.dalririx.courses_core.domain.entities

enum class Catalog(val type: String) {
    PLUS("plus")
}
