/*
 * Lets the user pick an audio clip from a tabbed pager, plays the selected clip as a preview, and
 * hands its uri and title back to the caller. The shared ChooseAudioViewModel holds selectedAudio
 * and isPlaying. A change to selectedAudio resets the single MediaPlayer, loads the new source and
 * prepares it asynchronously, and then onPrepared starts playback. Clicks go through one listener
 * class whose kind number picks close, confirm or record. A successful recording switches to the
 * second tab and reloads its list, onPause pauses the player, and onDestroy releases it.
 */
package com.garretra.fakecall.activity


import com.solletra.fakecall.R
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.audio.ChooseAudioViewModel
import app.call.AudioItem
import app.fakecall.DrawableIds
import app.fakecall.ViewIds
import app.tabs.AudioPagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import pub.devrel.easypermissions.EasyPermissions
import java.io.IOException

@Suppress("DEPRECATION")
class ChooseAudioActivity : AppCompatActivity(), MediaPlayer.OnPreparedListener {
    /**
     * Created once in onCreate and reused for every selection. It is released in onDestroy but not
     * set back to null.
     */
    var mediaPlayer: MediaPlayer? = null
    private val viewModel: ChooseAudioViewModel by viewModels()

    private companion object {
        private const val REQUEST_CODE_RECORD = 1009
    }

    /**
     * kind picks the action: 0 closes, 1 returns the selection and closes, 2 opens RecordActivity,
     * and any other value does nothing. host is typed Any and cast on each click, so a host that
     * is not a ChooseAudioActivity throws ClassCastException.
     */
    private class ChooseAudioClickListener(private val kind: Int, private val host: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    val host = host as ChooseAudioActivity
                    host.finish()
                }
                1 -> {
                    val host = host as ChooseAudioActivity
                    val audio = host.viewModel.selectedAudio.value
                    val intent = Intent()
                    // With nothing selected no result is set, so the caller receives
                    // Activity.RESULT_CANCELED when the activity finishes.
                    audio?.let {
                        intent.putExtra("audio_path", audio.uri.toString())
                        intent.putExtra("audio_name", audio.title)
                        host.setResult(Activity.RESULT_OK, intent)
                    }
                    host.finish()
                }
                2 -> {
                    val host = host as ChooseAudioActivity
                    val intent = Intent(host, RecordActivity::class.java)
                    // The outcome arrives in onActivityResult under REQUEST_CODE_RECORD.
                    host.startActivityForResult(intent, REQUEST_CODE_RECORD)
                }
            }

        }

    }

    lateinit var audioFragmentAdapter: AudioPagerAdapter
    private lateinit var analytics: FirebaseAnalytics

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_audio_with_tabs)

        //tint the navigation bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
        }

        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        toolbar?.setNavigationOnClickListener(ChooseAudioClickListener(0, this))

        // The done button stays hidden until the selectedAudio observer shows it on the first
        // change.
        findViewById<FloatingActionButton>(ViewIds.btnDone)?.hide()

        findViewById<ImageButton>(ViewIds.btnDone)?.setOnClickListener(ChooseAudioClickListener(1, this))

        audioFragmentAdapter = AudioPagerAdapter(this)
        findViewById<ViewPager2>(ViewIds.viewpager)?.adapter = audioFragmentAdapter

        val tabLayout = findViewById<com.google.android.material.tabs.TabLayout>(ViewIds.tablayout)
        val viewPager2 = findViewById<ViewPager2>(ViewIds.viewpager)

        // Position 0 gets the on-device label and icon, and position 1 gets the app-folder ones.
        // Any other position is left without text or icon, and the !! throws if the layout lacks
        // either view.
        val tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager2!!) { tab, position ->
            when (position){
                0-> {
                    tab.text = getString(R.string.on_device)
                    tab.icon = ContextCompat.getDrawable(this, DrawableIds.ic_sd_storage_24px)
                }
                1-> {
                    tab.text = getString(R.string.app_folder)
                    tab.icon = ContextCompat.getDrawable(this, DrawableIds.ic_folder_24px)

                }
            }
        }
        tabLayoutMediator.attach()

        // The request does not stop setup. The rest of onCreate runs whether or not the permission
        // is granted, and the answer is forwarded through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.storage_permission_explaination),
                    1004,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        //stream type before Lollipop, audio attributes from Lollipop on
        mediaPlayer = MediaPlayer()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
        } else {
            val attr = AudioAttributes.Builder()
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED).build()
            mediaPlayer?.setAudioAttributes(attr)
        }

        // This is a local extension, callable only inside onCreate. A null item is ignored and
        // current playback continues. The stop and reset steps come first because MediaPlayer only
        // accepts a new data source once it is back in the idle state. Only IOException is caught,
        // and on it isPlaying is set to false.
        fun ChooseAudioActivity.loadAudio(audio: AudioItem?) {
            if (audio != null) {
                try {
                    mediaPlayer?.let { mp ->
                        if (mp.isPlaying) mp.stop()
                        mp.reset()
                        mp.setDataSource(this, audio.uri)
                        mp.setVolume(1.0f, 1.0f)
                        mp.prepareAsync()
                        mp.setOnPreparedListener(this)
                    }
                } catch (e: IOException) {
                    viewModel.isPlaying.value = false
                    e.printStackTrace()
                }
            }
        }

        // LiveData also delivers a value that is already set when observation starts, so a
        // retained selection reloads and shows the done button.
        viewModel.selectedAudio.observe(this, object : Observer<AudioItem?> {
            override fun onChanged(t: AudioItem?) {
                loadAudio(t)
                findViewById<FloatingActionButton>(ViewIds.btnDone)?.show()
            }
        })

        findViewById<ImageButton>(ViewIds.btn_record)?.setOnClickListener(ChooseAudioClickListener(2, this))

        //init analytics
        analytics = FirebaseAnalytics.getInstance(this)
        analytics.setCurrentScreen(this, ChooseAudioActivity::class.java.simpleName,null)

    }

    /**
     * Sets isPlaying to true as soon as preparation finishes and playback begins. pausePlayer sets
     * it back to false.
     */
    override fun onPrepared(mp: MediaPlayer?) {
        viewModel.isPlaying.value = true
        mp?.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled recording leaves the tabs unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_RECORD -> {
                    val viewPager = findViewById<ViewPager2>(ViewIds.viewpager)
                    // Jumps without animation to tab 1, resets that fragment's selected position
                    // to 0, and then reloads its list.
                    viewPager?.setCurrentItem(1,false)
                    // If fragments[1] is null, both the selection reset and the reload are
                    // skipped.
                    audioFragmentAdapter.fragments[1]?.selectedPosition = 0
                    audioFragmentAdapter.fragments[1]?.loadAudios()
                }
            }
        }
    }

    public override fun onPause() {
        // Stops audible playback whenever the activity leaves the foreground and clears the
        // playing flag.
        pausePlayer()
        super.onPause()
    }

    override fun onDestroy() {
        // Removing the observer before releasing the player keeps a late selection change from
        // calling loadAudio on a released MediaPlayer. Exceptions from stop, reset or release are
        // printed so that super.onDestroy still runs.
        viewModel.selectedAudio.removeObservers(this)
        audioFragmentAdapter.fragments.clear()
        mediaPlayer?.let {
            try {
                if (it.isPlaying) it.stop()
                it.reset()
                it.release()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        super.onDestroy()
    }

    /**
     * Pauses only if the player is playing, so the position is kept for a later start. The playing
     * flag is cleared in every case.
     */
    fun pausePlayer() {
        viewModel.isPlaying.value = false
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.pause()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions receives the result for the storage request made in onCreate.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
