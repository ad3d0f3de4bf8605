package app.mivero.mapper

/**
 * Turns a course pack into the purchase record of that pack; the purchase view model holds it for
 * the pack's purchase.
 */
class FullBriraVioToBriraVioPurchaseDomainMapper
