/*
 * Downloads one JHA template activity from the service and copies it into both the local template
 * tables and an already created recorded activity. onHandleIntent reads the template guid and the
 * recorded-activity uri from the intent and builds a request from the user's credentials and
 * current business unit code. It runs the request synchronously, waits on
 * BackgroundRefreshService's latch when one is set, passes the response to storeTemplate, and then
 * sends a local broadcast carrying the recorded-activity uri. storeTemplate uses findIdByGuid
 * throughout to turn server guids into local integer IDs, and treats 0 as not stored yet. Both
 * methods read the shared resolver field, which onHandleIntent assigns before using them.
 */
package com.solbetor.hcssmobile.safety.jha;

import app.jha.JhaActivityTemplateDownloadBase;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.data.AccountStoreProvider;
import app.data.LocalDatabase;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import retrofit2.Response;

import com.solbetor.hcssmobile.businessobjects.AccountUser;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedHazardsCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedPpeCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedStepColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedStepDetailColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedToolsEquipmentColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateActivityColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateActivityHazardsCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateActivityPpeCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateHazardCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplatePpeCheckboxItemColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateStepColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateStepDetailColumns;
import com.solbetor.hcssmobile.provider.HdmContract.JhaTemplateToolsEquipmentColumns;
import com.solbetor.hcssmobile.service.refreshservices.BackgroundRefreshService;
import com.solbetor.hcssmobile.service.requests.ActivityDataRequest;
import com.solbetor.hcssmobile.service.requests.ServiceRequest;
import com.solbetor.hcssmobile.service.responses.JhaActivityResponse;
import com.solbetor.hcssmobile.service.responses.JhaActivityResponse.ActivityEnvelope;
import com.solbetor.hcssmobile.service.responses.JhaActivityResponse.ActivityStep;
import com.solbetor.hcssmobile.service.responses.JhaActivityResponse.HazardControl;
import com.solbetor.hcssmobile.service.responses.JhaActivityResponse.SectionItemLink;
import com.solbetor.hcssmobile.service.responses.JhaActivityResponse.ToolEquipment;
import com.solbetor.hcssmobile.service.responses.SafetyActivity;

