package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.data.adapter2.ProjectDetails.Area2

object AreaAdapter : a_2<Area2> {
   val RESPONSE_FIELDS: List<String> = listOf("id")

   /**
    * Loops until the returned position is not in RESPONSE_FIELDS, then builds Area2. If id never
    * appears it stays null, and a repeated id keeps the later value.
    */
   override fun a(reader: d_2, customScalarAdapters: y_2): Area2 {
      var id: String? = null

      while(true) {
         when(reader.I0(AreaAdapter.RESPONSE_FIELDS)) {
            0 -> id = c_2.e.a(reader, customScalarAdapters)
            else -> return Area2(id)
         }
      }
   }

   override fun b(writer: e_2, customScalarAdapters: y_2, value: Area2) {
      writer.V0("id")
      c_2.e.b(writer, customScalarAdapters, value.id)
   }
}
