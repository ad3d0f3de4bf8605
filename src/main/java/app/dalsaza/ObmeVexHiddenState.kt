/*
 * Singleton ObmeVexState case with no data, compared by identity.
 */
package app.dalsaza

object ObmeVexHiddenState : ObmeVexState()
