/*
 * Pairs a loading flag with a flag marking that loading as immediate.
 */
package app.purchase9

data class LoadingViewState(val isLoading: Boolean, val isImmediate: Boolean)
