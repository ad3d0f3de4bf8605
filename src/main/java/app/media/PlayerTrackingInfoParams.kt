/*
 * Groups seven tracking values, all identifiers carried as strings plus three flags, into one
 * immutable value with structural equality. It is not Parcelable and holds no shared state.
 * equals, hashCode and toString each cover every field, so two instances built from the same
 * values compare equal and hash alike.
 */
package app.media

public class PlayerTrackingInfoParams(
    val courseId: String,
    val unitId: String,
    val lessonId: String,
    val categoryId: String,
    val isBasic: Boolean,
    val availableAudioLanguage: String,
    val purchasedByUser: Boolean,
) {
    /**
     * Fields are compared one after another, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerTrackingInfoParams) return false

        if (courseId != other.courseId) return false
        if (unitId != other.unitId) return false
        if (lessonId != other.lessonId) return false
        if (categoryId != other.categoryId) return false
        if (isBasic != other.isBasic) return false
        if (availableAudioLanguage != other.availableAudioLanguage) return false
        if (purchasedByUser != other.purchasedByUser) return false

        return true
    }

    /**
     * Boolean.hashCode yields fixed constants, so isBasic and purchasedByUser each shift the
     * result by one of two values.
     */
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + unitId.hashCode()
        result = 31 * result + lessonId.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + isBasic.hashCode()
        result = 31 * result + availableAudioLanguage.hashCode()
        result = 31 * result + purchasedByUser.hashCode()
        return result
    }

    /**
     * Prints every field.
     */
    override fun toString(): String {
        return "PlayerTrackingInfoParams(courseId=$courseId, unitId=$unitId, lessonId=$lessonId, categoryId=$categoryId, isBasic=$isBasic, availableAudioLanguage=$availableAudioLanguage, purchasedByUser=$purchasedByUser)"
    }
}
