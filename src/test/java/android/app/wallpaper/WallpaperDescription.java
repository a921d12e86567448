package android.app.wallpaper;

/**
 * Test-only placeholder for an API 36 class. Robolectric 4.18.1's wallpaper shadow names it in its
 * method signatures, and SDK 35's android-all lacks it, so without it WallpaperManager can't load
 * in tests. Nothing here uses it.
 */
public final class WallpaperDescription {
}
