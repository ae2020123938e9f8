package android.app.wallpaper;

/**
 * Host fix, tests only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its
 * method signatures, which android-all 35 lacks, so the first WallpaperManager call on SDK 35 fails
 * with NoClassDefFoundError. An empty class of that name lets the shadow load.
 */
public final class WallpaperDescription {
}
