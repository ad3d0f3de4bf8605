/*
 * Plus action carrying a plan id; two are equal when their plan ids match.
 */
package app.plus

data class GoToBuySubscription(val planId: String) : PlusAction()
