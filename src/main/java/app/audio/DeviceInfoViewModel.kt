/*
 * Holds the selected device id as LiveData, copied once from the DeviceManager singleton when this
 * view model is created.
 */
package app.audio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.core.DeviceManager

class DeviceInfoViewModel(application: Application) : AndroidViewModel(application)
{
    val selectedDeviceId = MutableLiveData<Int>()

    init
    {
        selectedDeviceId.value = DeviceManager.getInstance().selectedDeviceId
    }
}
