/*
 * Routes many unrelated callbacks through one object that holds an owner, `target`, and a number,
 * `tag`. The Rx `Function.apply` and `Consumer.accept` switch on `tag` to pick a branch, and each
 * branch casts `target` and the incoming value to the types it needs, so a wrong pairing throws
 * ClassCastException. The two-argument `apply`, `parseLog`, `onApplyWindowInsets`, `zza_3`, `zzb`
 * and `zza` ignore `tag` and only cast `target`. Method `a` runs a long fixed chain of bitwise
 * steps that reads and rewrites fields of an R4_2 held as `target`. `zzb` and `zza` both lock on
 * the same MT target while they change its `x`, so their updates never overlap.
 */
package app.callbacks2

import app.callbacks.k
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import kotlin.Pair

import access.UserAccessChecker

import actions.ActionFailed
import actions.ActionSucceeded
import actions.ActionViewModel

import android.view.View

import com.google.android.gms.internal.ads.D3_2
import com.google.android.gms.internal.ads.GO
import com.google.android.gms.internal.ads.Ku
import com.google.android.gms.internal.ads.Lu
import com.google.android.gms.internal.ads.MT
import com.google.android.gms.internal.ads.P4_2
import com.google.android.gms.internal.ads.R4_2
import com.google.android.material.snackbar.BaseTransientBottomBar

import courses.CoursesLocalDataSource
import courses.CoursesQuery
import app.courses.api.CoursesRepository
import courses.RepositoryAction

import display.DisplayLoaded
import display.DisplayState
import display.DisplayViewModel

import downloads.DownloadProgressState
import downloads.DownloadProgressViewModel
import downloads.DownloadStatus
import downloads.DownloadsRepository

import app.util.orZero

import follow.FollowChangesNotifier

import java.io.File

import lessons.LessonLoadFailed
import lessons.LessonLoaded
import lessons.LessonViewModel

import listdetail.ListDetailEvent
import listdetail.ListDetailViewModel
import listdetail.ListError
import listdetail.ListErrorShown
import listdetail.ListSaved

import mapper.CourseRealmMappers

import navigation.NavigationEvent
import navigation.NavigationViewModel

import org.dalririx.courses_core.domain.entities.Course
import pricing.UpgradePrice as Price
import org.dalririx.downloadmanager.data.entities.CourseDownload
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.signInUp.domain.exceptions.DataValidationException
import org.dalririx.wishlist.presentation.creation.views.CreateListDialog

import plus.PlusCourseItem
import app.carousel.CarouselNewInPlusSuccessViewState
import courses.viewmodel.UserAccessViewModel

import pricing.UpgradeOffer
import pricing.UpgradePricesRepository
import pricing.UpgradeResponse

import refresh.RefreshHandler

import core.result.DataResult

import search.SearchViewModel

import settings.DownloadQualitySettingsViewModel
import settings.SettingsError
import settings.SettingsSaveFailed
import settings.SettingsSaved
import follow.viewmodel.SettingsViewModel

import signup.SignUpValidationViewModel
import signup.ValidationFailed
import signup.ValidationPassed

import subscription.NoPendingPlan
import app.domain.model.PendingSubscriptionPlan
import subscription.PlusPendingPlan

import tracking.NotificationButton
import tracking.NotificationEvent
import tracking.NotificationSource

import user.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.segment.analytics.kotlin.core.platform.plugins.logger.LogMessage
import io.customer.sdk.core.di.SDKComponent

