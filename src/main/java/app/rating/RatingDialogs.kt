/*
 * Decides whether to ask for a rating and shows one of two dialog flows, chosen by remote config.
 * Style 2 first asks a yes/no question, and its yes button opens ThankYouDialog, which then offers
 * the store. Any other style goes straight to the rate-us dialog, whose positive button opens the
 * store. Both flows stop appearing once rated is true in preferences.
 */
package app.rating

import android.content.Context

import com.solletra.fakecall.R

import app.util.PrefsHelper

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RatingDialogs
{
    // Shows at most one rating dialog and returns true when it did. An unset (zero)
    // rating_dialog_after_open_times never shows it.
    @JvmStatic
    fun shouldShowRatingDialog(context: Context): Boolean
    {
        val style = FirebaseRemoteConfig.getInstance().getLong("rating_dialog_style")
        val preferences = PrefsHelper.getPreferences()
        val downloads = preferences.getLong("downloads_count", 0)
        val times = preferences.getLong("open_times", 0)
        val interval = FirebaseRemoteConfig.getInstance().getLong("rating_dialog_after_open_times")
        // Prompts whenever the combined count hits a multiple of interval. With interval 5,
        // downloads 2 and opens 3 sum to 5 and show the dialog, while opens 4 gives 6 and does
        // not.
        if (times > 0 && interval > 0 && (downloads + times) % interval == 0L &&
                !preferences.getBoolean("rated", false))
        {
            when (style)
            {
                1L ->
                {
                    showRateUsDialog(context)
                }
                2L ->
                {
                    val preferences = PrefsHelper.getPreferences()
                    val dialog = MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR)
                    dialog.title(R.string.do_you_love_using_this_app)
                    dialog.positiveButton(R.string.yes)
                    dialog.negativeButton(R.string.no)
                    // With back press and outside touch disabled, the dialog closes only through
                    // one of its buttons.
                    dialog.cancelable(false)
                    dialog.cancelOnTouchOutside(false)
                    dialog.positiveButton(click = ThankYouDialog(context, preferences))
                    dialog.show()
                }
                else -> showRateUsDialog(context)
            }
            return true
        }
        return false
    }

    // Always returns true. Only the positive button gets a handler, so no thanks adds no action
    // and leaves rated unset.
    fun showRateUsDialog(context: Context): Boolean
    {
        val preferences = PrefsHelper.getPreferences()

        val dialog = MaterialDialog(context, MaterialDialog.DEFAULT_BEHAVIOR)
        dialog.title(R.string.do_you_love_using_this_app)
        dialog.message(R.string.rate_us_message)
        dialog.positiveButton(R.string.rate)
        dialog.negativeButton(R.string.no_thanks)
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.positiveButton(click = OpenPlayStoreAction(context, preferences))
        dialog.show()
        return true
    }
}
