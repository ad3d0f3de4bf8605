package app.di14

import app.course.mapping2.UnitsMapper

object PlainServiceFactory : Function2<xu.a_2, uu.a_2, Any?> {
    override fun invoke(p1: xu.a_2, p2: uu.a_2): Any? {
        // UnitsMapper is built without dependencies.
        return UnitsMapper()
    }
}
