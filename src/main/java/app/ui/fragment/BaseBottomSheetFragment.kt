/*
 * Gives bottom sheets a fixed theme, which onCreateDialog passes to the BottomSheetDialog it
 * builds.
 */
package app.ui.fragment

import android.app.Dialog
import android.os.Bundle
import com.solletra.fakecall.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        return dialog
    }

    /**
     * Runs after the superclass onDestroyView; subclasses release view references here.
     */
    open fun onClearViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        onClearViews()
    }
}
