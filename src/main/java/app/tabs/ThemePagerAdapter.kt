/*
 * Builds one device-list page per entry of themeIds and passes that id to the page as
 * ARG_BASE_DEVICE_ID; titles holds the matching tab names.
 */
package app.tabs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.fragment.DeviceListFragment
import com.solletra.fakecall.R

/**
 * The brand tabs of ChooseDeviceThemesActivity: one DeviceListFragment per brand group. A device id
 * belongs to the group of its thousands (1016 -> 1000); 1 lists every device.
 */
class ThemePagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * Eleven ids. titles below lists eleven strings in the same order (index 2 pairs 5000 with
     * brand_huawei), so the two lists must change together.
     */
    val themeIds = listOf(1, 1000, 5000, 3000, 2000, 4000, 6000, 7000, 8000, 9000, 10000)
    /**
     * Resolved once, on first read, through the activity's resources.
     */
    val titles: List<String> by lazy {
        listOf(R.string.brand_all, R.string.brand_samsung, R.string.brand_huawei, R.string.brand_xiaomi, R.string.brand_oppo,
            R.string.brand_android, R.string.brand_oneplus, R.string.brand_lg, R.string.brand_vivo, R.string.brand_ios,
            R.string.brand_google).map { activity.getString(it) }
    }

    override fun getItemCount(): Int = themeIds.size

    override fun createFragment(position: Int): Fragment =
        DeviceListFragment().apply { arguments = bundleOf(DeviceListFragment.ARG_BASE_DEVICE_ID to themeIds[position]) }
}
