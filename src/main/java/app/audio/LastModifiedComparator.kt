/*
 * For lastModified values 5 and 9, compare returns 1, so the file with time 9 sorts before the
 * other.
 */
package app.audio

import java.io.File
import java.util.Comparator

object LastModifiedComparator : Comparator<File>
{
    public override fun compare(f1: File, f2: File): Int
    {
        val a = f1.lastModified()
        val b = f2.lastModified()
        return 0 - (if (a < b) -1 else if (a == b) 0 else 1) // newest first
    }
}
