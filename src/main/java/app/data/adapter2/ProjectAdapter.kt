/*
 * Decodes a JSON object of nineteen named fields into a Course2 and encodes one back. Scalars go
 * through Apollo's nullable string, int, double and boolean adapters. Nested objects are delegated
 * to IdOnlyAdapter, CoverAdapter, PriceTierAdapter, TierAdapter and FullNameAdapter, each wrapped
 * with obj and nullable, and AreaAdapter handles the areas list. fromJson fills locals as names
 * arrive and constructs Course2 only once the reader reports no further listed name. toJson writes
 * the names in RESPONSE_FIELDS order.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.Area2
import app.data.adapter2.ProjectContent.BaseTier
import app.data.adapter2.ProjectContent.Course2
import app.data.adapter2.ProjectContent.Cover
import app.data.adapter2.ProjectContent.MainCategory
import app.data.adapter2.ProjectContent.RealTier
import app.data.adapter2.ProjectContent.Teacher2
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters

object ProjectAdapter : Adapter<Course2> {
   // Order matters: the reader reports the index of each name in this list
   val RESPONSE_FIELDS: List<String> = listOf("id", "title", "mainCategory", "areas", "cover", "coverColor", "isTopSales", "purchasesCount", "realTier", "baseTier", "votesUpCount", "votesUpRate", "isBasic", "teacher", "overallVideoDuration", "aasmState", "startsAt", "highlighted", "userAccess")

   /**
    * Every local starts as null, so any field missing from the input stays null in the result. The
    * return passes them to Course2 by position, so reordering its parameters could silently swap
    * values of the same type.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course2 {
      var id: String? = null
      var title: String? = null
      var mainCategory: MainCategory? = null
      var areas: List<Area2>? = null
      var cover: Cover? = null
      var coverColor: String? = null
      var isTopSales: Boolean? = null
      var purchasesCount: Int? = null
      var realTier: RealTier? = null
      var baseTier: BaseTier? = null
      var votesUpCount: Int? = null
      var votesUpRate: Double? = null
      var isBasic: Boolean? = null
      var teacher: Teacher2? = null
      var overallVideoDuration: Int? = null
      var aasmState: String? = null
      var startsAt: Int? = null
      var highlighted: Boolean? = null
      var userAccess: Boolean? = null

      // Example: {"title":"T","votesUpRate":0.8,"mainCategory":null} yields indices 1, 11 and 2.
      // The nullable wrapper turns the JSON null into a null mainCategory. The else branch then
      // returns a Course2 with only title and votesUpRate set.
      while(true) {
         when(reader.selectName(ProjectAdapter.RESPONSE_FIELDS)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // obj(false) makes the wrapper open and close the nested JSON object itself, which is
            // why the nested adapters write no braces; nullable() lets a JSON null be read without
            // entering that adapter.
            2 -> mainCategory = IdOnlyAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            // The list is read through CollectionAdapters.readCollection, with each element
            // decoded by the object-wrapped AreaAdapter. The cast only checks for List or null,
            // because the element type is erased.
            3 -> areas = CollectionAdapters.readCollection(AreaAdapter.obj(false), reader, customScalarAdapters) as List<Area2>?
            4 -> cover = CoverAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            5 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            6 -> isTopSales = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            7 -> purchasesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            // realTier and baseTier are decoded by different adapters, PriceTierAdapter and
            // TierAdapter, and toJson uses the same pairing; keep it identical in both directions.
            8 -> realTier = PriceTierAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            9 -> baseTier = TierAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            10 -> votesUpCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            11 -> votesUpRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
            12 -> isBasic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            13 -> teacher = FullNameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
            14 -> overallVideoDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            15 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            16 -> startsAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            17 -> highlighted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            18 -> userAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> return Course2(id, title, mainCategory, areas, cover, coverColor, isTopSales, purchasesCount, realTier, baseTier, votesUpCount, votesUpRate, isBasic, teacher, overallVideoDuration, aasmState, startsAt, highlighted, userAccess)
         }
      }
   }

   /**
    * Writes pairs into an object the caller has already opened. Each nested value goes through the
    * same obj and nullable wrappers as in fromJson, so nested objects get their own braces and
    * null values are written as JSON null.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course2) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("mainCategory")
      IdOnlyAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
      writer.name("areas")
      // Encoding areas uses NullableAdapters.nullableList around the same wrapped AreaAdapter, not
      // the helper used for decoding.
      NullableAdapters.nullableList(AreaAdapter.obj(false)).toJson(writer, customScalarAdapters, value.areas)
      writer.name("cover")
      CoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
      writer.name("coverColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
      writer.name("isTopSales")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTopSales)
      writer.name("purchasesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
      writer.name("realTier")
      PriceTierAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.realTier)
      writer.name("baseTier")
      TierAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.baseTier)
      writer.name("votesUpCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
      writer.name("votesUpRate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
      writer.name("isBasic")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
      writer.name("teacher")
      FullNameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)
      writer.name("overallVideoDuration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
      writer.name("aasmState")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
      writer.name("startsAt")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.startsAt)
      writer.name("highlighted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.highlighted)
      writer.name("userAccess")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userAccess)
   }
}
