package com.solbetor.hcssmobile.inspections.provider

import android.app.Application
import android.content.ContentUris
import app.provider.UriRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

/** The provider's URIs, as the screens build them, reach the route and table they mean. */
@RunWith(AppTestRunner::class)
class InspectionsRoutesTest {

    private val router = UriRouter(InspectionsContract.authorityUri.authority!!, InspectionsUriType::class.java)

    @Test
    fun contractUrisResolveToTheirTables() {
        assertEquals(InspectionsUriType.INSPECTION, router.resolve(InspectionsContract.InspectionUri.uri))
        assertEquals("InspectionForm", router.resolve(InspectionsContract.TemplateUri.uri).table())
        assertEquals("InspectionFormCategory", router.resolve(InspectionsContract.ItemCategoryUri.uri).table())
        assertEquals("InspectionFormItem", router.resolve(InspectionsContract.TemplateItemUri.uri).table())
        assertEquals("InspectionItem", router.resolve(InspectionsContract.ItemUris.itemUri).table())
        assertFalse(router.resolve(InspectionsContract.InspectionUri.uri).isItem())
    }

    /** The edit screen writes the PDF file name through inspection/<id>: one row of Inspection. */
    @Test
    fun appendedIdAddressesOneRow() {
        val one = router.resolve(ContentUris.withAppendedId(InspectionsContract.InspectionUri.uri, 42))
        assertEquals(InspectionsUriType.INSPECTION_ID, one)
        assertEquals("Inspection", one.table())
        assertTrue(one.isItem())
        val followUp = router.resolve(ContentUris.withAppendedId(InspectionsContract.ItemUris.followUpUri, 7))
        assertEquals("InspectionItem", followUp.table())
        assertTrue(followUp.isItem())
    }

    /** Every route has its own match code, or the router would hand one route's URIs to another. */
    @Test
    fun routeCodesAreDistinct() {
        val codes = InspectionsUriType.values().map { it.code() }
        assertEquals(codes.size, codes.toSet().size)
    }
}
