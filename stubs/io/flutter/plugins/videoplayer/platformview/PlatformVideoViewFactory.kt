/* Stand-in for video_player's platform view factory (a Flutter plugin, not rebuilt): how it finds a player by id. */
package io.flutter.plugins.videoplayer.platformview

import io.flutter.plugins.videoplayer.VideoPlayer

class PlatformVideoViewFactory {
    interface VideoPlayerProvider {
        fun getVideoPlayer(id: Long?): VideoPlayer?
    }
}
