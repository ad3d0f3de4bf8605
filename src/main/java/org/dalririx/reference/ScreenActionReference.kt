/*
 * A zero-argument function reference whose invoke() picks its action by kind. The one-argument
 * constructor binds a DetailCourseDialog and sets kind 0, so invoke() calls loadData(). Any other
 * kind treats the receiver as a FollowersFragment and reloads followers for its user id.
 */
package org.dalririx.reference

import kotlin.jvm.internal.FunctionReferenceImpl
import org.dalririx.courses_landing.course_detail.presentation.view.DetailCourseDialog
import org.dalririx.profile.presentation.views.FollowersFragment

class ScreenActionReference : FunctionReferenceImpl, () -> Any? {

    val kind: Int

    /**
     * Always sets kind 1, whatever owner, name or signature is passed.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = 1
    }
    constructor(receiver: Any) : super(0, receiver, DetailCourseDialog::class.java, "loadData", "loadData()V", 0) {
        this.kind = 0
    }

    override fun invoke() {
        when(kind) {
            0 -> (this.receiver as DetailCourseDialog).loadData()
            else -> {
                val fragment = this.receiver as FollowersFragment
                val userId = fragment.getUserId()
                // Nothing is reloaded while no user id is known
                if (userId != null) {
                    fragment.viewModel.loadFollowers(userId)
                }
            }
        }

    }

}
