/*
 * Queries external-storage music in MediaStore on the IO dispatcher, then publishes the list to
 * onDeviceAudioItems after returning to the caller's dispatcher.
 */
package app.audio

import android.provider.MediaStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOnDeviceItems(viewModel: ChooseAudioViewModel)
{
    val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val result = withContext(Dispatchers.IO) {
        return@withContext loadAllAudioFiles(viewModel, uri)
    }
    viewModel.onDeviceAudioItems.value = result
}
