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

import c.a.a.e
import c.a.a.l_2
import c.a.a.n.c_2
import c.a.a.n.d
import c.a.a.n.f
import c.a.a.n.k_2
import c.a.a.n.m_2

import com.afollestad.materialdialogs.color.view.ObservableSeekBar
import com.afollestad.viewpagerdots.DotsIndicator
import com.solletra.fakecall.R
import com.garretra.fakecall.ui.BaseActivity
import com.garretra.fakecall.ui.ColorSelectionCallback
import com.garretra.fakecall.util.AppUtils

import de.hdodenhof.circleimageview.CircleImageView

import j.z.c0

import java.util.HashMap

/**
 * Screen for choosing the call background: gradient colours, an image or the system wallpaper, and
 * an overlay colour. Every choice is stored through AppUtils and read back in onCreate.
 */
class CustomBackgroundActivity : BaseActivity() {

    var viewCache: HashMap<Int, View?>? = null

    // Which colour the picker edits: 0 = gradient start, 1 = gradient end, 2 = overlay
    var colorTarget: Int = 0

    /**
     * Enables or disables every view in the group. overlayColor fades to 0.85 or 0.2 instead of
     * 1.0 or 0.7, so it stays partly see-through even when enabled.
     */
    fun setGroupEnabled(group: Group, enabled: Boolean) {
        for (id: Int in group.referencedIds) {
            findViewById<View>(id).isEnabled = enabled
            if (id == R.id.overlayColor) {
                findViewById<View>(id).alpha = if (enabled) 0.85f else 0.2f
            } else {
                findViewById<View>(id).alpha = if (enabled) 1.0f else 0.7f
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 2001 is the request code sent by openImagePicker, so only results from that picker are
        // handled here.
        if (resultCode == RESULT_OK && requestCode == 2001) {
            if (intent != null) {
                val uri = intent.data
                if (Build.VERSION.SDK_INT >= 19) {
                    try {
                        // Keeps only the read (1) and write (2) grant bits of the result's flags.
                        // Asking to persist any other bit would fail.
                        val flags = 3 and intent.flags
                        // A persisted grant lets onCreate load the stored URI again after a
                        // restart. A URI that cannot be persisted throws SecurityException, and
                        // the image is still shown for this session.
                        contentResolver.takePersistableUriPermission(uri!!, flags)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                }
                AppUtils.glideWith(this).load(uri).into(findCachedViewById(R.id.ivBackground) as ImageView)
                // A null URI is stored as an empty string, which onCreate treats as "no image" and
                // replaces with the wallpaper.
                AppUtils.putString("image_path_background", uri?.toString() ?: "")
                (findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked = false
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_custom_background)
        setSupportActionBar(findCachedViewById(R.id.toolbar) as Toolbar)
        (findCachedViewById(R.id.toolbar) as Toolbar).setNavigationOnClickListener(ActivityClickListener(1, this))
        (findCachedViewById(R.id.switchUseGradientColor) as SwitchCompat).setOnClickListener(ActivityClickListener(2, this))
        (findCachedViewById(R.id.switchUseImageAsBg) as SwitchCompat).setOnClickListener(ActivityClickListener(3, this))
        (findCachedViewById(R.id.switchUseGradientColor) as SwitchCompat).isChecked = AppUtils.getBoolean("use_gradient_color_enabled", false)
        (findCachedViewById(R.id.switchUseImageAsBg) as SwitchCompat).isChecked =
            AppUtils.getBoolean("use_image_as_background_enabled", false)
        (findCachedViewById(R.id.checkBoxUsePalette) as AppCompatCheckBox).isChecked =
            AppUtils.getBoolean("use_avatar_pallete", true)
        (findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked = AppUtils.getBoolean("use_wallpaper_as_background", true)
        // Groups are enabled from the restored switch states, so they match the saved settings
        // before any click.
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
        findCachedViewById(R.id.overlayColor)!!.setBackgroundColor(AppUtils.getInt("overlay_color", ContextCompat.getColor(this, R.color.android_p_overlay_color)))
        (findCachedViewById(R.id.ivOverlayColor) as CircleImageView).setImageDrawable(
            ColorDrawable(
                AppUtils.getInt(
                    "overlay_color",
                    ContextCompat.getColor(this, R.color.android_p_overlay_color)
                )
            )
        )
        (findCachedViewById(R.id.ivStartColor) as CircleImageView).setImageDrawable(ColorDrawable(AppUtils.getInt("gradient_start_color", ContextCompat.getColor(this, R.color.note9_start_color))))
        (findCachedViewById(R.id.ivEndColor) as CircleImageView).setImageDrawable(ColorDrawable(AppUtils.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.note9_end_color))))
        (findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked = AppUtils.getBoolean("use_wallpaper_as_background", true)
        (findCachedViewById(R.id.checkBoxUsePalette) as AppCompatCheckBox).isChecked =
            AppUtils.getBoolean("use_avatar_pallete", true)
        (findCachedViewById(R.id.checkboxUseOverlayColor) as CheckBox).isChecked =
            AppUtils.getBoolean("use_overlay_color", true)
        // Background order: the wallpaper if its box is checked, otherwise the stored image URI,
        // and the wallpaper again if that string is null or empty.
        val background = AppUtils.getString("image_path_background", "")
        if ((findCachedViewById(R.id.checkboxUseWallpager) as CheckBox).isChecked) {
            (findCachedViewById(R.id.ivBackground) as ImageView).setImageDrawable(
                WallpaperManager.getInstance(
                    this
                ).drawable
            )
        } else {
            if (background == null || background.length == 0) {
                (findCachedViewById(R.id.ivBackground) as ImageView).setImageDrawable(
                    WallpaperManager.getInstance(
                        this
                    ).drawable
                )
            } else {
                AppUtils.glideWith(this).load(background).into(findCachedViewById(R.id.ivBackground) as ImageView)
            }
        }
        // GONE removes the overlay from layout entirely. The same rule is applied on each click of
        // the checkbox (action 0).
        if ((findCachedViewById(R.id.checkboxUseOverlayColor) as CheckBox).isChecked) {
            findCachedViewById(R.id.overlayColor)!!.visibility = View.VISIBLE
        } else {
            findCachedViewById(R.id.overlayColor)!!.visibility = View.GONE
        }
    }

    /**
     * Looks each view up once and reuses it. A null result counts as a miss, so an id with no view
     * is searched again on every call. Callers cast the result with "as", which throws if it is
     * null.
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

        @JvmStatic
        fun openImagePicker(customBackgroundActivity: CustomBackgroundActivity) {
            try {
                // OPEN_DOCUMENT, available from API 19, returns URIs that can be persisted. Older
                // devices fall back to GET_CONTENT.
                val intent = if (Build.VERSION.SDK_INT >= 19) {
                    Intent("android.intent.action.OPEN_DOCUMENT").addCategory(
                        Intent.CATEGORY_OPENABLE
                    )
                } else {
                    Intent("android.intent.action.GET_CONTENT")
                }
                intent.type = "image/*"
                if (Build.VERSION.SDK_INT >= 19) {
                    // 64 is FLAG_GRANT_PERSISTABLE_URI_PERMISSION. This assignment replaces all
                    // flags, so it must come before the OR below. The result is 64 | 1 = 65 on API
                    // 19+ and 1 on older devices.
                    intent.flags = 64
                }
                intent.flags = intent.flags or 1
                customBackgroundActivity.startActivityForResult(intent, 2001)
            } catch (e: ActivityNotFoundException) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(
                    customBackgroundActivity,
                    "Your device doesn't support this account!",
                    0
                ).show()
            }
        }

        @JvmStatic
        fun showColorPicker(customBackgroundActivity: CustomBackgroundActivity, target: Int) {
            // Stored on the activity, which is passed to the callback below. Targets 0–2 follow
            // the colorTarget mapping, and any other value starts from the end-colour default.
            customBackgroundActivity.colorTarget = target
            val initialColor = when (target) {
                0 -> AppUtils.getInt(
                    "gradient_start_color",
                    ContextCompat.getColor(customBackgroundActivity, R.color.note9_start_color)
                )
                1 -> AppUtils.getInt(
                    "gradient_end_color",
                    ContextCompat.getColor(customBackgroundActivity, R.color.note9_end_color)
                )
                2 -> AppUtils.getInt(
                    "overlay_color",
                    ContextCompat.getColor(customBackgroundActivity, R.color.android_p_overlay_color)
                )
                else -> ContextCompat.getColor(customBackgroundActivity, R.color.note9_end_color)
            }
            val dialog = e(customBackgroundActivity, e.t)
            dialog.l(R.string.select_color, null)
            e.j(dialog, R.string.done, null, null, 6)
            e.h(dialog, R.string.cancel, null, null, 6)
            val colors = d.a
            val subColors = d.b
            val selection: Int? = initialColor
            val callback = ColorSelectionCallback(customBackgroundActivity)

            val config = dialog.e
            config.put("color_wait_for_positive", true)
            config.put("color_custom_argb", true)
            config.put("color_show_alpha", false)
            config.put("color_change_action_button_color", false)
            c0.K(dialog, m_2.md_color_chooser_base_pager, null, false, true, false, false, 54)

            val pager = dialog.findViewById<ViewPager>(k_2.colorChooserPager)
            pager.adapter = c_2()
            pager.b(c.a.a.n.n.a(f(dialog, true)))

            // Page dots under the colour pager
            val indicator = dialog.findViewById<DotsIndicator>(k_2.colorChooserPagerDots)
            if (indicator != null) {
                indicator.e = pager
                if (pager.adapter != null) {
                    indicator.o = -1
                    indicator.removeAllViews()
                    val attachedPager = indicator.e!!
                    val pageCount = attachedPager.adapter?.c() ?: 0
                    for (position in 0 until pageCount) {
                        val dotRes = if (indicator.b() == position) indicator.i else indicator.j_4
                        val animator: Animator = if (indicator.b() == position) indicator.m else indicator.n
                        val orientation = indicator.orientation
                        // A running animator is ended and cancelled before it is given the new dot
                        // and started again.
                        if (animator.isRunning) {
                            animator.end()
                            animator.cancel()
                        }
                        val dot = View(indicator.context)
                        var drawable: Drawable? = ContextCompat.getDrawable(indicator.context, dotRes)
                        val tint = indicator.t
                        // A tint of 0 means the dot drawable is used untinted.
                        if (tint != 0) {
                            if (drawable != null) {
                                val wrapped = i.a.b.b.a.M0(drawable)
                                i.a.b.b.a.E0(wrapped, tint)
                                drawable = wrapped
                            }
                        }
                        dot.background = drawable
                        indicator.addView(dot, indicator.g, indicator.h)
                        val params = dot.layoutParams as LinearLayout.LayoutParams
                        // Orientation 0 is LinearLayout.HORIZONTAL, so horizontal dots are spaced
                        // left and right and vertical dots top and bottom.
                        if (orientation == 0) {
                            params.leftMargin = indicator.f
                            params.rightMargin = indicator.f
                        } else {
                            params.topMargin = indicator.f
                            params.bottomMargin = indicator.f
                        }
                        dot.layoutParams = params
                        animator.setTarget(dot)
                        animator.start()
                    }
                    val pageListener = indicator.u
                    // The page listener is removed before it is added again, so attaching a second
                    // time does not register it twice.
                    pager.V?.remove(pageListener)
                    pager.b(indicator.u)
                    indicator.u.c(pager.currentItem)
                }
                val dotContext = dialog.r_3
                val primaryAttr: Int? = android.R.attr.textColorPrimary
                val dotTint = if (primaryAttr != null) {
                    // Resolves textColorPrimary from the dialog's theme. getColor falls back to 0
                    // if the attribute is missing, and the TypedArray is recycled even when the
                    // read throws.
                    val array = dotContext.theme.obtainStyledAttributes(intArrayOf(primaryAttr))
                    try {
                        array.getColor(0, 0)
                    } finally {
                        array.recycle()
                    }
                } else {
                    ContextCompat.getColor(dotContext, 0)
                }
                indicator.setDotTint(dotTint)
            }

            c0.p1(dialog, colors, subColors, selection, true, callback, true)

            val pageViews = c.a.a.n.e(dialog)
            val alphaSeekBar = pageViews.c_4
            val seekBarContext = pageViews.n.r_3
            val secondaryAttr: Int? = android.R.attr.textColorSecondary
            val alphaTint = if (secondaryAttr != null) {
                val array = seekBarContext.theme.obtainStyledAttributes(intArrayOf(secondaryAttr))
                try {
                    array.getColor(0, 0)
                } finally {
                    array.recycle()
                }
            } else {
                ContextCompat.getColor(seekBarContext, 0)
            }
            c0.b(alphaSeekBar, alphaTint)
            // These are opaque ARGB values: -65536 is 0xFFFF0000 (red), -16711936 is 0xFF00FF00
            // (green) and -16776961 is 0xFF0000FF (blue), one per channel bar.
            c0.b(pageViews.f, -65536)
            c0.b(pageViews.i, -16711936)
            c0.b(pageViews.l, -16776961)
            dialog.e.put("color_custom_page_view_set", pageViews)
            if (selection != null) {
                pageViews.a(selection)
            } else {
                // 255 is the top of the 0–255 alpha range, meaning fully opaque.
                ObservableSeekBar.b(pageViews.c_4, 255, false, 2)
                pageViews.d.text = 255.toString()
            }

            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
            val isLandscape = dialog.context.resources.configuration.orientation == 2
            c0.i(pageViews.b, 0)
            c0.i(pageViews.c_4, 0)
            c0.i(pageViews.d, 0)
            if (!isLandscape) {
                val previewView = pageViews.e
                val params = previewView.layoutParams as RelativeLayout.LayoutParams
                // Rule 3 is RelativeLayout.BELOW. In portrait the view is placed under
                // preview_frame.
                params.addRule(3, k_2.preview_frame)
                previewView.layoutParams = params
            }
            if (isLandscape) {
                c0.y(pageViews.e)
            }

            pageViews.a.setOnHexChanged(c.a.a.n.h(dialog, pageViews, selection, callback))
            ObservableSeekBar.a(pageViews.c_4, false, unnamed.e(0, dialog, selection, callback), 1)
            ObservableSeekBar.a(pageViews.f, false, unnamed.e(1, dialog, selection, callback), 1)
            ObservableSeekBar.a(pageViews.i, false, unnamed.e(2, dialog, selection, callback), 1)
            ObservableSeekBar.a(pageViews.l, false, unnamed.e(3, dialog, selection, callback), 1)
            c0.x0(dialog, selection != null, callback)
            // The positive button starts disabled when the dialog opens.
            c0.S(dialog, l_2.POSITIVE).isEnabled = false
            e.j(dialog, null, null, c.a.a.n.g_2(dialog, true, callback), 3)
            dialog.show()
        }

    }

}
