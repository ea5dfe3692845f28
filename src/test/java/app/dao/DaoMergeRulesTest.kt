/*
 * Runs the Kotlin interface bodies of ConfigDao.saveSetting and EquipmentDao.saveEquipmentList
 * against java.lang.reflect.Proxy objects. Each proxy answers its query methods from a map or from
 * its arguments. It records the name and first argument of every other call, so the test can read
 * which writes the body made and with what row. runDefault reaches a body through the DefaultImpls
 * class and passes the proxy as the receiver, so every call the body makes on this goes back to
 * the proxy.
 */
package app.dao

import android.app.Application
import app.model3.Config
import app.model3.EmployeeJob
import com.solbetor.hcssmobile.api.models.HeavyJobPreference
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

/**
 * The DAOs' own merge rules: a server preference becomes one Config row per setting, and an
 * employee's job row keeps the local id already stored for the same employee and job.
 */
@RunWith(AppTestRunner::class)
class DaoMergeRulesTest {

    /** A DAO whose queries answer from [answers] and whose writes land in [written]. */
    private inline fun <reified T> dao(answers: Map<String, Any?>, written: MutableList<Pair<String, Any?>>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name in answers) answers[method.name] else { written += method.name to args?.get(0); null }
        } as T

    /** Runs the interface's own body of [name] (Kotlin keeps it in DefaultImpls). */
    private inline fun <reified T> runDefault(name: String, dao: T, arg: Any, argType: Class<*>) {
        // DefaultImpls holds static copies of the interface's bodied methods, with the receiver as
        // the first parameter. That is why getMethod lists T before the argument type and invoke
        // gets null as its target.
        Class.forName(T::class.java.name + "\$DefaultImpls")
            .getMethod(name, T::class.java, argType)
            .invoke(null, dao, arg)
    }

    @Test
    fun preferenceIsInsertedOnceThenUpdatedInPlace() {
        // The constructor's first three arguments become the setting, business unit and value that
        // the asserts below check. No assert checks the fourth.
        val pref = HeavyJobPreference("UseCostCodes", "bu-1", "true", "ignored")

        val firstWrites = mutableListOf<Pair<String, Any?>>()
        // findConfigIdBySetting answers null, meaning no stored row, so the body must write
        // exactly one insert whose Config has no id.
        runDefault("saveSetting", dao<ConfigDao>(mapOf("findConfigIdBySetting" to null), firstWrites), pref, HeavyJobPreference::class.java)
        val inserted = firstWrites.single()
        assertEquals("insertSetting", inserted.first)
        val row = inserted.second as Config
        assertNull(row.id)
        assertEquals("UseCostCodes", row.setting)
        assertEquals("true", row.value)
        assertEquals("bu-1", row.businessUnitId)
        // The timestamp is only checked to be positive, not compared with a fixed value.
        assertTrue(row.dateTimeStamp!! > 0)

        val secondWrites = mutableListOf<Pair<String, Any?>>()
        // With a stored id of 7, the same preference must update that row in place, so the written
        // Config carries id 7 instead of a null id.
        runDefault("saveSetting", dao<ConfigDao>(mapOf("findConfigIdBySetting" to 7L), secondWrites), pref, HeavyJobPreference::class.java)
        assertEquals("updateSetting", secondWrites.single().first)
        assertEquals(7L, (secondWrites.single().second as Config).id)
    }

    @Test
    fun employeeJobKeepsTheStoredIdForItsEmployeeAndJob() {
        val stored = EmployeeJob(41L, 5L, 9L, 2L, true, false, EmployeeJob.LibraryOverrideMode.DO_NOTHING, null)
        val incoming = EmployeeJob(null, 5L, 9L, 3L, false, true, EmployeeJob.LibraryOverrideMode.USE_LIBRARY, 12L)
        val fresh = EmployeeJob(null, 6L, 9L, null, true, false, EmployeeJob.LibraryOverrideMode.OVERRIDE_LIBRARY, null)
        val asked = mutableListOf<Pair<Long, Long>>()
        val written = mutableListOf<Pair<String, Any?>>()
        // getEquip is the only query answered here. It knows one stored row, for the argument pair
        // (5, 9), and returns null for any other pair. It also records each pair it is asked
        // about.
        val dao = Proxy.newProxyInstance(EquipmentDao::class.java.classLoader, arrayOf(EquipmentDao::class.java)) { _, method, args ->
            when (method.name) {
                "getEquip" -> {
                    asked += (args[0] as Long) to (args[1] as Long)
                    if (args[0] == 5L && args[1] == 9L) stored else null
                }
                else -> { written += method.name to args?.get(0); null }
            }
        } as EquipmentDao

        runDefault("saveEquipmentList", dao, listOf(incoming, fresh), List::class.java)

        // Each incoming row is looked up by its own pair, in list order, one query per row.
        assertEquals(listOf(5L to 9L, 6L to 9L), asked)
        assertEquals(listOf("upsertEmployeeJob", "upsertEmployeeJob"), written.map { it.first })
        // incoming takes the stored id 41 but keeps all of its other fields, so none of the stored
        // row's values are merged in. fresh finds no match and is written unchanged, with a null
        // id.
        assertEquals(incoming.copy(id = 41L), written[0].second)
        assertEquals(fresh, written[1].second)
    }
}
