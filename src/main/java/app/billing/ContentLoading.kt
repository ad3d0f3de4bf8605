/*
 * Data-free singleton content state, one case of the sealed ContentState.
 */
package app.billing

object ContentLoading : ContentState()
