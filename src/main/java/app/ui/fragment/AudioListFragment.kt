/*
 * Shows a list of audio items backed by the activity-scoped ChooseAudioViewModel, so every
 * fragment in the same activity shares one selectedAudio and one isPlaying value. onViewCreated
 * builds an empty adapter, loads items only when storage read permission is held, and observes
 * both values to redraw the highlight and play state. Subclasses fill mAdapter.items and call
 * updateEmptyState. Tapping toggles the activity's media player, and selecting a row writes the
 * item back to the view model, which then drives the selection observer.
 */
package app.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.ChooseAudioViewModel
import com.solletra.fakecall.R
import com.garretra.fakecall.activity.ChooseAudioActivity
import com.garretra.fakecall.adapter.AudioItemAdapter
import java.io.IOException
import pub.devrel.easypermissions.EasyPermissions

abstract class AudioListFragment : Fragment(), AudioItemAdapter.AudioItemListener {

    // pending selection, applied by subclasses once their items are loaded
    var selectedPosition = -1
    /**
     * Scoped to the activity's ViewModelStore, so sibling list fragments and the activity work on
     * the same instance.
     */
    protected val viewModel: ChooseAudioViewModel by createViewModelLazy(ChooseAudioViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Assigned in onViewCreated; any access before that throws.
     */
    protected lateinit var mAdapter: AudioItemAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_audio_items, container, false)

    override fun onDestroyView() {
        viewModel.selectedAudio.removeObservers(viewLifecycleOwner)
        viewModel.isPlaying.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Toggles playback: if the shared flag says playing, the activity pauses; otherwise the
     * activity's player starts only when it is not already running, and the flag is set true. The
     * position argument is not used, and the !! throws if isPlaying holds no value yet.
     */
    override fun onItemTapped(position: Int) {
        val act = (activity as? ChooseAudioActivity)

        if (viewModel.isPlaying.value!!)
            act?.pausePlayer()
        else
            act?.mediaPlayer?.run {
                try {
                    if (!isPlaying) {
                        start()
                        viewModel.isPlaying.value = true
                    }
                } catch (e: IOException) {
                    // An IOException from the block leaves the shared flag false, so rows stop
                    // showing a playing state.
                    viewModel.isPlaying.value = false
                    e.printStackTrace()
                }
            }

    }

    override fun onItemSelected(position: Int) {
        mAdapter.isPlaying = true
        mAdapter.notifyDataSetChanged()
        mAdapter.selectedPosition = position
        mAdapter.notifyDataSetChanged()
        // Out-of-range positions clear the selection: with 3 items, position 3 passes 3 > 2 and
        // yields null, as do -1 and an empty list. The selectedAudio observer then recomputes the
        // highlighted row from this item.
        viewModel.selectedAudio.value = if (mAdapter.items.isEmpty() || position == -1 || position > mAdapter.items.size - 1) null
        else mAdapter.items[position]
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwarding lets EasyPermissions invoke this fragment's @AfterPermissionGranted methods
        // once the requested permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = linearLayoutManager
        mAdapter = AudioItemAdapter(requireActivity(), ArrayList())
        mAdapter.listener = this
        view.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = mAdapter

        // Without read permission nothing loads here, so loading depends on subclasses or the
        // permission callback.
        if (EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE))
            loadAudios()

        viewModel.selectedAudio.observe(viewLifecycleOwner) {
            if (it == null || mAdapter.items.size == 0) mAdapter.selectedPosition = -1
            else {
                // The row is found by item equality; indexOf gives -1 when the selected audio is
                // not in this list, which clears the highlight.
                mAdapter.selectedPosition = mAdapter.items.indexOf(it)
            }
            mAdapter.notifyDataSetChanged()
            // Every dispatch drops the pending position, so it is applied at most once.
            selectedPosition = -1
        }
        viewModel.isPlaying.observe(viewLifecycleOwner) {
            mAdapter.isPlaying = it
            mAdapter.notifyDataSetChanged()
        }
    }

    abstract fun loadAudios()

    /**
     * Hides the spinner and shows either the list or the empty view depending on whether
     * mAdapter.items has entries; call it after the items change.
     */
    protected fun updateEmptyState() {
        requireView().findViewById<ProgressBar>(R.id.loadingProgress)?.visibility = View.GONE
        if (mAdapter.items.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.layoutEmptyView)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.layoutEmptyView)?.visibility = View.GONE
        }
    }
}
