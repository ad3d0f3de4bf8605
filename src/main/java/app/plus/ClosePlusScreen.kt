/*
 * Data-free Plus action object; as a singleton, every use compares equal.
 */
package app.plus

object ClosePlusScreen : PlusAction()
