package app.course.fields

import P3.p_2
import P3.r_2
import P3.v_2
import app.graphql.AreaType
import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType

// GraphQL selection sets; each list is built from the ones declared above it.
object CourseListFields {
	/**
	 * Object properties initialize top to bottom, so idFields and idOnlyFields must stay above
	 * categoryFields.
	 */
	val idFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()

		listOf(
			id
		)

	}

	/**
	 * Selects the same single "id" as idFields; it is attached to "areas" and idFields to
	 * "mainCategory".
	 */
	val idOnlyFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()

		listOf(
			id
		)

	}

	/**
	 * Attached to the "course" field in courseFields, so it selects id, title, mainCategory and
	 * areas of that course.
	 */
	val categoryFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()
		val title = p_2.a_2("title", StringScalarType.type).a()
		val mainCategory = p_2.a_2("mainCategory", CategoryType.type).apply { this.f = idFields }.a()
		val areas = p_2.a_2("areas", r_2.a(r_2.b(AreaType.type))).apply { this.f = idOnlyFields }.a()

		listOf(
			id,
			title,
			mainCategory,
			areas
		)

	}

	val coverFields: List<v_2> = run {
		val imgproxyUrl = p_2.a_2("imgproxyUrl", r_2.a(r_2.b(StringScalarType.type))).a()

		listOf(
			imgproxyUrl
		)

	}

	/**
	 * Depends on categoryFields and coverFields, both declared above.
	 */
	val courseFields: List<v_2> = run {
		val id = p_2.a_2("id", IdScalarType.type).a()
		val name = p_2.a_2("name", StringScalarType.type).a()
		val createdAt = p_2.a_2("createdAt", IntScalarType.type).a()
		val course = p_2.a_2("course", CourseType.type).apply { this.f = categoryFields }.a()
		val cover = p_2.a_2("cover", AttachmentType.type).apply { this.f = coverFields }.a()
		val public = p_2.a_2("public", BooleanScalarType.type).a()
		val sharedVisibility = p_2.a_2("sharedVisibility", BooleanScalarType.type).a()
		val madeAt = p_2.a_2("madeAt", IntScalarType.type).a()
		val featured = p_2.a_2("featured", BooleanScalarType.type).a()
		val url = p_2.a_2("url", StringScalarType.type).a()

		listOf(
			id,
			name,
			createdAt,
			course,
			cover,
			public,
			sharedVisibility,
			madeAt,
			featured,
			url
		)
	}
}
