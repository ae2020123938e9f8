/*
 * Bottom sheet that asks the user to confirm leaving the app. When the ads preference is on (true
 * by default) and a native ad is already loaded, it inflates an ad card, fills it and places it in
 * the container. Half a second later it expands the sheet. The Exit button dismisses the sheet and
 * then runs onExit; disposables holds the delayed task until onDestroy clears it.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import app.core.NativeAdHelper
import app.core.NativeAdManager
import app.util.PrefsHelper
import com.solletra.fakecall.R
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class ExitAppDialogFragment : BaseBottomSheetFragment() {

    @JvmField
    var onExit: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_exit_app, container, false)
    }

    override fun onDestroy() {
        // Clearing disposes the pending expansion so it cannot fire after the fragment is
        // destroyed.
        disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val disposables = CompositeDisposable()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PrefsHelper.getBoolean("show_ads_pref_key", true) && NativeAdManager.getInstance().nativeAds.value != null && activity != null) {
            val adView = LayoutInflater.from(context).inflate(R.layout.unified_native_advanced_ad, null) as CardView
            val nativeAdView = adView.findViewById<View>(R.id.unified_adview) as UnifiedNativeAdView
            NativeAdHelper.populateNativeAdView(NativeAdManager.getInstance().nativeAds.value, nativeAdView)
            // Removing earlier children keeps a single ad card in the container if the view is
            // created again.
            view.findViewById<FrameLayout>(R.id.native_ad_container)!!.removeAllViews()
            view.findViewById<FrameLayout>(R.id.native_ad_container)!!.addView(adView)
            // expand the sheet once the ad has been laid out
            disposables.add(Observable.just(1).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // The dialog can be null or lack the sheet container, and in either case expansion
                // is skipped.
                val layout = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (layout != null)
                    BottomSheetBehavior.from(layout).state = BottomSheetBehavior.STATE_EXPANDED
            })
        }
        view.findViewById<Button>(R.id.btnExit)!!.setOnClickListener {
            // dismiss is called before onExit, so the callback runs while the sheet is already
            // closing.
            dismiss()
            onExit()
        }
    }
}
