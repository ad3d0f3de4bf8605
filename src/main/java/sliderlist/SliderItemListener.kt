package sliderlist

/** Told when an item of a slider is opened. */
interface SliderItemListener {
    fun openSliderItem(sliderId: Int, position: Int, hideMockup: Boolean?)
}
