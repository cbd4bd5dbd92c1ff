/* Stand-in for the Flutter workmanager plugin's generated request (outside code): asks for a task that runs once under a unique name. */
package dev.fluttercommunity.workmanager.pigeon

class OneOffTaskRequest(val uniqueName: String, val taskName: String, val tags: List<String> = emptyList())
