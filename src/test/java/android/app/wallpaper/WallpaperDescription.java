package android.app.wallpaper;

/**
 * Host shim: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class, which the SDK 35
 * runtime lacks, so WallpaperManager fails to load without it (robolectric issue 11520).
 */
public final class WallpaperDescription {
}
