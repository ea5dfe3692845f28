package app.equipment2

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

/** A scanned equipment code gives the equipment id the inspections screen filters on. */
@RunWith(AppTestRunner::class)
class EquipmentQrCodeTest {

    @Test
    fun plainCodeCarriesTheIdInItsLastSegment() {
        val code = EquipmentQrCode(Uri.parse("https://equipment.vendor.example/e/4f1c2a"))
        assertEquals("4f1c2a", code.info!!.equipmentId)
        assertNull(code.info!!.companyId)
    }

    @Test
    fun malformedAliasGivesNoInfo() {
        // An odd number of hex digits is refused before decryption, and a short one fails there.
        assertNull(EquipmentQrCode(Uri.parse("https://eq.vendor.example/e?alias=abc")).decryptAlias())
        assertNull(EquipmentQrCode(Uri.parse("https://eq.vendor.example/e?alias=abc")).info)
        assertNull(EquipmentQrCode(Uri.parse("https://eq.vendor.example/e?alias=0aff")).info)
    }
}
