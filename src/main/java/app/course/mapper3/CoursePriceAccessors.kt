/*
 * Wraps each price attribute of a paginated course-price response, and the related course's id, in
 * a no-argument function that returns the stored property unchanged, nulls included.
 */
package app.course.mapper3

import app.course.api.CoursePricesPaginatedResponse

/** Java-style accessors of the price attributes, as the mappers read them. */
fun CoursePricesPaginatedResponse.Data.Attributes.finalAmount(): Double? = finalAmount
fun CoursePricesPaginatedResponse.Data.Attributes.realAmount(): Double? = realAmount
fun CoursePricesPaginatedResponse.Data.Attributes.currency(): String? = currency
fun CoursePricesPaginatedResponse.Data.Attributes.finalAmountInUsd(): Double? = finalAmountInUsd
fun CoursePricesPaginatedResponse.Data.Attributes.realAmountInUsd(): Double? = realAmountInUsd
fun CoursePricesPaginatedResponse.Data.Attributes.credits(): Int? = credits
fun CoursePricesPaginatedResponse.Data.Attributes.hasAccess(): Boolean? = hasAccess
fun CoursePricesPaginatedResponse.Data.Attributes.isOpenForAll(): Boolean? = isOpenForAll
fun CoursePricesPaginatedResponse.Data.Attributes.isOpenForPlus(): Boolean? = isOpenForPlus
/**
 * The related course's id comes back as the String the response carries, so a caller that needs an
 * Int must parse it and handle null.
 */
fun CoursePricesPaginatedResponse.Data.Relationships.CourseRelationship.CourseData.id(): String? = id
