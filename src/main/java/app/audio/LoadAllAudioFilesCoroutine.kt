/*
 * Queries MediaStore at the given URI for rows marked as music, newest added first, and builds one
 * AudioItem per row with id, display name, duration, size and a per-item content URI. Nothing here
 * switches threads, so callers run it on the IO dispatcher.
 */
package app.audio

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

import app.core.AdsApplication
import app.call.AudioItem

suspend fun loadAllAudioFiles(viewModel: ChooseAudioViewModel, uri: Uri): MutableList<AudioItem>
{
    val list = mutableListOf<AudioItem>()
    val cr = viewModel.getApplication<AdsApplication>().contentResolver
    val projection = arrayOf<String>(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE
    )
    val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"

    val cur = cr.query(uri, projection, selection, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC")
    // A null cursor or an empty result skips the loop and returns an empty list, and the cursor is
    // closed on both branches.
    if (cur != null && cur.moveToFirst())
    {
        do
        {
            // Indexes follow the projection order, with DATA at 1 never read.
            val audio = AudioItem()
            audio.id = cur.getLong(0)
            audio.title = cur.getString(2)
            // The row id is appended to the queried URI, so id 42 yields that URI followed by /42.
            audio.uri = ContentUris.withAppendedId(uri, audio.id)
            audio.duration = cur.getLong(3)
            audio.size = cur.getLong(4)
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
