package blogstate

/** The blog's slider post could not be loaded. */
object SliderDetailError : BlogViewState()
