/*
 * Checks that contract Uris map through UriRouter to the expected route enum constants. It also
 * checks the query parts those routes carry: the table or join text, whether the route is an item
 * route, and the group-by clause. One router is built per provider authority, with the enum class
 * listing that provider's routes, and each contract Uri is resolved against it. A final check runs
 * ColumnMapper over a projection to confirm that some column names are rewritten as subqueries and
 * real columns pass through unchanged.
 */
package com.solbetor.hcssmobile.material.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;

import app.diary.contract.DiaryContract;
import app.diary.contract.DiaryPaths;
import app.diary.contract.DiaryProjection;
import app.provider.ColumnMapper;
import app.provider.UriRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.solbetor.hcssmobile.AppTestRunner;

import routing.MaterialUri;

/**
 * The material and diary providers pick their table from the route their contract's Uri
 * resolves to.
 */
@RunWith(AppTestRunner.class)
public class ProviderRoutesTest {

    @Test
    public void materialContractUrisResolveToTheirRoutes() {
        // The router is built for the material authority, the authority the material contract Uris
        // resolve under.
        UriRouter<MaterialUri> router =
                new UriRouter<>("com.solbetor.hcssmobile.material", MaterialUri.class);

        assertEquals(MaterialUri.MATERIAL_ENTRY,
                router.resolve(MaterialContract.MaterialEntryContract.contentUri));
        // The plain entry route reads and writes the MaterialEntry table directly.
        assertEquals("MaterialEntry", router.resolve(MaterialContract.MaterialEntryContract.contentUri).table());
        assertEquals(MaterialUri.VENDOR, router.resolve(MaterialContract.VendorContract.contentUri));
        assertEquals(MaterialUri.MATERIAL_TEMPLATE,
                router.resolve(MaterialContract.MaterialTemplateContract.contentUri));

        // The list reads all entries joined with their template and cost code; one entry of it is
        // an item route.
        MaterialUri all = router.resolve(MaterialContract.MaterialEntryContract.allEntriesUri);
        assertEquals(MaterialUri.MATERIAL_ENTRY_ALL_ENTRIES, all);
        assertFalse(all.isItem());
        assertTrue(all.table().contains("JOIN MaterialTemplate"));
        assertTrue(all.table().contains("JOIN CostCode"));
        // Appending an id (7 here) to the all-entries Uri turns the joined list route into its
        // item route.
        MaterialUri one = router.resolve(
                ContentUris.withAppendedId(MaterialContract.MaterialEntryContract.allEntriesUri, 7));
        assertEquals(MaterialUri.MATERIAL_ENTRY_ALL_ENTRIES_ID, one);
        assertTrue(one.isItem());

        // Grouping by date and job collapses the joined rows to one per date and job pair.
        assertEquals("MaterialEntry.date, MaterialEntry.job_id",
                router.resolve(MaterialContract.MaterialEntryContract.withJobUri).groupBy());
    }

    @Test
    public void diaryContractUrisResolveToTheirRoutes() {
        UriRouter<DiaryPaths> router =
                new UriRouter<>("com.solbetor.hcssmobile.diary", DiaryPaths.class);

        assertEquals(DiaryPaths.DIARY, router.resolve(DiaryContract.DiaryColumns.diaryUri));
        assertEquals("Diary", router.resolve(DiaryContract.DiaryColumns.diaryUri).table());
        assertEquals(DiaryPaths.ENTITY_NOTE_INDEX,
                router.resolve(DiaryContract.EntityNoteIndexColumns.entityNoteIndexUri));
        // Phrases are written to the plain table; headers are read joined with their children.
        DiaryPaths phrases = router.resolve(DiaryContract.NotePhraseColumns.phraseUri);
        assertEquals("NoteIndex_Phrases", phrases.table());
        // A null group-by keeps each plain phrase row separate.
        assertNull(phrases.groupBy());
        DiaryPaths headers = router.resolve(DiaryContract.NotePhraseColumns.phraseHeaderUri);
        assertEquals(DiaryPaths.NOTE_INDEX_PHRASE_HEADER, headers);
        assertTrue(headers.table().contains("AS joined_note_index_phrase"));
        // The join yields one row per header and child; grouping by the header GUID folds these
        // back to one row per header.
        assertEquals("NoteIndex_Phrases.GUID", headers.groupBy());

        // The dialogs' count columns become subqueries whose placeholders take their first
        // arguments; real columns pass through.
        String[] mapped = new ColumnMapper<>(DiaryProjection.class).projectColumns(
                new String[] {"NoteIndex_Phrases.GUID", "existing_note_index_count", "tag_count"});
        // A real column is returned unchanged.
        assertEquals("NoteIndex_Phrases.GUID", mapped[0]);
        // This count takes two placeholders, the entity record id and the entity type id.
        assertTrue(mapped[1].endsWith("EntityNoteIndex.EntityRecordID = ? AND EntityNoteIndex.EntityTypeID = ?) AS existing_note_index_count"));
        // This count takes one placeholder, the quantity id.
        assertTrue(mapped[2].endsWith("ixnotia_quantity_tag.quantity_id = ?) AS tag_count"));
    }
}
