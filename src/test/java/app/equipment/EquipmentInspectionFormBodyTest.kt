package app.equipment

import android.app.Application
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class EquipmentInspectionFormBodyTest {

    private val body = EquipmentInspectionFormBody("g1", "eq1", "form1", true)

    /** Fields come back in place after a parcel round trip. */
    @Test
    fun parcelRoundTripKeepsEveryField() {
        val parcel = Parcel.obtain()
        body.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(body, EquipmentInspectionFormBody.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    /** The server's names are used on the wire: "id" carries the guid. */
    @Test
    fun jsonUsesTheServerNames() {
        val json = Gson().toJson(body)
        assertTrue(json, json.contains("\"id\":\"g1\""))
        assertTrue(json, json.contains("\"inspectionFormId\":\"form1\""))
        assertEquals(body, Gson().fromJson(json, EquipmentInspectionFormBody::class.java))
    }
}
