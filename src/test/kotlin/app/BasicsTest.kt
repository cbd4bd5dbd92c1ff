/*
 * Robolectric tests of small pieces: database stubs that refuse work, a guard that skips an
 * operation once its signal is cancelled, and fixed tag, process name and resource id values.
 */
package app

import android.os.CancellationSignal
import app.auth.CancellationGuard
import app.database.SynchronizedDatabase
import app.database.UnavailableDatabase
import app.work.ForegroundTags
import app.work.ProcessUtils
import com.mirivex.beike.`R$drawable`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasicsTest {

    @Test
    fun openHelperStubsRefuse() {
        // The synchronized database fails already when constructed; the unavailable one gives no
        // open helper, and the three calls below each throw a null pointer.
        assertThrows(NullPointerException::class.java) { SynchronizedDatabase() }
        val database = UnavailableDatabase()
        assertNull(database.openHelper())
        assertThrows(NullPointerException::class.java) { database.writableDatabase() }
        assertThrows(NullPointerException::class.java) { database.getDatabaseName() }
        assertThrows(NullPointerException::class.java) { database.close() }
    }

    @Test
    fun guardRunsTheOperationOnlyWhileTheSignalIsNotCancelled() {
        var runs = 0
        val operation = { runs++; Unit }
        val guard = CancellationGuard()
        // A null signal and an uncancelled one both let the operation run, so runs is two, and it
        // stays two after cancel.
        guard(null, operation)
        val signal = CancellationSignal()
        guard(signal, operation)
        assertEquals(2, runs)
        signal.cancel()
        guard(signal, operation)
        assertEquals(2, runs)
    }

    @Test
    fun tagsProcessNameAndDrawableIds() {
        // The expected tag is 23 characters long, the length WorkLogger.tagWithPrefix cuts a tag
        // to after adding WM-.
        assertEquals("WM-WorkForegroundRunnab", ForegroundTags.TAG)
        assertEquals("org.robolectric.default", ProcessUtils.processName)
        assertEquals(0x7f080000, `R$drawable`.abc_ab_share_pack_mtrl_alpha)
        assertEquals(0x7f080129, `R$drawable`.ttdownloader_icon_yes)
    }
}
