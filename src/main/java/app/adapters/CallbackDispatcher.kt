/*
 * Routes many unrelated callbacks through one class. Each instance holds an untyped target and an
 * integer kind, and each interface method casts target to the type it needs. apply and accept
 * switch on kind: they either map a value inside an Rx chain or push a result into a view model,
 * activity or event bus. The other methods ignore kind. The Play services Task listeners release a
 * CountDownLatch or resume a coroutine continuation, onActionSelected handles a review-options
 * choice, a rewrites the fields of an R4_2 object in place, and zza and zzb lock on a CO target. A
 * kind and target that do not match only fail at run time, as a ClassCastException from the first
 * cast.
 */
package app.adapters

import app.content3.UnknownCarousel as EmptySection
import app.content3.PageInfo
import app.content3.Result
import app.content3.Carousel as Section
import app.following.state.FollowingSingletonStateTwo
import app.following.state.SettingsErrorViewState
import app.session.reset.ErrorToFalseMapper
import app.session.reset.RemoveDownloadedLessons
import app.support.ComposeHelpers
import app.callbacks.k
import callbacks.OptionCallback
import com.google.android.gms.internal.ads.CO
import com.google.android.gms.internal.ads.GO
import com.google.android.gms.internal.ads.P4_2
import com.google.android.gms.internal.ads.R4_2
import com.google.android.gms.internal.ads.Sv
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import completion.CompleteLessonDownload
import courses.local.CoursesLocalDataSource
import courses.mapping.CourseRealmMapping
import app.discover.presentation.DiscoverViewModel
import discover2.RecentCoursesAndActiveBanner
import extensions.BooleanHelpers
import extensions.IntHelpers
import follow.viewmodel.FollowingViewModel
import follow.viewmodel.SettingsViewModel
import following.FollowChangesNotifier
import java.util.concurrent.CountDownLatch
import lists.data.ListsRepository
import lists.domain.UserList
import lists.domain.UserLists
import lists.remote.ListsResponse
import options.ActionSheetListener
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_landing.course_presentation.presentation.dialogs.CourseReviewOptionsDialog
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.StateEnum
import org.dalririx.splash.presentation.activities.SplashActivity
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog
import org.json.JSONException
import org.json.JSONObject
import app.payment2.PaymentMethod
import payments.domain.SelectedPaymentMethod
import payments.mapping.PaymentRowComparator
import payments.replacement.PaymentMethodReplacementHandler
import payments.rows.AddPaymentMethodRow
import payments.rows.SavedPaymentMethodRow
import payments.rows.SectionHeaderRow
import payments.rows.PaypalPaymentMethodRow
import payments.state.PaymentMethodsState
import payments.viewmodel.PaymentMethodsViewModel
import preferences.PreferencesViewModel
import preferences.state.PreferencesSaveFailed
import preferences.state.PreferencesSaved
import profile.ProfileLoadedConsumer
import follow.viewmodel.ProfileViewModel
import profile.domain.ProfileMapper
import app.coursereview.ReportReviewAction
import reviews.options.ReviewOption
import rx.RxUtils as RxTransformers
import app.home.carousel2.RecentCoursesCarousel as CategorySection
import app.course.item.LambdaSupplier
import sync.PrepareSyncAction
import sync.SyncRepository
import sync.SyncRequest
import app.user.UserMapper
import user.gift.UserResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Shared callback class: [kind] selects the behaviour of each callback and
 * [target] is the object that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Consumer<Any?>, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, OnCompleteListener<Any?>, Function<Any?, Any?>, ActionSheetListener, P4_2, GO {

    /**
     * The no-argument form pairs a fresh latch with a count of one with kind 2. onSuccess,
     * onFailure and onCanceled all count that latch down, so whichever of them fires first
     * releases any thread waiting on it. CountDownLatch ignores countDown once it is at zero, so
     * later calls do nothing.
     */
    constructor() : this(CountDownLatch(1), 2)

    /**
     * The target must be the options dialog. Only the report option leads anywhere further: it
     * opens a confirmation dialog. The options dialog itself is dismissed whatever was chosen,
     * including ids that match no option.
     */
    override fun onActionSelected(actionId: String) {
        val isReport = actionId == ReviewOption.REPORT.id
        val optionsDialog = target as CourseReviewOptionsDialog
        if (isReport) {
            val fragment = optionsDialog.coursePresentationFragment
            // Without the hosting fragment there is no activity to show the confirmation in, so a
            // report choice then simply closes the sheet.
            if (fragment != null) {
                // The review id is accepted as any Number and narrowed with toInt, which keeps
                // only the low 32 bits of a wider value.
                val reviewId = (optionsDialog.reviewId.value as Number).toInt()
                val reportAction = ReportReviewAction(fragment, reviewId)
                val builder = MultipleOptionDialog.Builder()
                builder.title = 2131887225
                builder.message = 2131887224
                builder.addMainOption(2131886641)
                builder.addOption(2131886634, MultipleOptionDialog.Builder.ButtonColor.GRAY)
                builder.cancelable = false
                val dialog = builder.build()
                // Both listeners are built around the confirmation dialog itself, and the first
                // also carries the report action for this fragment and review. setOptionListeners
                // decides which button each one serves.
                dialog.setOptionListeners(OptionCallback(reportAction, 2, dialog), LambdaSupplier(dialog, 11))
                // The confirmation is attached to the activity's fragment manager, not the
                // fragment's child manager, under a fixed tag.
                dialog.show(fragment.requireActivity().supportFragmentManager, "CONFIRM_REPORT_REVIEW_DIALOG_ID")
            }
        }
        optionsDialog.dismiss()
    }

    // Rewrites the fields of the target state in place; neither byte array is read.
    override fun a(first: ByteArray, second: ByteArray) {
        val state = target as R4_2
        // Every input is copied into a local before any field is written. Fields such as k2, v1,
        // b0, n, h1, G and D0 are overwritten further down, while later expressions still need
        // their incoming values (inK2, inV1, inB0, inN, inH1, t22, t151). Reading state directly
        // at those points would mix new values into the result.
        val t0 = state.D1
        val inK2 = state.k2
        val inK0 = state.k0
        val t1 = state.U0
        // t2 reads the old i2 and q0. Both are replaced later, i2 by t17 and q0 from t170, so this
        // step has to run before those writes.
        val t2 = ((t0 xor inK2).inv() and inK0) xor (state.S0 xor t1 xor state.i2 xor state.q0) xor state.G0
        val t3 = state.U1 xor t2
        val t4 = state.D
        val t5 = state.L
        val t6 = t5 xor t2
        val t7 = state.V1
        val t8 = t4.inv()
        val inV = state.v
        val t9 = t2.inv() and t5
        val t10 = inV.inv()
        val inV1 = state.v1
        val t11 = (t9 and t10) xor t6
        val inF = state.f
        val t12 = ((((t6 xor t7) and t8) xor t11).inv() and inF) xor (inV1 xor t9 xor (t4 or (t6 xor (inV or t6))))
        val inR1 = state.r1
        val t13 = t5 or t2
        val t14 = t11 xor (t4 and (t2 xor (inV or t9))) xor (inF and (t3 xor (t4 or t13)).inv())
        val t15 = t5.inv() and t2
        val t16 = (inF and (((state.M0 xor t13) and t8) xor ((t2 and t15.inv()) or inV))) xor (t13 xor inV xor (t11 or t4))
        val t17 = (inR1 and t12) xor t16 xor inK0
        // i2 gets t17. t17 is reused many times afterwards, for h1, N0, J1, b2, R, x1, G0 and the
        // t164 mask, so it stays in a local rather than being read back from state.
        state.i2 = t17
        // e1 is updated as the new combination xor its own previous value. T1, I, K, b1, o, F, e0,
        // k, u1, j0, Y, c, w, e, s1, c0, j, O, E, A, m, U, u, C1, F1, H and l are accumulated the
        // same way. As a one-bit example, with t16=1, t12=0, inR1=1 and an old e1 of 1, (t12 or
        // inR1) is 1, so e1 becomes 1 xor 1 xor 1 = 1.
        state.e1 = t16 xor (t12 or inR1) xor state.e1
        val t18 = t2 xor ((t9 or t2) and t10) xor ((t2 xor (inV or t2)) or t4) xor (inF and ((t3 or t4) xor ((t15 and t10) xor t9)))
        val t19 = t14 xor (inR1 and t18) xor state.T1
        state.T1 = t19
        val t20 = t14 xor (t18 or inR1) xor state.I
        state.I = t20
        val t21 = state.i
        val inY1 = state.y1
        val inA = state.a
        val t22 = state.G
        val t23 = inA and t22
        val inJ2 = state.j2
        val t24 = state.O1
        val inY = state.y
        val t25 = t23.inv() and t21
        // t26 reads I0, O0 and P while they still hold their incoming values. I0 is reassigned
        // from t65, O0 from t114 and P near the end, so moving this line below any of those writes
        // would change t26 and everything derived from it.
        val t26 = state.f0 xor t25 xor (inY and (state.I0 xor (t21 and t23)).inv()) xor state.O0 xor state.P
        val t27 = (t26 and state.X.inv()) xor state.N0 xor state.K
        state.K = t27
        val t28 = state.B0
        val t29 = state.h2 xor (t26 and t28) xor state.b1
        state.b1 = t29
        val t30 = (t26 and state.d2.inv()) xor state.h0 xor state.o
        state.o = t30
        val inY0 = state.y0
        val t31 = state.M1 xor (t26 and inY0.inv()) xor inA
        // The old y0 was captured in inY0 just above. The new y0 (t31) is also reused later
        // through its complement t66, so those later masks depend on this write having happened.
        state.y0 = t31
        val t32 = state.R1
        val t33 = state.W1 xor (inY and (t32 xor t25).inv())
        val t34 = t33 xor (((t1 and t21.inv()) xor inY1 xor (inY and (t23 xor inJ2 xor t24))) and inK0) xor state.F
        state.F = t34
        val t35 = state.N
        val t36 = t35 xor t34
        val t37 = state.V
        val t38 = t36.inv() and t37
        val t39 = t36 xor (t37 and t36)
        val t40 = t36 xor t38
        val inD0 = state.d0
        val t41 = t40.inv() and inD0
        val t42 = t35.inv() and t34
        val t43 = state.m1 xor t42
        val t44 = t40 xor inD0
        val t45 = t43.inv() and inD0
        val t46 = (t42.inv() and t34).inv() and t37
        val t47 = t34 xor t46
        val t48 = t34.inv()
        val t49 = t37 and t48
        val t50 = inD0 or (t35 xor t49)
        val t51 = t35 and t34
        val t52 = inD0.inv()
        val t53 = t38 xor (t51 and t52)
        val inL0 = state.l0
        val t54 = t51 xor t49
        val inR0 = state.r0
        val t55 = state.L0
        val t56 = t37 and t51
        val t57 = (t35 xor t56) and inD0
        val t58 = inL0.inv()
        val t59 = t35 and t48
        val t60 = t59.inv()
        val t61 = t42 xor (t37 and t60) xor t41 xor state.g1 xor ((t45 xor ((inR0 xor (t54 and inD0)) and t58)) and t55) xor state.e0
        // e0 is accumulated here. h2, E0, X0, g2, u0 and a2 are later derived from the new value
        // held in t61.
        state.e0 = t61
        val t62 = t34 or t35
        val t63 = t62 xor t46
        val t64 = t62.inv() and t37
        val t65 = t39 xor (inD0 and t60) xor (inL0 or t53) xor (((t37 and t59) xor (t64 and inD0) xor ((t43 xor (t54 and t52)) and t58)).inv() and t55) xor t21
        state.I0 = t65
        val t66 = t31.inv()
        val t67 = t65 and t66
        val t68 = inD0 and (t62 xor t49).inv()
        val t69 = t44 xor (inL0 or (t63 xor t50)) xor ((state.a1 xor t62 xor t57 xor ((t64 xor t42 xor t68) and t58)).inv() and t55) xor state.k
        state.k = t69
        val t70 = t63 xor t57 xor (inL0 or (t39 xor (inD0 and t34))) xor (((inD0 and (t62 xor t56).inv()) xor t38 xor (inL0 or (t47 xor t68))) and t55) xor state.u1
        state.u1 = t70
        val t71 = (state.J or inA) xor state.a0 xor state.o1 xor state.j0
        // t71 becomes the new j0. Its complement t73 masks most terms in the next block, so that
        // block depends on j0 having been updated first.
        state.j0 = t71
        val inH = state.h
        val inP = state.p
        val t72 = t71 xor (inP and (inH xor (t71 or inH)))
        val inM0 = state.m0
        val t73 = t71.inv()
        val t74 = inM0 and t73
        val inN = state.n
        val t75 = inN xor t74
        val t76 = t4 and t73
        val t77 = inM0 xor t76
        val inB0 = state.b0
        val t78 = inH and (t74 and inB0.inv()).inv()
        val t79 = t35 and t73
        val t80 = t79 and t48
        val t81 = state.I1
        val inW1 = state.w1
        val inN0 = state.n0
        val t82 = state.H1
        val inB = state.b
        val t83 = inB xor (t71 or t5) xor (inB0 and t77)
        val t84 = inB0 and (t5 xor t74).inv()
        val t85 = state.L1
        val t86 = t85 xor ((inN0 xor t79) and inP)
        val t87 = t71 or inW1
        val t88 = inH xor t87
        val t89 = (t85 xor (inP or t88)) and t48
        val t90 = inP.inv()
        val t91 = t88 and t90
        val t92 = t71 or state.N1
        val t93 = inH xor (t71 or state.W)
        val t94 = t34 or ((t85 xor (t85 and t73)) and t90)
        val t95 = inB0 and (state.B xor t76).inv()
        val t96 = t4 xor t71
        val t97 = t96 xor state.C0 xor (inH and (t75 xor (inB0 and (t5 xor (inN and t73)).inv())))
        val inV0 = state.v0
        val inX = state.x
        val t98 = inN xor t92 xor (inB0 and t77.inv())
        val inC1 = state.c1
        val t99 = t82 xor t71 xor ((t82 xor (inN0 and t73)).inv() and inP) xor
            (t34 or (inW1 xor (t71 or t81) xor ((t35 xor (t81 and t73)).inv() and inP))) xor
            (inX or (t93 xor (t34 or (inV0 xor (t71 or t85))))) xor state.Y
        state.Y = t99
        // t100, t101 and t102 come from the new Y (t99) and the new I (t20). Together with e
        // (t115), they fan out into many fields below, so all three must be final before that
        // block runs.
        val t100 = t99 or t20
        val t101 = t99.inv()
        val t102 = t20 and t101
        val t103 = state.A0 xor t71
        val t104 = inB0 and t103
        val t105 = inM0 xor t92 xor t104
        val t106 = state.T
        val t107 = t5 xor t71 xor (inB0 and (t5 xor (inC1 and t73)).inv()) xor (inH and (t96 xor t104)) xor
            ((t105 xor (inH and t105.inv())) and t106.inv()) xor state.c
        state.c = t107
        val t108 = t4 xor (t71 or inM0)
        val t109 = t98 xor (inH and (state.P0 xor t108).inv())
        val t110 = (inW1 xor t87 xor t80) or inX
        val t111 = t97 xor ((t5 xor (inH and (inN xor (inB0 and (t71 or t4).inv())).inv())) or t106) xor state.w
        state.w = t111
        val t112 = inX.inv() and (t72 xor (t87 and t48))
        val t113 = t111.inv()
        val t114 = t30 and t113
        state.O0 = t114
        state.a1 = t111 xor t30
        val t115 = t108 xor t84 xor t78 xor (t106 or ((inH and (t103 or inB0).inv()) xor (t77 xor (inB0 and t73)))) xor state.e
        state.e = t115
        val t116 = t115 and t101
        val t117 = t20.inv()
        val t118 = t115 and t117
        val t119 = t118 and t101
        // n is reassigned here. Every use of its incoming value, through inN, comes earlier in the
        // method, so those expressions already saw the old n.
        state.n = t119
        val t120 = t99 or t115
        state.J = t115 xor t120
        val t121 = t20 xor t115
        val t122 = t121 and t101
        state.A0 = t121 xor t116
        state.W1 = t20 xor (t99 or t121)
        state.h0 = t115 xor t100
        state.v0 = t118 xor t120
        state.C0 = t115 xor t99
        val t123 = t20 or t115
        state.M1 = t123
        state.H1 = t123 xor t102
        val t124 = t99 or t123
        state.g1 = t118 xor t124
        state.o1 = t123 xor t119
        state.m1 = t123 xor t116
        val t125 = t115.inv()
        state.L1 = (t123 and t125) xor t100
        state.r0 = t124
        state.O1 = t120
        val t126 = t20 and t125
        val t127 = t126 and t101
        state.k2 = t20 xor t127
        state.B0 = t126 xor t116
        state.d = t123 xor t127
        state.B = t126 xor t122
        val t128 = t20 and t115
        state.c1 = t128 xor t122
        state.I1 = t128 xor t100
        state.a0 = t128 xor t119
        state.V1 = t20 xor (t99 or t128)
        state.j2 = t115 and t128.inv()
        val t129 = inW1 and t73
        val t130 = t35 xor t129
        val inH1 = state.h1
        val t131 = t130 xor t91 xor t89 xor t110 xor state.s1
        state.s1 = t131
        val t132 = t131.inv()
        val t133 = t115 and t132
        state.h2 = t61 and t132
        val inQ = state.q
        val t134 = t109 xor (t106 or (t83 xor (inH and (inM0 xor (inB and t73) xor t95)))) xor inQ
        state.d2 = t134
        val t135 = t31 or t134
        val t136 = t134 and t66
        val t137 = t65 or t134
        val t138 = state.Z0 xor (t34 or (t71 xor (t129 and t90))) xor t112 xor t22
        // The new G folds in the old G that was read into t22 at the start, so G chains its
        // previous value like the accumulated fields.
        state.G = t138
        val t139 = t93 xor ((inH xor t79) and t90) xor t94 xor (inX or (t86 xor ((t130 xor inH1) and t48))) xor state.c0
        state.c0 = t139
        // h1 is replaced only after t139 has used its incoming value through inH1.
        state.h1 = t139 or t17
        val t140 = state.Z1
        val t141 = inA.inv()
        val inR = state.r
        val t142 = state.o0 xor (inK0 and (inR xor (t140 and t141))) xor state.j
        state.j = t142
        val t143 = state.S1
        val t144 = state.E1
        val t145 = t142 and t144.inv()
        val t146 = t55 and t145
        val inB2 = state.b2
        val t147 = state.i1
        val inL1 = state.l1
        val t148 = inL1 xor t145
        val t149 = t147 and (t55 or t148)
        val t150 = t142 and t144
        val t151 = state.D0
        val t152 = t55 and (t151 xor t150)
        val t153 = (inL1 xor t150).inv() and t55
        val t154 = inB2 xor t142
        val t155 = inB2 xor (t142 and state.K0.inv())
        val t156 = inL0 or ((t147 and ((t154 and t55.inv()) xor t155)) xor (t154 xor ((t144 xor (t142 and inL1.inv())) and t55)))
        val inS0 = state.s0
        val t157 = (t142 and t143.inv()) xor inS0
        val t158 = t143 xor t142 xor (t55 and t148) xor (t147 and (inB2 xor (t145.inv() and t55))) xor
            (inL0 and (t147 and (state.J1 xor t157).inv()).inv())
        val t159 = ((t142 and inS0.inv()) xor t146 xor (t147 and (t151 xor t145 xor t152).inv())) and inL0
        val t160 = state.O xor t158
        state.O = t160
        val t161 = t148 xor (t55 and (t144 xor t150).inv()) xor (t147 and ((inB2 xor t145) and t55).inv())
        val t162 = (((t147 and (t157 xor t152)) xor (t155 xor (t55 and (t144 xor t142)))) and inL0) xor t161 xor state.E
        state.E = t162
        val t163 = t162 and t113
        state.w1 = t163
        state.N1 = (t163.inv() and t162) xor t30
        state.N0 = t17 or t162
        // S1 reads N0 straight from state, so it sees the value written one line above. t86 and
        // t99 saw the incoming N0 through inN0.
        state.S1 = t139 or state.N0
        val t164 = t17.inv()
        state.J1 = t162 and t164
        // o0 reads J1 after it was rewritten on the line above, so swapping these two lines would
        // change o0. The old o0 had already gone into t142.
        state.o0 = state.J1.inv() and t162
        val t165 = t162.inv()
        val t166 = t30 and t165
        val t167 = t162 and t111
        state.s0 = t167 xor t166
        state.b2 = t17 xor t162
        val t168 = t30 and t162
        state.n0 = t163 xor t168
        state.D1 = t167 xor t168
        val t169 = t111 and t165
        state.f0 = (t169 or t162) xor t30
        state.K0 = t169 xor (t30 and t167)
        state.M0 = t169 xor t168
        state.r = t163 xor t166
        state.R = t17 and t165
        state.v1 = state.R or t162
        val t170 = t111 xor t162
        state.S0 = t170
        state.U1 = (t30 and t170.inv()) xor t170
        val t171 = t30 and t170
        state.J0 = t170 xor t171
        state.q0 = t170 xor t166
        state.Q1 = t162 xor t171
        state.j1 = t111 xor t168
        state.x1 = t17 and t162
        val t172 = t161 xor t156 xor state.A
        state.A = t172
        val t173 = t144 xor (t142 and state.H0) xor t153 xor t149 xor t159 xor state.m
        state.m = t173
        val t174 = t33 xor (((t21 or (state.p0 xor (inQ and inA))) xor state.Y0) and inK0.inv()) xor state.Y1
        val inF2 = state.f2
        val t175 = inF2.inv()
        val t176 = t174 and t175
        val t177 = t133.inv() and t173
        val inT = state.t
        val t178 = inT or t176
        val t179 = state.Q0
        val inL2 = state.l2
        val inX0 = state.x0
        val t180 = inX0 and (inL2 xor (t174 and t179)).inv()
        val inE2 = state.e2
        val inN2 = state.n2
        // n2 is overwritten here, but its incoming value was saved in inN2 one line earlier. That
        // saved value is the one U folds in below.
        state.n2 = inT and (inF2 xor t176)
        val t181 = inX0 and ((state.W0.inv() and t174) xor state.k1).inv()
        val t182 = state.X1
        val t183 = inT.inv()
        // t181 used the old k1 a few lines above, before k1 is replaced with t174 masked by the
        // complement of t.
        state.k1 = t174 and t183
        val t184 = t174 and inF2
        val inZ0 = state.z0
        val t185 = t174.inv() and t182
        val t186 = state.X0
        val t187 = t174 and state.a2
        val t188 = state.P1
        val t189 = state.C
        val inU0 = state.u0
        val t190 = (inF2 xor t184) and t183
        val inG0 = state.g0
        val t191 = t186 xor (inG0 or t174) xor (inX0 and (t188 xor t187).inv())
        val inG2 = state.g2
        state.U = inN2 xor (t174 and inE2.inv()) xor (inX0 and (inU0 xor (t174 and t189.inv())).inv()) xor
            (inR1 and (state.t1 xor (inX0 and (inG2 xor (t174 and t186)))).inv()) xor state.U
        val t192 = (t174 and inZ0.inv()) xor t186 xor (inX0 and (inG0 xor (t174 and state.V0.inv())))
        val t193 = (t174 and state.A1.inv()) xor inG2 xor t180 xor (inR1 and (state.c2 xor t187).inv()) xor state.u
        state.u = t193
        val t194 = t193 xor t115
        val t195 = t194 and t132
        val t196 = t131 or t194
        val t197 = t194 xor t196
        val t198 = t115 and t193.inv()
        val t199 = (t115 and t193) xor (t131 or t193) xor ((t194 xor (t193 and t132)) and t173) xor (t27 or (t198 xor (t197 and t173)))
        val t200 = t193 and t125
        val t201 = t193 xor t196 xor (((t193 or t115) xor t195).inv() and t173) xor
            ((t198 xor (t200 and t132) xor (t198.inv() and t173)) or t27)
        val t202 = t27.inv()
        val t203 = t200 xor (t131 or t198) xor ((t193 xor t195).inv() and t173) xor
            (((t198 and t132) xor (t200.inv() and t173)) and t202)
        state.l = t199 xor (t70 or t203) xor state.l
        val t204 = (t203 and t70) xor t199 xor inX0
        state.t1 = t204
        val t205 = ((t200 xor (t197 and t173.inv())) or t27) xor (t115 xor t195 xor t177)
        state.b0 = (t70.inv() and t201) xor t205 xor inB0
        val t206 = t205 xor (t201.inv() and t70) xor inL0
        state.l0 = t206
        val t207 = t192 xor (inR1 and (state.E0 xor (t174 and t186.inv()) xor t181).inv()) xor state.C1
        state.C1 = t207
        state.W0 = t207 or t114
        state.V0 = t207 and t132
        state.E0 = state.V0 and t61
        // E0 is built from V0 as just written, and X0 then copies that new E0. The old X0 survives
        // only in t186, which t191, t192 and t207 used earlier.
        state.X0 = state.E0
        state.g2 = (t61 or t207) and t202
        val t208 = t131 or t207
        state.u0 = t61 and t208.inv()
        state.a2 = t61 and t208
        val t209 = t191 xor (inR1 and (t185 xor (inX0 and (state.d1 xor (t174 and inZ0)).inv())).inv()) xor state.F1
        state.F1 = t209
        val t210 = t107.inv()
        val t211 = t209 and t210
        val t212 = t19.inv()
        val t213 = t211 and t212
        val t214 = t209 or t172
        val t215 = t214 and t210
        val t216 = t209 xor t215
        val t217 = t172.inv()
        val t218 = t107 or (t214 and t217)
        val t219 = t209 xor t218
        val t220 = t217 and t209 and t210
        state.P1 = t211
        val t221 = t209 xor t172
        val t222 = t221 and t210
        val t223 = t172 xor t220 xor (t222 and t117)
        val t224 = t221 xor t220
        val t225 = t211 xor t209
        val t226 = t209 and t172
        val t227 = t226 xor t107
        val t228 = t29.inv()
        val t229 = t172 and t209.inv()
        state.T = t219 xor (t20 and t224.inv()) xor ((t219 xor ((t221 xor t215) and t117)) or t29) xor
            (t69 and ((t229 and t210) xor (t218 or t20))) xor t106
        val t230 = t221 xor (t20 and (((t172 and t226.inv()) or t107) xor t229).inv()) xor ((t227 xor (t20 and t216)) and t228) xor
            (t69 and ((t20 and ((t107 or t214) xor t214)) xor t225 xor (t228 and (t225 xor (t229 and t117)))).inv()) xor t35
        state.N = t230
        state.H0 = t230 and t206
        state.R1 = t230 and t206.inv()
        // i is derived from R1 as written on the line above. The incoming i was read into t21 at
        // the top and used throughout the first half.
        state.i = state.R1 xor t206
        val t231 = t221 xor (t216 and t117) xor (t29 or (t107 xor ((t214 xor (t107 or t209)) or t20))) xor
            (t69 and (t227 xor ((t229 xor t215) and t117) xor ((t226 xor (t225 and t117)) and t228)).inv()) xor state.H
        state.H = t231
        state.E1 = t219 xor (t20 or t222) xor (t29 or (t20 and t224)) xor
            (t69 and (t223 xor (((t20 and (t229 xor t107).inv()) xor t107) or t29))) xor t144
        val t232 = (inK0 and ((state.f1 and t141) xor state.B1).inv()) xor state.t0 xor state.z1
        state.z1 = t232
        val t233 = inF2 and t232
        val t234 = t233.inv()
        val t235 = t232 and t234
        val t236 = t174 and t234
        val t237 = (t174 and t233) xor t232
        val inN1 = state.n1
        val t238 = t175 and t232
        val t239 = t174 and t238
        val t240 = t238 xor t239
        // f1 is replaced only after the old f1 went into t232, which also became the new z1.
        state.f1 = (t240 xor (inT and t234)).inv() and inN1
        state.y1 = inX0 and ((inN1 and (inF2 xor t239 xor t178).inv()) xor (t240 and t183)).inv()
        val t241 = t233 xor t239
        state.q = (inN1 and ((inT and t233) xor t241).inv()) xor (((t233 xor t236) and t183) xor t237)
        val t242 = inF2 xor t232
        val t243 = t174 and t242.inv()
        state.t0 = t243
        state.B1 = t242 xor t174 xor (((t174 and t235.inv()) xor t235) or inT)
        state.Q0 = t238 xor t243 xor inT
        state.Y0 = inX0 and (t242 xor t236 xor t190 xor (inN1 and (t237 xor t178))).inv()
        // a is replaced here and read back at once for t244. The old a stays in inA, which the
        // earlier steps used.
        state.a = t232 or inF2
        val t244 = state.a xor t236 xor (t232 and t183) xor (inN1 and (t241 xor (inT and t232.inv()))) xor
            (inX0 and ((inT and t241.inv()) xor t237 xor (inN1 and ((t174 and t232) xor t238 xor ((t232 xor t184) or inT)).inv()))) xor inY
        state.y = t244
        val t245 = t65.inv()
        val t246 = t244 and t245
        val t247 = t244 xor t107
        state.e2 = t247
        val t248 = t209 and t247
        val t249 = t107 xor t248
        state.k0 = t249
        val t250 = t244 and t107
        val t251 = (t209 and t250) xor t250
        state.d1 = t138 or (t160 and (t251 xor (t19 or t247)).inv())
        val t252 = t134.inv() and t244
        state.Z1 = t252
        val t253 = t252 xor (t65 or t252) xor ((t252 xor t65) and t66)
        val t254 = t252 and t245
        val t255 = t134 or t252
        val t256 = t255 and t245
        val t257 = t255 xor t65
        state.s = t257
        val t258 = t138.inv()
        val t259 = (t256 xor (t31 or t257)) and t258
        val t260 = t65 or t244
        val t261 = t244.inv()
        val t262 = t107 and t261
        val t263 = t209 and t262 and t212
        state.q1 = t19 and t262
        val t264 = t262.inv() and t107
        val t265 = t248 xor t264
        state.g0 = t265
        state.z = t19 or ((t264.inv() and t209) xor t247)
        val t266 = (t209 and t244) xor t264
        val t267 = t247 xor t209 xor (t19 or t250) xor (t160 and ((t209 and t261) xor (t251 and t212)).inv()) xor
            (((t160 and (t249 xor (t250 and t212)).inv()) xor (t262 xor ((t107 or t244).inv() and t209 and t212))) and t258) xor inT
        state.p0 = t267
        val t268 = t204.inv()
        val t269 = t267 and t268
        state.A1 = t269
        val t270 = t267 and t204
        state.c2 = t204 xor t270
        state.G1 = t204 xor t269
        val t271 = t244 xor t134
        val t272 = t271 xor t246
        val t273 = t138 or (t272 and t66)
        val t274 = t134 and t261
        val t275 = (t65 or t274) xor t135
        val t276 = t274 xor t246
        state.P = t271 xor t65 xor t136 xor (t138 or (t276 xor (t31 or (t244 xor t246)))) xor
            (t17 and (t275 xor (t275 and t258)).inv()) xor t26
        val t277 = (t138 or (t31 and t276.inv())) xor ((t31 and (t274 xor t65).inv()) xor t272)
        state.K1 = t277
        val t278 = t274.inv() and t134
        val t279 = t277 xor ((t256 xor (t31 and (t278 xor t137)) xor t259) and t164) xor t174
        state.Y1 = t279
        val t280 = t279.inv()
        state.w0 = (t204 and t280) xor t270
        val t281 = t279 xor t204
        state.p1 = t281
        val t282 = t267 and t281
        state.b = t279 xor t282
        state.m0 = t204 xor t282
        state.C = t231 and t280
        state.m2 = t279 and t204
        // m2 is read back right after being set, and its complement masks T0 and l2.
        val t283 = state.m2.inv()
        state.X = t231 and t279
        val t284 = t279 or t204
        state.P0 = t284
        val t285 = t267 and t284
        state.i0 = t281 xor t285
        state.p2 = t284 xor t270
        val t286 = t284.inv() and t267
        state.g = t286
        state.q2 = t204 xor t285
        state.r2 = t284 xor t267
        state.T0 = (t267 and t283) xor t284
        state.s2 = (t284 and t268).inv() and t267
        state.t2 = t286 xor t279
        val t287 = t279 and t268
        state.U0 = t287 xor t282
        val t288 = t267 and t287
        state.v2 = t288
        state.l2 = ((t204 and t283).inv() and t267) xor t287
        state.u2 = t284 xor t288
        val t289 = (t278 xor t260) and t66
        state.F0 = t138 or (t274 xor t256 xor t289)
        state.G0 = (t17 and (t253 xor (t138 or (t289 xor t65)))) xor (t274 xor t254 xor t67 xor t273) xor t2
        val t290 = t244 and t210
        state.R0 = t290
        val t291 = (t209 and t290) xor t290
        val t292 = t290.inv() and t209
        val t293 = t107 or t290
        state.w2 = t209 xor t293
        // Z0 uses w2 as written on the line above. Likewise W feeds X1 and X1 feeds p, so the last
        // lines of the method must keep this order. p also folds in its incoming value through
        // inP.
        state.Z0 = t160 and (state.w2 xor t263)
        state.o2 = ((t293 xor t292) and t212) xor t265
        state.z0 = t293 xor t213
        state.W = ((t290 xor t292) and t19) xor t247
        state.X1 = state.W xor (t160 and t291.inv())
        state.p = state.X1 xor (t138 or (t291 xor (t160 and (t266 xor (t19 or t290))))) xor inP
        // D0 is the last field written. Its incoming value was read into t151 for the middle
        // block.
        state.D0 = t257 xor (t31 or (t252 xor t246))
    }

    /**
     * Serves as an Rx Function. kind chooses how the incoming value is converted and which object
     * target provides. Any kind not matched below, including kinds used only by accept, falls to
     * the final branch, which expects a discover view model.
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            5 -> {
                // Kind 5 converts a user response through the target mapper.
                return (target as UserMapper).toUser(value as UserResponse)
            }
            7 -> {
                val download = value as LessonDownload
                // Kind 7 turns the deletion Completable into an Observable. Such an Observable
                // emits no items of its own, so onErrorReturn makes a failed delete emit the
                // mapper's value instead of ending the stream with an error.
                val completable = (target as RemoveDownloadedLessons).repository.deleteLesson(download.lessonId).toObservable()
                return completable.onErrorReturn(ErrorToFalseMapper)
            }
            11 -> {
                val courses = value as List<Course>
                // Kind 11 rebuilds the paged response with the newly mapped course list but keeps
                // the target's own pageInfo, so paging state survives the mapping.
                val pageInfo = (target as CoursesPaginatedResponse).pageInfo
                return CoursesPaginatedResponse(courses, pageInfo)
            }
            14 -> {
                val download = value as LessonDownload
                val useCase = target as CompleteLessonDownload
                val pathResolver = useCase.pathResolver
                val downloader = useCase.downloader
                // For kind 14, each subtitle and audio stack is looked up by its download id, and
                // the resolved local path is stored under that stack's locale. A locale appearing
                // in two stacks is recorded once per stack, in list order.
                for (stack in download.vttStackList) {
                    val info = downloader.query(stack.downloadId)
                    download.setSubtitleDownloadPaths(stack.locale, pathResolver.toPath(info.localUri))
                }
                for (stack in download.audioStackList) {
                    val info = downloader.query(stack.downloadId)
                    download.setAudioDownloadPaths(stack.locale, pathResolver.toPath(info.localUri))
                }
                val videoDownloadStack = download.videoDownloadStack
                // A missing video stack or id falls back through orZero, and that id is still
                // queried.
                val info = downloader.query(ComposeHelpers.orZero(videoDownloadStack?.downloadId))
                download.setFirstVideoDownloadPath(pathResolver.toPath(info.localUri))
                // The stored size comes only from the video query, so subtitle and audio sizes are
                // not added in. The download is then marked Completed before being saved.
                download.sizeDownload = info.totalSize.toDouble()
                download.state = StateEnum.Completed
                // The value returned is whatever the repository update returns, so the chain
                // continues with that result rather than with the download itself.
                return useCase.repository.update(download)
            }
            16 -> {
                val response = value as ListsResponse
                val mapper = (target as ListsRepository).mapper
                // Kind 16 maps each list item field by field. Missing strings become empty, flags
                // go through orFalse and counts through orZero, so a null item still yields a
                // UserList. A null items array yields an empty UserLists rather than null.
                val lists = response.items?.map { item ->
                    UserList(
                        item?.id ?: "",
                        item?.attributes?.name ?: "",
                        BooleanHelpers.orFalse(item?.attributes?.isPublic),
                        BooleanHelpers.orFalse(item?.attributes?.isDefault),
                        item?.attributes?.cover?.image?.url ?: "",
                        IntHelpers.orZero(item?.attributes?.coursesCount),
                        IntHelpers.orZero(item?.attributes?.followersCount),
                        IntHelpers.orZero(item?.attributes?.likesCount),
                        BooleanHelpers.orFalse(item?.attributes?.isFollowing),
                    )
                }
                return UserLists(lists ?: emptyList())
            }
            17 -> {
                val realms = value as List<CourseRealm>
                // Kind 17 converts each stored entity using the data source's current language.
                // The response always gets a fresh PageInfo, since local results carry no paging
                // data.
                val courses = realms.map { realm ->
                    CourseRealmMapping.realmToCourse.invoke(realm, (target as CoursesLocalDataSource).language) as Course
                }
                return CoursesPaginatedResponse(courses, PageInfo())
            }
            20 -> {
                val request = value as SyncRequest
                val repository = target as SyncRepository
                // Kind 20 runs the preparation action before the sync call, and both are
                // subscribed on the repository scheduler. If preparation throws, andThen never
                // subscribes the sync.
                return Completable.fromAction(PrepareSyncAction(repository))
                    .andThen(repository.sync(request.id, request.type, true, request.payload))
                    .subscribeOn(repository.scheduler)
            }
            else -> {
                val content = value as RecentCoursesAndActiveBanner
                val viewModel = target as DiscoverViewModel
                // Only a recent-courses section of the carousel type gets its courses sorted. Any
                // other section type, or null, ends up as an empty section.
                val section = content.recentCourses as? CategorySection
                val banner = content.activeBanner
                val sortedCourses = section?.courses?.let { courses ->
                    val sorter = viewModel.courseSorter
                    // The banner-aware sort is used only when an active banner is present. The
                    // banner itself is passed through unchanged.
                    if (banner != null) sorter.sortWithBanner(courses) else sorter.sort(courses)
                }
                val newSection: Section = if (section != null) {
                    // The rebuilt section keeps id, title, order and filter and swaps in the
                    // sorted courses. A null course list becomes an empty list.
                    CategorySection(section.id, section.title, section.order, section.filter, sortedCourses ?: emptyList())
                } else {
                    EmptySection()
                }
                return RecentCoursesAndActiveBanner(banner, newSection)
            }
        }
    }

    /**
     * Serves as an Rx Consumer. kind picks the target and what the value means. Any kind not
     * listed falls to the final branch, which expects a preferences view model and a Result.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                (target as ResultObserver).handleResult(value as Result<*>)
            }
            1 -> {
                (target as CreateListDialog).onListCreated()
            }
            3 -> {
                val result = value as Result<*>
                val viewModel = target as PaymentMethodsViewModel
                val state = viewModel.state
                // Kind 3 builds the payment-method screen state. A success carries a pair of the
                // current selection and the available methods, and a failure becomes the error
                // state.
                val newState = when (result) {
                    is Result.Success -> {
                        val data = result.data as Pair<*, *>
                        val mapper = viewModel.mapper
                        val selected = data.first as SelectedPaymentMethod
                        val methods = data.second as List<PaymentMethod>
                        val header: Collection<Any> = listOf(SectionHeaderRow(mapper.context.getString(2131887035)))
                        var rows: List<Any> = emptyList()
                        for (method in methods) {
                            val ordinal = method.type.ordinal
                            val type = method.type
                            val iconUrl = method.iconUrl
                            val id = method.id
                            // Methods of type ordinal 0 become saved-method rows and ordinal 1
                            // PayPal rows; every other type is skipped. A row counts as selected
                            // only when the current selection is a saved method with the same id.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    continue
                                }
                                val saved = selected as? SelectedPaymentMethod.Saved
                                val isSelected = saved?.id == id
                                val details = saved?.details ?: ""
                                rows = rows + PaypalPaymentMethodRow(id, isSelected, type, method.name, details, iconUrl)
                                continue
                            }
                            val saved = selected as? SelectedPaymentMethod.Saved
                            val isSelected = saved?.id == id
                            val details = saved?.details ?: ""
                            rows = rows + SavedPaymentMethodRow(id, isSelected, type, method.name, details, iconUrl)
                        }
                        // The header always comes first and the add row last, with only the method
                        // rows sorted between them. For example, methods of types 0, 1 and 2 give
                        // two rows, so the list has four entries: header, the two sorted rows,
                        // then add.
                        val allRows = header + rows.sortedWith(PaymentRowComparator()) + AddPaymentMethodRow
                        PaymentMethodsState.Content(allRows, PaymentMethodsViewModel.hasSelection(allRows))
                    }
                    is Result.Failure -> PaymentMethodsState.Error
                }
                // The new state is pushed only after the whole list is built, so observers see one
                // complete update.
                state.k(newState)
            }
            6 -> {
                (target as SplashActivity).continueStartup()
            }
            8 -> {
                val result = value as Result<*>
                val viewModel = target as ProfileViewModel
                if (result is Result.Success) {
                    val getProfile = viewModel.getProfile
                    // Kind 8 starts a profile fetch only on success. It maps the result through
                    // ProfileMapper, applies the given schedulers and error handling, and hands
                    // loaded profiles to ProfileLoadedConsumer. The error consumer is RxJava's
                    // ON_ERROR_MISSING, which passes an error to RxJavaPlugins.onError.
                    val disposable = RxTransformers.handleErrors(
                        RxTransformers.applySchedulers(getProfile.repository.fetch().map(ProfileMapper), getProfile.schedulers)
                    ).subscribe(ProfileLoadedConsumer(viewModel), Functions.ON_ERROR_MISSING)
                    // The subscription is kept in the view model's disposables. A Result that is
                    // neither a success nor a failure does nothing.
                    viewModel.disposables.add(disposable)
                } else if (result is Result.Failure) {
                    viewModel.onLoadFailed()
                }
            }
            10 -> {
                (target as PaymentMethodReplacementHandler).eventBus.publish("PAYMENT_METHOD_REPLACEMENT_CHANNEL", null)
            }
            12 -> {
                (target as FollowingViewModel).viewState.k(FollowingSingletonStateTwo)
            }
            13 -> {
                val result = value as Result<*>
                val viewModel = target as SettingsViewModel
                val logger = viewModel.logger
                if (result is Result.Success) {
                    // Kind 13 logs under the view model's simple class name and reloads the
                    // download configuration on success.
                    logger.log(SettingsViewModel::class.java.simpleName, "SettingsChangedDownloadConfiguration")
                    viewModel.downloadConfiguration.reload()
                } else if (result is Result.Failure) {
                    logger.log(SettingsViewModel::class.java.simpleName, "SettingsErrorViewState")
                    // A failure is logged and exposed as an error state. A null exception message
                    // becomes an empty string.
                    viewModel.errorState.k(SettingsErrorViewState(result.error.message ?: ""))
                }
            }
            24 -> {
                // Kind 24 publishes a following change only for true, and false is ignored. A null
                // or non-Boolean value fails the cast.
                if (value as Boolean) {
                    (target as FollowChangesNotifier).eventBus.publish("FOLLOWING_CHANGES_CHANNEL", null)
                }
            }
            else -> {
                // The fallback branch maps a success to PreferencesSaved and a failure to
                // PreferencesSaveFailed on the event stream.
                val result = value as Result<*>
                val viewModel = target as PreferencesViewModel
                val event = viewModel.event
                if (result is Result.Success) {
                    event.k(PreferencesSaved)
                } else if (result is Result.Failure) {
                    event.k(PreferencesSaveFailed)
                }
            }
        }
    }

    /**
     * Like onSuccess and onFailure, cancellation opens the latch from the no-argument constructor.
     * Waiters are released whichever way the task ends.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Bridges a Play services Task to a suspended coroutine held as target. An exception takes
     * priority over every other outcome and resumes the coroutine with a failure.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val continuation = target as kotlinx.coroutines.CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                // A canceled task without an exception goes to cancel instead of resuming with a value.
                continuation.cancel(null)
                return
            }
            // A normally finished task resumes with its result, which may be null.
            continuation.resumeWith(kotlin.Result.success(task.result))
            return
        }
        continuation.resumeWith(kotlin.Result.failure(exception))
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onSuccess(value: Any?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Acquires and releases the target's monitor with an empty body. The call returns only once no
     * other thread holds that lock.
     */
    override fun zza() {
        synchronized(target as CO) {
        }
    }

    /**
     * The assignment and the call on value run together under the target's monitor. Another caller
     * locking the same target cannot see the new c without the b call also having run.
     */
    override fun zzb(value: Any?) {
        synchronized(target as CO) {
            (target as CO).c = (value as Sv).f
            (value as Sv).b()
        }
    }
}
