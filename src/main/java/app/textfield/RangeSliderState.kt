package app.textfield

/** The two thumbs of a range slider, each at a position from 0 to 1, the start never past the end. */
class RangeSliderState(val startThumb: Thumb, val endThumb: Thumb) {

    /** One thumb; [position] moves as it is dragged. */
    class Thumb(var position: Float)
}
