/*
 * Player metadata that holds only a title, which may be null.
 */
package playback

class PlayerMetadata(val title: String?)
