/*
 * Lets the user set up the fake-call background and restores every saved choice each time the
 * screen is created. onCreate inflates the layout, attaches an ActivityClickListener with a
 * distinct action code to each control, then copies stored values into switches, checkboxes,
 * colour swatches and the preview image. View lookups go through findCachedViewById, so they must
 * come after setContentView. Colour edits start in showColorPicker, which records colorTarget on
 * the activity and hands the activity to a ColorSelectionCallback. Image edits start in
 * openImagePicker with request code 2001, and that code is what onActivityResult handles.
 */
package com.garretra.fakecall.activity

import android.animation.Animator
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.ColorPalette
import com.bumptech.glide.Glide
import com.solletra.fakecall.R

import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import com.afollestad.viewpagerdots.DotsIndicator
import com.garretra.fakecall.ui.BaseActivity
import com.garretra.fakecall.ui.ColorSelectionCallback
import app.util.PrefsHelper

import de.hdodenhof.circleimageview.CircleImageView

import com.afollestad.materialdialogs.color.colorChooser

import java.util.HashMap

/**
 * Screen for choosing the call background: gradient colours, an image or the system wallpaper, and
 * an overlay colour. Every choice is stored through PrefsHelper and read back in onCreate.
 */
class CustomBackgroundActivity : BaseActivity() {

    /**
     * Created lazily by findCachedViewById. A null result is stored too, but a null entry is
     * looked up again on the next call.
     */
    var viewCache: HashMap<Int, View?>? = null

    // Which colour the picker edits: 0 = gradient start, 1 = gradient end, 2 = overlay
    var colorTarget: Int = 0

    /**
     * Walks the views a ConstraintLayout Group references and sets both enabled state and alpha.
     * For example, disabling gives the overlay swatch alpha 0.2 and every other member 0.7. The !!
     * throws if a referenced id is missing from the inflated layout.
     */
    fun setGroupEnabled(group: Group, enabled: Boolean) {
        for (id: Int in group.referencedIds) {
            findViewById<View>(id)!!.isEnabled = enabled
            if (id == R.id.overlayColor) {
                findViewById<View>(id)!!.alpha = if (enabled) 0.85f else 0.2f
            } else {
                findViewById<View>(id)!!.alpha = if (enabled) 1.0f else 0.7f
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only results from openImagePicker's request code 2001 are handled; a cancelled pick
        // leaves every stored value unchanged.
        if (resultCode == RESULT_OK && requestCode == 2001) {
            if (intent != null) {
                val uri = intent.data
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        // Masking with the returned intent's flags requests only the grants the
                        // picker actually gave. For example, a result carrying only the read grant
                        // yields flags equal to that grant alone. A persisted grant keeps the
                        // stored URI loadable in later sessions.
                        val flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION) and intent.flags
                        contentResolver.takePersistableUriPermission(uri!!, flags)
                    } catch (e: SecurityException) {
                        // Some providers offer no persistable grant. The image still loads for
                        // this session even when the grant fails.
                        e.printStackTrace()
                    }
                }
                Glide.with(this).load(uri).into(findCachedViewById(R.id.ivBackground) as ImageView)
                // A null URI is stored as an empty string, which onCreate treats as "no image" and
                // replaces with the wallpaper.
                PrefsHelper.putString("image_path_background", uri?.toString() ?: "")
                (findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked = false
                // Setting isChecked fires no click, so the picked image is stored as the choice here.
                PrefsHelper.putBoolean("use_wallpaper_as_background", false)
            }
        }
    }

