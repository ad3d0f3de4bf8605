/*
 * Routes RxJava callbacks to one of many receivers, with an integer kind fixed at construction
 * picking which branch of each interface method runs against the stored target. The
 * single-argument accept consumes Result values and turns them into events or state on view models
 * and controllers. The single-argument apply builds Rx pipelines from repositories, use cases and
 * a mapper. The four-argument apply packs unboxed values into a Pair, and the two-argument accept
 * drives a comment input view model. The P4_2 method a rewrites the many fields of an R4_2 object
 * in place. Since kind and target are both immutable, each instance serves exactly one role for
 * its whole life, and its target must have the type that role's branch casts to.
 */
package Bq

import app.callbacks.k
import io.reactivex.rxjava3.core.Observable

import kotlin.collections.sortedWith
import kotlin.collections.emptyList
import kotlin.collections.ArrayList

import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import app.textfield.CallbackDispatchLambda

import discover.carousels.DiscoverCarouselsUseCase

import com.google.android.gms.internal.ads.P4_2
import com.google.android.gms.internal.ads.R4_2

import dravetia.CommentInputViewModel

import app.course.mapping.CommonUtils

import converters.BooleanConverter

import course.model.MyCourse

import app.mivero.MiveRoViewModel

import app.action.ExitAction

import courses.mycourses.MyCourseRow

import app.parcel.ActiveState
import app.parcel.BaseParcelable
import app.parcel.ErrorState
import app.parcel.IdleState

import app.description.DescriptionAction

import discover2.VisitedCoursesInfo

import app.dispatch.DispatchFunction

import download.DownloadRepository

import app.errors.StorageException

import app.util.FormatUtils

import app.session.reset.ErrorToFalseMapper
import downloads2.LessonDownloadObservables

import app.lessons.ErrorConsumer
import app.lessons.LessonDownloadResultConsumer
import app.lessons.LessonPlaybackViewModel

import app.downloads.viewmodel.DownloadsViewModel
import app.downloads.viewmodel.MyCoursesViewModel

import app.state4.StateIdle

import app.viewstate.MyCoursesViewState
import app.viewstate.PauseEvent
import app.viewstate.ResumeEvent

import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.courses_core.domain.entities.VideoItemProgress
import org.dalririx.downloadmanager.data.entities.LessonDownload
import org.dalririx.image_picker.widget.SnackBarView
import org.dalririx.persistence.persistence.entities.StateEnum

import app.domain.model.PlanState
import app.domain.model.SubscriptionStatus

import posts.PostsViewModel

import follow.viewmodel.ProfileViewModel

import app.profile.model.ProfileResponse

import app.following.state.FollowEvent
import app.following.state.FollowingSingletonStateFive
import app.following.state.FollowingSingletonStateFour
import app.following.state.FollowingSingletonStateOne
import app.following.state.FollowingSingletonStateThree
import app.following.state.ParcelableProfileBase
import app.following.state.ProfileSuccessViewState

import app.courses6.VideoItemUseCase as SaveProgressUseCase

import kotlin.text.isBlank

import auth3.RegisterViewModel

import registerevents.LoadingEvent

import app.events4.OpenFileEvent

import reports.CrashReportController

import app.content3.Result

import rx.RxUtils

import app.download.ui.LessonPreviewSelector
import app.download.ui.LessonStatusSelector

import domain.subscription.SubscriptionUseCase

import io.reactivex.rxjava3.functions.Function

import app.subscription.upgrade.PlanUpgradeViewModel

import app.subscription.state.UpgradeState

import user.gift.UserResponse

import app.user.UserMapper

import domain.user.UserRepository
import io.reactivex.rxjava3.functions.BiConsumer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function4

/**
 * Shared callback implementation; [kind] selects which callback runs on [target].
 */
