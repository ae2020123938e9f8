/*
 * Lists the .mp3 files in the app's external files directory, creating the directory if it is
 * missing, and sorts them newest first. Each file becomes an AudioItem whose duration is read from
 * the file's metadata. If getExternalFilesDir returns null, the list comes back empty.
 */
package app.audio

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

import app.call.AudioItem

import java.io.File
import java.util.Collections

suspend fun loadAudioFilesInAppFolder(viewModel: ChooseAudioViewModel): MutableList<AudioItem>
{
    val list = mutableListOf<AudioItem>()
    val path = viewModel.getApplication<Application>().getExternalFilesDir(null)
    if (path?.exists() == false)
        path?.mkdir()
    path?.let { file ->
        val files = file.listFiles(Mp3FileFilter)
        val allFiles = mutableListOf<File>()
        files?.let { array -> allFiles.addAll(array) }
        // Zero or one file cannot change order, so the sort is skipped.
        if (allFiles.size > 1)
            Collections.sort(allFiles, LastModifiedComparator)

        allFiles.forEachIndexed { index: Int, file: File ->
            val audio = AudioItem()
            audio.title = file.name
            // A plain path parsed this way has no scheme, unlike the Uri.fromFile value passed to
            // the retriever below.
            audio.uri = Uri.parse(file.absolutePath)
            // Ids are positions in the sorted order, so they restart at 0 on every load.
            audio.id = index.toLong()
            audio.size = file.length()

            val context: Context = viewModel.getApplication<Application>()
            val retriever = MediaMetadataRetriever()
            var timeInMillis = 0L
            // A missing or non-numeric duration throws inside the try, so duration stays 0.
            try
            {
                retriever.setDataSource(context, Uri.fromFile(file))
                val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                timeInMillis = time!!.toLong()
            }
            catch (ex: java.lang.Exception)
            {
                ex.printStackTrace()
            }
            finally
            {
                // Runs whether or not extraction failed, so each file's retriever is released
                // before the next one is created.
                retriever.release()
            }
            audio.duration = timeInMillis
            list.add(audio)
        }
    }
    return list
}
