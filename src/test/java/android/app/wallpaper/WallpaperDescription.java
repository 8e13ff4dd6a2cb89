package android.app.wallpaper;

/**
 * The host's, not the app's: Robolectric 4.18.1's WallpaperManager shadow names this class of a
 * newer SDK than 35, so any WallpaperManager use fails without it.
 */
public final class WallpaperDescription {
}
