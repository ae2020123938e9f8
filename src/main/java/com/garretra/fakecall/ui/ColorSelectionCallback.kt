/*
 * Serves as the colour chooser's selection function. The activity sets colorTarget before opening
 * the chooser. Each pick is then saved under that target's preference key and previewed in its
 * swatch, and an overlay pick also repaints the overlay view.
 */
package com.garretra.fakecall.ui

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.util.PrefsHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.garretra.fakecall.activity.CustomBackgroundActivity
import com.solletra.fakecall.R

/**
 * Stores the colour picked in CustomBackgroundActivity's colour chooser under the key of the
 * activity's colorTarget (0 gradient start, 1 gradient end, 2 overlay) and shows it.
 */
class ColorSelectionCallback(private val activity: CustomBackgroundActivity) : (MaterialDialog, Int) -> Unit {
    override fun invoke(dialog: MaterialDialog, color: Int) {
        // Any other colorTarget value saves and shows nothing.
        when (activity.colorTarget) {
            0 -> {
                PrefsHelper.putInt("gradient_start_color", color)
                (activity.findCachedViewById(R.id.ivStartColor) as ImageView).setImageDrawable(ColorDrawable(color))
            }
            1 -> {
                PrefsHelper.putInt("gradient_end_color", color)
                (activity.findCachedViewById(R.id.ivEndColor) as ImageView).setImageDrawable(ColorDrawable(color))
            }
            2 -> {
                PrefsHelper.putInt("overlay_color", color)
                (activity.findCachedViewById(R.id.ivOverlayColor) as ImageView).setImageDrawable(ColorDrawable(color))
                // The !! throws if the overlay view is missing from the activity's layout.
                activity.findCachedViewById(R.id.overlayColor)!!.setBackgroundColor(color)
            }
        }
    }
}
