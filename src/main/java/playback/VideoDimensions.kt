/*
 * A player's video width and height, held as two ints.
 */
package playback

class VideoDimensions(val width: Int, val height: Int)
