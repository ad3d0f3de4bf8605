/*
 * Sealed root of content states, so a when over its subclasses can be exhaustive.
 */
package app.billing

sealed class ContentState
