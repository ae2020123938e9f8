package app.audio

import android.app.Application
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri

import app.call.PromoData

import java.io.File
import java.util.Collections

suspend fun loadAudioFilesInAppFolder(viewModel: ChooseAudioViewModel): MutableList<PromoData>
{
    val list = mutableListOf<PromoData>()
    // May be null when storage is unavailable, and the result is then an empty list.
    val path = viewModel.getApplication<Application>().getExternalFilesDir(null)
    if (path?.exists() == false)
        path?.mkdir()
    path?.let { file ->
        val files = file.listFiles(Mp3FileFilter)
        val allFiles = mutableListOf<File>()
        files?.let { array -> allFiles.addAll(array) }
        if (allFiles.size > 1)
            // Sorts newest modified first. Zero or one file needs no sort.
            Collections.sort(allFiles, LastModifiedComparator)

        allFiles.forEachIndexed { index: Int, file: File ->
            val audio = PromoData()
            audio.title = file.name
            audio.imageUri = Uri.parse(file.absolutePath)
            audio.createdTime = index.toLong()
            audio.endTime = file.length()

            val context: Context = viewModel.getApplication<Application>()
            val retriever = MediaMetadataRetriever()
            var timeInMillis = 0L
            // A missing or non-numeric duration throws inside the try, so startTime stays 0.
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
                // Runs on failure too, so the retriever is always released.
                retriever.release()
            }
            audio.startTime = timeInMillis
            list.add(audio)
        }
    }
    return list
}