    /**
     * Order matters: setContentView comes first so cached lookups find real views, and switches
     * are restored before setGroupEnabled reads them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_custom_background)
        setSupportActionBar(findCachedViewById(R.id.toolbar) as Toolbar)
        (findCachedViewById(R.id.toolbar) as Toolbar).setNavigationOnClickListener(ActivityClickListener(1, this))
        (findCachedViewById(R.id.switchUseGradientColor) as SwitchCompat).setOnClickListener(ActivityClickListener(2, this))
        (findCachedViewById(R.id.switchUseImageAsBg) as SwitchCompat).setOnClickListener(ActivityClickListener(3, this))
        (findCachedViewById(R.id.switchUseGradientColor) as SwitchCompat).isChecked = PrefsHelper.getBoolean("use_gradient_color_enabled", false)
        (findCachedViewById(R.id.switchUseImageAsBg) as SwitchCompat).isChecked =
            PrefsHelper.getBoolean("use_image_as_background_enabled", false)
        (findCachedViewById(R.id.checkBoxUsePalette) as AppCompatCheckBox).isChecked =
            PrefsHelper.getBoolean("use_avatar_pallete", true)
        (findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked = PrefsHelper.getBoolean("use_wallpaper_as_background", true)
        // Group enabling is derived from the restored switch states, so dimming matches the saved
        // settings without a click.
        setGroupEnabled(findCachedViewById(R.id.groupGradientColor) as Group, (findCachedViewById(R.id.switchUseGradientColor) as SwitchCompat).isChecked)
        setGroupEnabled(findCachedViewById(R.id.groupImageBackground) as Group, (findCachedViewById(R.id.switchUseImageAsBg) as SwitchCompat).isChecked)
        (findCachedViewById(R.id.tvStartColor) as TextView).setOnClickListener(ActivityClickListener(4, this))
        (findCachedViewById(R.id.tvEndColor) as TextView).setOnClickListener(ActivityClickListener(5, this))
        (findCachedViewById(R.id.tvOverlayColoe) as TextView).setOnClickListener(ActivityClickListener(6, this))
        findCachedViewById(R.id.overlayColor)!!.setOnClickListener(ActivityClickListener(7, this))
        (findCachedViewById(R.id.checkBoxUsePalette) as AppCompatCheckBox).setOnClickListener(
            ActivityClickListener(
                8,
                this
            )
        )
        (findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).setOnClickListener(ActivityClickListener(9, this))
        (findCachedViewById(R.id.checkboxUseOverlayColor) as CheckBox).setOnClickListener(ActivityClickListener(0, this))
        // Saved colours fall back to colour resources when nothing is stored, so a fresh install
        // shows the default swatches.
        findCachedViewById(R.id.overlayColor)!!.setBackgroundColor(PrefsHelper.getInt("overlay_color", ContextCompat.getColor(this, R.color.android_p_overlay_color)))
        (findCachedViewById(R.id.ivOverlayColor) as CircleImageView).setImageDrawable(
            ColorDrawable(
                PrefsHelper.getInt(
                    "overlay_color",
                    ContextCompat.getColor(this, R.color.android_p_overlay_color)
                )
            )
        )
        (findCachedViewById(R.id.ivStartColor) as CircleImageView).setImageDrawable(ColorDrawable(PrefsHelper.getInt("gradient_start_color", ContextCompat.getColor(this, R.color.note9_start_color))))
        (findCachedViewById(R.id.ivEndColor) as CircleImageView).setImageDrawable(ColorDrawable(PrefsHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.note9_end_color))))
        (findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked = PrefsHelper.getBoolean("use_wallpaper_as_background", true)
        (findCachedViewById(R.id.checkBoxUsePalette) as AppCompatCheckBox).isChecked =
            PrefsHelper.getBoolean("use_avatar_pallete", true)
        (findCachedViewById(R.id.checkboxUseOverlayColor) as CheckBox).isChecked =
            PrefsHelper.getBoolean("use_overlay_color", true)
        // This is the URI string written by onActivityResult, or an empty string if no pick has
        // been saved.
        val background = PrefsHelper.getString("image_path_background", "")
        // The wallpaper checkbox takes priority; a saved image is shown only while it is
        // unchecked.
        if ((findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked) {
            (findCachedViewById(R.id.ivBackground) as ImageView).setImageDrawable(
                WallpaperManager.getInstance(
                    this
                ).drawable
            )
        } else {
            // An empty or missing path also falls back to the system wallpaper drawable, so the
            // preview is never left blank.
            if (background == null || background.length == 0) {
                (findCachedViewById(R.id.ivBackground) as ImageView).setImageDrawable(
                    WallpaperManager.getInstance(
                        this
                    ).drawable
                )
            } else {
                // Glide resolves the content URI string; this relies on the permission persisted
                // in onActivityResult.
                Glide.with(this).load(background).into(findCachedViewById(R.id.ivBackground) as ImageView)
            }
        }
        // Applies the same visibility rule as click action 0, using the restored checkbox state.
        if ((findCachedViewById(R.id.checkboxUseOverlayColor) as CheckBox).isChecked) {
            findCachedViewById(R.id.overlayColor)!!.visibility = View.VISIBLE
        } else {
            findCachedViewById(R.id.overlayColor)!!.visibility = View.GONE
        }
    }

    /**
     * Memoizes findViewById per id. The first call for an id does the lookup and stores the view;
     * later calls return the stored view. Lookups that returned null are retried.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {

        /**
         * Reached through click action 7 on the overlay view.
         */
        @JvmStatic
        fun openImagePicker(customBackgroundActivity: CustomBackgroundActivity) {
            try {
                // On API 19+, ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns document URIs
                // that can take a persistable grant. Older devices use ACTION_GET_CONTENT.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(
                        Intent.CATEGORY_OPENABLE
                    )
                } else {
                    Intent(Intent.ACTION_GET_CONTENT)
                }
                // Restricts the picker to image MIME types.
                intent.type = "image/*"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // This assignment replaces all flags, so it must come before the OR below. The
                    // result is the persistable and the read grant on API 19+, the read grant alone
                    // on older devices.
                    intent.flags = Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                }
                intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
                // Request code 2001 must match the check in onActivityResult, or the result is
                // ignored.
                customBackgroundActivity.startActivityForResult(intent, 2001)
            } catch (e: ActivityNotFoundException) {
                // Shown when no installed app can handle the picker intent.
                Toast.makeText(
                    customBackgroundActivity,
                    "Your device doesn't support this account!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * Reached through click actions 4–6 with targets 0–2.
         */
        @JvmStatic
        fun showColorPicker(customBackgroundActivity: CustomBackgroundActivity, target: Int) {
            // Stored before the dialog is built; the callback receives the activity and, with it,
            // this value.
            customBackgroundActivity.colorTarget = target
            // Preselects the currently saved colour for the target. For example, target 2 with
            // nothing saved opens on android_p_overlay_color. An unknown target falls back to the
            // default end colour.
            val initialColor = when (target) {
                0 -> PrefsHelper.getInt(
                    "gradient_start_color",
                    ContextCompat.getColor(customBackgroundActivity, R.color.note9_start_color)
                )
                1 -> PrefsHelper.getInt(
                    "gradient_end_color",
                    ContextCompat.getColor(customBackgroundActivity, R.color.note9_end_color)
                )
                2 -> PrefsHelper.getInt(
                    "overlay_color",
                    ContextCompat.getColor(customBackgroundActivity, R.color.android_p_overlay_color)
                )
                else -> ContextCompat.getColor(customBackgroundActivity, R.color.note9_end_color)
            }
            // Title, Done and Cancel buttons; the Done button is the one that reports a pick,
            // because waitForPositiveButton is true.
            val dialog = MaterialDialog(customBackgroundActivity, MaterialDialog.DEFAULT_BEHAVIOR)
            dialog.title(R.string.select_color, null)
            dialog.positiveButton(R.string.done)
            dialog.negativeButton(R.string.cancel)
            // Top-level primary colours with matching sub-shade rows for the chooser's pages.
            val colors = ColorPalette.Primary
            val subColors = ColorPalette.PrimarySub
            // Widened to Int? to match the chooser's nullable initialSelection parameter.
            val selection: Int? = initialColor
            val callback = ColorSelectionCallback(customBackgroundActivity)

            // The colour pages (with their page dots) and the custom ARGB page; the pick is
            // reported to the callback when the positive button is pressed.
            dialog.colorChooser(colors, subColors, initialSelection = selection, waitForPositiveButton = true,
                allowCustomArgb = true, showAlphaSelector = false, changeActionButtonsColor = false, selection = callback)
            // Shown non-blocking; nothing is saved if the user cancels.
            dialog.show()
        }

    }

}
