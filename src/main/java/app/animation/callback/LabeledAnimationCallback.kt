package app.animation.callback

/** The callback that hands an animation its label (kind 2 of [app.textfield.ActionLambda]), under the name the decay animation uses. */
typealias LabeledAnimationCallback = app.textfield.ActionLambda
