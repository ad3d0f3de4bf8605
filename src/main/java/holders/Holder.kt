package holders

/**
 * A listener that an event source delivers events to; [Callback] is what its owner is told through.
 */
interface Holder {
    interface Callback
}
