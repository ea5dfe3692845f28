package app.dao

import android.app.Application
import app.model3.FormAnswer
import app.model3.InspectionForm
import com.solbetor.hcssmobile.inspections.api.models.InspectionTemplate
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

/**
 * The DAO interfaces' own upsert rules for the forms and inspections jobs: a form answer is stored
 * only with text and keeps its row once stored; inspection templates update the forms already
 * stored under their guid and become new forms of the business unit otherwise.
 */
@RunWith(AppTestRunner::class)
class UpsertRulesTest {

    /** A DAO whose queries answer from [answers] and whose writes land in [written]. */
    private inline fun <reified T> dao(answers: Map<String, Any?>, written: MutableList<Pair<String, Any?>>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name in answers) answers[method.name] else { written += method.name to args?.get(0); 11L }
        } as T

    /** The proxies never suspend, so the interface's suspend bodies run to their end at once. */
    private val noWait = object : Continuation<Any?> {
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    @Test
    fun formAnswerIsStoredOnlyWithTextAndKeepsItsRow() {
        val blank = FormAnswer(null, 4L, 9L, " ", null)
        val nothing = mutableListOf<Pair<String, Any?>>()
        assertEquals(-1L, dao<FormDao2>(mapOf("getAnswer" to null), nothing).upsertFormAnswerDefault(blank))
        assertTrue(nothing.isEmpty())

        val inserted = mutableListOf<Pair<String, Any?>>()
        val answer = FormAnswer(null, 4L, 9L, "yes", null)
        assertEquals(11L, dao<FormDao2>(mapOf("getAnswer" to null), inserted).upsertFormAnswerDefault(answer))
        assertEquals("insertAnswer", inserted.single().first)
        val row = inserted.single().second as FormAnswer
        assertEquals("yes", row.answer)
        assertNotNull(row.guid)

        val stored = FormAnswer(23L, 4L, 9L, "yes", "guid-23")
        val updated = mutableListOf<Pair<String, Any?>>()
        assertEquals(23L, dao<FormDao2>(mapOf("getAnswer" to stored), updated).upsertFormAnswerDefault(blank))
        assertEquals("updateAnswer" to blank.copy(id = 23L, guid = "guid-23"), updated.single())
    }

    @Test
    fun inspectionTemplatesUpdateStoredFormsAndAddNewOnes() {
        val stored = InspectionForm(7L, "Daily", 1L, "Truck", 0L, "g-1", 3L, true, false, 1L, true, 0L, false)
        val known = InspectionTemplate(0L, "g-1", "Daily walk-around", "Truck", true, 2L, false, false)
        val fresh = InspectionTemplate(0L, "g-2", "Crane", "Crane", false, 5L, true, true)
        val written = mutableListOf<Pair<String, Any?>>()
        val inspections = dao<InspectionsDao>(mapOf("getFormsByBusinessUnit" to listOf(stored)), written)

        Class.forName(InspectionsDao::class.java.name + "\$DefaultImpls")
            .getMethod("upsert", InspectionsDao::class.java, Long::class.javaPrimitiveType,
                Array<InspectionTemplate>::class.java, Continuation::class.java)
            .invoke(null, inspections, 3L, arrayOf(known, fresh), noWait)

        assertEquals(listOf("replaceForms", "replaceFormRecords"), written.map { it.first })
        assertArrayEquals(arrayOf(known.copy(id = 7L)), written[0].second as Array<*>)
        assertArrayEquals(
            arrayOf(InspectionForm(0L, "Crane", 0L, "Crane", 0L, "g-2", 3L, false, true, 5L, false, 0L, true)),
            written[1].second as Array<*>
        )
    }

    /** Runs FormDao2's own body of upsertFormAnswer (Kotlin keeps it in DefaultImpls). */
    private fun FormDao2.upsertFormAnswerDefault(answer: FormAnswer): Long =
        Class.forName(FormDao2::class.java.name + "\$DefaultImpls")
            .getMethod("upsertFormAnswer", FormDao2::class.java, FormAnswer::class.java)
            .invoke(null, this, answer) as Long
}
