/*
 * Lists supported devices in a two-column grid and writes the tapped device's id to the
 * activity-shared DeviceInfoViewModel. onCreate reads the base id argument and narrows
 * DeviceManager's list once. onViewCreated binds an adapter over that fixed list and observes
 * selectedDeviceId, so the highlight follows changes made from any fragment of the activity.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.DeviceInfoViewModel
import app.call.ItemInfo
import app.core.DeviceManager
import com.solletra.fakecall.R
import com.garretra.fakecall.adapter.DeviceItemAdapter
import timber.log.Timber

class DeviceListFragment : DeviceThemeFragment() {

    private val viewModel: DeviceInfoViewModel by createViewModelLazy(DeviceInfoViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private var devices: List<ItemInfo> = ArrayList()
    /**
     * Created in onViewCreated, after devices has been fixed in onCreate.
     */
    private lateinit var adapter: DeviceItemAdapter
    /**
     * With 1, every supported device is listed. Any other value keeps one thousands group: 2005 /
     * 1000 = 2, so only deviceId 2000–2999 remain.
     */
    private var baseDeviceId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ThemePagerAdapter hands each page its brand group
        baseDeviceId = requireArguments().getInt(ARG_BASE_DEVICE_ID, 1)
        // devices of the same brand share the id's thousands group
        val collection = if (baseDeviceId == 1) DeviceManager.getInstance().supportDevices
        else DeviceManager.getInstance().supportDevices.filter {
            (it.deviceId / 1000) == (baseDeviceId / 1000)
        }
        // The adapter and the click handler both index into this list, so it must not change after
        // onCreate.
        devices = collection
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DeviceItemAdapter(devices, requireContext())
        adapter.listener = DeviceItemAdapter.OnItemClickListener {
            Timber.d("selectedDevicePos: $it")
            // The listener reports a position in devices, which is turned into the device's id
            // here.
            viewModel.selectedDeviceId.value = devices[it].deviceId
        }
        view.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = GridLayoutManager(requireActivity(), 2, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = adapter
        viewModel.selectedDeviceId.observe(viewLifecycleOwner) {
            // Highlighting follows the shared id, including values set by another fragment of the
            // same activity.
            adapter.selectedId = it
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        viewModel.selectedDeviceId.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    companion object {
        const val ARG_BASE_DEVICE_ID = "baseDeviceId"
    }
}
