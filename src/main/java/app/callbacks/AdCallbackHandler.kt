/*
 * Routes several unrelated callbacks through one class: a profile action-sheet choice, a
 * category-section result, two completion hooks on an EW, a capped scan for a position near a
 * target timestamp, and native-ad load results. Every callback takes its collaborators only from
 * the untyped target and data fields and casts them to the type it needs. An instance therefore
 * serves only the callbacks whose types match what it was built with; a mismatched type, or a null
 * left by the no-argument constructor, makes the cast throw. Only zza and zzb(Void) share state,
 * through the EW in data, and both synchronize on it.
 */
package app.callbacks

import actionsheet.ActionSheetListener
import android.os.RemoteException
import app.viewmodel.CategoryLandingViewModel
import categoryheader.CategoriesHeaderHolder
import app.categories.ElveMexSuccessState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper
import com.google.android.gms.internal.ads.Bk0
import com.google.android.gms.internal.ads.Ck0
import com.google.android.gms.internal.ads.DW
import com.google.android.gms.internal.ads.EW
import com.google.android.gms.internal.ads.Gk0
import com.google.android.gms.internal.ads.Jj_2
import com.google.android.gms.internal.ads.Qi_2
import com.google.android.gms.internal.ads.Tn_2
import com.google.android.gms.internal.ads.X30
import com.google.android.gms.internal.ads.ZN
import com.google.android.gms.internal.ads.cN
import com.google.android.gms.internal.ads.jK
import com.google.android.gms.internal.ads.nj_2
import com.google.android.gms.internal.ads.q2_2
import com.google.android.gms.internal.ads.r2_2
import com.google.android.gms.internal.ads.wj_2
import dialogs.ConfirmationDialogFactory
import org.dalririx.profile.presentation.dialogs.ProfileMoreOptionsDialog
import app.paging.Labeled
import app.actions3.ReportAction
import app.actions3.ShareAction
import app.profile2.ProfileScreenController
import app.content3.Result
import app.observers.ScreenActionLambda
import sharing.shareText
import io.reactivex.rxjava3.functions.Consumer

