package tasks

import camera.CameraSession
import preview.PreviewChannel

// Kind 4 answers a preview request with the session's texture.
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        (second as PreviewChannel.Reply).success((first as CameraSession).textureId)
    }
}
