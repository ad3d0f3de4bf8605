package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.data.adapter2.ProjectDetails.Area2
import app.data.adapter2.ProjectDetails.BaseTier
import app.data.adapter2.ProjectDetails.Course2
import app.data.adapter2.ProjectDetails.Cover
import app.data.adapter2.ProjectDetails.MainCategory
import app.data.adapter2.ProjectDetails.RealTier
import app.data.adapter2.ProjectDetails.Teacher2
import app.data.collection.CollectionAdapters
import app.data.nullable.NullableAdapters

/**
 * Builds Course2 field by field. Every nested object uses the same adapter for reading and
 * writing, so changing one side without the other breaks round trips.
 */
object ProjectAdapter : a_2<Course2> {
   // Order matters: the reader reports the index of each name in this list
   val RESPONSE_FIELDS: List<String> = listOf("id", "title", "mainCategory", "areas", "cover", "coverColor", "isTopSales", "purchasesCount", "realTier", "baseTier", "votesUpCount", "votesUpRate", "isBasic", "teacher", "overallVideoDuration", "aasmState", "startsAt", "highlighted", "userAccess")

   /**
    * Nineteen fields start as null. Any field absent from the input stays null in Course2, and a
    * repeated field keeps its later value.
    */
   override fun a(reader: d_2, customScalarAdapters: y_2): Course2 {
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

      while(true) {
         when(reader.I0(ProjectAdapter.RESPONSE_FIELDS)) {
            0 -> id = c_2.e.a(reader, customScalarAdapters)
            1 -> title = c_2.e.a(reader, customScalarAdapters)
            // Nested objects are read through the same wrapping of their adapter that b uses when
            // writing them.
            2 -> mainCategory = c_2.a(c_2.b(IdOnlyAdapter, false)).a(reader, customScalarAdapters)
            // The list is read through CollectionAdapters but written through
            // NullableAdapters.nullableList. Both wrap AreaAdapter, and the cast to List<Area2>?
            // is unchecked, so the element adapter must produce Area2.
            3 -> areas = CollectionAdapters.readCollection(c_2.b(AreaAdapter, false), reader, customScalarAdapters) as List<Area2>?
            4 -> cover = c_2.a(c_2.b(CoverAdapter, false)).a(reader, customScalarAdapters)
            5 -> coverColor = c_2.e.a(reader, customScalarAdapters)
            6 -> isTopSales = c_2.h.a(reader, customScalarAdapters)
            7 -> purchasesCount = c_2.g.a(reader, customScalarAdapters)
            // realTier and baseTier are different types. They need PriceTierAdapter and
            // TierAdapter respectively, and swapping them would mismatch types.
            8 -> realTier = c_2.a(c_2.b(PriceTierAdapter, false)).a(reader, customScalarAdapters)
            9 -> baseTier = c_2.a(c_2.b(TierAdapter, false)).a(reader, customScalarAdapters)
            10 -> votesUpCount = c_2.g.a(reader, customScalarAdapters)
            // votesUpRate is the only Double in this object, and its write step uses the same
            // adapter.
            11 -> votesUpRate = c_2.f.a(reader, customScalarAdapters)
            12 -> isBasic = c_2.h.a(reader, customScalarAdapters)
            13 -> teacher = c_2.a(c_2.b(FullNameAdapter, false)).a(reader, customScalarAdapters)
            14 -> overallVideoDuration = c_2.g.a(reader, customScalarAdapters)
            15 -> aasmState = c_2.e.a(reader, customScalarAdapters)
            16 -> startsAt = c_2.g.a(reader, customScalarAdapters)
            17 -> highlighted = c_2.h.a(reader, customScalarAdapters)
            18 -> userAccess = c_2.h.a(reader, customScalarAdapters)
            else -> return Course2(id, title, mainCategory, areas, cover, coverColor, isTopSales, purchasesCount, realTier, baseTier, votesUpCount, votesUpRate, isBasic, teacher, overallVideoDuration, aasmState, startsAt, highlighted, userAccess)
         }
      }
   }

   /**
    * Writes all nineteen names in RESPONSE_FIELDS order, each with the adapter its branch in a
    * uses.
    */
   override fun b(writer: e_2, customScalarAdapters: y_2, value: Course2) {
      writer.V0("id")
      c_2.e.b(writer, customScalarAdapters, value.id)
      writer.V0("title")
      c_2.e.b(writer, customScalarAdapters, value.title)
      writer.V0("mainCategory")
      c_2.a(c_2.b(IdOnlyAdapter, false)).b(writer, customScalarAdapters, value.mainCategory)
      writer.V0("areas")
      // areas is the one field whose writer differs from its reader, so an element adapter change
      // must be made here and in a.
      NullableAdapters.nullableList(c_2.b(AreaAdapter, false)).b(writer, customScalarAdapters, value.areas)
      writer.V0("cover")
      c_2.a(c_2.b(CoverAdapter, false)).b(writer, customScalarAdapters, value.cover)
      writer.V0("coverColor")
      c_2.e.b(writer, customScalarAdapters, value.coverColor)
      writer.V0("isTopSales")
      c_2.h.b(writer, customScalarAdapters, value.isTopSales)
      writer.V0("purchasesCount")
      c_2.g.b(writer, customScalarAdapters, value.purchasesCount)
      writer.V0("realTier")
      c_2.a(c_2.b(PriceTierAdapter, false)).b(writer, customScalarAdapters, value.realTier)
      writer.V0("baseTier")
      c_2.a(c_2.b(TierAdapter, false)).b(writer, customScalarAdapters, value.baseTier)
      writer.V0("votesUpCount")
      c_2.g.b(writer, customScalarAdapters, value.votesUpCount)
      writer.V0("votesUpRate")
      c_2.f.b(writer, customScalarAdapters, value.votesUpRate)
      writer.V0("isBasic")
      c_2.h.b(writer, customScalarAdapters, value.isBasic)
      writer.V0("teacher")
      c_2.a(c_2.b(FullNameAdapter, false)).b(writer, customScalarAdapters, value.teacher)
      writer.V0("overallVideoDuration")
      c_2.g.b(writer, customScalarAdapters, value.overallVideoDuration)
      writer.V0("aasmState")
      c_2.e.b(writer, customScalarAdapters, value.aasmState)
      writer.V0("startsAt")
      c_2.g.b(writer, customScalarAdapters, value.startsAt)
      writer.V0("highlighted")
      c_2.h.b(writer, customScalarAdapters, value.highlighted)
      writer.V0("userAccess")
      c_2.h.b(writer, customScalarAdapters, value.userAccess)
   }
}