// One callback object for many call sites; `tag` selects the behaviour and `target` is the captured owner.
class MultiCallback(val target: Any, val tag: Int) :
    Consumer<Any?>,
    Function<Any?, Any?>,
    BiFunction<Any?, Any?, Any?>,
    D3_2,
    P4_2,
    GO,
    OnApplyWindowInsetsListener,
    com.segment.analytics.kotlin.core.platform.plugins.logger.Logger {

    /**
     * Pairs the customer.io SDK logger with tag 26; `parseLog` casts `target` to that logger type,
     * so objects built this way fit that callback.
     */
    constructor() : this(SDKComponent.logger, 26)

    /** The chip of a filter row, whose holder builds this with tag 6. */
    val chip: org.dalririx.chips.ChipTextIconView get() = target as org.dalririx.chips.ChipTextIconView

    // Bit-sliced update of the fields held by the R4_2 state.
    override fun a(input: ByteArray?, output: ByteArray?) {
        // The byte-array parameters are never read; all input and output go through the fields of
        // `state`. The steps depend strictly on their order: several fields are written and then
        // read back further down (F here, P1 at 176, K0 at 316), while other old values are saved
        // in locals before being overwritten. Moving a line would change the result.
        val state = target as R4_2
        val h1 = state.D0
        val h2 = state.F0
        val i2 = state.i2
        // h3 becomes the new F. It is the old F xored with K1 and with i2, masked to the bits
        // where D0 and F0 agree. For example, D0=1100, F0=1010 and i2=1111 give a mask of 1001, so
        // with K1=0 and F=0, h3=1001. Every later F-dependent term uses h3.
        val h3 = ((h1 xor h2).inv() and i2) xor state.K1 xor state.F
        state.F = h3
        val p = state.p
        val h4 = p or h3
        val l0 = state.l0
        val h5 = l0 or h3
        val h6 = h3 and l0
        val h7 = state.N
        val h8 = h7 and h6
        val h9 = l0 xor h3
        val h10 = h9.inv() and h7
        // X1 is written here and read back into h11, which feeds the new H0 at 343.
        state.X1 = h5 xor h10
        val h11 = state.X1
        val h12 = (h7 and h9) xor h9
        // e2 only receives h10; this method never reads e2 back.
        state.e2 = h10
        val h13 = h9 xor h7
        val h14 = h3.inv()
        val h15 = h7 and h14
        val h16 = h7 and h3
        val h17 = h5 xor h16
        val h18 = h6 xor h16
        val h19 = h3 and p
        val h20 = l0 and h14
        val h22 = h20 or h3
        val h23 = h7 and h22
        val h24 = h20 xor h23
        val h25 = h22 xor state.R1
        val h26 = h9 xor h23
        state.Z1 = l0 xor h16
        val h27 = state.Z1
        val h28 = l0.inv()
        val h29 = h3 and h28
        val h30 = h20.inv() and h7
        val h31 = h29.inv()
        val h32 = h3 and h31
        val h33 = h32 xor h30
        val h34 = h32 xor state.H0
        val h35 = h7 and h31
        val h36 = h29 xor h35
        val h37 = h29 xor h15
        val h38 = h3 xor h35
        val h39 = h29 xor h7
        val y = state.y
        // P1 accumulates the old y, which was captured at 175 before y is overwritten at 603; the
        // updated P1 then becomes h40.
        state.P1 = y xor state.P1
        val h40 = state.P1
        val h41 = state.T1
        val k0 = state.k0
        val h42 = state.O
        // d1 is folded into L, so L carries its previous value xored with the fresh d1.
        state.d1 = state.o2 xor (h42 and (k0 xor (h40 and h41)).inv()) xor state.d1
        val h43 = state.d1 xor state.L
        state.L = h43
        val q1 = state.q1
        val z0 = state.z0
        val h44 = state.G
        state.z = h40 xor state.z
        state.Z0 = state.z xor state.Z0
        // The old q1 was saved at 184 and is used here to build the new q1, which then accumulates
        // into L0 (h46).
        state.q1 = state.Z0 xor ((z0 xor (h42 and (h40 xor q1).inv())) and h44.inv())
        val h45 = state.q1
        state.L0 = state.L0 xor h45
        val h46 = state.L0
        val a = state.a
        val z1 = state.z1
        val h47 = a and z1.inv()
        state.n2 = state.n2 xor h47
        val h48 = state.n2
        val f1 = state.f1
        val x0 = state.x0
        // h49 is one of the central values; f1, C0, n, g1, V1, v and f2 below are all built from
        // it.
        val h49 = state.q xor (x0 and (h48 xor f1).inv()) xor state.Q
        val h50 = state.W1
        state.f1 = h50 xor h49
        val h51 = state.f1
        // The new C0 keeps only the bits of h49 that were clear in the old C0.
        state.C0 = state.C0.inv() and h49
        val h52 = state.C0
        val h53 = state.L1
        val h54 = state.V1
        val h55 = state.A
        val h56 = state.I
        val n = state.n
        val h57 = state.Y
        // The old n was kept in the local `n` at 210 because the V1 update at 238 still needs it
        // after this overwrite.
        state.n = state.h0 xor (h49 and h57)
        val h58 = state.n
        val h59 = state.O1
        val u1 = state.u1
        val h60 = u1 or (h52 xor (h55 and (h49 and h59)))
        val h61 = state.A0
        val h62 = state.I1
        val h63 = h55 and (state.B and h49).inv()
        val j2 = state.j2
        val a0 = state.a0
        // h64 is xored with the old h and stored as the new h. Together with h43 (the new L) it
        // forms the h65–h72 masks used after 371.
        val h64 = state.H1 xor (a0.inv() and h49) xor (h55 and (h54 xor (h49 and h53)).inv()) xor
            (((h55 and (h50 xor (j2.inv() and h49)).inv()) xor (h62 xor (h49 and h61))) or u1) xor
            state.h
        state.h = h64
        val h65 = h43.inv()
        val h66 = h64 and h65
        val h67 = h43 or h64
        val h68 = h19.inv() and h64
        val h69 = h67 and h65
        val h70 = h64 and h43
        val h71 = h64.inv()
        val h72 = h43 and h71
        val h73 = state.B0
        state.B0 = state.c1 xor (h49 and h73)
        val h74 = state.B0
        state.g1 = h58 xor (h55 and ((state.g1.inv() and h49) xor state.m1))
        state.V1 = state.g1 xor ((h74 xor (h55 and (n xor (h56.inv() and h49)))) or u1)
        val h75 = state.V1 xor state.V
        state.V = h75
        val h76 = state.k2 and h49
        val h77 = state.J
        val h78 = state.M1
        val h79 = h34.inv() and h75
        val h80 = ((state.o1 xor (h78.inv() and h49) xor
            (h55 and ((state.v0.inv() and h49) xor state.r0).inv())) and u1.inv()) xor
            (h51 xor (h55 and (h76 xor h77))) xor state.f2
        state.f2 = h80
        val h81 = state.E1
        val d = state.d
        val h82 = h80 or h81
        // v accumulates the xor of several h49-masked terms; the result h83 is used only at 402 to
        // form j2.
        state.v = h62 xor (h49.inv() and d) xor h63 xor h60 xor state.v
        val h83 = state.v
        val t = state.t
        val n1 = state.n1
        val h84 = state.B1 xor (n1 and (h47.inv() and t).inv()) xor state.y1 xor state.M
        val h85 = state.o0.inv() and h84
        val h86 = state.R
        val h87 = h86 xor h85
        val c0 = state.c0
        val h88 = c0.inv()
        val h89 = c0 or h87
        val b2 = state.b2
        val h90 = b2 xor h84
        val h91 = h90 xor state.h1
        val v1 = state.v1
        val h92 = (v1 xor h84) and h88
        val h93 = h84 and i2
        val h94 = h86 xor h93
        val h95 = state.K0
        // h96 reads K0 before K0 is replaced at 316, while h129 at 317 reads the replaced K0.
        val h96 = state.r xor (h95 or h84)
        val h97 = state.N1
        val a1 = state.a1
        val h98 = state.C1
        val h99 = h98 or (a1 xor (h84 or h97))
        val f0 = state.f0
        val h100 = f0 xor h84 xor state.W0
        val h101 = i2.inv() and h84
        val h102 = b2 xor h101
        val h103 = state.M0
        val h104 = state.S0
        // M0 is overwritten using its old value h103, which was read at 280.
        state.M0 = h104 xor (h103 or h84)
        val h105 = state.M0
        val q0 = state.q0
        val h106 = h98 or (q0 or h84)
        val h107 = h84 and h86
        val h108 = h107 and h88
        val h109 = state.E
        val h110 = h84 and h109
        val h111 = h109 xor h110 xor (h90 and h88)
        val h112 = state.N0
        val y0 = state.y0
        val h113 = state.Q1
        val w1 = state.w1
        state.Q1 = w1 xor (h84 and h113)
        val h114 = state.Q1
        val h115 = state.D1
        val h116 = (h86 xor (h112.inv() and h84) xor (h87 and h88)) or y0
        val h117 = state.O0
        val j1 = state.j1
        val e0 = state.e0
        val h118 = h98.inv()
        // i1 is replaced by its old value xored with the mixed term; h119 (the new i1) later acts
        // as a mask in h274, A2 and the 634 complement.
        val h119 = state.i1 xor
            (h100 xor ((j1 xor ((h117 xor (h84.inv() and h115)) and h118)).inv() and e0))
        state.i1 = h119
        val h120 = y0.inv()
        val h121 = state.U
        val h122 = e0 and ((h84 and w1) xor h106)
        val h123 = state.J1
        val h124 = h123 xor h101
        val h125 = c0 or h124
        val h126 = h84 and h109.inv()
        val h127 = state.U1
        state.U1 = h96 xor ((state.J0 xor (h127 or h84)) and h118)
        val h128 = state.U1
        state.K0 = h123 xor h93
        val h129 = (h111 xor (y0 or (state.K0 xor h92))) or h121
        val n0 = state.n0
        val s0 = state.s0
        // N1 is overwritten here, but h99 at 275 already read the old N1 for this formula.
        state.N1 = s0 xor (h84 and n0) xor h99
        val h130 = state.N1
        val h131 = b2 xor (h84 and h123.inv())
        state.n0 = h131
        val h132 = state.S1
        val h133 = (h131 xor h108) and h120
        state.Z = h130 xor (e0 and (h105 xor (h98 or (s0 xor (f0 or h84))))) xor state.Z
        val h134 = h112 xor h110
        val h135 = (h124 xor (h110 and h88) xor ((h131 xor (c0 and h134.inv())) and h120)) or h121
        val h136 = h123 xor (h84 and b2) xor (c0 or h85) xor h116 xor
            (h121 or (h94 xor ((h102 xor ((h86 xor h126) and h88)) and h120))) xor state.j
        state.j = h136
        val h137 = h136 xor h81
        val h138 = (h131 xor h132 xor (y0 or (h107 xor (c0 or h134)))) and h121.inv()
        val h139 = h136.inv()
        val h140 = h81 and h139
        val h141 = h140 and l0
        val h142 = h136 xor (h81 and h136)
        // D1 is replaced using h115, the old D1 read at 297; the new D1 then accumulates into d0
        // at 341.
        state.D1 = h128 xor ((h114 xor (h98 or (w1 xor (h84 and h115.inv())))).inv() and e0)
        val h143 = state.D1
        val h144 = h46 and (h142 xor (h137 and h28)).inv()
        val h145 = state.d0 xor h143
        state.d0 = h145
        // H0 is replaced here, after the old H0 was consumed at 169 in h34.
        state.H0 = h11 xor (h145 or h30) xor h79
        val h146 = state.H0
        val h147 = h145.inv()
        state.x2 = h10 xor (h33 and h145)
        // I0 accumulates the new H0 and a term masked by h46 (the new L0). The result h148 masks
        // most of the 606–618 updates.
        state.I0 = h146 xor
            (h46 and (state.x2 xor (h75 and (h11 xor (h18 and h145)).inv())).inv()) xor state.I0
        val h148 = state.I0
        // h150 is stored as F2 and, together with h189, drives the A0 … a1 group below.
        val h149 = h37 and h145
        val h150 = (h46 and (l0 xor (h145 and h33.inv()) xor
            (h75 and (state.i xor (h145 and h39.inv())).inv())).inv()) xor
            (h13 xor (h145 or l0) xor (h75 and (h27 xor (h145 and h13.inv())))) xor e0
        state.F2 = h150
        state.k = l0 xor (h145 and h25) xor (h75 and (h24 xor (h29 and h145)).inv()) xor
            (h46 and (h12 xor (h8 and h145) xor (h75 and (h36 xor h149))).inv()) xor state.k
        // u1 is rebuilt from its old value, which was captured at 215; h151 (the new u1) and its
        // complement h342 mask several of the final updates.
        state.u1 = (h145 and h17.inv()) xor h13 xor (h75 and (h25 xor (h15 and h147))) xor
            (h46 and (h25 xor (h38 and h147) xor (h75 and (h26 xor h149).inv()))) xor u1
        val h151 = state.u1
        val h152 = (q0 xor (h84 and h104.inv())) and h118
        val h153 = v1 xor h101 xor h125 xor h133 xor h138 xor z1
        state.z1 = h153
        val h154 = h90 xor ((h123 xor h126) and c0) xor
            ((h124 xor (c0 or (h109 xor (h84 and v1)))) and h120) xor h135 xor state.r1
        state.r1 = h154
        // N0 is overwritten after its old value was read at 291 into h112.
        state.N0 = state.H or h154
        val h155 = state.Y1
        // v1 was read at 266 before this write, so the h84 terms above use the old v1.
        state.v1 = h154.inv() and h155
        val h156 = h91 xor (y0 or (state.x1 xor h85 xor h89)) xor h129 xor state.j0
        state.j0 = h156
        val h157 = h156 and h71
        val h158 = h156 and h64
        val h159 = h43 xor h158
        val h160 = h156 and h70
        val h161 = h156.inv()
        val h162 = h3 and h161
        val h163 = p.inv()
        val h164 = h156 and h163
        val h165 = h156 and h72
        val h166 = h70 xor h165
        val h167 = h69 xor h156
        val h168 = h156 or h3
        val h169 = h168 and h14
        val h170 = p or h168
        val h171 = h168 and h163
        val h172 = h156 and h3
        val h173 = h172.inv()
        val h174 = h3 and h173
        val h175 = h174 and h163
        val h176 = p or h174
        val h177 = h156 xor h3
        val h178 = h156 and h14 and h163
        val h179 = h70 xor h158
        // D accumulates the xor of five terms; h180 and its complement h183 split the c, d2, e and
        // w updates below.
        val h180 = j1 xor h126 xor h152 xor h122 xor state.D
        state.D = h180
        val h181 = h180 and h71
        val h182 = h64 xor (h156 and h70.inv())
        val h183 = h180.inv()
        val b0 = state.b0
        val h184 = b0.inv()
        val h185 = state.T
        state.j2 = h83 and h183
        state.c = state.c xor (h159 xor h181 xor
            (b0 or (h70 xor h157 xor ((h67 xor (h156 and h65)) or h180))) xor
            ((h158 xor ((h70 xor (h156 and h66)) and h183) xor
                ((h179 xor (h66 and h183)) and h184)).inv() and h185))
        val h186 = h180 and h157
        val h187 = state.d2 xor (h159 xor (h182 and h183) xor ((h180 or h167) and h184) xor
            ((h43 xor (h156 and h69.inv()) xor (h166 and h183) xor
                ((h72 xor (h179 and h183)) and h184)).inv() and h185))
        state.d2 = h187
        val h188 = h182 xor (h180 and h160.inv()) xor ((h43 xor (h160 and h183)) and h184) xor
            ((h159 xor (h180 and h167.inv()) xor ((h67 xor h158 xor (h67 or h180)) and h184)).inv() and h185) xor
            state.e
        state.e = h188
        val h189 = (h185 and (h66 xor h181 xor (h186 and h184)).inv()) xor
            (h67 xor h156 xor ((h64 xor h165) and h183) xor (b0 or (h166 xor h186))) xor state.w
        state.w = h189
        // A0, B, L1 and s are fixed bitwise functions of the new F2 (h150) and the new w (h189).
        // For a bit with F2=0 and w=1, A0=1, B=1, L1=1 and s=0. In general s = w and (not (w and
        // not F2)), which reduces to the bits set in both F2 and w.
        val h190 = h150 or h189
        state.A0 = h190
        val h191 = h150 xor h189
        state.B = h191
        val h192 = h189.inv() and h150
        val h193 = h192 or h189
        val h194 = h150.inv()
        val h195 = h189 and h194
        state.L1 = h195
        state.s = h189 and h195.inv()
        val t0 = state.t0
        val k1 = state.k1
        // h196 is the fourth central value; it drives E0, X0, y1 and the s1/l1 chain, together
        // with the h98 and s1 masks.
        val h196 = state.Q0 xor (n1 and (h47 xor t0 xor k1).inv()) xor state.Y0 xor state.S
        val h197 = h189 and h150
        val s1 = state.s1
        val h198 = s1.inv()
        val h199 = h196 and h118 and h198
        val h200 = h98 or h196
        val h201 = state.E0
        val h202 = state.K
        val h203 = s1 or (h200 and h118)
        val g2 = state.g2
        val e1 = state.e1
        val h204 = (h98 xor ((h200 xor h199).inv() and e0) xor g2) or e1
        val h205 = h98 and h196.inv()
        val h206 = e1.inv()
        // E0 is masked by h206 (the complement of e1), so bits set in e1 are always clear in the
        // new E0.
        state.E0 = (((state.V0 xor h205) and e0) xor (h202 or (h200 xor (s1 or h200) xor h201))) and h206
        val h207 = h205 and h198
        state.X0 = (h200 xor h207 xor state.X0) or h202
        val h208 = h196 xor h98
        val h209 = h200 xor (s1 or h208)
        state.y1 = h209.inv() and e0
        val h210 = h196 and h98
        val h211 = (h208 xor h199) or e0
        val u0 = state.u0
        val h212 = s1 or h210
        val h213 = (h210 xor h212 xor state.h2) or h202
        val h214 = h208 xor h212 xor (h210 and e0) xor ((e0.inv() and h207) or h202)
        val h215 = h98 and h210.inv()
        val h216 = s1 or h215
        val h217 = h215 xor h203
        val h218 = (h200 xor h216 xor (h216.inv() and e0) xor (h202 or (h200 xor (h210 and h198)))) and h206
        val h219 = state.a2 xor h217 xor (h202 or (h210 xor u0)) xor h204 xor state.x
        state.x = h219
        val h220 = h169 xor h219
        val h221 = h219 and h173
        val h222 = h168 xor h221
        val h223 = h64 and (h220 xor (h220 and p)).inv()
        val h224 = h219 and h168.inv()
        val h225 = h219 and h156
        val h226 = h174 xor (h219 and h168)
        val h227 = h7 and (h225 xor (p or (h168 xor (h219 and h177))) xor
            (h64 and (h162 xor h224 xor (p or h220)).inv()))
        // K1 is written here and read at the start of the next call in h3, which ties consecutive
        // runs together.
        state.K1 = h226 xor h4 xor h68 xor
            (h7 and (h169 xor h224 xor (h64 and (h3 xor h225 xor h175))).inv()) xor s1
        val h228 = h172 xor (h219 and h177.inv()) xor h171 xor (h64 and ((h156 xor h225) and p).inv()) xor
            (h7 and (h64 and (h168 xor h224 xor h170)).inv()) xor h44
        state.G = h228
        val h229 = h187.inv()
        val h230 = h228 and h229
        val h231 = h187 or h228
        val h232 = h228 xor h231
        val h233 = h169 xor (h219 and h161)
        val h234 = h233 xor p xor (h64 and (h226 xor h176)) xor
            (h7 and (h162 xor h221 xor h178 xor (h64 and (h222 xor h164).inv()))) xor h57
        // Y, C2, J1, z2, E2, y2 and o0 are bitwise functions of h234 and h188. E2 = h188 and not
        // (not h234 and h188), which equals the bits set in both h234 and h188, so it always
        // matches C2.
        state.Y = h234
        val h235 = h188 or h234
        state.C2 = h234 and h188
        state.J1 = h234 xor h188
        val h236 = state.J1
        val h237 = h234.inv() and h188
        state.z2 = h237
        val h238 = h237.inv()
        val h239 = h188 and h238
        state.E2 = h239
        val h240 = h188.inv()
        val h241 = h234 and h240
        state.y2 = h241
        state.o0 = h188 or h241
        // c0 is xored into itself; the local c0 read at 260 keeps the old value for the earlier
        // terms.
        state.c0 = h222 xor (p or h233) xor h223 xor h227 xor c0
        val h242 = (h209 xor (e0 or h217)) and h202.inv()
        val h243 = h214 xor (e1 or ((e0 or h210) xor h213)) xor n1
        // n1 is replaced after the old n1 (local at 255) was used at 256 and 431; h243 (the new
        // n1) drives the h244–h292 group.
        state.n1 = h243
        state.h2 = h81.inv() and h243
        val h244 = state.h2
        val l = state.l
        val h245 = l.inv()
        state.V0 = h243 xor (h244 and h245)
        val h246 = state.V0
        val h247 = state.P
        val h248 = h80.inv()
        val h249 = h244 and h248
        val h250 = (state.c2.inv() and h243) xor state.b
        val h251 = state.p0 or h243
        val h252 = h243.inv()
        val h253 = h81 and h252
        val h254 = h253 and h245
        val h255 = h250 xor (h153.inv() and h251)
        val h256 = state.A1
        val m0 = state.m0
        val h257 = m0 xor (h243 or h256) xor (h153 and h250)
        val h258 = h81 or h243
        val h259 = l or h258
        val h260 = h258 and h245
        val h261 = h247 or (h81 xor h260 xor h249)
        val h262 = h258 and h252
        state.k2 = h244 xor (l or h262)
        val h263 = state.k2
        val h264 = h80 or h260
        val h265 = h153 and (state.m2 and h243).inv()
        val h266 = h81 and h243
        val h267 = h266 and h245
        val h268 = h243 xor h267
        val h269 = h80 or h268
        val h270 = h247 or (h243 xor (h268 and h80))
        val h271 = h266.inv() and h243
        state.h1 = h258 xor (l or h271) xor (h80 or h254) xor (h247 or (h243 xor (h80 or h246)))
        val h272 = state.h1
        val h273 = h247.inv()
        val h274 = (h258 xor (h80 or h258) xor ((h271 xor h260 xor h82) and h273)).inv() and h119
        state.w2 = h266 xor (h254 and h248)
        val h275 = state.w2
        val h276 = h253 xor h267
        val h277 = l or h243
        val h278 = state.g and h252
        val w0 = state.w0
        val h279 = state.U0
        // Q gets h280, which masks the S, O1, m2, m0, q0, I1 and s2 updates near the end.
        val h280 = h257 xor (h80 or (state.u2 xor (h153 and (h279 xor (h243 and w0))))) xor h49
        state.Q = h280
        val h281 = h151 or (h234 xor (h239.inv() and h280))
        val h282 = h241.inv()
        val h283 = h280 and h282
        val h284 = h81 xor h243
        state.u2 = h284
        val h285 = h284 and h245
        val h286 = h266 xor h285 xor h269 xor h270
        // o accumulates h287; the thirteen fields from v0 to a1 below are bitwise functions of
        // h287, h150 and h189.
        val h287 = state.o xor (h284 xor h259 xor h264 xor h261 xor h274)
        state.o = h287
        val h288 = h287 and h150
        state.v0 = h150 xor h288
        state.a = h190 xor h287
        val h289 = h189 xor h288
        state.g2 = h287 and h195
        val h290 = h287 and h194
        state.W = h150 xor h290
        state.U0 = h195 xor (h287 and h189)
        state.f0 = h193 xor (h287 and h192)
        state.d = h197 xor (h287 and h193)
        state.A1 = h195 xor (h287 and h191.inv())
        state.R1 = h189 xor h290
        state.S0 = h192 xor h290
        state.a2 = (h287 and h191) xor h191
        state.H1 = h197 xor (h287 and h190.inv())
        state.a1 = h192 xor h288
        // A2 accumulates into b1 on the next line.
        state.A2 = h272 xor ((h275 xor ((h246 xor (h80 or h284)) and h273)) and h119)
        state.b1 = state.A2 xor state.b1
        state.a0 = h263 xor (h80 or (h284 xor h260))
        state.K = state.a0 xor (((h80 and (h258 xor h277).inv()) xor h243) and h273) xor
            (((h244 xor h285 xor h249) and h273).inv() and h119) xor h202
        val h291 = state.q2 and h252
        val h292 = h153 and (state.P0 and h243)
        val p1 = state.p1
        val v2 = state.v2
        val r2 = state.r2
        // M is read at 256 at the start of the next call through h84, so this write carries state
        // across runs.
        state.M = h255 xor (h80 or (h291 xor (h153 and (state.T0 xor (h243 and r2))))) xor h84
        val s2 = state.s2
        val i0 = state.i0
        val h293 = h286 xor
            ((h262 xor (h80 or h277) xor (h247 or (h276 xor (h80 or h243)))).inv() and h119) xor y0
        // y0 is replaced by h293, which with h187, h228 and h306 forms the masks used from 589 to
        // 618.
        state.y0 = h293
        val h294 = h187 or (h228 or h293)
        val h295 = h293 xor h228
        val h296 = h295 xor h187
        val h297 = h293.inv() and h228
        val h298 = h297.inv()
        val h299 = h297 xor (h187 or (h228 and h298))
        val h300 = h297 xor h230
        val h301 = (h293 and h228) xor h187
        val h302 = h228.inv()
        val h303 = h293 and h302
        val h304 = h228 or h303
        val h305 = h303 and h229
        val h306 = (h153 and (h155 xor (state.p2.inv() and h243)).inv()) xor (i0 xor (s2.inv() and h243)) xor
            (h80 or (h278 xor (h153 and ((p1.inv() and h243) xor v2)))) xor y
        // y is replaced after its old value was used at 176 and in this same expression.
        state.y = h306
        val h307 = h306.inv()
        val h308 = h232 and h306
        // p1, B1, F0, q2, r2, g0, c2 and g are all masked by h148 (the new I0). F0 written here is
        // read at 131 on the next call.
        state.p1 = h294 xor h308 xor (h148 and (h308 xor h231).inv())
        state.B1 = (h230.inv() and h306) xor (h304 xor (h187 or h295)) xor
            (h148 and (h297 xor (h297 and h307)).inv())
        state.F0 = (h148 and (h297 xor (h295 and h229) xor (h231.inv() and h306)).inv()) xor
            ((h293 xor (h304 and h229)) or h306)
        state.q2 = (h148 and (h293 xor (h306 and h298)).inv()) xor (h296 xor ((h293 xor h294) and h307))
        state.r2 = h299 xor h306 xor ((h293 xor (h301.inv() and h306)) and h148)
        val h309 = h228 or h306
        state.g0 = (h148 and (h300 xor ((h303 xor h230) and h306)).inv()) xor
            (h296 xor ((h295 xor (h187 or h303)).inv() and h306))
        state.c2 = h306 and h302
        val h310 = state.c2
        state.g = (h148 and (h296 xor (h301 or h306)).inv()) xor (h228 xor (h305 and h306))
        val t2 = state.t2
        val h311 = state.G1
        state.P0 = (m0.inv() and h243) xor state.l2 xor h265 xor
            (((t2 and h243) xor h311 xor h292) and h248) xor h196
        state.s1 = h208 xor (h196 and h198)
        // l1 accumulates the s1 chain; h312 and its complement h313 split the E and O updates that
        // follow.
        val h312 = state.s1 xor h211 xor h242 xor h218 xor state.l1
        state.l1 = h312
        val h313 = h312.inv()
        val h314 = h136 and h313
        val h315 = h312 and h136
        val h316 = h312 and h139
        val h317 = ((h81 and h316) xor h316) and l0
        val h318 = (h81 and h314) xor h316
        val h319 = h136 or h316
        val h320 = h46 and (h142 xor (l0 and (h319 xor h81))).inv()
        val h321 = h119.inv()
        val h322 = h312 xor h136
        val h323 = h137 xor (h81 and (h136 or h312).inv() and l0) xor (h46 and (h322 xor h141))
        val h324 = h81 and h322.inv()
        val h325 = l0 or (h136 xor h324)
        val h326 = h312 xor h324
        val h327 = h312 xor h140
        // E is replaced here, and r on the next line uses the new E, not the value read at 288.
        state.E = h327 xor (l0 or (h314 xor (h81 and h315))) xor h144 xor
            (((l0 or h318) xor (h46 and (h326 xor h325).inv())) and h321) xor h109
        state.r = h289 and state.E.inv()
        val h328 = (h81 and h313) xor h322 xor l0 xor (h46 and h327) xor
            (((h46 and (h140 xor (h312 and h28)).inv()) xor ((h81 and h319) xor h315 xor (h318 and l0))) and h321) xor
            h42
        // O takes h328; the fields M1 through p2 below combine h328 with h306 (the new y) and h302
        // (the complement of h228).
        state.O = h328
        state.M1 = h328 xor h306
        state.R0 = state.M1 xor (h228 or h328)
        val h329 = h307 and h328
        state.k1 = h329
        val h330 = h329 and h302
        state.t = h330
        val h331 = h306 or h329
        val h332 = h331 and h302
        val h333 = l0 or h324
        state.G1 = h306 xor h332
        state.i0 = h329 xor h310
        state.B2 = h306 xor h330
        state.u0 = (h328 or h306) xor h309
        state.T0 = h328 and h302
        val h334 = state.T0
        val h335 = h328.inv() and h306
        state.e0 = h335
        state.Y0 = h330 xor h335
        val h336 = h335.inv() and h306
        state.t2 = h336 xor h332
        state.D0 = (h228 or h336) xor h335
        state.D2 = (h335 and h302) xor h331
        state.l2 = h335 xor h228
        state.Q0 = h334 xor h328
        state.p2 = (h328 and h306 and h302) xor h336
        state.m = h323 xor ((h327 xor h333 xor (h46 and (h327 xor h325))) or h119) xor state.m
        val h337 = (h81 and h312) xor h322
        val h338 = (((h46 and (h326 xor (l0 and h337.inv()))) xor h317) or h119) xor
            (h327 xor (l0 and h337) xor h320) xor h55
        // A takes h338, which sets S, t0, O1, S1, m2, x1, m0, q0, I1, s2, v2, b and w0 in the last
        // block.
        state.A = h338
        val h339 = h338 and h188
        state.S = (h188 xor (h338 and h241)).inv() and h280
        // W0 receives the same value as S.
        state.W0 = state.S
        state.t0 = h236 xor (h338 and h236)
        val h340 = state.t0
        state.O1 = (h239 xor h339).inv() and h280
        val h341 = h237 xor (h338 and h282)
        val h342 = h151.inv()
        state.S1 = (h341 xor ((h188 xor h339).inv() and h280)) and h342
        state.m2 = (h237 xor (h338 and h240)) and h280
        state.x1 = h237 xor (h338 and h237)
        val h343 = h338 and h238
        state.m0 = (((h188 xor h338).inv() and h280) xor (h234 xor h343)) and h342
        state.q0 = ((h235.inv() and h338 and h280.inv()) or h151) xor ((h338.inv() and h280) xor h341)
        state.I1 = (h239 xor (h338 and h234)).inv() and h280
        state.s2 = ((h339.inv() and h280) xor h340) and h342
        state.v2 = h188 xor h343
        state.b = state.v2 xor h283
        // w0 is the last write; it combines the new b with h281, which was built at 548 from u1,
        // Y, E2 and Q.
        state.w0 = state.b xor h281
    }

    /**
     * Dispatches on `tag`; any tag other than 7, 12, 14 or 18 falls to the last branch, which
     * treats `target` as an UpgradePricesRepository.
     */
    override fun apply(value: Any?): Any? {
        when (tag) {
            7 -> {
                // The incoming value is ignored; the result is whatever `source.load()` returns.
                return (target as RefreshHandler).source.load()
            }
            12 -> {
                // The lesson lists of all course downloads are flattened into one list and removed
                // in a single call. With two downloads of 3 and 2 lessons, `removeLessons` gets 5
                // lessons, and the Single then emits the 2-item course list, not the lessons. An
                // error from the Completable reaches the Single instead of the list.
                val downloadList = value as List<CourseDownload>
                val listFlatten = downloadList.flatMap { it.lessonsList }
                val completable = (target as DownloadsRepository).removeLessons(listFlatten)

                return completable.toSingle({ downloadList })
            }
            14 -> {
                // Each CourseRealm is mapped with the data source's `bloggerId`, keeping the
                // order; an empty list gives an empty list.
                return (value as List<CourseRealm>).map { course ->
                    (target as CoursesLocalDataSource).bloggerId.let { bloggerId ->
                        CourseRealmMappers.toCourse.invoke(course, bloggerId)
                    }
                }
            }
            18 -> {
                val response = value as CoursesQuery
                val repository = target as CoursesRepository
                // The RepositoryAction must complete before the result of `fetchCourses` is
                // subscribed to. `fetchCourses(...)` itself is called while the chain is built,
                // because Kotlin evaluates the argument immediately. The whole chain subscribes on
                // `repository.ioScheduler`.
                return Completable.fromAction(RepositoryAction(repository)).andThen(
                    repository.fetchCourses(
                        response.id,
                        response.page,
                        true,
                        response.filter
                    )
                ).subscribeOn(repository.ioScheduler)
            }
            else -> {
                // Only items whose type is "price" are kept, and only the first resulting offer is
                // returned. With items [banner, price A, price B], the offer from A is returned;
                // with no price items, or null `items`, the result is null. Null templates still
                // produce an offer with empty copy and null price fields.
                val response = value as UpgradeResponse
                val teachersExtractor = (target as UpgradePricesRepository).teachersExtractor
                val s = response.items?.filter { it?.type == "price" }?.map { template ->
                    val upGradeCopy = template?.upgradeCopy ?: ""

                    // Both Price objects share the template's `discountCode` but read their
                    // display discount and percentage from `plus` and `watch` respectively.
                    val pricePluss = Price(
                        displayDiscountString = template?.prices?.plus?.displayDiscount,
                        discountCode = template?.prices?.discountCode,
                        discountPercentage = template?.prices?.plus?.discountPercentage
                    )

                    val priceWatch = Price(
                        displayDiscountString = template?.prices?.watch?.displayDiscount,
                        discountCode = template?.prices?.discountCode,
                        discountPercentage = template?.prices?.watch?.discountPercentage
                    )

                    UpgradeOffer(upGradeCopy, pricePluss, priceWatch)
                }
                return (s ?: emptyList()).firstOrNull()
            }
        }
    }

    /**
     * Dispatches on `tag`; any tag not listed below lands in the final branch, which treats
     * `target` as an ActionViewModel.
     */
    override fun accept(value: Any?) {
        when (tag) {
            // The value is ignored; each call just calls `updateSaveButtonState` again.
            0 -> {
                (target as CreateListDialog).updateSaveButtonState()
            }
            1 -> {
                // pair.first is expected to hold the courses and pair.second the Boolean plus status; other
                // types throw ClassCastException.
                val pair = value as Pair<*, *>

                val allItems = target as UserAccessViewModel
                val courses = pair.first as List<Course>
                val currentPlusStatus = pair.second

                val isPlusUser = currentPlusStatus as Boolean
                val allContent = allItems._state

                // Missing title, teacher name and colour become ""; the image falls back from
                // `loggedHomeCoverUrl` to `cover` and then to "".
                val courseItems = courses.map { course ->
                    PlusCourseItem(
                        id = course.id.toString(),
                        title = course.title ?: "",
                        teacherName = course.teacher?.fullNameOrPermalink ?: "",
                        imageUrl = course.loggedHomeCoverUrl ?: course.cover ?: "",
                        colorPlaceholder = course.colorPlaceHolder ?: "",
                        badge = when (isPlusUser) {
                            // The badge depends only on the plus flag of the pair, so every item
                            // in one call gets the same badge.
                            true -> PlusCourseItem.Badge.PLUS_WATCH_FOR_FREE
                            false -> PlusCourseItem.Badge.FREE_WITH_PLUS
                        },
                        accessType = UserAccessChecker.hasAccess(course.userAccess)
                    )
                }

                // The whole list is wrapped in one CarouselNewInPlusSuccessViewState, so an empty
                // course list still produces a success state with no items.
                allContent.k(CarouselNewInPlusSuccessViewState(courseItems))
            }
            2 -> {
                (target as NavigationViewModel)._navigationEvent.setValue(NavigationEvent.Close)
            }
            4 -> {
                // Every state goes to `_displayedViewState`; `_shimmeringAlpha` is set to 0f only
                // for DisplayLoaded, and any other state leaves it unchanged.
                val viewState = value as DisplayState
                val viewModel = target as DisplayViewModel
                viewModel._displayedViewState.d(viewState)
                if (viewState is DisplayLoaded) viewModel._shimmeringAlpha.d(0f)
            }
            5 -> {
                val result = value as app.content3.Result<*>
                val view = target as ListDetailViewModel

                val success = result as? app.content3.Result.Success
                // Success counts only when the result is Result.Success with a `true` value, so a
                // Success carrying `false` takes the failure path, and a non-Boolean value throws.
                val isSuccess = success != null && success.value as Boolean

                val errorChannel = view.events
                val loadingChannel = view.tracker

                if (isSuccess) {
                    loadingChannel.track(
                        NotificationEvent(
                            source = NotificationSource.LIST_DETAILS,
                            buttonLinkedTo = NotificationButton.OK
                        )
                    )
                    errorChannel.k(ListSaved)
                } else {
                    // A repeated failure does not track the KO event again. On the first failure
                    // the state is neither error, so ListError is passed and KO is tracked; if the
                    // state read from `view.state` is already ListError or ListErrorShown,
                    // ListErrorShown is passed without tracking.
                    val currentState = view.state.d()
                    var nextState: ListDetailEvent = ListError
                    if (currentState == ListError || currentState == ListErrorShown) {
                        nextState = ListErrorShown
                    } else {
                        loadingChannel.track(
                            NotificationEvent(
                                source = NotificationSource.LIST_DETAILS,
                                buttonLinkedTo = NotificationButton.KO
                            )
                        )
                    }
                    errorChannel.k(nextState)
                }
            }
            9 -> {
                val response = value as DataResult<*>
                val view = target as SettingsViewModel
                // Only the Success and Failure subclasses are matched; they map to SettingsSaved
                // and SettingsSaveFailed.
                when (response) {
                    is DataResult.Success -> view.saveState.k(SettingsSaved)
                    is DataResult.Failure -> view.saveState.k(SettingsSaveFailed)
                }
            }
            10 -> {
                val result = value as DataResult<*>
                val view = target as DownloadQualitySettingsViewModel
                // Both outcomes are logged under the view model's simple class name, but only a
                // failure also creates a SettingsError, using the error message or "" when it is
                // null.
                when (result) {
                    is DataResult.Success -> {
                        view.logger.log(
                            DownloadQualitySettingsViewModel::class.java.simpleName,
                            "SettingsChangedDownloadMediumQualityConfiguration"
                        )
                    }

                    is DataResult.Failure -> {
                        view.logger.log(
                            DownloadQualitySettingsViewModel::class.java.simpleName,
                            "SettingsErrorViewState"
                        )
                        view.errorState.k(SettingsError(result.error.message ?: ""))
                    }
                }
            }
            11 -> {
                // The query is stored before `search` runs, so the search uses the new text with
                // the current `searchFilters`.
                val query = value as String
                val view = target as SearchViewModel
                view.query = query
                view.search(view.searchFilters)
            }
            20 -> {
                val result = value as DataResult<*>
                val view = target as DownloadProgressViewModel
                // Only a successful result whose status is completed changes anything; an id
                // missing from `positionsById` is ignored. For a completed id mapped to position
                // 3, entry 3 of `progressByPosition` is set to null, and the whole collection is
                // wrapped in a new DownloadProgressState.
                if (result is DataResult.Success) {
                    val fileProgress = result.data as DownloadStatus
                    if (fileProgress.isCompleted) {
                        val index = view.positionsById[fileProgress.id]
                        if (index != null) {
                            val progress = view.progressByPosition
                            progress[index] = null
                            view.progressState.k(DownloadProgressState(progress))
                        }
                    }
                }
            }
            22 -> {
                val result = value as DataResult<*>
                val view = target as SignUpValidationViewModel
                // On failure the error must be a DataValidationException, whose `errorCode` goes
                // into ValidationFailed; any other error type throws ClassCastException here.
                when (result) {
                    is DataResult.Success -> view.validation.k(ValidationPassed)
                    is DataResult.Failure ->
                        view.validation.k(ValidationFailed((result.error as DataValidationException).errorCode))
                }
            }
            23 -> {
                val response = value as DataResult<*>
                val view = target as LessonViewModel
                when (response) {
                    is DataResult.Success -> {
                        val lesson = response.data as LessonDownload
                        // A lesson without a `videoItem` gets an empty thumbnail URL through
                        // `orEmpty`, and its video id comes from `orZero` on a null.
                        val courseContentListItem = view.contentItemMapper.map(
                            videoId = lesson.videoItem?.id.orZero(),
                            title = lesson.lessonTitle,
                            description = lesson.lessonBody,
                            videoItem = lesson.videoItem,
                            imageUrl = lesson.videoItem?.thumbnailUrl.orEmpty(),
                            lessonId = lesson.lessonId,
                            courseId = lesson.courseId
                        )
                        view.lessonState.k(LessonLoaded(lesson, courseContentListItem))
                    }

                    is DataResult.Failure ->
                        view.lessonState.k(LessonLoadFailed(response.error?.localizedMessage.orEmpty()))
                }
            }
            25 -> {
                // The value must be a non-null Boolean; only `true` sends on
                // "UNFOLLOWING_CHANGES_CHANNEL", and `false` does nothing.
                val response = value as Boolean
                if (response) {
                    val view = target as FollowChangesNotifier
                    view.channels.send("UNFOLLOWING_CHANGES_CHANNEL", null)
                }
            }
            else -> {
                // Success gives ActionSucceeded and Failure gives ActionFailed; any other
                // DataResult passes nothing.
                val response = value as DataResult<*>
                val view = target as ActionViewModel
                if (response is DataResult.Success) {
                    view.actionEvents.k(ActionSucceeded)
                } else if (response is DataResult.Failure) {
                    view.actionEvents.k(ActionFailed)
                }
            }
        }
    }

    override fun parseLog(event: LogMessage) {
        // The ordinals map 0 to error, 1 to info and 2 to debug, so reordering the enum constants changes
        // which logger call runs. Other ordinals are ignored.
        val ordinal = event.kind.ordinal
        // The cast fits objects built with the no-argument constructor, whose `target` is the SDK
        // logger.
        val logger = target as io.customer.sdk.core.util.Logger
        val message = event.message
        when (ordinal) {
            0 -> logger.error(message)
            1 -> logger.info(message)
            2 -> logger.debug(message)
        }
    }

    override fun onApplyWindowInsets(view: View, v0: WindowInsetsCompat): WindowInsetsCompat {
        // If the layout params are not MarginLayoutParams, the safe casts skip all three margins,
        // but `requestLayout` still runs.
        val insets = v0.getSystemWindowInsetBottom()

        (target as BaseTransientBottomBar<*>).apply {
            // All three inset margins are set before the layout is requested, so it sees a consistent set.
            (this.view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.bottomMargin = insets
            (this.view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.leftMargin = v0.getSystemWindowInsetLeft()
            (this.view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.rightMargin = v0.getSystemWindowInsetRight()
            this.view.requestLayout()
        }

        // The same insets object is returned unchanged, so this listener does not consume them.
        return v0
    }

    /**
     * Hides a Plus pending plan from users who already have Plus. `isPlus == true` treats a null
     * flag as not Plus. A Plus user with a PlusPendingPlan gets NoPendingPlan; every other
     * combination gets the plan back unchanged.
     */
    override fun apply(first: Any?, second: Any?): Any? {
        val initialProgram = first as User
        val firstAvailablePlan = second as PendingSubscriptionPlan

        if (initialProgram.isPlus == true && firstAvailablePlan is PlusPendingPlan) {
            return NoPendingPlan
        }

        return firstAvailablePlan
    }

    /**
     * Returns `target` cast to File; a non-File target throws ClassCastException.
     */
    override fun zza_3(): File = target as File

    /**
     * Everything runs inside the lock on the MT target. The previous `x` gets `a()` before
     * `loader` replaces it; then `loader.i`, if present, receives the owner through `g0`; then a
     * new Lu built from `loader`, the owner and `t` goes to `t.j`; and `loader.b()` runs last,
     * still under the lock.
     */
    override fun zzb(value: Any?) {
        val loader = value as Ku
        synchronized(target as MT) {
            val previous = (target as MT).x
            previous?.a()

            val owner = target as MT
            owner.x = loader
            val listener = loader.i

            listener?.g0(owner)

            val current = target as MT
            current.t.j(Lu(loader, current, current.t))

            loader.b()
        }
    }

    /**
     * Takes the same lock as `zzb` and only sets `x` to null, without calling `a()` on the value
     * it drops.
     */
    override fun zza() {
        synchronized(target as MT) {
            (target as MT).x = null
        }
    }
}