import hcss.service.api.FieldParameter;
import hcss.service.api.HcssRequestApi;
import payload.ParameterList;
import dagger.internal.Preconditions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class JhaActivityTemplateDownload extends JhaActivityTemplateDownloadBase {
    /**
     * Shared by findIdByGuid and storeTemplate; it is null until onHandleIntent assigns it, so any
     * other caller must set it first.
     */
    public ContentResolver resolver;
    /**
     * Its config store gives the current business unit whose code is sent with the request.
     */
    public AccountStoreProvider authProvider;
    /**
     * Builds the call whose execute() fetches the activity data.
     */
    public HcssRequestApi apiClient;

    /**
     * Queries only the ID column of rows whose Guid equals guid and returns the first row's ID. It
     * returns 0 when the cursor is null or empty, and callers rely on that 0 to mean "no local
     * row". If several rows share the guid, only the first is used. The cursor is closed on both
     * non-null paths.
     */
    public final int findIdByGuid(Uri baseUri, String guid){
        int id = 0;
        String[] colName= {"ID"};
        Cursor cursor = resolver.query(baseUri, colName, "(Guid == ?)", new String[]{guid}, null);
        if (cursor != null && cursor.moveToFirst()){
            int col = cursor.getColumnIndex("ID");
            id = cursor.getInt(col);
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return id;
    }

    /**
     * Returns without writing anything when the body or its data is null. The recorded activity id
     * is the uri's last numeric segment, so .../42 gives 42, and every recorded row written below
     * points at it. Each of the four sections is skipped when its list is null.
     */
    public final void storeTemplate(Response<JhaActivityResponse> responseWrapper, Uri newRecordedActivityUri){
        if(responseWrapper.body() == null || responseWrapper.body().getData() == null) return;
        ActivityEnvelope envelope = responseWrapper.body().getData();
        long newRecordedActivityId = ContentUris.parseId(newRecordedActivityUri);
        SafetyActivity activity = envelope.getActivity();
        List<ActivityStep> activitySteps = envelope.getSteps();
        List<SectionItemLink> sectionItemLinks = envelope.getSectionItems();
        List<HazardControl> hazards = envelope.getHazardControls();
        List<ToolEquipment> allToolsAndEquipment = envelope.getToolEquipment();
        // Updates the existing recorded activity row in place rather than inserting one, so the
        // header fields of the template overwrite the recorded row's current values.
        if(activity != null){
            ContentValues values = new ContentValues();
            values.put("FormName", activity.getFormNumber());
            values.put("Name", activity.getDisplayName());
            values.put("Notes", activity.getNote());
            values.put("ShowControls", activity.isShowControl());
            values.put("ShowHazards", activity.isShowHazard());
            values.put("ShowSteps", activity.isShowSteps());
            resolver.update(newRecordedActivityUri, values, null, null);
        }

        // Each live link becomes a template row plus a recorded row in either the PPE or the
        // hazard tables. It goes to PPE when its section item guid resolves in the PPE checkbox
        // table and to hazards otherwise. Rows are gathered in lists and written only after the
        // loop.
        if(sectionItemLinks != null){
            Uri templatePpeItems = JhaTemplateActivityPpeCheckboxItemColumns.uri;
            Uri templateHazardItems = JhaTemplateActivityHazardsCheckboxItemColumns.uri;
            Uri recordedPpe = JhaRecordedPpeCheckboxItemColumns.uri;
            Uri recordedHazards = JhaRecordedHazardsCheckboxItemColumns.uri;
            ArrayList<ContentValues> recordedPpeValues = new ArrayList<>();
            ArrayList<ContentValues> templatePpeValues = new ArrayList<>();
            ArrayList<ContentValues> recordedHazardValues = new ArrayList<>();
            ArrayList<ContentValues> templateHazardValues = new ArrayList<>();

            for(SectionItemLink link: sectionItemLinks){
                // A deleted link is removed from both template tables, because its table is not
                // known here, and gets no recorded row.
                if(link.isDeleted()){
                    getContentResolver().delete(templatePpeItems,
                            "ID=?",
                            new String[]{link.getItemId()});
                    getContentResolver().delete(templateHazardItems,
                            "ID=?",
                            new String[]{link.getItemId()});
                    continue;
                }
                ContentValues values = new ContentValues();
                ContentValues entry = new ContentValues();
                String activityGuid = link.getActivityId();
                // An activity guid with no local match stores TemplateActivityId 0.
                int templateActivityId = findIdByGuid(JhaTemplateActivityColumns.uri, activityGuid);
                values.put("Guid", link.getItemId());
                values.put("TemplateActivityId", templateActivityId);
                String guid = link.getItemId();
                // The PPE table is checked before the hazard table. A found ID is put into the
                // values, so the later bulk insert carries the existing row's ID instead of
                // letting a new one be assigned.
                int existingActivitySectionItemId = findIdByGuid(templatePpeItems, guid);
                if(existingActivitySectionItemId == 0) existingActivitySectionItemId = findIdByGuid(templateHazardItems, guid);
                if(existingActivitySectionItemId != 0) values.put("ID", existingActivitySectionItemId);

                String sectionGuid = link.getActivitySectionItemId();
                int templatePfaId = findIdByGuid(JhaTemplatePpeCheckboxItemColumns.uri, sectionGuid);
                // A nonzero PPE id decides the branch. Every other link goes to the hazard branch,
                // even when the hazard lookup also returns 0.
                if(templatePfaId != 0){
                    values.put("TemplateCheckboxItemId", templatePfaId);
                    entry.put("RecordedActivityId", newRecordedActivityId);
                    entry.put("TemplateCheckboxItemId", templatePfaId);
                    Uri uri = JhaTemplatePpeCheckboxItemColumns.uri;
                    uri = ContentUris.withAppendedId(uri, templatePfaId);
                    // The item's display name is read from its checkbox row, addressed by
                    // appending the id to the table uri.
                    Cursor cursor = resolver.query(uri, new String[]{"Name"}, null, null, null);
                    cursor.moveToFirst();
                    // With no checkbox row, the link is logged and skipped, so neither its
                    // template row nor its recorded row is written.
                    if(cursor.getCount() == 0){
                        Log.w("JhaTemplateDownload", "section item with guid " + link.getItemId() + " does not exist.  Maybe HDM forgot to delete it from the template");
                        continue;
                    }
                    // The recorded row keeps its own copy of the name and does not read it through
                    // the template.
                    entry.put("Name", cursor.getString(cursor.getColumnIndex("Name")));
                    cursor.close();
                    recordedPpeValues.add(entry);
                    templatePpeValues.add(values);
                }
                else {
                    String hazardGuid = link.getActivitySectionItemId();
                    Uri templateHazardUri = JhaTemplateHazardCheckboxItemColumns.uri;
                    // The hazard checkbox id can be 0 here when the guid is unknown, and that 0 is
                    // stored as TemplateCheckboxItemId.
                    int templateHazardId = findIdByGuid(templateHazardUri, hazardGuid);
                    values.put("TemplateCheckboxItemId", templateHazardId);
                    entry.put("RecordedActivityId", newRecordedActivityId);
                    entry.put("TemplateCheckboxItemId", templateHazardId);
                    Uri uri = JhaTemplateHazardCheckboxItemColumns.uri;
                    uri = ContentUris.withAppendedId(uri, templateHazardId);
                    Cursor cursor = resolver.query(uri, new String[]{"Name"}, null, null, null);
                    cursor.moveToFirst();
                    if(cursor.getCount() == 0){
                        Log.w("JhaTemplateDownload", "section item with guid " + link.getItemId() + " does not exist.  Maybe HDM forgot to delete it from the template");
                        continue;
                    }
                    entry.put("Name", cursor.getString(cursor.getColumnIndex("Name")));
                    cursor.close();
                    recordedHazardValues.add(entry);
                    templateHazardValues.add(values);
                }
            }
            // Template tables are written before recorded tables. Each list is passed even when it
            // is empty.
            ContentValues[] sarray = new ContentValues[templatePpeValues.size()];
            templatePpeValues.toArray(sarray);
            resolver.bulkInsert(templatePpeItems, sarray);

            sarray = new ContentValues[templateHazardValues.size()];
            templateHazardValues.toArray(sarray);
            resolver.bulkInsert(templateHazardItems, sarray);

            sarray = new ContentValues[recordedPpeValues.size()];
            recordedPpeValues.toArray(sarray);
            resolver.bulkInsert(recordedPpe, sarray);

            sarray = new ContentValues[recordedHazardValues.size()];
            recordedHazardValues.toArray(sarray);
            resolver.bulkInsert(recordedHazards, sarray);
        }

        // Steps are written one at a time rather than in bulk, because each step's local template
        // ID and recorded ID are needed as the parent keys of its hazard and control details.
        if(activitySteps != null){
            Uri templateStepsUri = JhaTemplateStepColumns.uri;
            Uri recordedSteps = JhaRecordedStepColumns.uri;
            for (ActivityStep step: activitySteps) {
                // If the record has been deleted or if step name is null, delete associate record and ignore it.
                if(step.isDeleted() || step.getName() == null) {
                    getContentResolver().delete(JhaRecordedStepColumns.uri,
                            "ID=?",
                            new String[]{step.getItemId()});
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("Name", step.getName());
                values.put("Guid", step.getItemId());
                values.put("SortOrder", step.getOrder());

                String activityGuid = step.getActivityId();
                int activityTemplateId = findIdByGuid(JhaTemplateActivityColumns.uri, activityGuid);
                values.put("ActivityTemplateId", activityTemplateId);
                // Becomes the template step's local ID on both paths: the found ID on update, or
                // the id parsed from the insert uri.
                long existingId = findIdByGuid(templateStepsUri, step.getItemId());

                if(existingId != 0){
                    Uri uri = ContentUris.withAppendedId(templateStepsUri, existingId);
                    resolver.update(uri, values, null, null);
                }
                else{
                    Uri insertUri = resolver.insert(templateStepsUri, values);
                    existingId = ContentUris.parseId(insertUri);
                }

                ContentValues recordedStepValues = new ContentValues();
                recordedStepValues.put("Name", step.getName());
                recordedStepValues.put("SortOrder", step.getOrder());
                recordedStepValues.put("RecordedActivityId", newRecordedActivityId);
                // A fresh recorded step is inserted for every live step on each run, with no
                // lookup for an existing one.
                Uri recordedStepInsertUri = resolver.insert(recordedSteps, recordedStepValues);
                long recordedStepId = ContentUris.parseId(recordedStepInsertUri);

                // The whole hazard list is scanned once per step, and a detail is kept only for
                // the step whose item id it names. For example, 3 steps and 10 hazard controls
                // make 30 checks. Deleted controls are deleted again on each step's pass.
                if(hazards != null){
                    Uri templateHazardAndControls = JhaTemplateStepDetailColumns.uri;
                    Uri recordedHazardAndControls = JhaRecordedStepDetailColumns.uri;
                    ArrayList<ContentValues> recordedValues = new ArrayList<>();
                    ArrayList<ContentValues> templateValues = new ArrayList<>();
                    for(HazardControl hazardControl: hazards){
                        // Delete any records marked for deletion and continue loop.
                        if(hazardControl.isDeleted()) {
                            getContentResolver().delete(JhaTemplateStepDetailColumns.uri,
                                    "Guid=?",
                                    new String[]{hazardControl.getItemId()});
                            continue;
                        }
                        if(hazardControl.getActivityStepId().equals(step.getItemId())){
                            ContentValues hazardValues = new ContentValues();
                            hazardValues.put("Guid", hazardControl.getItemId());
                            hazardValues.put("ControlText", hazardControl.getControl());
                            hazardValues.put("HazardText", hazardControl.getHazard());
                            hazardValues.put("SortOrder", hazardControl.getOrder());
                            hazardValues.put("RiskAssessmentCode", hazardControl.getRisk());
                            // Links the template detail to the step ID resolved above, whether
                            // that step was updated or just inserted.
                            hazardValues.put("TemplateStepId", existingId);
                            int existingHazardId = findIdByGuid(templateHazardAndControls, hazardControl.getItemId());
                            // As with section items, a known guid makes the bulk insert carry the
                            // existing row's ID.
                            if (existingHazardId != 0) hazardValues.put("ID", existingHazardId);
                            templateValues.add(hazardValues);

                            //recorded step detail
                            ContentValues swpValues = new ContentValues();
                            swpValues.put("HazardText", hazardControl.getHazard());
                            swpValues.put("ControlText", hazardControl.getControl());
                            swpValues.put("SortOrder", hazardControl.getOrder());
                            swpValues.put("RecordedStepId", recordedStepId);
                            swpValues.put("RiskAssessmentCode", hazardControl.getRisk());
                            recordedValues.add(swpValues);
                        }
                    }

                    // These bulk inserts run once per step and hold only that step's details.
                    ContentValues[] sarray = new ContentValues[templateValues.size()];
                    templateValues.toArray(sarray);
                    resolver.bulkInsert(templateHazardAndControls, sarray);

                    sarray = new ContentValues[recordedValues.size()];
                    recordedValues.toArray(sarray);
                    resolver.bulkInsert(recordedHazardAndControls, sarray);
                }
            }
        }

        // Follows the same pattern as the section items but with a single template table and a
        // single recorded table. A deleted entry is removed from the template table only.
        if(allToolsAndEquipment != null){
            Uri allToolsAndEquipmentUri = JhaTemplateToolsEquipmentColumns.uri;
            Uri recordedToolsAndEquipmentUri = JhaRecordedToolsEquipmentColumns.uri;
            ArrayList<ContentValues> recordedToolsAndEquipmentValues = new ArrayList<>();
            ArrayList<ContentValues> allToolsAndEquipmentValues = new ArrayList<>();
            for(ToolEquipment equip: allToolsAndEquipment){
                if(equip.isDeleted()){
                    getContentResolver().delete(allToolsAndEquipmentUri,
                            "ID=?",
                            new String[]{equip.getItemId()});
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("EquipmentText", equip.getEquipment());
                values.put("Guid", equip.getItemId());
                values.put("InspectionText", equip.getInspection());
                values.put("SortOrder", equip.getOrder());
                values.put("TrainingText", equip.getTraining());

                String activityGuid = equip.getActivityId();
                int templateActivityId = findIdByGuid(JhaTemplateActivityColumns.uri, activityGuid);
                // An unknown activity guid stores 0 here.
                values.put("TemplateActivityId", templateActivityId);

                // Reuse the local id of an already stored template entry
                int existingEquipmentId = findIdByGuid(allToolsAndEquipmentUri, equip.getItemId());
                if (existingEquipmentId != 0) values.put("ID", existingEquipmentId);
                allToolsAndEquipmentValues.add(values);

                // The recorded copy has no guid and no template link. It holds only the text, the
                // order and the recorded activity id.
                ContentValues recordedAllToolsAndEquipmentValues = new ContentValues();
                recordedAllToolsAndEquipmentValues.put("EquipmentText", equip.getEquipment());
                recordedAllToolsAndEquipmentValues.put("TrainingText", equip.getTraining());
                recordedAllToolsAndEquipmentValues.put("InspectionText", equip.getInspection());
                recordedAllToolsAndEquipmentValues.put("RecordedActivityId", newRecordedActivityId);
                recordedAllToolsAndEquipmentValues.put("SortOrder", equip.getOrder());
                recordedToolsAndEquipmentValues.add(recordedAllToolsAndEquipmentValues);

            }
            // Template rows are written before recorded rows, and empty arrays are still passed.
            ContentValues[] sarray = new ContentValues[allToolsAndEquipmentValues.size()];
            allToolsAndEquipmentValues.toArray(sarray);
            resolver.bulkInsert(allToolsAndEquipmentUri, sarray);

            sarray = new ContentValues[recordedToolsAndEquipmentValues.size()];
            recordedToolsAndEquipmentValues.toArray(sarray);
            resolver.bulkInsert(recordedToolsAndEquipmentUri, sarray);
        }
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Must come first, since storeTemplate and findIdByGuid read this field.
        resolver = getContentResolver();
        LocalDatabase.openDatabase(this);
        AccountUser user = AccountUser.AccountUserFactory.fromContext(this);
        // The code of the current business unit is what the service is queried with.
        String businessHierarchy = LocalDatabase.loadBusinessUnit(authProvider.getConfigStore().getCurrentBusinessUnitFor(this)).code;
        String jhaTemplateGuid = intent.getStringExtra("jhaTemplateGuidKey");
        // storeTemplate parses this uri's last segment as the recorded activity id, so it has to
        // end in a numeric id.
        Uri newRecordedActivityUri = intent.getParcelableExtra("newRecordedJhaUri");
        ActivityDataRequest.ActivityDataBuilder builder = (ActivityDataRequest.ActivityDataBuilder) new ActivityDataRequest.ActivityDataBuilder()
                .withCredentials(user.userGuid, user.passCode, user.companyGuid);
        builder.businessUnitCode = businessHierarchy;
        builder.activityId = jhaTemplateGuid;
        // Runs before any network work. A null business unit code or guid throws
        // NullPointerException with the given message.
        Preconditions.checkNotNull(businessHierarchy, "business unit code cannot be null");
        Preconditions.checkNotNull(builder.activityId, "template activity guid cannot be null");
        // The two parameters are serialized to JSON with the shared Gson instance and stored on
        // the builder. The request is then built from the builder's action, version, credentials
        // and that JSON.
        ArrayList<FieldParameter> parameters = new ArrayList<>();
        parameters.add(new FieldParameter("BusinessUnitCode", builder.businessUnitCode));
        parameters.add(new FieldParameter("ActivityID", builder.activityId));
        builder.parameters = ServiceRequest.gson.toJson(new ParameterList(parameters));
        ActivityDataRequest request = new ActivityDataRequest(builder.action, builder.apiVersion, builder.credentials,
                builder.parameters);

        try {
            // execute() blocks until the response arrives. A non-successful response has a null
            // body, so storeTemplate writes nothing, but the broadcast below is still sent.
            Response<JhaActivityResponse> response = apiClient.streamRequestData(request).execute();
            // When a background refresh has published a latch, storing waits until the latch
            // reaches zero so the writes come after that refresh. An interrupt returns without
            // storing or broadcasting.
            CountDownLatch refreshLatch = BackgroundRefreshService.refreshLatch;
            if(refreshLatch != null){
                try{ refreshLatch.await(); }
                catch (InterruptedException e) { e.printStackTrace(); return; }
            }
            storeTemplate(response, newRecordedActivityUri);


            // Sent only after storeTemplate returns. The data uri tells receivers which recorded
            // activity to reload.
            Intent broadcast = new Intent("com.solbetor.hcssmobile.jhaTemplateDownloadAction");
            broadcast.addCategory(Intent.CATEGORY_DEFAULT);
            broadcast.setDataAndType(newRecordedActivityUri, "content://");
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
