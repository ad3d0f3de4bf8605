/*
 * Closed CountdownState hierarchy; when over its cases can be exhaustive.
 */
package app.purchase3

@Suppress("RedundantVisibilityModifier")
public sealed class CountdownState