class AdCallbackHandler: ActionSheetListener, Ck0, MediationAdLoadCallback<UnifiedNativeAdMapper, Jj_2>, X30<Void>,
    Consumer<Any?> {

    /**
     * Mutable and untyped; each callback casts it to its own collaborator, such as
     * ProfileScreenController, CategoryLandingViewModel, DW, cN or wj_2.
     */
    var target: Any? = null
    /**
     * Second collaborator, cast per callback to ProfileMoreOptionsDialog, EW, jK,
     * CategoriesHeaderHolder or Qi_2.
     */
    var data: Any? = null

    /**
     * Leaves target and data null, so both must be set before any callback runs; every callback
     * casts one of them.
     */
    constructor() {
    }

    constructor(target: Any?, data: Any?) {
        this.target = target
        this.data = data
    }

    /** The first view of a two-text row built by the constructor above: its subtitle. */
    val owner: Any? get() = target

    /** The second view of a two-text row built by the constructor above: its title. */
    val holder: Any? get() = data

    /**
     * Share sends the profile URL as text and report opens a confirmation dialog. The options
     * dialog in data is then dismissed for any id, including unknown ones.
     */
    override fun onActionSelected(actionId: String) {
        val isShareAction = actionId == ShareAction.name
        val screenController = (target as ProfileScreenController)
        val activity = screenController.activity

        if (isShareAction) {
            // Nothing is shared when profileUrl is null.
            screenController.profileUrl?.let { url: String ->
                shareText(activity, url)
            }
        } else if (actionId == ReportAction.name) {
            val confirmDialog = ConfirmationDialogFactory.create(ScreenActionLambda(screenController, 5))
            // Shown under a fixed tag on the activity's support fragment manager, before the
            // options dialog is dismissed.
            confirmDialog.show(activity.supportFragmentManager, "CONFIRM_REPORT_PROFILE_DIALOG_ID")
        }
        (data as ProfileMoreOptionsDialog).dismiss()
    }

    /**
     * Clears d under the same lock that zzb(Void) takes, so the two updates to the EW in data
     * never interleave; the error itself is not used.
     */
    override fun zza(error: Throwable) {
        synchronized(data as EW) {
            (data as EW).d = null
        }
    }

    override fun zzb() {
        val bufferArray = ZN.f
        (data as jK).c(0, bufferArray)
    }

    /**
     * Clearing d, passing target to c.addFirst and calling a() only when e equals 1 all happen in
     * one synchronized block. Another thread locking the same EW therefore never sees one step
     * without the others.
     */
    override fun zzb(result: Void?) {
        synchronized(data as EW) {
            (data as EW).d = null
            (data as EW).c.addFirst(target as DW)
            if((data as EW).e == 1) {
                (data as EW).a()
            }
        }
    }

    /**
     * Success keeps the non-null items. Failure still publishes ElveMexSuccessState, with the
     * header and an empty list, so this method never publishes a separate error state.
     */
    override fun accept(t: Any?) {
        val sectionsResult = t as Result<*>
        val header = (data as CategoriesHeaderHolder).header
        val categoriesViewModel = target as CategoryLandingViewModel
        val state = categoriesViewModel.state

        when (sectionsResult) {
            is Result.Success<*> -> {
                // The value must be an Iterable or the cast throws; for example, [a, null, b]
                // becomes [a, b].
                val items = (sectionsResult.value as Iterable<Labeled?>)
                    .mapNotNull { assets ->
                        assets
                    }
                state.setValue(ElveMexSuccessState(header, items))
            }
            is Result.Failure<*> -> {
                state.setValue(ElveMexSuccessState(header, emptyList()))
            }
        }
    }

    /**
     * Works on a window of at most 20000 taken from startPos. It returns a Bk0 whose third
     * argument marks the case: -1 when the first converted time already exceeds the target, 0 with
     * a position when a match is found, -2 with the last time and end when every time was earlier,
     * and Bk0.d when no time was read.
     */
    override fun a(input: Gk0, targetTimestampUs: Long): Bk0 {
        val startPos = input.d
        // If 5000 remains, the window is 5000; if 1,000,000 remains, it is 20000. toInt can't
        // overflow, since the value never exceeds 20000.
        val searchLimitInt = Math.min(20000L, input.c - startPos).toInt()
        val scratch = data as jK
        scratch.b(searchLimitInt)
        input.f(scratch.a, 0, searchLimitInt, false)
        var lastEndPosition = -1
        var selectedPosition = -1
        // Unset marker: lastScrTimeUs keeps this value until a converted time is recorded, and the
        // returns below test for it.
        var lastScrTimeUs = -9223372036854775807L
        // Scanning stops once scratch.g() drops below 4; every later comparison is guarded the
        // same way.
        while (scratch.g() >= 4) {
            // Any value other than 442 calls scratch.f(1) and retries the loop.
            if (q2_2.d(scratch.b, scratch.a) != 442) {
                scratch.f(1)
                continue
            }
            scratch.f(4)
            val currentScrGlobalTimeUs = r2_2.a(scratch)
            // An entry whose read yields the unset marker is skipped for timing, but still goes
            // through the jump logic below.
            if (currentScrGlobalTimeUs != -9223372036854775807L) {
                val currentOffsetTimeUs = (target as cN).b(currentScrGlobalTimeUs)
                // If nothing earlier was recorded, the caller gets this time with the window start
                // and -1; otherwise it gets the previously recorded position with 0.
                if (currentOffsetTimeUs > targetTimestampUs) {
                    return if (lastScrTimeUs == -9223372036854775807L) {
                        Bk0(currentOffsetTimeUs, startPos, -1)
                    } else {
                        Bk0(-9223372036854775807L, startPos + selectedPosition, 0)
                    }
                }
                // A time within 100000 below the target counts as a hit. Example: with target
                // 1,000,000, a current time of 950,000 gives 1,050,000 > 1,000,000, so the current
                // position is returned. A current time of 800,000 is instead stored in
                // selectedPosition and lastScrTimeUs, and scanning goes on.
                if (currentOffsetTimeUs + 100000L > targetTimestampUs) {
                    return Bk0(-9223372036854775807L, startPos + scratch.b, 0)
                }
                selectedPosition = scratch.b
                lastScrTimeUs = currentOffsetTimeUs
            }
            // jump to next packet header
            val nextPacketEndPosition = scratch.c
            // Each step past the match is checked against scratch.g(). Whenever that is below what
            // the next step needs, scratch.e is called with the end captured above instead of
            // reading further.
            when {
                scratch.g() < 10 -> {
                    scratch.e(nextPacketEndPosition)
                }
                else -> {
                    scratch.f(9)
                    // Only the low three bits are kept, so the length is between 0 and 7.
                    val packStuffingLength = scratch.m() and 0x07
                    when {
                        scratch.g() < packStuffingLength -> {
                            scratch.e(nextPacketEndPosition)
                        }
                        else -> {
                            scratch.f(packStuffingLength)
                            when {
                                scratch.g() < 4 -> {
                                    scratch.e(nextPacketEndPosition)
                                }
                                else -> {
                                    // A 443 value is followed by a length read with p(), which is
                                    // skipped as one block when enough remains.
                                    if (q2_2.d(scratch.b, scratch.a) == 443) {
                                        scratch.f(4)
                                        val systemHeaderLength = scratch.p()
                                        when {
                                            scratch.g() < systemHeaderLength -> {
                                                scratch.e(nextPacketEndPosition)
                                            }
                                            else -> scratch.f(systemHeaderLength)
                                        }
                                    }
                                    // Stops at 442, at 441, or at any value outside 256 to 511.
                                    // Values from 256 to 511 (ushr 8 equals 1) carry their own
                                    // length and are passed over one after another.
                                    var foundNextVaLidPesHeader = false
                                    while (!foundNextVaLidPesHeader && scratch.g() >= 4) {
                                        val prefixAndStartCode = q2_2.d(scratch.b, scratch.a)
                                        when {
                                            prefixAndStartCode == 442 -> foundNextVaLidPesHeader = true
                                            prefixAndStartCode == 441 -> foundNextVaLidPesHeader = true
                                            prefixAndStartCode ushr 8 == 1 -> {
                                                scratch.f(4)
                                                when {
                                                    scratch.g() < 2 -> {
                                                        scratch.e(nextPacketEndPosition)
                                                        foundNextVaLidPesHeader = true
                                                    }
                                                    else -> {
                                                        val pesPacketLength = scratch.p()
                                                        // The argument to e is clamped to scratch.c: with b
                                                        // at 100, a length of 50 and c at 120, e gets 120.
                                                        scratch.e(Math.min(scratch.c, scratch.b + pesPacketLength))
                                                    }
                                                }
                                            }
                                            else -> foundNextVaLidPesHeader = true
                                        }
                                    }
                                }
                            }
                        }
                        }
                }
            }
            // Kept so that the -2 result can point past the last entry processed.
            lastEndPosition = scratch.b
        }
        // Reached only when no converted time exceeded the target and none came within 100000 of
        // it.
        return if (lastScrTimeUs != -9223372036854775807L) {
            Bk0(lastScrTimeUs, startPos + lastEndPosition, -2)
        } else Bk0.d
    }

    /**
     * A null mapper is reported to the listener in target and returns null. Otherwise the mapper
     * is wrapped in nj_2 for P3, and a Jj_2 over data is returned. A RemoteException from the
     * listener is only logged, so the return value doesn't depend on whether the listener call
     * failed.
     */
    override fun onSuccess(result: UnifiedNativeAdMapper?): Jj_2? {
        val mapper = result
        val listener = target as wj_2
        if (mapper == null) {
            Tn_2.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.")
            try {
                listener.a("Adapter returned null.")
            } catch (e: RemoteException) {
                Tn_2.zzh("", e)
            }
            return null
        }
        try {
            listener.P3(nj_2(mapper))
        } catch (e: RemoteException) {
            Tn_2.zzh("", e)
        }
        return Jj_2(data as Qi_2)
    }

    /**
     * Wraps the message in an AdError with code 0 and domain "undefined", so both failure paths
     * reach the listener the same way.
     */
    override fun onFailure(error: String?) {
        onFailure(AdError(0, error, "undefined"))
    }

    /**
     * Forwards error.zza() to the listener in target; a RemoteException is only logged.
     */
    override fun onFailure(error: AdError) {
        try {
            (target as wj_2).zzf(error.zza())
        } catch (e: RemoteException) {
            Tn_2.zzh("", e)
        }
    }
}
