/*
 * Lets callers ask a slider how many items it holds.
 */
package discover.slider.ui

public interface SliderItemCounter {
    public open fun getCount(): Int
}
