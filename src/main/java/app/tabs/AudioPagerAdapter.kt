/*
 * Creates the audio pages on demand and keeps a handle to each newly created page in the public
 * fragments map, keyed by position.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.fragment.AudioListFragment
import app.ui.fragment.MusicListFragment
import app.ui.fragment.RingtoneListFragment

/**
 * The two tabs of ChooseAudioActivity: 0 the audio on the device, 1 the recordings in the app folder. The
 * fragments it created are kept by position for the activity.
 */
class AudioPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments = HashMap<Int, AudioListFragment>()

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets a MusicListFragment and every other position a RingtoneListFragment; a
        // later call for the same position replaces that map entry.
        val fragment = if (position == 0) MusicListFragment() else RingtoneListFragment()
        fragments[position] = fragment
        return fragment
    }
}
