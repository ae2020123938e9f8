/*
 * Reads the app-folder MP3 list on the IO dispatcher, then stores it in appFolderAudioItems after
 * returning to the caller's dispatcher.
 */
package app.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAppFolderItems(viewModel: ChooseAudioViewModel)
{
    val result = withContext(Dispatchers.IO) {
        return@withContext loadAudioFilesInAppFolder(viewModel)
    }
    viewModel.appFolderAudioItems.value = result
}
