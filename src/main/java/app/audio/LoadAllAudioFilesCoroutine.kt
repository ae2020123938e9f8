package app.audio

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

import app.core.AdsApplication
import app.call.PromoData

suspend fun loadAllAudioFiles(viewModel: ChooseAudioViewModel, uri: Uri): MutableList<PromoData>
{
    val list = mutableListOf<PromoData>()
    val cr = viewModel.getApplication<AdsApplication>().contentResolver
    val projection = arrayOf<String>(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE
    )
    // Keeps only rows flagged as music.
    val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"

    val cur = cr.query(uri, projection, selection, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC")
    // An empty result or a null cursor yields an empty list. The cursor is closed on both
    // branches.
    if (cur != null && cur.moveToFirst())
    {
        do
        {
            // Indexes follow the projection order, with DATA at 1 never read. createdTime holds
            // the _ID, startTime the duration and endTime the size.
            val audio = PromoData()
            audio.createdTime = cur.getLong(0)
            audio.title = cur.getString(2)
            audio.imageUri = ContentUris.withAppendedId(uri, audio.createdTime)
            audio.startTime = cur.getLong(3)
            audio.endTime = cur.getLong(4)
            list.add(audio)
        }
        while (cur.moveToNext())
        cur.close()
    }
    else
    {
        cur?.close()
    }
    return list
}
