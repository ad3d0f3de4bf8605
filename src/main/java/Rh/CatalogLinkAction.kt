/*
 * Runs one of two actions chosen by kind. Kind 0 turns a courses deep link's query parameters into
 * a Category and opens course search for it. Any other kind stores an Apollo normalized-cache
 * Record, merging it into the stored one. For kind 0, owner must be a CompositeLinkProcessor (its
 * resolver reads the sort label), argument the URL and extra an AppNavigator, which is how
 * CompositeLinkProcessor.handle builds it. For other kinds, owner is a SqlNormalizedCache,
 * argument a Record and extra an optional Long date. Values that don't fit the kind make the casts
 * throw ClassCastException.
 */
package Rh

import com.apollographql.apollo3.cache.normalized.api.Record
import com.apollographql.apollo3.cache.normalized.sql.SqlNormalizedCache
import Hp.AppNavigator
import app.content3.NavigationOrigin
import app.search.labels.SearchLabelResolver
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.CategoryOrder

// Runs one of several actions selected by [kind] with the given values.
class CatalogLinkAction(
    val owner: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val uriUtils = (owner as CompositeLinkProcessor).uriUtils
            val url = argument as String

            val order = SearchLabelResolver.getQueryParameter(url, "order")
            val orderFilter = CategoryOrder.getOrderByName(order)

            val filterParams = SearchLabelResolver.getQueryParameter(url, FILTER_PARAMS)

            // Filter names are joined by '-', so filters=a-b yields the two names a and b.
            val filtersList = SearchLabelResolver.getQueryParameter(url, "filters").split("-") as List<String>

            // EXCLUDE_PURCHASED is always appended, and the Set drops duplicates while keeping
            // first-seen order, so a link that already names it keeps one copy.
            val filters = (
                (
                    (filtersList.map { CategoryFilter.getFilterByName(it) }).plus(CategoryFilter.EXCLUDE_PURCHASED)
                ).toSet() as Iterable<*>
            ).toList() as List<CategoryFilter>

            // filterParams becomes the category id only when the category filter is named and the
            // value is non-empty; a non-numeric value makes toInt throw.
            val categoryId =
                if (filtersList.contains(CategoryFilter.CATEGORY.type) && filterParams.isNotEmpty()) filterParams.toInt() else null
            val search = uriUtils.getSortLabel(url)

            val category = Category(categoryId, search, order = orderFilter, filter = filters)
            // Purchased courses are hidden from the search unless the built category's catalog is
            // PLUS.
            val isExcludePurchased = category.catalog != Catalog.PLUS
            (extra as AppNavigator).openCourseSearchByCategory(category, NavigationOrigin.DEEP_LINK, isExcludePurchased)
            Unit
        }
        else -> {
            // Stores the record, merging it into an existing one, and returns the changed keys
            val merger = owner as SqlNormalizedCache
            val record = argument as Record
            val existing = merger.recordDatabase.select(record.key)
            val date = extra as Long?
            val changedKeys: Set<*>
            // With no stored record under record.key, the record is stored and record.fieldKeys() gives the
            // changed keys.
            if (existing == null) {
                merger.recordDatabase.insert(merger.withDate(record, date))
                changedKeys = record.fieldKeys()
            } else {
                // mergeWith yields a pair of the merged record and the set of keys it changed.
                val merged = existing.mergeWith(record, date)
                val mergedRecord = merged.first as Record
                changedKeys = merged.second as Set<*>
                // Written back only when the merged record's fields are non-empty; otherwise storage
                // stays untouched.
                if (!mergedRecord.fields.isEmpty()) {
                    merger.recordDatabase.update(mergedRecord)
                }
            }
            changedKeys
        }
    }

    private companion object {
        const val FILTER_PARAMS = "filterParams"
    }
}
