/*
 * Routes click events from the background-settings screen into CustomBackgroundActivity, with one
 * listener instance per view and an action code fixed at construction. Most branches read the new
 * state of the clicked control back through the activity's view cache and store it in PrefsHelper;
 * some also update dependent views. The remaining branches open the colour dialog or the image
 * picker, or close the screen.
 */
package com.garretra.fakecall.activity

import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group

import com.solletra.fakecall.R
import app.util.PrefsHelper

/**
 * The action code chooses the behaviour: 0 overlay visibility (saved), 1 close, 2–3 save a switch and
 * update its group, 4–6 colour picker for targets 0–2, 7 image picker, 8–9 save a checkbox. Every
 * action casts target to CustomBackgroundActivity. Any other code throws NullPointerException.
 */
class ActivityClickListener(val action: Int, val target: Any) : View.OnClickListener {
    /**
     * The view argument is ignored, so a listener can be attached to any view; the state comes
     * from the activity's cached views instead.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // A CheckBox toggles itself before its click listener runs, so isChecked here is
                // already the new value. The cast in the condition smart-casts target for the rest
                // of the branch.
                if (((target as CustomBackgroundActivity).findCachedViewById(R.id.checkboxUseOverlayColor) as CheckBox).isChecked) {
                    target.findCachedViewById(R.id.overlayColor)!!.visibility = View.VISIBLE
                } else {
                    target.findCachedViewById(R.id.overlayColor)!!.visibility = View.GONE
                }
                // The key must match the one onCreate reads, or the choice is lost on the next
                // launch.
                PrefsHelper.putBoolean("use_overlay_color", (target.findCachedViewById(R.id.checkboxUseOverlayColor) as CheckBox).isChecked)
            }
            1 -> {
                (target as CustomBackgroundActivity).finish()
            }
            2 -> {
                // The value is saved before setGroupEnabled runs, so the stored flag and the
                // dimmed group always agree after a click.
                PrefsHelper.putBoolean("use_gradient_color_enabled", ((target as CustomBackgroundActivity).findCachedViewById(R.id.switchUseGradientColor) as SwitchCompat).isChecked)
                target.setGroupEnabled(
                    target.findCachedViewById(R.id.groupGradientColor) as Group,
                    (target.findCachedViewById(R.id.switchUseGradientColor) as SwitchCompat).isChecked
                )
            }
            3 -> {
                // Same sequence as code 2, for the image-background switch and its group.
                PrefsHelper.putBoolean("use_image_as_background_enabled", ((target as CustomBackgroundActivity).findCachedViewById(R.id.switchUseImageAsBg) as SwitchCompat).isChecked)
                target.setGroupEnabled(
                    target.findCachedViewById(R.id.groupImageBackground) as Group,
                    (target.findCachedViewById(R.id.switchUseImageAsBg) as SwitchCompat).isChecked
                )
            }
            4 -> {
                // The target number is copied into colorTarget by showColorPicker; 0 edits the
                // gradient start colour.
                CustomBackgroundActivity.showColorPicker(target as CustomBackgroundActivity, 0)
            }
            5 -> {
                CustomBackgroundActivity.showColorPicker(target as CustomBackgroundActivity, 1)
            }
            6 -> {
                CustomBackgroundActivity.showColorPicker(target as CustomBackgroundActivity, 2)
            }
            7 -> {
                // The picked image arrives later in onActivityResult under request code 2001.
                CustomBackgroundActivity.openImagePicker(target as CustomBackgroundActivity)
            }
            8 -> {
                // The misspelled key is shared with onCreate's read and must not be corrected on
                // one side only.
                PrefsHelper.putBoolean("use_avatar_pallete", ((target as CustomBackgroundActivity).findCachedViewById(R.id.checkBoxUsePalette) as AppCompatCheckBox).isChecked)
            }
            9 -> {
                // Only the flag is saved here; onCreate decides between the wallpaper and the
                // stored image path on the next launch.
                PrefsHelper.putBoolean("use_wallpaper_as_background", ((target as CustomBackgroundActivity).findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked)
            }
            else -> throw NullPointerException()
        }
    }
}
