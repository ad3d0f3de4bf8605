/*
 * Singleton ObmeVexState case with no data; one shared instance.
 */
package app.dalsaza

object ObmeVexIdleState : ObmeVexState()
