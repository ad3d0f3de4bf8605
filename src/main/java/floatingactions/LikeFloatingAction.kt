package floatingactions

/** The like option of a screen's floating actions, under the name the like-state callbacks import it by. */
typealias LikeFloatingAction = views.LikeButtonView
