/*
 * Pairs one page of reviews with the PageInfo for that page.
 */
package org.dalririx.courses_core.domain.entities

import app.content3.PageInfo

data class ReviewsPaginatedResponse(
    val reviews: List<Review>,
    val pageInfo: PageInfo
)
