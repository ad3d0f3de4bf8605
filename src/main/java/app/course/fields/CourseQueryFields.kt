package app.course.fields

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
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
	 * Object properties initialize top to bottom, so a list referenced by a later one must stay
	 * above it.
	 */
	val categoryFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()

		listOf(
			id
		)

	}

	val areaFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()

		listOf(
			id
		)

	}

	val coverFields: List<v_2> = run {
		// Same field and type as courseCoverFields; edits to one do not reach the other.
		val imgproxyUrl = p_2.a_2("imgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a()

		listOf(
			imgproxyUrl
		)

	}

	/**
	 * Same five fields as baseTierFields, kept separate so the two tier selections can differ.
	 */
	val tierFields: List<v_2> = run {
		val tierStem = p_2.a_2("tierStem", StringScalarType.type).a()
		val tierName = p_2.a_2("tierName", StringScalarType.type).a()
		val countryCode = p_2.a_2("countryCode", StringScalarType.type).a()
		val currencyCode = p_2.a_2("currencyCode", StringScalarType.type).a()
		val retailPrice = p_2.a_2("retailPrice", FloatScalarType.type).a()

		listOf(
			tierStem,
			tierName,
			countryCode,
			currencyCode,
			retailPrice
		)

	}

	/**
	 * Used for baseTier below; tierFields serves realTier.
	 */
	val baseTierFields: List<v_2> = run {
		val tierStem = p_2.a_2("tierStem", StringScalarType.type).a()
		val tierName = p_2.a_2("tierName", StringScalarType.type).a()
		val countryCode = p_2.a_2("countryCode", StringScalarType.type).a()
		val currencyCode = p_2.a_2("currencyCode", StringScalarType.type).a()
		val retailPrice = p_2.a_2("retailPrice", FloatScalarType.type).a()

		listOf(
			tierStem,
			tierName,
			countryCode,
			currencyCode,
			retailPrice
		)

	}

	val teacherFields: List<v_2> = run {
		val fullNameOrPermalink = p_2.a_2("fullNameOrPermalink", StringScalarType.type).a()

		listOf(
			fullNameOrPermalink
		)

	}

	/**
	 * Uses categoryFields, areaFields, coverFields, tierFields, baseTierFields and teacherFields,
	 * all declared above.
	 */
	val courseFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()
		val title = p_2.a_2("title", StringScalarType.type).a()
		val mainCategory = p_2.a_2("mainCategory", CategoryType.type).apply { this.f = categoryFields }.a()
		val areas = p_2.a_2("areas", r_2.a(r_2.b(AreaType.type))).apply { this.f = areaFields }.a()
		val cover = p_2.a_2("cover", AttachmentType.type).apply { this.f = coverFields }.a()
		val coverColor = p_2.a_2("coverColor", StringScalarType.type).a()
		val isTopSales = p_2.a_2("isTopSales", BooleanScalarType.type).a()
		val purchasesCount = p_2.a_2("purchasesCount", IntScalarType.type).a()
		// realTier and baseTier get identical "countryCode" and "os" entries; change both
		// together.
		val realTier =
			p_2.a_2("realTier", AppPricingTierType.type).apply { this.e = listOf(n_2.a_2("countryCode", x_2("countryCode")).a(), n_2.a_2("os", "android").a()); this.f = tierFields }.a()
		val baseTier =
			p_2.a_2("baseTier", AppPricingTierType.type).apply { this.e = listOf(n_2.a_2("countryCode", x_2("countryCode")).a(), n_2.a_2("os", "android").a()); this.f = baseTierFields }.a()
		val votesUpCount = p_2.a_2("votesUpCount", IntScalarType.type).a()
		val votesUpRate = p_2.a_2("votesUpRate", FloatScalarType.type).a()
		val isBasic = p_2.a_2("isBasic", BooleanScalarType.type).a()
		val teacher = p_2.a_2("teacher", UserType.type).apply { this.f = teacherFields }.a()
		val overallVideoDuration = p_2.a_2("overallVideoDuration", IntScalarType.type).a()

		val aasmState = p_2.a_2("aasmState", StringScalarType.type).a()
		val startsAt = p_2.a_2("startsAt", IntScalarType.type).a()
		val highlighted = p_2.a_2("highlighted", BooleanScalarType.type).a()
		val userAccess = p_2.a_2("userAccess", BooleanScalarType.type).a()

		// This list, not the declaration order above, sets the order in which fields appear.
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

	val courseCoverFields: List<v_2> = run {
		val imgproxyUrl = p_2.a_2("imgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a()

		listOf(
			imgproxyUrl
		)

	}

	val userFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()
		val email = p_2.a_2("email", StringScalarType.type).a()
		val permalink = p_2.a_2("permalink", StringScalarType.type).a()
		val avatarUrl = p_2.a_2("avatarUrl", r_2.a(r_2.b(StringScalarType.type))).a()
		val avatarImgproxyUrl = p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a()
		val fullNameOrPermalink = p_2.a_2("fullNameOrPermalink", StringScalarType.type).a()
		val isFollowing = p_2.a_2("isFollowing", BooleanScalarType.type).a()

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
	 * Like userFields, but with isTeacher and proPlus instead of isFollowing.
	 */
	val teacherUserFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()
		val email = p_2.a_2("email", StringScalarType.type).a()
		val permalink = p_2.a_2("permalink", StringScalarType.type).a()
		val avatarUrl = p_2.a_2("avatarUrl", r_2.a(r_2.b(StringScalarType.type))).a()
		val avatarImgproxyUrl = p_2.a_2("avatarImgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a()
		val fullNameOrPermalink = p_2.a_2("fullNameOrPermalink", StringScalarType.type).a()
		val isTeacher = p_2.a_2("isTeacher", BooleanScalarType.type).a()
		val proPlus = p_2.a_2("proPlus", BooleanScalarType.type).a()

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
	 * The local is named commentId, but the field requested is "id".
	 */
	val commentFields: List<v_2> = run {
		val body = p_2.a_2("body", StringScalarType.type).a()
		val bodyMd = p_2.a_2("bodyMd", StringScalarType.type).a()
		val commentId = p_2.a_2("id", IdScalarType.type).a()
		val language = p_2.a_2("language", StringScalarType.type).a()
		val votedByUser = p_2.a_2("votedByUser", BooleanScalarType.type).a()

		val createdAt = p_2.a_2("createdAt", IntScalarType.type).a()
		// Uses teacherUserFields rather than userFields, so comment authors carry isTeacher and
		// proPlus.
		val commentUser = p_2.a_2("user", UserType.type).apply { this.f = teacherUserFields }.a()

		// commentId comes first here although it is declared third.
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

	val contentItemFields: List<v_2> = run {
		val contentItemId = p_2.a_2("id", IdScalarType.type).a()

		listOf(
			contentItemId
		)

	}

	val contentItemDetailFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()
		val itemType = p_2.a_2("itemType", IntScalarType.type).a()
		val humanizedItemType = p_2.a_2("humanizedItemType", StringScalarType.type).a()
		val url = p_2.a_2("url", StringScalarType.type).a()
		val embedType = p_2.a_2("embedType", StringScalarType.type).a()
		// The only field in this set that passes a "width" entry.
		val embedThumbnailUrlHq =
			p_2.a_2("embedThumbnailUrlHq", StringScalarType.type).apply { this.e = listOf(n_2.a_2("width", x_2("width")).a()) }.a()

		val htmlContent = p_2.a_2("htmlContent", StringScalarType.type).a()

		val caption = p_2.a_2("caption", StringScalarType.type).a()
		val s3ImageWidth = p_2.a_2("s3ImageWidth", IntScalarType.type).a()
		val s3ImageHeight = p_2.a_2("s3ImageHeight", IntScalarType.type).a()
		val s3ImageMainColor = p_2.a_2("s3ImageMainColor", StringScalarType.type).a()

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
	 * A plain listOf rather than run, yet it still depends on courseFields, courseCoverFields,
	 * userFields, commentFields, contentItemFields and contentItemDetailFields being initialized
	 * first.
	 */
	val courseDetailFields: List<v_2> = listOf(
		p_2.a_2("id", IdScalarType.type).a(),
		p_2.a_2("name", StringScalarType.type).a(),
		p_2.a_2("course", CourseType.type).apply { this.f = courseFields }.a(),
		p_2.a_2("cover", AttachmentType.type).apply { this.f = courseCoverFields }.a(),
		p_2.a_2("public", BooleanScalarType.type).a(),
		p_2.a_2("sharedVisibility", BooleanScalarType.type).a(),
		p_2.a_2("featured", BooleanScalarType.type).a(),
		p_2.a_2("madeAt", IntScalarType.type).a(),
		p_2.a_2("url", StringScalarType.type).a(),
		p_2.a_2("user", UserType.type).apply { this.f = userFields }.a(),
		p_2.a_2("votesCount", IntScalarType.type).a(),
		p_2.a_2("publishedCommentsCount", IntScalarType.type).a(),
		p_2.a_2("latestComments", r_2.a(r_2.b(CommentType.type))).apply { this.f = commentFields }.a(),
		p_2.a_2("createdAt", IntScalarType.type).a(),
		p_2.a_2("firstDisplayableContentItem", ContentItemType.type).apply { this.f = contentItemFields }.a(),
		p_2.a_2("createdAt", IntScalarType.type).a(),
		p_2.a_2("contentItems", r_2.a(r_2.b(ContentItemType.type))).apply { this.f = contentItemDetailFields }.a(),
		p_2.a_2("votedByUser", BooleanScalarType.type).a()
	)
}
