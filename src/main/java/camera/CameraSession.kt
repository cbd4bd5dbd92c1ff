package camera

import java.util.concurrent.ExecutorService

/** An open camera, its task dispatcher and the texture its preview draws to. */
class CameraSession(val dispatcher: ExecutorService, val textureId: Long) {
    @Volatile
    var isOpen = true
}
