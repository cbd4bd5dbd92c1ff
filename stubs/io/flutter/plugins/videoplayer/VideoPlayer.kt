/* Stand-in for video_player's player (a Flutter plugin, not rebuilt): a player by id. */
package io.flutter.plugins.videoplayer

class VideoPlayer(val id: Long)
