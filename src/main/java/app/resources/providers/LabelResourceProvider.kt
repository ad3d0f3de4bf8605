package app.resources.providers

import io.reactivex.rxjava3.core.Single

/**
 * Provider of different labels resources.
 */
interface LabelResourceProvider {

    /**
     * Returns the title of a given label.
     *
     * @param id the label id.
     */
    fun getTitle(@LabelId id: Int): Single<String>

    /**
     * Returns the subtitle of a given label.
     *
     * @param id the label id.
     */
    fun getSubtitle(@LabelId id: Int): Single<String>

    /**
     * Returns the icon of a given label.
     *
     * @param id the label id.
     */
    fun getIcon(@LabelId id: Int): Single<Int>

    /**
     * Returns the badge of a given label.
     *
     * @param id the label id.
     */
    fun getBadge(@LabelId id: Int): Single<Int>

}
