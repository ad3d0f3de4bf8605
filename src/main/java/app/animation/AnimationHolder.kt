package app.animation

import textsinks.TextConsumer

/**
 * An animation run from an initial velocity: [start] runs it and hands [onEnd] the animation's
 * label once it is under way. It takes its label as a [TextConsumer].
 */
interface VelocityAnimation : TextConsumer {
    fun start(velocity: AnimationVector, onEnd: (Any?) -> Any?)
}

/** A size state that animateContentSize watches: [observe] reports each new [value] to [onChange]. */
interface ObservedAnimationState : TextConsumer {
    fun observe(value: Any?, onChange: (Any?) -> Any?)
}

/**
 * Holds the providers an animation callback reads on each call: a fresh decay animation
 * ([provider]), the controller of a target-based animation ([controllerProvider]) or the watched
 * size state of animateContentSize ([stateProvider]). Nothing is cached between calls.
 */
class AnimationHolder(
    val provider: () -> VelocityAnimation,
    val controllerProvider: () -> VelocityAnimation,
    val stateProvider: () -> ObservedAnimationState,
)
