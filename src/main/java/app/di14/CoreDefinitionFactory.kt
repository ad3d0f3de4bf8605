package app.di14

import app.course.mapping2.ProgressMapper

object CoreDefinitionFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        // ProgressMapper takes no constructor arguments, so neither parameter is read.
        return ProgressMapper()
    }
}
