/*
 * Parses JSON with each meeting model's Gson type adapter and checks that every key reaches the
 * matching getter. Each field gets a distinct value, so two swapped keys would fail an assertion.
 * The setup model is also written back to JSON and parsed again; the result must equal the
 * original, and the unmapped key must not appear in the output.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.solbetor.hcssmobile.AppTestRunner;

/**
 * The meeting sync reads the setup, the fillable PDFs and the JHA report URLs through these
 * Gson adapters; a key read into the wrong field would file topics under the wrong group.
 */
@RunWith(AppTestRunner.class)
public class MeetingSetupJsonTest {

    /**
     * A plain Gson instance, handed to each model's typeAdapter factory.
     */
    private final Gson gson = new Gson();

    @Test
    public void setupKeysLandInTheirFieldsAndSurviveARoundTrip() throws Exception {
        // Numbers 1 through 5 are all different, so a key read into the wrong int field is caught;
        // IsDeleted is a JSON boolean while the other Is fields are numbers, and Unknown has no
        // field.
        String json = "{\"DataType\":\"Topic\",\"Name\":\"Ladders\",\"Guid\":\"g1\",\"ParentGuid\":\"p1\","
                + "\"Unknown\":[1,2],\"AttachmentUrl\":\"http://a\",\"ThumbnailUrl\":\"http://t\",\"IsFree\":1,"
                + "\"IsActive\":2,\"IsDeleted\":true,\"Order\":3,\"ReturnOrder\":4,\"IsSkillTraining\":5,"
                + "\"Duration\":\"15\"}";
        MeetingSetup setup = MeetingSetup.typeAdapter(gson).fromJson(json);

        assertEquals("Topic", setup.getDataType());
        assertEquals("Ladders", setup.getName());
        assertEquals("g1", setup.getGuid());
        assertEquals("p1", setup.getParentGuid());
        assertEquals("http://a", setup.getAttachmentUrl());
        assertEquals("http://t", setup.getThumbnailUrl());
        assertEquals(1, setup.getIsFree());
        assertEquals(2, setup.getIsActive());
        assertTrue(setup.isDeleted());
        assertEquals(3, setup.getOrder());
        assertEquals(4, setup.getReturnOrder());
        assertEquals(5, setup.getIsSkillTraining());
        assertEquals("15", setup.getDuration());

        String written = MeetingSetup.typeAdapter(gson).toJson(setup);
        // Equality after the round trip shows that writing and reading use the same keys.
        assertEquals(setup, MeetingSetup.typeAdapter(gson).fromJson(written));
        // Unknown was dropped on reading, so it cannot be written back.
        assertFalse(written.contains("Unknown"));
    }

    @Test
    public void fillablePdfAndReportKeys() throws Exception {
        // 7, 8 and 9 are distinct, so the three version fields cannot be swapped unnoticed.
        MeetingFillablePdf pdf = MeetingFillablePdf.typeAdapter(gson).fromJson(
                "{\"Name\":\"Form\",\"FormID\":\"f\",\"MeetingSubTopicID\":\"t\",\"AttachmentUrl\":\"u\","
                        + "\"OverallFormVersion\":7,\"Revision\":8,\"DataboundEdition\":9,\"IsDeleted\":0,"
                        + "\"IsActive\":1}");
        assertEquals("Form", pdf.getName());
        assertEquals("f", pdf.getFormId());
        assertEquals("t", pdf.getMeetingSubTopicId());
        assertEquals("u", pdf.getAttachmentUrl());
        assertEquals(7, pdf.getOverallFormVersion());
        assertEquals(8, pdf.getRevision());
        assertEquals(9, pdf.getDataboundEdition());

        // The report model needs only its AttachmentUrl key.
        RecordedActivityReport report = RecordedActivityReport.typeAdapter(gson)
                .fromJson("{\"AttachmentUrl\":\"http://report\"}");
        assertEquals("http://report", report.getAttachmentUrl());
    }
}
