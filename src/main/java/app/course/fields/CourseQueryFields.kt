/*
 * Builds Apollo compiled selection sets for a course detail query, with courseDetailFields as the
 * outermost list. Each property is a list of CompiledSelection built once when the object
 * initializes. Nested object fields attach a smaller list through selections(), so
 * courseDetailFields pulls in courseFields, userFields, commentFields, contentItemFields and
 * contentItemDetailFields. Those lists in turn pull in the category, area, cover, tier, teacher
 * and teacher-user lists. Two fields take arguments bound to operation variables, countryCode and
 * width, so an operation built on courseDetailFields has to supply both.
 */
package app.course.fields

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.AppPricingTierType
import app.graphql.AreaType
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CommentType
import app.graphql.ContentItemType
import app.graphql.CourseType
import app.graphql.FloatScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType

// GraphQL selection sets; each list is built from the ones declared above it.
object CourseQueryFields {
	/**
	 * Only the id of the main category is selected; courseFields attaches this list under
	 * mainCategory.
	 */
	val categoryFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()

		listOf(
			id
		)

	}

	/**
	 * Id-only selection for each entry of the areas list in courseFields.
	 */
	val areaFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()

		listOf(
			id
		)

	}

	/**
	 * imgproxyUrl is typed as a list of non-null strings, not a single string; this list is
	 * attached under the course's cover field.
	 */
	val coverFields: List<CompiledSelection> = run {
		val imgproxyUrl = CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build()

		listOf(
			imgproxyUrl
		)

	}

	/**
	 * Price fields read under realTier; baseTierFields requests the same five scalars as a
	 * separate list attached to baseTier.
	 */
	val tierFields: List<CompiledSelection> = run {
		val tierStem = CompiledField.Builder("tierStem", StringScalarType.type).build()
		val tierName = CompiledField.Builder("tierName", StringScalarType.type).build()
		val countryCode = CompiledField.Builder("countryCode", StringScalarType.type).build()
		val currencyCode = CompiledField.Builder("currencyCode", StringScalarType.type).build()
		val retailPrice = CompiledField.Builder("retailPrice", FloatScalarType.type).build()

		listOf(
			tierStem,
			tierName,
			countryCode,
			currencyCode,
			retailPrice
		)

	}

	/**
	 * Same five fields as tierFields, attached under baseTier instead of realTier.
	 */
	val baseTierFields: List<CompiledSelection> = run {
		val tierStem = CompiledField.Builder("tierStem", StringScalarType.type).build()
		val tierName = CompiledField.Builder("tierName", StringScalarType.type).build()
		val countryCode = CompiledField.Builder("countryCode", StringScalarType.type).build()
		val currencyCode = CompiledField.Builder("currencyCode", StringScalarType.type).build()
		val retailPrice = CompiledField.Builder("retailPrice", FloatScalarType.type).build()

		listOf(
			tierStem,
			tierName,
			countryCode,
			currencyCode,
			retailPrice
		)

	}

	/**
	 * The course teacher needs only a display name here; fuller user data comes from userFields
	 * and teacherUserFields.
	 */
	val teacherFields: List<CompiledSelection> = run {
		val fullNameOrPermalink = CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build()

		listOf(
			fullNameOrPermalink
		)

	}

	/**
	 * Selection for the course object inside courseDetailFields. It differs from
	 * CourseListFields.courseFields, which selects category-level fields for its course.
	 */
	val courseFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()
		val title = CompiledField.Builder("title", StringScalarType.type).build()
		val mainCategory = CompiledField.Builder("mainCategory", CategoryType.type).apply { selections(categoryFields) }.build()
		val areas = CompiledField.Builder("areas", AreaType.type.notNull().list()).apply { selections(areaFields) }.build()
		val cover = CompiledField.Builder("cover", AttachmentType.type).apply { selections(coverFields) }.build()
		val coverColor = CompiledField.Builder("coverColor", StringScalarType.type).build()
		val isTopSales = CompiledField.Builder("isTopSales", BooleanScalarType.type).build()
		val purchasesCount = CompiledField.Builder("purchasesCount", IntScalarType.type).build()
		// realTier is queried with two arguments: countryCode, taken from the operation's
		// countryCode variable, and os, fixed to the literal android. The request therefore
		// carries countryCode as a variable reference and os as a constant, so only countryCode
		// can vary between calls.
		val realTier =
			CompiledField.Builder("realTier", AppPricingTierType.type).apply { arguments(listOf(CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(), CompiledArgument.Builder("os", "android").build())); selections(tierFields) }.build()
		// baseTier is sent with the same countryCode variable and the same android literal as
		// realTier, so both tier fields use identical argument values within one request.
		val baseTier =
			CompiledField.Builder("baseTier", AppPricingTierType.type).apply { arguments(listOf(CompiledArgument.Builder("countryCode", CompiledVariable("countryCode")).build(), CompiledArgument.Builder("os", "android").build())); selections(baseTierFields) }.build()
		val votesUpCount = CompiledField.Builder("votesUpCount", IntScalarType.type).build()
		val votesUpRate = CompiledField.Builder("votesUpRate", FloatScalarType.type).build()
		val isBasic = CompiledField.Builder("isBasic", BooleanScalarType.type).build()
		val teacher = CompiledField.Builder("teacher", UserType.type).apply { selections(teacherFields) }.build()
		val overallVideoDuration = CompiledField.Builder("overallVideoDuration", IntScalarType.type).build()

		// aasmState is read as a plain string, with no enum type applied.
		val aasmState = CompiledField.Builder("aasmState", StringScalarType.type).build()
		val startsAt = CompiledField.Builder("startsAt", IntScalarType.type).build()
		val highlighted = CompiledField.Builder("highlighted", BooleanScalarType.type).build()
		val userAccess = CompiledField.Builder("userAccess", BooleanScalarType.type).build()

		listOf(
			id,
			title,
			mainCategory,
			areas,
			cover,
			coverColor,
			isTopSales,
			purchasesCount,
			realTier,
			baseTier,
			votesUpCount,
			votesUpRate,
			isBasic,
			teacher,
			overallVideoDuration,
			aasmState,
			startsAt,
			highlighted,
			userAccess
		)

	}

	/**
	 * Same single field as coverFields, attached under the outer cover field of courseDetailFields
	 * rather than under the course.
	 */
	val courseCoverFields: List<CompiledSelection> = run {
		val imgproxyUrl = CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build()

		listOf(
			imgproxyUrl
		)

	}

	/**
	 * Selection for the user field of courseDetailFields. Unlike teacherUserFields, it asks for
	 * isFollowing instead of isTeacher and proPlus. avatarUrl and avatarImgproxyUrl are lists of
	 * non-null strings.
	 */
	val userFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()
		val email = CompiledField.Builder("email", StringScalarType.type).build()
		val permalink = CompiledField.Builder("permalink", StringScalarType.type).build()
		val avatarUrl = CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).build()
		val avatarImgproxyUrl = CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build()
		val fullNameOrPermalink = CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build()
		val isFollowing = CompiledField.Builder("isFollowing", BooleanScalarType.type).build()

		listOf(
			id,
			email,
			permalink,
			avatarUrl,
			avatarImgproxyUrl,
			fullNameOrPermalink,
			isFollowing
		)

	}

	/**
	 * Used for each comment's author; it shares its first six fields with userFields.
	 */
	val teacherUserFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()
		val email = CompiledField.Builder("email", StringScalarType.type).build()
		val permalink = CompiledField.Builder("permalink", StringScalarType.type).build()
		val avatarUrl = CompiledField.Builder("avatarUrl", StringScalarType.type.notNull().list()).build()
		val avatarImgproxyUrl = CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build()
		val fullNameOrPermalink = CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build()
		val isTeacher = CompiledField.Builder("isTeacher", BooleanScalarType.type).build()
		val proPlus = CompiledField.Builder("proPlus", BooleanScalarType.type).build()

		listOf(
			id,
			email,
			permalink,
			avatarUrl,
			avatarImgproxyUrl,
			fullNameOrPermalink,
			isTeacher,
			proPlus
		)

	}

	/**
	 * Selection for each entry of latestComments. The local is named commentId, but the GraphQL
	 * field it selects is id.
	 */
	val commentFields: List<CompiledSelection> = run {
		val body = CompiledField.Builder("body", StringScalarType.type).build()
		val bodyMd = CompiledField.Builder("bodyMd", StringScalarType.type).build()
		val commentId = CompiledField.Builder("id", IdScalarType.type).build()
		val language = CompiledField.Builder("language", StringScalarType.type).build()
		val votedByUser = CompiledField.Builder("votedByUser", BooleanScalarType.type).build()

		val createdAt = CompiledField.Builder("createdAt", IntScalarType.type).build()
		// The comment author uses teacherUserFields, so isTeacher and proPlus are requested for
		// every comment user.
		val commentUser = CompiledField.Builder("user", UserType.type).apply { selections(teacherUserFields) }.build()

		listOf(
			commentId,
			body,
			bodyMd,
			language,
			votedByUser,
			createdAt,
			commentUser
		)

	}

	/**
	 * firstDisplayableContentItem needs only its id; full item data is selected on contentItems
	 * through contentItemDetailFields.
	 */
	val contentItemFields: List<CompiledSelection> = run {
		val contentItemId = CompiledField.Builder("id", IdScalarType.type).build()

		listOf(
			contentItemId
		)

	}

	/**
	 * Per-item data for the contentItems list of courseDetailFields; itemType is an integer, while
	 * humanizedItemType is a string.
	 */
	val contentItemDetailFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()
		val itemType = CompiledField.Builder("itemType", IntScalarType.type).build()
		val humanizedItemType = CompiledField.Builder("humanizedItemType", StringScalarType.type).build()
		val url = CompiledField.Builder("url", StringScalarType.type).build()
		val embedType = CompiledField.Builder("embedType", StringScalarType.type).build()
		// embedThumbnailUrlHq takes a width argument bound to the operation's width variable, so
		// any operation that includes contentItems needs a width variable defined.
		val embedThumbnailUrlHq =
			CompiledField.Builder("embedThumbnailUrlHq", StringScalarType.type).apply { arguments(listOf(CompiledArgument.Builder("width", CompiledVariable("width")).build())) }.build()

		val htmlContent = CompiledField.Builder("htmlContent", StringScalarType.type).build()

		val caption = CompiledField.Builder("caption", StringScalarType.type).build()
		// Image width and height are read as integers, and the main color as a string.
		val s3ImageWidth = CompiledField.Builder("s3ImageWidth", IntScalarType.type).build()
		val s3ImageHeight = CompiledField.Builder("s3ImageHeight", IntScalarType.type).build()
		val s3ImageMainColor = CompiledField.Builder("s3ImageMainColor", StringScalarType.type).build()

		listOf(
			id,
			itemType,
			humanizedItemType,
			url,
			embedType,
			embedThumbnailUrlHq,
			htmlContent,
			caption,
			s3ImageWidth,
			s3ImageHeight,
			s3ImageMainColor
		)
	}

	/**
	 * Outermost selection, built directly with listOf instead of run because it needs no locals;
	 * every nested list it attaches is declared above it in this object. latestComments and
	 * contentItems are lists of non-null objects, and each entry uses the attached selection.
	 */
	val courseDetailFields: List<CompiledSelection> = listOf(
		CompiledField.Builder("id", IdScalarType.type).build(),
		CompiledField.Builder("name", StringScalarType.type).build(),
		CompiledField.Builder("course", CourseType.type).apply { selections(courseFields) }.build(),
		CompiledField.Builder("cover", AttachmentType.type).apply { selections(courseCoverFields) }.build(),
		CompiledField.Builder("public", BooleanScalarType.type).build(),
		CompiledField.Builder("sharedVisibility", BooleanScalarType.type).build(),
		CompiledField.Builder("featured", BooleanScalarType.type).build(),
		CompiledField.Builder("madeAt", IntScalarType.type).build(),
		CompiledField.Builder("url", StringScalarType.type).build(),
		CompiledField.Builder("user", UserType.type).apply { selections(userFields) }.build(),
		CompiledField.Builder("votesCount", IntScalarType.type).build(),
		CompiledField.Builder("publishedCommentsCount", IntScalarType.type).build(),
		CompiledField.Builder("latestComments", CommentType.type.notNull().list()).apply { selections(commentFields) }.build(),
		CompiledField.Builder("createdAt", IntScalarType.type).build(),
		CompiledField.Builder("firstDisplayableContentItem", ContentItemType.type).apply { selections(contentItemFields) }.build(),
		CompiledField.Builder("createdAt", IntScalarType.type).build(),
		CompiledField.Builder("contentItems", ContentItemType.type.notNull().list()).apply { selections(contentItemDetailFields) }.build(),
		CompiledField.Builder("votedByUser", BooleanScalarType.type).build()
	)
}
