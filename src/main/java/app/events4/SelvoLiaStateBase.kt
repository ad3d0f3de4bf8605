/*
 * An empty sealed class, so its subclasses form a fixed set known at compile time.
 */
package app.events4

sealed class SelvoLiaStateBase {
}
