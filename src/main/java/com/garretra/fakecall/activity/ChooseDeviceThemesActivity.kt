/*
 * Shows call-screen themes in tabs, and lets the user preview the selected device as an incoming
 * call, open the background editor, or email a request for a new device. On start the pager moves
 * to the tab whose theme id matches the saved device id rounded down to thousands. Every change to
 * DeviceInfoViewModel.selectedDeviceId is persisted through SelectedDeviceIdSaver. Preview and
 * edit both need READ_EXTERNAL_STORAGE. When it is missing they request it, and their
 * @AfterPermissionGranted codes let EasyPermissions call them again after a grant.
 */
package com.garretra.fakecall.activity


import com.solletra.fakecall.R
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.audio.DeviceInfoViewModel
import app.core.DeviceManager
import app.fakecall.MenuIds
import app.fakecall.ViewIds
import app.tabs.ThemePagerAdapter
import app.util.PrefsHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class ChooseDeviceThemesActivity : AppCompatActivity() {
    private val viewModel: DeviceInfoViewModel by viewModels()
    /**
     * Built as a field initializer with this activity. Its titles and themeIds lists are indexed
     * by tab position.
     */
    private val themeAdapter: ThemePagerAdapter = ThemePagerAdapter(this)

    /**
     * A stateless object holding no activity reference. It writes every deviceInfo change to the
     * "selected_device_id" preference.
     */
    private object SelectedDeviceIdSaver : Observer<Int> {
        override fun onChanged(t: Int) {
            PrefsHelper.put("selected_device_id",t)
        }
    }

    private companion object {
        private const val REQUEST_CODE_PREVIEW = 1003
        private const val REQUEST_CODE_EDIT_THEME = 1004
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_device_themes)
        setSupportActionBar(findViewById(ViewIds.toolbar))

        findViewById<ViewPager2>(ViewIds.viewPager)?.adapter = themeAdapter

        val tabLayout = findViewById<TabLayout>(ViewIds.tabLayout)
        val tabLayoutMediator = TabLayoutMediator(tabLayout!!, findViewById<ViewPager2>(ViewIds.viewPager)!!) { tab, position ->
            tab.text = themeAdapter.titles[position]
        }
        tabLayoutMediator.attach()

        findViewById<Toolbar>(ViewIds.toolbar)!!.setNavigationOnClickListener(ChooseDeviceThemesClickListener(0, this))

        findViewById<Button>(ViewIds.btnDone)?.setOnClickListener(ChooseDeviceThemesClickListener(1, this))
        findViewById<Button>(ViewIds.btnPreview)?.setOnClickListener(ChooseDeviceThemesClickListener(2, this))
        findViewById<ImageButton>(ViewIds.btn_edit_theme)?.setOnClickListener(ChooseDeviceThemesClickListener(3, this))

        val savedDeviceId = DeviceManager.instance.selectedDeviceId
        // round the device id down to its theme group
        val categoryId = (savedDeviceId / 1000) * 1000L

        // A saved id of 2015 gives categoryId 2000. If 2000 is absent from themeIds, indexOf
        // returns -1 and the pager stays on its first tab.
        val position = themeAdapter.themeIds.indexOf(categoryId.toInt())
        if (position != -1) {
            findViewById<ViewPager2?>(ViewIds.viewPager)?.setCurrentItem(position, false)
        }

        // Passing the activity as lifecycle owner means LiveData drops the observer when the
        // activity is destroyed.
        viewModel.selectedDeviceId.observe(this, SelectedDeviceIdSaver)
    }

    /**
     * The request code in the annotation matches the one passed to requestPermissions below, which
     * routes the grant back here.
     */
    @AfterPermissionGranted(REQUEST_CODE_PREVIEW)
    fun preview() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this,
                getString(R.string.storage_permission_explaination),
                REQUEST_CODE_PREVIEW,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            // Reads the device from DeviceManager, not from the ViewModel, so the preview follows
            // the selection DeviceManager reports.
            val device = DeviceManager.instance.selectedDevice
            val callIntent = Intent(this, device.targetClass)

            // The empty audio, photo and type strings, the fixed name, number and label, and the
            // option flags below make up placeholder call data for the preview.
            callIntent.putExtra("AUDIO_URI_KEY", "")
            callIntent.putExtra("PHOTO_URI_KEY", "")
            callIntent.putExtra("CONTACT_NAME_KEY", "Private Number")
            callIntent.putExtra("CONTACT_NUMBER_KEY", "000000000")
            callIntent.putExtra("CONTACT_TYPE_KEY", "")
            callIntent.putExtra("CONTACT_LABEL_KEY", "Mobile")

            callIntent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false)
            callIntent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true)
            callIntent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false)
            callIntent.putExtra("device_id", device.deviceId)
            // FLAG_ACTIVITY_NEW_TASK starts the call screen in a new task.
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(callIntent)
        }
    }

    @AfterPermissionGranted(REQUEST_CODE_EDIT_THEME)
    fun editTheme() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this,
                getString(R.string.storage_permission_explaination),
                REQUEST_CODE_EDIT_THEME,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            val intent = Intent(this, CustomBackgroundActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_select_devices, menu)
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which re-runs preview or editTheme after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * kind 0 (toolbar navigation) and kind 1 (done) both only finish, 2 runs preview and 3 runs
     * editTheme. host is cast on each click, so it must be a ChooseDeviceThemesActivity.
     */
    private class ChooseDeviceThemesClickListener(private val kind: Int, private val host: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            when (kind) {
                0 -> {
                    val host = host as ChooseDeviceThemesActivity
                    host.finish()
                }
                1 -> {
                    val host = host as ChooseDeviceThemesActivity
                    host.finish()
                }
                2 -> {
                    val host = host as ChooseDeviceThemesActivity
                    host.preview()
                }
                3 -> {
                    val host = host as ChooseDeviceThemesActivity
                    host.editTheme()
                }
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Only this item is handled here; every other item falls through to super.
        if (id == ViewIds.action_request_a_new_device) {
            FirebaseAnalytics.getInstance(this).logEvent("request_a_new_devices", null)
            Toast.makeText(this, "Please add 3 screenshots of incoming call on your phone", Toast.LENGTH_SHORT).show()
            val sendTo = Intent(Intent.ACTION_SENDTO)
            // An ACTION_SENDTO intent with mailto: data is resolved only by email apps.
            sendTo.data = Uri.parse("mailto:")
            sendTo.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
            sendTo.putExtra(Intent.EXTRA_SUBJECT, "Request a new device")

            // The body carries the manufacturer, model, device name and SDK level so the request
            // identifies the phone.
            sendTo.putExtra(Intent.EXTRA_TEXT, "Device Info:" + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.DEVICE + "\nAndroid version: " + Build.VERSION.SDK_INT + "\nPlease add 3 SCREENSHOTS")

            // When no app can handle the intent, nothing opens, but the method still returns true
            // and consumes the click.
            if (sendTo.resolveActivity(packageManager) != null) {
                startActivity(sendTo)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
