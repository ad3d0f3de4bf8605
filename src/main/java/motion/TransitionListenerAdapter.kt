package motion

/** The motion layout listener that forwards each callback to its lambda, under the name the landing's listeners use. */
typealias TransitionListenerAdapter = motion.transition.TransitionListener
