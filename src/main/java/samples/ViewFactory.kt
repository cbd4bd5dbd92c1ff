package samples

import app.dispatch2.EventInfo

class ViewFactory {
    /** Gets each sample by id. */
    interface ViewCallback {
        fun onSample(id: Long, info: EventInfo)
    }
}
