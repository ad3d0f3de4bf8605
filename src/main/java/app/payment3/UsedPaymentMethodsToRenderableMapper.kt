package app.payment3

/**
 * Has no constructor parameters or members; it is built with no arguments.
 */
class UsedPaymentMethodsToRenderableMapper (
) {

}
