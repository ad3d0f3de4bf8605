/*
 * Sealed base of the singleton screen states, which allows exhaustive when checks.
 */
package app.state

sealed class ViewState
