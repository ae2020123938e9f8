/*
 * Fills the shared list with audio found on the device. onViewCreated observes onDeviceAudioItems
 * and then starts loading; each result replaces the items, clears the highlight and updates the
 * empty state.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import com.solletra.fakecall.R
import pub.devrel.easypermissions.AfterPermissionGranted

class MusicListFragment : AudioListFragment() {

    override fun onDestroyView() {
        viewModel.onDeviceAudioItems.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onDeviceAudioItems.observe(viewLifecycleOwner) {
            mAdapter.items = it
            mAdapter.selectedPosition = -1
            mAdapter.notifyDataSetChanged()
            updateEmptyState()
        }
        loadAudios()
    }

    /**
     * EasyPermissions calls this again once request 1004 is granted; the spinner shown here is
     * hidden by updateEmptyState when items arrive.
     */
    @AfterPermissionGranted(1004)
    override fun loadAudios() {
        requireView().findViewById<ProgressBar>(R.id.loadingProgress)?.visibility = View.VISIBLE
        viewModel.loadOnDeviceItems()
    }
}
