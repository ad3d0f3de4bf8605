/*
 * Plain price and access record for one course, with amounts in its own currency and in USD.
 */
package org.dalririx.courses_core.domain.entities

data class CoursePriceInfo(
    val courseId: Int,
    val finalAmount: Double,
    val realAmount: Double,
    val currency: String,
    val finalAmountInUsd: Double,
    val realAmountInUsd: Double,
    val credits: Int,
    val hasAccess: Boolean,
    val isOpenForAll: Boolean,
    val isOpenForPlus: Boolean
) {
    /**
     * Depends only on isOpenForPlus: it is 1 when that is true and null otherwise.
     */
    val openForPlusUntil: Int? = if (isOpenForPlus) 1 else null
}
