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
    fun getTitle(@LabelId id: Int): Single<Unit>

    /**
     * Returns the subtitle of a given label.
     *
     * @param id the label id.
     */
    fun getSubtitle(@LabelId id: Int): Single<Unit>

    /**
     * Returns the icon of a given label.
     *
     * @param id the label id.
     */
    fun getIcon(@LabelId id: Int): Single<Unit>

    /**
     * Returns the badge of a given label.
     *
     * @param id the label id.
     */
    fun getBadge(@LabelId id: Int): Single<Unit>

    /** Marks unit [id] finished by the user (its implementation sends MarkUnitAsFinished through [getTitle]). */
    fun markUnitCompleted(id: Int): Single<Unit> = getTitle(id).map { }

    /** Marks unit [id] not finished (through [getBadge]). */
    fun unmarkUnitCompleted(id: Int): Single<Unit> = getBadge(id).map { }

    /** Marks lesson [id] finished (MarkTaskAsFinished, through [getSubtitle]). */
    fun markLessonCompleted(id: Int): Single<Unit> = getSubtitle(id).map { }

    /** Marks lesson [id] not finished (through [getIcon]). */
    fun unmarkLessonCompleted(id: Int): Single<Unit> = getIcon(id).map { }

}
