/*
 * Accepts names ending in lowercase .mp3, so SONG.MP3 is rejected.
 */
package app.audio

import java.io.File
import java.io.FilenameFilter

object Mp3FileFilter : FilenameFilter
{
    public override fun accept(dir: File?, name: String): Boolean
    {
        return name.endsWith(".mp3")
    }
}
