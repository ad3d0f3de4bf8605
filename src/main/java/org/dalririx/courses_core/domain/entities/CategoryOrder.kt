/*
 * Maps order names to a fixed set of category orders, each carrying a lowercase type string.
 */
package org.dalririx.courses_core.domain.entities

import java.util.Locale

/**
 * Enum that contains all categories order
 */
enum class CategoryOrder(val type: String) {
    POPULAR("popular"),
    RECENT("recent"),
    BESTSELLER("bestseller"),
    PRICE("price"),
    HIGHEST_RATED("highest_rated");

    companion object {
        fun getOrderByName(name: String): CategoryOrder {
            return try {
                // Matching ignores case, so "highest_rated" yields HIGHEST_RATED; an unknown name
                // makes valueOf throw, and POPULAR is returned instead.
                valueOf(name.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                POPULAR
            }
        }
    }
}
