/*
 * Holds a video's width and height as two unchanging ints.
 */
package media

class VideoSize(val width: Int, val height: Int)
