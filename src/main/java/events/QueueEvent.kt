/*
 * An event named by a single string and carrying nothing else.
 */
package events

class QueueEvent(val name: String)
