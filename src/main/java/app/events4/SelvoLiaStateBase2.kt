/*
 * Sealed root for SelvoLia states; SelvoLiaSuccessState extends it here.
 */
package app.events4

sealed class SelvoLiaStateBase2
