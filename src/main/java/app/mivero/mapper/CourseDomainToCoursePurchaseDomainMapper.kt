package app.mivero.mapper

/**
 * Turns the landing's course into the purchase record of that course; the purchase view model
 * holds it for the course's purchase.
 */
class CourseDomainToCoursePurchaseDomainMapper
