package android.app.wallpaper;

/**
 * Host fix, tests only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its
 * fields and methods, so on SDK 35 (whose android-all lacks it) WallpaperManager cannot even be
 * loaded. An empty class lets the shadow load; nothing on SDK 35 uses it.
 */
public final class WallpaperDescription {
}
