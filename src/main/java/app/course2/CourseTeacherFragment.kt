/*
 * Holds the nullable teacher fields of a GraphQL fragment, with a nested cover type that carries
 * image URL lists and a nested teacher type.
 */
package app.course2

import com.apollographql.apollo3.api.Fragment
import app.misc.GeneralHelper

data class CourseTeacherFragment(val teacherDescriptionMd: String?, val teacherRole: String?, val teacherCover: TeacherCover?, val teacher: Teacher2?) : Fragment.Data {

  data class TeacherCover(val imgproxyUrl: List<String>?) {
    override fun toString() =
         "TeacherCover(imgproxyUrl=$imgproxyUrl)"
  }

  data class Teacher2(val confirmedAt: Int?, val aboutMe: String?, val fullNameOrPermalink: String?, val avatarImgproxyUrl: List<String>?, val id: String?) {
    /**
     * The text begins with Teacher( rather than the class name. GeneralHelper.appendListAndString
     * finishes it and is given id and the closing parenthesis.
     */
    override fun toString() = GeneralHelper.appendListAndString(StringBuilder("Teacher(confirmedAt=")
        .append(confirmedAt).append(", aboutMe=").append(aboutMe).append(", fullNameOrPermalink=")
        .append(fullNameOrPermalink).append(", avatarImgproxyUrl=").append(avatarImgproxyUrl).append(", id="), id, ")")
  }
}
