/*
 * Stateless singleton ViewState; it carries no data and compares by identity.
 */
package app.subscription.state

object InitialState : ViewState() {

}
