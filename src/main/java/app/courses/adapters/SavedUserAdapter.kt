package app.courses.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.courses5.UpdateCoursesListMutation.User2

/**
 * User in the UpdateCoursesListMutation list, holding only email.
 */
object SavedUserAdapter : a_2<User2> {
  val RESPONSE_NAMES = listOf("email")

  override fun a(reader: d_2, customScalarAdapters: y_2): User2 {
    var email: String? = null

    // If email never matches, it stays null.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> email = c_2.e.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return User2(
        email = email
    )
  }

  /**
   * email is written even when null.
   */
  override fun b(writer: e_2, customScalarAdapters: y_2, value: User2) {
    writer.V0("email")
    c_2.e.b(writer, customScalarAdapters, value.email)
  }
}
