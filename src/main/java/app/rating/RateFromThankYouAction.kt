/*
 * Performs the same steps as OpenPlayStoreAction, but reads context and preferences from the
 * ThankYouDialog that created it. It logs rate_us, opens the store listing, and sets rated=true
 * only once the activity has started.
 */
package app.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import app.util.PrefsHelper

import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics

class RateFromThankYouAction(private val parent: ThankYouDialog) : (MaterialDialog) -> Unit
{
    override fun invoke(dialog: MaterialDialog)
    {
        try
        {
            FirebaseAnalytics.getInstance(parent.context).logEvent("rate_us", null)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.solletra.fakecall")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            parent.context.startActivity(intent)

            val editor = parent.preferences.edit()
            editor.putBoolean("rated", true)
            editor.apply()
        }
        catch (e: ActivityNotFoundException)
        {
            // The rate_us event logged earlier stays recorded here, even though rated is left
            // false.
            PrefsHelper.showMessage(parent.context, "Couldn't find PlayStore on your device")
        }
    }

}
