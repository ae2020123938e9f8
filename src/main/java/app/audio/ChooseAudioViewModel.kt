package app.audio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.call.PromoData

class ChooseAudioViewModel(application: Application) : AndroidViewModel(application)
{
    val onDeviceAudioItems = MutableLiveData<MutableList<PromoData>>()
    val appFolderAudioItems = MutableLiveData<MutableList<PromoData>>()
    val selectedAudio = MutableLiveData<PromoData>()
    val isLoading = MutableLiveData<Boolean>()

    /**
     * Only isLoading is given a value here. The item lists come from the loader coroutines, and
     * selectedAudio starts without one.
     */
    init
    {
        isLoading.k(false)
    }
}
