package app.dispatch2

class ValueObservers {
    /** Told when an observed value changes. */
    interface ChangeListener {
        fun onValueChanged(oldValue: Any?, newValue: Any?)
    }
}
