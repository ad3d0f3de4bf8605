package app.events4

/**
 * Single shared instance; extends SelvoLiaStateBase2, not SelvoLiaStateBase.
 */
object SelvoLiaDefaultState: SelvoLiaStateBase2() {

}
