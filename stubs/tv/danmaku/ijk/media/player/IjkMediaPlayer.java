/*
 * Stand-in for IjkPlayer's native player (there is no native player here): loading and profiling
 * do nothing.
 */
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {

    /**
     * Real IjkPlayer loads its native libraries here, once.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }
}
