package app.audio

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.call.AudioItem
import kotlinx.coroutines.launch

class ChooseAudioViewModel(application: Application) : AndroidViewModel(application)
{
    val onDeviceAudioItems = MutableLiveData<MutableList<AudioItem>>()
    val appFolderAudioItems = MutableLiveData<MutableList<AudioItem>>()
    val selectedAudio = MutableLiveData<AudioItem>()
    val isPlaying = MutableLiveData<Boolean>()

    /**
     * Only isPlaying is given a value here. The item lists come from the loader coroutines, and
     * selectedAudio starts without one.
     */
    init
    {
        isPlaying.value = false
    }

    fun loadOnDeviceItems()
    {
        viewModelScope.launch { app.audio.loadOnDeviceItems(this@ChooseAudioViewModel) }
    }

    fun loadAppFolderItems()
    {
        viewModelScope.launch { app.audio.loadAppFolderItems(this@ChooseAudioViewModel) }
    }
}
