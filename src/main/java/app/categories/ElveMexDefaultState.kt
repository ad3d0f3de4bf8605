/*
 * Singleton case of the sealed ElveMexBaseState hierarchy that carries no data.
 */
package app.categories

object ElveMexDefaultState : ElveMexBaseState()