class ObfuscatedBinder : Consumer<Any?>, Function<Any?, Any?>, P4_2, Function4<Any?, Any?, Any?, Any?, Any?>, BiConsumer<Throwable?, Any?> {
    /**
     * Branch selector compared by every when block in this class; kinds a method does not list
     * fall into that method's else branch, so the same number can mean different receivers in
     * different methods.
     */
    val kind: Int
    /**
     * Receiver for the selected branch, stored untyped and cast at use; a target whose runtime
     * type does not match the cast for its kind makes that call throw ClassCastException.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        // Primary constructor used for every kind except the two fixed by the view-based
        // constructors at the bottom of the class.
        this.kind = kind
        this.target = target
    }

    // Mixes the cipher state held by the target in place.
    override fun a(bytes: ByteArray?, otherBytes: ByteArray?) {
        // Neither byte array argument is read: all input comes from fields of the R4_2 target and
        // all output is written back to it. Fields are first copied into locals, so expressions
        // that use a local keep seeing the value the field had on entry even after the field is
        // overwritten further down. Reordering reads and writes would therefore change the result.
        val state = target as R4_2
        val x0 = state.A
        val o0 = state.o0
        val x1 = state.J1
        val x2 = state.Q
        val u1 = state.u1
        val x3 = u1.inv()
        // e and u1 are used both directly and through their bitwise complements x4 and x3
        // throughout the rest of the method, so they are captured once here before any field
        // writes.
        val e = state.e
        val x4 = e.inv()
        val x5 = x0 and x4
        val x6 = state.Y
        // x7 through x13 depend only on values read at entry and are reused much later (x8, x9,
        // x10, x12, x13 combine with x67), so they must be computed before any field they read is
        // overwritten.
        val x7 = x6 xor x5 xor state.O1 xor ((((x0 and o0) xor x1) or x2) and x3)
        val x8 = (state.z2.inv() and x0) xor state.C2 xor state.I1 xor state.s2
        val x9 = o0 xor x5 xor state.W0 xor state.S1
        val x10 = (x6.inv() and x0) xor state.S xor state.m0
        val x11 = (x1 and x0) xor state.y2
        val m2 = state.m2
        val x12 = state.t0 xor (x2 and x11)
        val x13 = x11 xor m2 xor (((x2 and (state.E2 xor x0).inv()) xor state.x1) or u1)
        val x14 = state.s1 xor state.y1 xor state.X0 xor state.E0 xor state.f
        val v = state.v
        val x15 = v or x14
        val x16 = state.L
        val x17 = x16 or x15
        val x18 = x16.inv()
        val x19 = x14 xor (x15 and x18)
        val x20 = x14 and v
        val x21 = x16 or x20
        val x22 = (v.inv() and x15) xor x21
        val x23 = state.j2 xor x22
        val x24 = x20 xor x21
        val x25 = x20 and x18
        val x26 = state.D
        val x27 = x26 and x21
        val x28 = x26 and (x20 xor x25).inv()
        val x29 = state.Y1
        val x30 = x14.inv()
        val x31 = x29 and x30
        val x32 = state.X
        val r1 = state.r1
        val x33 = state.H
        val x34 = x33 and x31.inv()
        val x35 = r1.inv()
        val x36 = (x31 xor x34) and x35
        val x37 = x14 xor x34 xor (r1 or (x31 xor x32))
        val x38 = x14 or x31
        val x39 = x38 and x35
        // C is the first field updated, by xoring in x38; its new value is not read again in this
        // method.
        state.C = x38 xor state.C
        val x40 = x31 xor (x33 and x38)
        val x41 = x40 and x35
        val x42 = x33 and x30
        val x43 = state.Z
        val x44 = x43 or (x38 xor x33 xor (r1 or x42))
        val x45 = x14 xor v
        val x46 = x45 and x18
        val x47 = x26 and x45.inv()
        val x48 = state.G0
        val x49 = x26 and (v xor x46).inv()
        val x50 = x23 xor (x48 and (x14 xor x49))
        val x51 = x14 xor x46 xor (x26 and (x45 xor x17).inv()) xor (x48 and (x22 xor x47))
        val x52 = x51 and r1
        val x53 = x45 xor x25
        val x54 = x53 xor x28 xor (x48 and (x19 xor x47).inv())
        val x55 = x50 xor (r1 or x54) xor state.e1
        // e1 becomes x55, which is xored with its own previous value, so the new e1 depends on the
        // old one; x55 is kept in a local and reused many times below.
        state.e1 = x55
        val x56 = state.P0
        val x57 = x56 xor x55
        val x58 = (r1 and x54) xor x50 xor state.i2
        state.i2 = x58
        val p1 = state.p1
        // P is computed from the old B1 and old p1, which is why this assignment precedes the
        // writes to p1 and B1 on the next lines; swapping them would feed the new values in.
        val x59 = state.B1 xor (p1 and x58) xor state.P
        state.P = x59
        val x60 = state.M
        state.p1 = x58 xor x60
        val x61 = x60 and x58
        state.B1 = x61
        val x62 = (state.g.inv() and x58) xor state.r2 xor x48
        state.G0 = x62
        val x63 = x58.inv()
        state.g = x60 and x63
        state.r2 = state.g
        val g0 = state.g0
        val q2 = state.q2
        // g0 is read before it is replaced by x61 two lines below, so F depends on the previous
        // g0.
        val x64 = (x58 and g0.inv()) xor q2 xor state.F
        state.F = x64
        state.g0 = x61
        val x65 = (state.F0 and x63) xor q2 xor x29
        state.F0 = x65
        val x66 = x53 xor x27 xor (x48 and (x24 xor x49).inv())
        val x67 = x66 xor (r1 or x51) xor state.I
        state.I = x67
        val x68 = state.q0 xor (x67 and x9) xor state.f2
        state.f2 = x68
        val x69 = state.h xor (x13 xor (x8 and x67))
        state.h = x69
        val x70 = (x10.inv() and x67) xor state.w0 xor state.V
        state.V = x70
        val x71 = v xor (x7 xor (x12.inv() and x67))
        // v was captured in a local at the start, so the xor with v here uses the entry value, not
        // the freshly written one.
        state.v = x71
        val x72 = state.T1 xor (x66 xor x52)
        state.T1 = x72
        val k1 = state.k1
        val x73 = x62 or x71
        val p2 = state.p2
        val i0 = state.i0
        val x74 = state.T0
        val x75 = x70 and x64
        val c = state.c
        val x76 = c.inv()
        // x77 through x91 combine the new T1 value (x72) with fields read at entry, and c (or its
        // complement x76) gates most of them.
        val x77 = p2 xor (k1 and x72) xor ((x74 xor (i0 and x72)) and x76)
        val x78 = state.D0
        val t2 = state.t2
        val x79 = state.M1
        val t = state.t
        val x80 = state.Q0
        val e0 = state.e0
        val x81 = state.O
        val x82 = x78 xor (x72 or p2)
        val x83 = x82 xor ((t2 xor (x78.inv() and x72)) or c)
        val x84 = x82 xor (c and ((x80.inv() and x72) xor x79))
        val x85 = state.Y0 xor x72 xor ((t xor (x79.inv() and x72)) or c)
        val x86 = (e0 and x72) xor x81 xor (((state.l2 and x72) xor x74) or c)
        val x87 = (x74.inv() and x72) xor state.R0 xor (c or (t and x72.inv()))
        val y = state.y
        val x88 = t xor x72 xor ((state.u0 xor (x72 and y.inv())) and x76)
        val x89 = state.G1
        val c2 = state.c2
        val x90 = state.B2
        val x91 = state.D2 xor (x72 and x90) xor (c or (c2 xor (x72 and x89.inv())))
        val x92 = x29 or x14
        val x93 = x33 and x92.inv()
        val x94 = x31 xor x93
        val x95 = x29 and x14
        val x96 = x92 xor x93
        val x97 = x14 and x29.inv()
        state.R0 = x97
        val x98 = x37 xor ((((x31 xor x42) and x35) xor x97) or x43)
        val x99 = x97.inv()
        val x100 = x14 and x99
        val x101 = (x42 xor (r1 and (x97 xor (x33 and x99)).inv())) or x43
        state.v2 = x100 xor state.N0 xor x44
        val x102 = (x33 and x97) xor x97
        // o0 is overwritten here after its entry value was used in x7 and x9.
        state.o0 = (x102 xor x39) or x43
        val x103 = x43.inv()
        val x104 = x29 xor x14
        val t1 = state.t1
        val x105 = x40 xor (r1 or x102) xor (x43 or (x100 xor (x102 and r1))) xor
            (t1 and (x96 xor ((x104 xor x34) and x35) xor ((x102 xor (r1 or x100)) and x103)).inv()) xor state.F1
        state.F1 = x105
        val x106 = x0 and x105
        val x107 = x67.inv()
        val b1 = state.b1
        val x108 = b1 or (x106 and x107)
        val k = state.k
        val x109 = k xor x105
        val x110 = x109 xor x0
        val x111 = x105.inv()
        val x112 = k and x111
        val x113 = x0 and x112
        val x114 = k xor x113
        val x115 = x67 and x113.inv()
        val x116 = k xor x115
        val x117 = b1.inv()
        val x118 = x109 xor x115 xor ((x0 xor (x67 and x113)) and x117)
        val x119 = x0 and x111
        val x120 = (x105 xor x119) and x107
        val x121 = b1 or (x0 xor x120)
        val x122 = x84 xor (x105 and x85.inv()) xor x16
        // L gets its new value x122; the local x16 still holds the entry value and keeps being
        // used below.
        state.L = x122
        val x123 = x69 xor x122
        val x124 = x105 xor (x0 and x112.inv())
        val x125 = x69 and x122
        val x126 = x125.inv() and x122
        val x127 = x69.inv()
        val x128 = x122 and x127
        // X0 and t0 are replaced with values derived from x69 and x122; their entry values were
        // consumed in x14 and x12 near the top.
        state.X0 = x128
        val x129 = x69 or x122
        state.t0 = x129
        val x130 = x122.inv()
        val x131 = x129 and x130
        val x132 = x130 and x69
        val x133 = state.L0 xor (x83 xor (x105 and x86.inv()))
        state.L0 = x133
        val x134 = k or x105
        val x135 = state.p0 xor (x91 xor (x105 and x77.inv()))
        state.p0 = x135
        val x136 = x67 and x119.inv()
        val x137 = state.E1 xor (x134 xor x0 xor (x67 and (x112 xor (x0 and (x105 and k)))) xor (b1 or (k xor (x114 or x67))) xor
            (c and (x114 xor ((x134 xor (x0 and x109)) or x67) xor ((((x109 xor x106) or x67) xor k) and x117)).inv()))
        state.E1 = x137
        val x138 = x87 xor (x105 and x88.inv()) xor state.p
        state.p = x138
        val x139 = x105 and k.inv()
        val x140 = x139.inv()
        val x141 = c and (x116 xor (b1 or (x67 and (x105 and x140).inv()))).inv()
        val x142 = state.N xor (x118 xor (c and (((x112 xor (x0 and x134.inv())) and x107) xor (b1 or (x139 xor x120)))))
        state.N = x142
        val x143 = x142 and x64
        val x144 = x70 and x143
        val x145 = x142.inv()
        val x146 = x70 and x145
        // D0 is computed from the G1 just written on the previous line, not from the entry value,
        // so these two lines must stay in this order.
        state.G1 = x142 and x69
        state.D0 = x69 and state.G1.inv()
        val x147 = x142 xor x75
        state.p2 = x142 and x127
        val x148 = x64 xor x142
        val x149 = x70 and x148.inv()
        val x150 = x142 xor (x133 and (x64 xor x149))
        val x151 = x133.inv()
        val x152 = (x143 xor x149) and x151
        val x153 = x70 and x148
        state.u2 = x142 and x138
        val x154 = x64 or x142
        val x155 = x154 xor x146
        val x156 = x153 xor (x155 or x133)
        val x157 = (x70 and x154.inv()) xor x143
        val x158 = ((x148 xor x75) and x151) xor x157
        val x159 = x133 and x157
        state.b = x69 and x145
        val x160 = x64 and x145
        val x161 = x160 xor x153 xor ((x64 xor x146) or x133)
        val x162 = x160 or x133
        val x163 = x155 xor (x133 and (x142 xor x144).inv())
        val x164 = (x160 xor x75) and x151
        val x165 = x147 xor x164
        val x166 = x64 xor x164
        val x167 = x160 or x142
        val x168 = x70 and x167
        val x169 = x153 xor (x133 and (x167 xor x149))
        val x170 = x147 xor ((x167 xor x168) and x151)
        // E2, W0 and j1 form a chain: W0 uses the new E2 and j1 uses the new W0, so this order is
        // required.
        state.E2 = x142 or x69
        state.W0 = state.E2 and x127
        state.j1 = x138 or state.W0
        val x171 = x142 and x64.inv()
        val x172 = x171 xor x144
        val x173 = x172 xor x159
        val x174 = x171 xor (x70 and x160.inv()) xor x162
        val x175 = x148 xor (x70 and x171) xor (x168 and x151)
        val x176 = (x171 xor x75) and x151
        val x177 = x171 xor x176
        val x178 = x70 xor x176
        val x179 = x142 xor (x172 and x151)
        state.Z1 = x142 xor x69
        val x180 = x110 xor (x67 and x140) xor (((x0 and x139) xor x136) and x117) xor x141 xor x33
        state.e0 = x180
        val x181 = x134 xor (x0 and x140)
        val x182 = x114 xor (x67 and x181) xor x108 xor (c and (x124 xor (x67 and x181.inv()) xor x121).inv()) xor state.T
        state.T = x182
        val x183 = x69 and x182
        val x184 = x104 xor x93 xor x41
        val x185 = x131.inv() and x182
        val x186 = x33 and x104.inv()
        val x187 = x104 xor x42 xor x36 xor x101 xor (t1 and (x94 xor ((x29 xor x186) and x103)).inv()) xor state.u
        state.u = x187
        val x188 = (e or x187) and x4
        val x189 = state.K
        val x190 = x189 or x188
        val x191 = state.K1
        val x192 = x189.inv()
        val x193 = x187 and e
        val x194 = e and x193.inv()
        val x195 = x193 xor (x189 or x194)
        val x196 = x187 and x4
        val x197 = x196 and x192
        val x198 = x194 xor x197
        val x199 = x187 xor e
        val x200 = x199 xor x190 xor (x191 and x187)
        val x201 = x191 and x199
        val x202 = x198 xor (x197.inv() and x191)
        val m = state.m
        val x203 = x189 or x199
        val x204 = x187 xor x203 xor ((x188 xor (e and x187.inv() and x192)).inv() and x191) xor ((e xor x190 xor x201) and m)
        val x205 = x204 and x3
        val x206 = (e xor x203).inv() and x191
        val x207 = x198 xor ((x196 xor x190).inv() and x191) xor (m and (x190 xor x206))
        val x208 = (u1 and x204.inv()) xor x207 xor state.l0
        state.l0 = x208
        // x209 through x216 each select between two precomputed terms using x208 (the new l0), and
        // are consumed later when d0 (x314) is known.
        val x209 = x179 xor (x208 and x177)
        val x210 = x174 xor (x208 and x163)
        val x211 = x170 xor (x208 and x165.inv())
        val x212 = x175 xor (x208 and x166.inv())
        val x213 = x158 xor (x208 and x152.inv())
        val x214 = x169 xor (x208 and x156)
        val x215 = x150 xor (x208 and x178)
        val x216 = x161 xor (x208 and x173.inv())
        // b0 is xor-accumulated with its old value and then read back into x217, which is used in
        // many later state writes.
        state.b0 = state.b0 xor (x207 xor x205)
        val x217 = state.b0
        val x218 = x200 xor (m and (e xor x206).inv())
        val x219 = x202 xor (m and (x195 xor x201))
        val x220 = (u1 and x219.inv()) xor x218 xor state.l
        state.l = x220
        val x221 = x59.inv()
        val x222 = x220 and x221
        val x223 = x59 xor x222
        val x224 = x220 and x59
        val x225 = x137.inv()
        val x226 = (x59 xor x224) and x225
        val x227 = x224 xor x226
        val x228 = x218 xor (x219 and x3) xor t1
        state.T0 = x228
        val x229 = x65.inv()
        val x230 = x228 and x229
        val x231 = x230 or x65
        val x232 = x228 or x65
        val x233 = x135 or x232
        val x234 = x228 xor x65
        val x235 = x65 and x228
        val x236 = x228.inv()
        val x237 = x65 and x236
        // j2 was read at entry (x23), so replacing it here does not change x23.
        state.j2 = x237 xor x233
        val x238 = x237.inv()
        val x239 = x65 and x238
        val x240 = x98 xor (t1 and (x184 xor ((x95 xor (x33 and x104) xor state.v1) and x103))) xor state.C1
        state.C1 = x240
        val a = state.a
        val x241 = x189 or x240
        val x242 = state.W
        val x243 = state.L1
        val x244 = state.E
        val a1 = state.a1
        val x245 = x240.inv()
        val x246 = state.F2
        val x247 = x244 or (x246 xor (a1 and x245))
        val x248 = (x240 and state.a2.inv()) xor state.d xor (((x240 and x242.inv()) xor x243) or x244)
        val o = state.o
        val x249 = a xor x240 xor ((state.s xor (x240 and o)) or x244)
        val x250 = (x242 xor (x240 and x243.inv())) or x244
        val x251 = a1 xor (x240 and a1)
        val x252 = x244.inv()
        val x253 = x240 and x56.inv()
        val x254 = x55 and x253
        val x255 = x246.inv()
        val x256 = (x253 xor x55) and x189 and x255
        val x257 = x253 and x189
        val x258 = (x240 and state.g2.inv()) xor state.H1 xor state.r xor ((x251 xor (x251 and x252)) or x60) xor state.i1
        state.i1 = x258
        val x259 = x59 xor x258
        val x260 = (x259 xor x220) or x137
        val x261 = x258 and x221
        val x262 = x223 xor (x137 and (x261 xor x222))
        val x263 = x220 and x259.inv()
        val x264 = x220 and x261 and x225
        val x265 = x220 xor (x261 and x225)
        val x266 = x261 xor x220
        val x267 = x261.inv()
        val x268 = x223 xor (x266 or x137)
        val x269 = x259 xor (x220 and x267)
        val x270 = x269 xor x137
        val x271 = x59 and x258.inv()
        val x272 = x271 xor x263 xor x226
        val x273 = x258 or x271
        val x274 = x220 and x273
        val x275 = x266 xor (x137 and x273)
        val x276 = x261 xor x274 xor x137
        val x277 = x261 xor (x220 and x271) xor ((x258 xor x274) or x137)
        val x278 = x220 and x258
        val x279 = x59 and x258
        val x280 = x278 xor ((x261 xor (x220 and (x258 and x267).inv())) or x137)
        val x281 = x279 xor x278 xor ((x259 xor x263) or x137)
        val x282 = x279 xor x220 xor (x269 or x137)
        val x283 = x271 xor x274 xor ((x273 xor (x220 and (x258 or x59).inv())) and x225)
        val x284 = ((x240 and state.S0.inv()) xor state.U0) and x252
        val x285 = x56 xor x240
        val x286 = x246 or (x285 xor x257)
        val x287 = x55 and x240
        val x288 = x56 and x240
        val x289 = x189 or (x288 xor x287)
        val x290 = x288.inv()
        val x291 = x55 and x290
        val x292 = x55 and x288
        val x293 = (x253 xor x292) and x192
        val x294 = x285 xor (x189 or x292) xor ((x288 xor x291) and x255) xor
            (x191 or (x240 xor x291 xor ((x253 xor x291) and x192) xor x256)) xor state.n1
        state.n1 = x294
        val x295 = x135 or (x237 xor (x294 and x231))
        val x296 = x55 and (x240 and x290).inv()
        val x297 = x294 and x238
        val x298 = x237 xor x297
        state.U1 = x297
        val x299 = x294 and x228
        val x300 = x234 xor x299
        val x301 = x135 or x300
        val x302 = x294 and x237
        state.y1 = (x294 and x234) xor x233
        state.n0 = x294 and x230
        val x303 = x135.inv()
        state.N1 = x65 xor x302 xor (x299 and x303)
        state.X = x298 xor (x135 or (x230 xor x294))
        state.d = (x237 xor x302) and x303
        state.i0 = x135 and x294.inv()
        val x304 = x294 and x236
        val x305 = x65 xor x304
        state.M0 = x300 xor (x305 and x135)
        state.w1 = x305 xor x301
        state.Q1 = x232 xor (x294 and x235) xor x301
        state.m2 = x228 xor (x294 and x229) xor (x135 or (x228 xor x302))
        // o is xored with its entry value (local o), so the previous o feeds into the new one.
        state.o = x270 xor (x264.inv() and x294) xor (x68 and (x265 xor (x260.inv() and x294))) xor o
        state.r = x232 xor x304 xor (x135 or (x239 xor (x234.inv() and x294)))
        state.i = x228 xor x299 xor (x135 or x298)
        state.b1 = x282 xor (x294 and x280) xor ((x262 xor (x281.inv() and x294)) and x68) xor b1
        state.S = x283 xor (x277.inv() and x294) xor (x68 and (x227 xor (x294 and x272)).inv()) xor state.y0
        state.e2 = state.S.inv()
        state.s1 = x283 xor (x276 or x294) xor (x68 and (x275 xor (x268.inv() and x294)).inv()) xor x189
        state.l2 = state.s1.inv()
        state.a0 = x234 xor x294 xor x295
        val x306 = state.R1
        val x307 = x55 and x245
        val x308 = x307 and x192
        val x309 = state.B
        val x310 = (x60 or (x246 xor (x240 and x306) xor x250)) xor ((x240 and a.inv()) xor x309 xor x247) xor x43
        state.Z = x310
        val x311 = x180.inv()
        val x312 = x310 and x311
        val x313 = (a1 xor (x240 and state.v0.inv())) and x252
        val x314 = x248 xor (((x240 and state.A1.inv()) xor state.f0 xor x284) and x60.inv()) xor state.d0
        state.d0 = x314
        state.u1 = x216 xor (x212.inv() and x314) xor u1
        state.s2 = state.u1.inv()
        state.m0 = x213 xor (x314 and x215) xor x246
        state.E0 = state.m0.inv()
        state.I0 = x214 xor (x209.inv() and x314) xor state.I0
        state.w2 = state.I0.inv()
        state.k = x210 xor (x314 and x211) xor k
        val x315 = x240 xor x55 xor x289
        state.H0 = x315
        val x316 = x56 or x240
        val x317 = x55 and x316.inv()
        val x318 = x57 xor ((x56 xor x317) and x192) xor x286
        val x319 = x288 xor x317 xor (x189 or (x316 xor (x55 and x316))) xor ((x316 xor x254) and x255) xor
            ((x56 xor ((x253 xor x317) and x189) xor (x246 or (x56 xor ((x240 xor x287) and x192)))) or x191) xor x14
        state.f = x319
        val x320 = x62.inv()
        val x321 = x319 and x320
        val x322 = x311 and x319
        state.s = x322
        val x323 = x310 and (x322.inv() and x319).inv()
        state.k2 = x322 xor x312
        state.W = x322 xor x310
        val x324 = x71 xor x321
        val x325 = x310 and x322
        val x326 = x71.inv()
        val x327 = x319 and x326
        val x328 = x319 xor x71
        val x329 = x62 or x328
        val x330 = x328 and x320
        val x331 = x310 and x319
        // a is replaced here; its entry value was already used in x249 and x310 through the local
        // a.
        state.a = x331
        val x332 = x319.inv()
        val x333 = x310 and x332
        val x334 = x328 xor (x62 or x319)
        state.Y1 = x334
        val x335 = x71 or x319
        val x336 = x335 and x326
        val x337 = x62 or x336
        state.u0 = x337
        val x338 = x336 xor (x62 or x335)
        val x339 = x180 or x319
        state.h2 = x339 xor x310
        val x340 = x310 and x339.inv()
        state.z2 = x180 xor x340
        state.B2 = x340
        state.L1 = x228 and (x339 xor x312).inv()
        state.t = x322 xor x333
        val x341 = x319 and x71
        val x342 = x71 and x341.inv()
        val x343 = x342 xor x329
        val x344 = x342 xor x330
        val x345 = x342 xor (x62 or x342)
        val x346 = x341 xor x73
        state.J1 = x346
        val x347 = x180 and x332
        state.k1 = x347
        val x348 = x310 and x347.inv()
        state.g2 = x347 xor x323
        state.S0 = x347 xor x331
        state.M1 = x347 xor x325
        val x349 = x347 or x319
        state.y2 = x349 xor x325
        state.O1 = x228 and (x349 xor x348)
        state.v1 = x347 xor x348
        state.s0 = (x310 and x347) xor x322
        state.I1 = x347 xor x333
        state.b2 = x347 xor x310
        state.K0 = x180 xor x331
        val x350 = x180 xor x319
        state.R = (x310 and x350) xor x180
        state.O0 = x350 xor x310
        state.x2 = x350 xor x333
        val x351 = x71 and x332
        val x352 = x351 xor x321
        val x353 = x319 xor x62
        val x354 = x316 and x245
        state.V0 = x354
        val x355 = x191.inv()
        val x356 = ((x240 xor x307 xor x293 xor ((x296 xor (x189 or x354)) and x255)) and x355) xor x318 xor state.l1
        state.l1 = x356
        val x357 = x133 and x356.inv()
        // K, D1 and f1 all receive x357, and X1 and o1 all receive x358, so after this method
        // these fields hold equal values in pairs and triples.
        state.K = x357
        state.c2 = x133 xor x356
        val x358 = x356 or x133
        state.X1 = x358
        state.D1 = x357
        state.o1 = x358
        state.f1 = x357
        state.J = x137 and ((x133 xor x357) and x258).inv()
        val x359 = x249 xor ((x309 xor (x240 and state.A0.inv()) xor x313) or x60) xor x26
        state.D = x359
        val x360 = x359.inv()
        val x361 = x129 and x360
        val x362 = x132 and x360
        val x363 = x132 xor x362
        state.a2 = x363
        val x364 = x182.inv()
        val x365 = x122 and (x345 xor (x327 and x359))
        val x366 = (x69 xor (x359 or x129)).inv() and x182
        val x367 = x128 and x360
        state.H1 = x367
        val x368 = x122 xor (x359 or x122)
        // S1 and the following writes mix x217 (the new b0) with values derived from D (x359) and
        // T (x182), both of which are written earlier in this method.
        state.S1 = x368 xor (x363 and x364) xor (x217 and (x368 xor x183).inv())
        val x369 = (x359 or x69).inv() and x182
        state.n = x367 xor x369
        state.g1 = state.n xor (x217 and (x128 xor x369))
        state.q0 = x129 xor (x359 or x126)
        state.A0 = state.q0 xor x185 xor (x217 and (x122 xor x369).inv())
        val x370 = x123 xor x359
        state.x1 = x370
        val x371 = x125 and x360
        val x372 = x132 xor x371
        state.U0 = x372
        val x373 = x372 xor (x182 or (x122 xor x361))
        state.v0 = x373
        val x374 = x353 xor (x359 and x324)
        state.h1 = x374
        state.r0 = x182 or x359
        state.Y0 = state.r0 xor (x217 and (x372 xor x183))
        state.f0 = (x122 and (x351 xor (x359 or x329))) xor x374
        state.J0 = x338 xor (x330.inv() and x359) xor (x122 and (x337 xor (x359 and x351)).inv())
        state.R1 = x334 xor (x359 and x352)
        state.C2 = state.R1 xor (x122 and (x345 xor (x343 and x360)).inv())
        state.A2 = x346 xor (x344.inv() and x359) xor x365
        state.a1 = x370 xor ((x128 xor x361) and x364)
        state.A1 = state.a1 xor (x217 and (((x123 xor x362) and x364) xor x363).inv())
        state.t2 = x129 xor (x359 or x123)
        state.B = x370 xor (x368 and x364) xor (x217 and (state.t2 xor x366).inv())
        state.V1 = (x217 and (((x69 xor (x69 and x360)) and x364) xor x359)) xor x373
        state.q2 = x370 xor (x371.inv() and x182) xor (x217 and (x362 and x182).inv())
        val x375 = x55 and (x56 and x245)
        state.Q0 = x375
        state.w0 = x315 xor (x246 or (x375 xor x308))
        state.D2 = (((x246 or (x375 xor x241)) xor x354) and x355) xor state.w0
        // x accumulates by xoring in the new D2 computed on the line above, so this line must
        // follow that write.
        state.x = state.D2 xor state.x
        // N0 is written last; its entry value was already consumed when v2 was computed.
        state.N0 = x186
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
            // Kind 1 appends the incoming value after getUserSettings(): toSingleDefault emits
            // that value once the completion succeeds, and an error is passed on instead of it.
            1 -> return (target as UserRepository).getUserSettings().toSingleDefault(value)
            4 -> {
                val response = value as UserResponse
                // Kind 4 expects a UserResponse and returns the mapped user; any other input type
                // throws at the cast.
                return (target as UserMapper).toUser(response)
            }
            7 -> {
                val plan = value as PlanState
                // Kind 7 runs the subscriptions refresh and then emits the same PlanState it
                // received, so downstream only sees the plan after the refresh completes.
                return (target as SubscriptionUseCase).subscriptionsRepository.refresh().toSingleDefault(plan)
            }
            10 -> {
                val download = value as LessonDownload
                // Kind 10 changes the incoming download's state to Error in place before passing
                // it to cacheSource.update, so the caller's object is modified as well.
                download.state = StateEnum.Error
                return (target as DownloadRepository).cacheSource.update(download)
            }
            else -> {
                val download = value as LessonDownload
                // The repository is looked up by the lesson id of the incoming download. The
                // result goes to onErrorReturn together with ErrorToFalseMapper.
                val lessonDownload = (target as LessonDownloadObservables).lessonDownloadRepository
                    .getByLessonId(download.lessonId).toObservable()
                val mapper = ErrorToFalseMapper
                // onErrorReturn turns an error from the lookup into a normal emission produced by
                // ErrorToFalseMapper instead of ending the stream with an error.
                return lessonDownload.onErrorReturn(mapper)
            }
        }
    }

    override fun accept(value: Any?) {
        // The target is read once and cast per branch, because each kind expects a different
        // receiver type.
        val receiver = target
        when (kind) {
            0 -> {
                // Kind 0: Success(true) posts PauseEvent, Success(false) posts ResumeEvent, and
                // Failure posts PauseEvent; a Success whose value is not a Boolean throws at the
                // cast.
                val result = value as Result<*>
                val viewModel = receiver as DownloadsViewModel
                val messageEvents = viewModel.messageEvents
                if (result is Result.Success) {
                    val booleanValue = result.value as Boolean
                    if (booleanValue) {
                        messageEvents.setValue(PauseEvent)
                    } else if (!booleanValue) {
                        messageEvents.setValue(ResumeEvent)
                    }
                } else if (result is Result.Failure) {
                    messageEvents.setValue(PauseEvent)
                }
            }

            2 -> {
                val result = value as Result<*>
                val viewModel = receiver as PlanUpgradeViewModel
                val upgradeEvents = viewModel.mutableUpgradeEvents
                if (result is Result.Success) {
                    // Only a Subscribed status produces UpgradeSucceed carrying its renewal time;
                    // other statuses from a Success post nothing, while a Failure posts
                    // UpgradeEmpty.
                    val subscribed = result.value as? SubscriptionStatus.Subscribed
                    if (subscribed != null) {
                        val renewalAt = subscribed.renewalAt
                        upgradeEvents.setValue(UpgradeState.UpgradeSucceed(renewalAt))
                    }
                } else if (result is Result.Failure) {
                    upgradeEvents.setValue(UpgradeState.UpgradeEmpty)
                }
            }

            5 -> {
                val result = value as Result<*>
                val defaultId = MiveRoViewModel.DEFAULT_ID
                val viewModel = receiver as MiveRoViewModel
                // Kind 5 posts ExitAction only on Success; any other result posts no event.
                if (result is Result.Success) {
                    viewModel.mutableEvents.setValue(ExitAction)
                } else {
                    val isFailure = result is Result.Failure
                }
            }

            8 -> {
                val result = value as Result<*>
                val defaultIndex = ProfileViewModel.DEFAULT_INDEX
                val viewModel = receiver as ProfileViewModel
                if (result is Result.Success) {
                    val response = result.value as ProfileResponse
                    val userId = response.user.id
                    // A null user id leaves userIdNumber null instead of failing the conversion.
                    viewModel.userIdNumber = if (userId != null) userId.toInt() else null
                    val isCurrentUser = response.isCurrentUser
                    // isLoaded is set from isCurrentUser, so it is true only when the profile
                    // belongs to the viewer.
                    viewModel.isLoaded = isCurrentUser
                    val profile = viewModel.mutableProfile
                    val loading: Boolean? = viewModel.mutableIsLoading.getValue()
                    // If the loading LiveData has no value yet, the success state is built with
                    // isLoading false.
                    val isLoading = loading ?: false
                    val user = response.user
                    val currentUser = response.isCurrentUser
                    profile.setValue(ProfileSuccessViewState(user, isLoading, currentUser))
                    viewModel.updateLocation(user)
                    val followStates = viewModel.mutableCurrency
                    val followState: ParcelableProfileBase
                    // Follow state: unauthenticated viewers and the profile owner both get
                    // FollowingSingletonStateFour; otherwise a followed user gets
                    // FollowingSingletonStateThree and an unfollowed one
                    // FollowingSingletonStateFive.
                    if (!response.isCurrentUserAuthenticated) {
                        followState = FollowingSingletonStateFour
                    } else if (isCurrentUser) {
                        followState = FollowingSingletonStateFour
                    } else {
                        val isFollowed = user.isFollowing
                        followState = if (isFollowed) {
                            FollowingSingletonStateThree
                        } else if (!isFollowed) {
                            FollowingSingletonStateFive
                        } else {
                            FollowingSingletonStateOne
                        }
                    }
                    followStates.setValue(followState)
                    val followingCount = FormatUtils.unboxOrZero(user.followingCount)
                    // The following count from the user becomes the first FollowEvent value, and
                    // the second value is always 0; the event is posted to mutableCourseCount.
                    val followEvent = FollowEvent(followingCount, 0)
                    viewModel.mutableCourseCount.setValue(followEvent)
                } else if (result is Result.Failure) {
                    // On Failure the error is handed to onLoadError and no profile state is
                    // posted.
                    viewModel.onLoadError(result.error)
                }
            }

            9 -> {
                // Kind 9 ignores the emitted value and just triggers a posts reload on the target.
                PostsViewModel.reloadPosts(receiver as PostsViewModel)
            }

            13 -> {
                val result = value as Result<*>
                val defaultId = CrashReportController.DEFAULT_ID
                val controller = receiver as CrashReportController
                if (result is Result.Success) {
                    // Kind 13 treats a successful value as a file path and emits it as an
                    // OpenFileEvent; failures are dropped without an event.
                    val path = result.value as String
                    val openFileEvent = OpenFileEvent(path)
                    controller.openFileEvents.k(openFileEvent)
                }
            }

            // Kind 15 ignores the value and posts LoadingEvent on the register view model.
            15 -> {
                (receiver as RegisterViewModel).mutableEvents.setValue(LoadingEvent)
            }

            17 -> {
                val result = value as Result<*>
                val viewModel = receiver as LessonPlaybackViewModel
                if (result is Result.Success) {
                    val videoItem = result.value as VideoItem
                    val videoItemProgress: VideoItemProgress? = videoItem.videoItemProgress
                    val percentProgress: Double? = videoItemProgress?.percentProgress
                    // The percentage is truncated toward zero, so 57.9 becomes 57; a missing
                    // progress object or percentage passes null to the timer.
                    val progress: Int? = percentProgress?.toInt()
                    viewModel.proactiveRatingsTimer.update(progress)
                    val params = SaveProgressUseCase.Params(videoItem)
                    val saveProgressUseCase = viewModel.saveProgressUseCase
                    // The save call is wrapped with schedulers first and with the error parser
                    // second, then subscribed with fixed success and error consumers.
                    val disposable = RxUtils.withErrorParser(
                        RxUtils.withSchedulers(saveProgressUseCase.coursesRepository.saveProgress(params.videoItem)),
                        saveProgressUseCase.errorParser
                    ).subscribe(LessonDownloadResultConsumer, ErrorConsumer)
                    // Keeping the subscription in the view model's disposables container ties it
                    // to that container rather than leaving it unreferenced.
                    viewModel.disposables.add(disposable)
                } else {
                    val isFailure = result is Result.Failure
                }
            }

            else -> {
                // Every kind not listed above lands here and expects a MyCoursesViewModel target
                // and a Result whose success value is a list of MyCourse.
                val result = value as Result<*>
                val initialValue = MyCoursesViewModel.INITIAL_VALUE
                val viewModel = receiver as MyCoursesViewModel
                if (result is Result.Success) {
                    val courses = result.value as List<*>
                    // An empty course list posts StateIdle as an event and leaves the current
                    // state untouched.
                    if (courses.isEmpty()) {
                        viewModel.mutableEvents.setValue(StateIdle)
                    } else {
                        val rows = ArrayList<Any?>()
                        val data = viewModel.mutableState
                        // With no current state the existing item list is treated as empty, so
                        // every course gets a freshly built row.
                        val currentState = data.value as MyCoursesViewState?
                        val currentItems: List<*> = currentState?.items ?: emptyList<Any?>()
                        // compareBy orders by the LessonPreviewSelector key and breaks ties with
                        // the LessonStatusSelector key; sortedWith is stable, so fully equal
                        // courses keep their input order.
                        val sorted = (courses as List<MyCourse>).sortedWith(compareBy(LessonPreviewSelector as (MyCourse) -> Comparable<*>?, LessonStatusSelector as (MyCourse) -> Comparable<*>?)) as Iterable<*>

                        // Group the courses by id, keeping their sorted order
                        val groups = LinkedHashMap<Any?, MutableList<Any?>>()
                        // Insertion order of LinkedHashMap keeps ids in the order they first
                        // appear in the sorted list; for sorted [A1 id 3, B id 5, A2 id 3] the
                        // groups are 3 -> [A1, A2] and 5 -> [B].
                        for (element in sorted) {
                            val key = (element as MyCourse).id
                            var group = groups[key]
                            if (group == null) {
                                group = ArrayList()
                                groups[key] = group
                            }
                            group.add(element)
                        }

                        // Prefer an available course of each group, then any other one
                        val selectedCourses = ArrayList<MyCourse>(groups.size)
                        // Each group yields exactly one course: for [A1 unavailable, A2 available]
                        // the available A2 is chosen, and for [A1 unavailable, A2 unavailable] the
                        // first, A1, is chosen.
                        for (entry in groups.entries) {
                            var course: MyCourse? = null
                            for (candidate in entry.value) {
                                if ((candidate as MyCourse).isAvailable) {
                                    course = candidate
                                    break
                                }
                            }
                            if (course == null) {
                                for (candidate in entry.value) {
                                    if (!(candidate as MyCourse).isAvailable) {
                                        course = candidate
                                        break
                                    }
                                }
                                if (course == null) {
                                    course = MyCourse(-1, purchaseValidated = false)
                                }
                            }
                            selectedCourses.add(course)
                        }

                        val mappedRows = ArrayList<Any?>(selectedCourses.size)
                        for (course in selectedCourses) {
                            // Only MyCourseRow entries from the current items are considered when
                            // matching, so other item types in the state never receive updates.
                            val existingRows = ArrayList<Any?>()
                            for (item in currentItems) {
                                if (item is MyCourseRow) {
                                    existingRows.add(item)
                                }
                            }
                            var existingRow: MyCourseRow? = null
                            // The first row whose courseId equals the course id is reused; later
                            // rows with the same id are ignored.
                            for (row in existingRows) {
                                if (course.id == (row as MyCourseRow).courseId) {
                                    existingRow = row
                                    break
                                }
                            }
                            val row: MyCourseRow
                            if (existingRow != null) {
                                val status = course.status
                                // A reused row keeps all its previous fields and only gets a
                                // recomputed state: unavailable maps to Idle, status "released" to
                                // Active, "published" to Error, and any other status to Active.
                                row = existingRow.copy(
                                    state = if (!course.isAvailable) {
                                        IdleState.instance
                                    } else if (status == "released") {
                                        ActiveState.instance
                                    } else if (status == "published") {
                                        ErrorState.instance
                                    } else {
                                        ActiveState.instance
                                    }
                                )
                            } else {
                                val id = course.id
                                var color = course.color
                                if (color == null) {
                                    // Courses without a color get the fixed fallback color string
                                    // so the row is never built with a null color.
                                    color = "#eeeeee"
                                }
                                val state: BaseParcelable
                                // State rules for a new row match those applied to a reused row
                                // above, checking availability before status.
                                if (!course.isAvailable) {
                                    state = IdleState.instance
                                } else {
                                    val status = course.status
                                    state = if (status == "released") {
                                        ActiveState.instance
                                    } else if (status == "published") {
                                        ErrorState.instance
                                    } else {
                                        ActiveState.instance
                                    }
                                }
                                val count = course.count
                                val title = course.title
                                val progress = course.progress
                                val imageUrl = course.imageUrl
                                val teacher = course.teacher
                                val lessonCount = course.lessonCount
                                val url = course.url
                                // A new row takes its fields from the course, including
                                // purchasedPrice as the last argument.
                                row = MyCourseRow(id, count, title, color, state, progress, imageUrl, teacher, lessonCount, course.purchasedPrice)
                            }
                            mappedRows.add(row)
                        }
                        rows.addAll(mappedRows)
                        // The new state is only set when a state already existed; if the current
                        // value is null the data is set to null again, so the rows are not
                        // published in that case.
                        data.setValue(if (data.value as MyCoursesViewState? != null) MyCoursesViewState(rows as List<app.paging.Labeled>) else null)
                        val newState = data.value as MyCoursesViewState?
                        val isEmpty = BooleanConverter.isNullOrEmpty(newState?.items)
                        // The dispatch with code 12 on the view model is handed to invokeIf
                        // together with the emptiness flag.
                        CommonUtils.invokeIf(DispatchFunction(viewModel, 12), isEmpty)
                    }
                } else if (result is Result.Failure) {
                    val showError = CallbackDispatchLambda(viewModel, 9)
                    // A StorageException failure skips the error callback (code 9); every other
                    // failure invokes it.
                    if (result.error !is StorageException) {
                        showError.invoke()
                    }
                }
            }
        }
    }

    override fun apply(firstNumber: Any?, items: Any?, secondNumber: Any?, flag: Any?): Any? {
        // Both numbers are unboxed through Number.toInt, so a Long 7 becomes 7 and a Double 7.9
        // becomes 7.
        val firstValue = (firstNumber as Number).toInt()
        // The list cast is unchecked; element types are not verified here.
        val list = items as List<Int>
        val secondValue = (secondNumber as Number).toInt()
        val flagValue = flag as Boolean
        val defaultIndex = DiscoverCarouselsUseCase.DEFAULT_INDEX
        // The numbers are passed in swapped order: inputs (2, [10, 11], 5, true) give
        // Pair(VisitedCoursesInfo(5, 2, [10, 11]), true).
        return Pair(VisitedCoursesInfo(secondValue, firstValue, list), flagValue)
    }

    override fun accept(error: Throwable?, value: Any?) {
        // The error argument is ignored; only the emitted value is used, and it may be null.
        val text = value as String?
        val hasText = !(text == null || text.isBlank())
        // A null or blank text gives hasText false, so "  " is rejected while "hi" passes; the
        // action is built with an empty string when text is null and handed to invokeIf together
        // with that flag.
        CommonUtils.invokeIf(DescriptionAction(target as CommentInputViewModel, 2, text.orEmpty()), hasText)
    }

    constructor(layout: RelativeLayout, snackBarView: SnackBarView) {
        // The SnackBarView becomes the target with kind 6; the RelativeLayout is not stored.
        kind = 6
        target = snackBarView
    }

    constructor(cardView: CardView, view: ImageView) {
        // The CardView becomes the target with kind 14; the ImageView is not stored.
        kind = 14
        target = cardView
    }
}
