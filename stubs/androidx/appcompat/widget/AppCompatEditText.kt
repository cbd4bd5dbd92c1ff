/* Stand-in for appcompat's AppCompatEditText (outside code): the platform EditText. */
package androidx.appcompat.widget

import android.content.Context
import android.widget.EditText

open class AppCompatEditText(context: Context) : EditText(context)
