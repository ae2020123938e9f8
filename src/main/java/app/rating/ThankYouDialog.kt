/*
 * Acts as the yes-button handler for the style-2 question and opens a follow-up thank-you dialog.
 * Its rate button runs RateFromThankYouAction, which reads this object's context and preferences.
 * The source dialog passed in is never used.
 */
package app.rating

import android.content.Context
import android.content.SharedPreferences

import com.solletra.fakecall.R

import com.afollestad.materialdialogs.MaterialDialog

class ThankYouDialog(val context: Context, val preferences: SharedPreferences) : (MaterialDialog) -> Unit
{
    override fun invoke(source: MaterialDialog)
    {
        val dialog = MaterialDialog(context)
        dialog.title(R.string.thank_you)
        dialog.message(R.string.thank_you_desc)
        dialog.positiveButton(R.string.rate)
        dialog.negativeButton(R.string.no_thanks)
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.positiveButton(click = RateFromThankYouAction(this))
        dialog.show()
    }

}
