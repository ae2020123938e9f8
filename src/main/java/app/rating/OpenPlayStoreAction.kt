/*
 * Serves as a dialog button's click handler. It logs a rate_us analytics event and opens the app's
 * store listing through a market URI. It then records rated=true in the given preferences, which
 * stops shouldShowRatingDialog from prompting again.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import app.util.PrefsHelper

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics

class OpenPlayStoreAction(private val context: Context, private val preferences: SharedPreferences) : (MaterialDialog) -> Unit
{
    override fun invoke(dialog: MaterialDialog)
    {
        try
        {
            FirebaseAnalytics.getInstance(context).logEvent("rate_us", null)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.solletra.fakecall")
            // NEW_TASK lets startActivity work when the context is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)

            // This is reached only if startActivity did not throw, so rated stays unset when no
            // store app handles the intent.
            val editor = preferences.edit()
            editor.putBoolean("rated", true)
            editor.apply()
        }
        catch (e: ActivityNotFoundException)
        {
            PrefsHelper.showMessage(context, "Couldn't find PlayStore on your device")
        }
    }

}
