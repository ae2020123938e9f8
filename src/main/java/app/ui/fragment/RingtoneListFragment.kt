/*
 * Same flow over appFolderAudioItems, but a pending selectedPosition is reapplied after each item
 * list arrives.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import pub.devrel.easypermissions.AfterPermissionGranted

class RingtoneListFragment : AudioListFragment() {


    override fun onDestroyView() {
        viewModel.appFolderAudioItems.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.appFolderAudioItems.observe(viewLifecycleOwner) {
            mAdapter.items = it
            mAdapter.selectedPosition = -1
            mAdapter.notifyDataSetChanged()
            if (selectedPosition != -1)
                // onItemSelected publishes the item to the shared view model, and the
                // selectedAudio observer then resets the pending position.
                onItemSelected(selectedPosition)
            updateEmptyState()
        }
        loadAudios()
    }

    /**
     * Rerun by EasyPermissions after request 1004 is granted; unlike the music list, it shows no
     * spinner.
     */
    @AfterPermissionGranted(1004)
    override fun loadAudios() {
        viewModel.loadAppFolderItems()
    }
}
