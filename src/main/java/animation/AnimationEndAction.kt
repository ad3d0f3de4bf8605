package animation

/** The end-of-animation actions are the branches of [analytics.ViewActionLambda]. */
typealias AnimationEndAction = analytics.ViewActionLambda
