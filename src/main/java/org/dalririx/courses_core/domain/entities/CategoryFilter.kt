/*
 * Filter kinds a category can enable, each with a lowercase type string; getFilterByName looks a
 * constant up case-insensitively.
 */
package org.dalririx.courses_core.domain.entities

import java.util.Locale

enum class CategoryFilter(val type: String) {
    EXCLUDE_PURCHASED("exclude_purchased"),
    BASICS("basics"),
    CATEGORY("category"),
    AREA("area"),
    TEACHER("teacher");

    companion object {
        // Unknown names fall back to EXCLUDE_PURCHASED
        fun getFilterByName(name: String) = try {
            // Locale.ROOT keeps the uppercasing independent of the device locale, so "basics"
            // always yields BASICS.
            CategoryFilter.valueOf(name.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            EXCLUDE_PURCHASED
        }
    }
}
