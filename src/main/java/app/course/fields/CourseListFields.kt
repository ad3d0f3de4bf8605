/*
 * Builds Apollo compiled selection sets for a course list, with courseFields as the outermost
 * list. Each property is evaluated once when the object initializes. Nested object fields attach a
 * smaller list through selections(), so courseFields reaches categoryFields and coverFields, and
 * categoryFields reaches idFields and idOnlyFields.
 */
package app.course.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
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
	 * Id-only selection used under mainCategory in categoryFields; idOnlyFields below has the same
	 * content.
	 */
	val idFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()

		listOf(
			id
		)

	}

	/**
	 * Id-only selection for each entry of the areas list in categoryFields.
	 */
	val idOnlyFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()

		listOf(
			id
		)

	}

	val categoryFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()
		val title = CompiledField.Builder("title", StringScalarType.type).build()
		val mainCategory = CompiledField.Builder("mainCategory", CategoryType.type).apply { selections(idFields) }.build()
		val areas = CompiledField.Builder("areas", AreaType.type.notNull().list()).apply { selections(idOnlyFields) }.build()

		listOf(
			id,
			title,
			mainCategory,
			areas
		)

	}

	val coverFields: List<CompiledSelection> = run {
		// imgproxyUrl is typed as a list of non-null strings, not a single string; this list is
		// attached under cover in courseFields.
		val imgproxyUrl = CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build()

		listOf(
			imgproxyUrl
		)

	}

	/**
	 * Outer selection: course pulls in categoryFields and cover pulls in coverFields, while the
	 * other fields are scalars, with createdAt and madeAt read as integers.
	 */
	val courseFields: List<CompiledSelection> = run {
		val id = CompiledField.Builder("id", IdScalarType.type).build()
		val name = CompiledField.Builder("name", StringScalarType.type).build()
		val createdAt = CompiledField.Builder("createdAt", IntScalarType.type).build()
		val course = CompiledField.Builder("course", CourseType.type).apply { selections(categoryFields) }.build()
		val cover = CompiledField.Builder("cover", AttachmentType.type).apply { selections(coverFields) }.build()
		val public = CompiledField.Builder("public", BooleanScalarType.type).build()
		val sharedVisibility = CompiledField.Builder("sharedVisibility", BooleanScalarType.type).build()
		val madeAt = CompiledField.Builder("madeAt", IntScalarType.type).build()
		val featured = CompiledField.Builder("featured", BooleanScalarType.type).build()
		val url = CompiledField.Builder("url", StringScalarType.type).build()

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
