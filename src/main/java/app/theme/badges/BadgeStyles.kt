package app.theme.badges

import app.tag.Tag
import app.tag.TagType

/**
 * Плашки для карточек курсов.
 */
class BadgeStyles {

    /**
     * Stateless singletons; the private fields below only alias them.
     */
    object LiveBadgeFactory : (Boolean) -> Tag {
        override operator fun invoke(onDarkColor: Boolean): Tag {
            // On a dark background each factory badge uses white-with-opacity instead of its own
            // colour.
            val textType = if (onDarkColor) TagType.WHITE_WITH_OPACITY else TagType.RED
            return Tag(R.string.text_live, tagType = textType)
        }
    }

    object CountBadgeFactory : (Int) -> Tag {
        override operator fun invoke(participantsSize: Int): Tag {
            // The count is inserted as plain decimal text, so 12 becomes "12" in the template.
            return Tag(
                R.string.live_participants_template,
                listOf(participantsSize.toString()),
                TagType.WHITE_WITH_OPACITY
            )
        }
    }

    object BlueBadgeFactory : (Boolean) -> Tag {
        override operator fun invoke(onDarkColor: Boolean): Tag {
            val textType = if (onDarkColor) TagType.WHITE_WITH_OPACITY else TagType.BLUE
            // This string differs from the one in blueBadge, which pickBadge returns.
            return Tag(R.string.course_announcement_new_badge, tagType = textType)
        }
    }

    object YellowBadgeFactory : (Boolean) -> Tag {
        override operator fun invoke(onDarkColor: Boolean): Tag {
            val textType = if (onDarkColor) TagType.WHITE_WITH_OPACITY else TagType.YELLOW
            return Tag(R.string.text_exclusive, tagType = textType)
        }
    }

    private val liveBadgeFactory = LiveBadgeFactory

    private val yellowBadgeFactory = YellowBadgeFactory

    private val blueBadgeFactory = BlueBadgeFactory

    private val countBadgeFactory = CountBadgeFactory

    /**
     * Fixed badges are built once per BadgeStyles and shared by every result.
     */
    val blueBadge = Tag(
        R.string.text_new,
        tagType = TagType.BLUE
    )

    val gradientPlusBadge = Tag(
        R.string.course_ribbon_plus_text,
        tagType = TagType.GRADIENT_PLUS
    )

    val gradientBadge = Tag(
        R.string.text_dynamicpage_increase,
        tagType = TagType.GRADIENT_PLUS
    )

    /**
     * Collab and released badges keep their colour even on a dark background.
     */
    private val pinkBadge = Tag(R.string.text_collab, tagType = TagType.PINK)

    private val kiwanoBadge = Tag(R.string.text_released, tagType = TagType.KIWANO)

    /**
     * Создать плашки для карточки.
     *
     * @param isLive              Флаг live-плашки
     * @param isNew               Флаг новой плашки
     * @param isExclusive         Флаг эксклюзивного курса
     * @param isCollab            Флаг для показа плашки с коллабом
     * @param isReleased          Флаг для показа Kiwano-плашки
     * @param participantsSize    Количество участвующих, показывается только вместе с live-плашкой
     * @param onDarkBackground    Флаг тёмного фона под плашками
     *
     * @return Плашки курса в виде списка [Tag]
     */
    fun buildBadges(
        isLive: Boolean?,
        isNew: Boolean?,
        isExclusive: Boolean?,
        isCollab: Boolean?,
        isReleased: Boolean?,
        participantsSize: Int = 0,
        onDarkBackground: Boolean = false
    ): List<Tag> = ArrayList<Tag>()
        .apply {
            // A null flag counts as false. Badges are added in this order: live, count, new,
            // exclusive, collab, released.
            if (isLive == true) {
                this.add(liveBadgeFactory(onDarkBackground))

                // The count badge appears only after the live badge, and only for a positive
                // count.
                if (participantsSize > 0) {
                    this.add(countBadgeFactory(participantsSize))
                }
            }

            if (isNew == true) {
                this.add(blueBadgeFactory(onDarkBackground))
            }

            if (isExclusive == true) {
                this.add(yellowBadgeFactory(onDarkBackground))
            }

            if (isCollab == true) {
                this.add(pinkBadge)
            }

            if (isReleased == true) {
                this.add(kiwanoBadge)
            }
        }
        .take(Int.MAX_VALUE)

    /**
     * Определить плашку, которую необходимо отобразить на карточке курса.
     *
     * @param isNew                 Самый свежий курс
     * @param isPlus                Курс Plus
     *
     * @return Плашку в виде объекта [Tag]
     */
    fun pickBadge(
        isNew: Boolean,
        isPlus: Boolean
    ): Tag? = when {
        // New wins over Plus when both are set; with neither set there is no badge.
        isNew -> blueBadge
        isPlus -> gradientPlusBadge
        else -> null
    }

    /**
     * The badge beside a user's name: the blue one for a teacher, the Plus one for a Plus member,
     * none otherwise. A teacher who is also Plus gets only the blue one.
     */
    fun getStyle(
        isTeacher: Boolean,
        isPlus: Boolean
    ): Tag? = when {
        isTeacher -> blueBadge
        isPlus -> gradientPlusBadge
        else -> null
    }

    /**
     * The badges of the course detail's title, in this order: basic, highlighted, best seller,
     * specialization with its [coursesCount], guided project, enrolled. A null flag counts as false.
     */
    fun getBadges(
        isBasic: Boolean?,
        isHighlighted: Boolean,
        isTopSales: Boolean?,
        isSpecialization: Boolean?,
        isGuidedProject: Boolean?,
        coursesCount: Int,
        isEnrolled: Boolean
    ): List<Tag> = ArrayList<Tag>().apply {
        if (isBasic == true) add(Tag(R.string.course_badge_basic, tagType = TagType.BLUE))
        if (isHighlighted) add(Tag(R.string.course_badge_highlighted, tagType = TagType.YELLOW))
        if (isTopSales == true) add(Tag(R.string.course_badge_best_seller, tagType = TagType.RED))
        if (isSpecialization == true) {
            add(Tag(R.string.course_badge_specialization, listOf(coursesCount.toString()), TagType.PINK))
        }
        if (isGuidedProject == true) add(Tag(R.string.course_badge_guided_project, tagType = TagType.KIWANO))
        if (isEnrolled) add(Tag(R.string.course_badge_enrolled, tagType = TagType.WHITE_WITH_OPACITY))
    }
}
