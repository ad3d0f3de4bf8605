/*
 * Sealed root of subscription events, so when-checks over them are exhaustive.
 */
package subscription2

sealed class SubscriptionEvent {

}
