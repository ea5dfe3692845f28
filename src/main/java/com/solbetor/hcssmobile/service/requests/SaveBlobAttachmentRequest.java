/*
 * Builds the request that uploads a named file. toRequest checks the inputs, wraps the file name
 * and the Base64 text as two fields in a ParameterList, turns that into JSON, and passes it
 * together with action, version and credentials to the request constructor.
 */
package com.solbetor.hcssmobile.service.requests;

import android.util.Base64;

import hcss.service.api.FieldParameter;

import java.util.ArrayList;

import payload.ParameterList;
import dagger.internal.Preconditions;

public final class SaveBlobAttachmentRequest extends ServiceRequest {

    public SaveBlobAttachmentRequest(String actionName, String apiVersion,
                              String credentials, String parameters) {
        super(actionName, apiVersion, credentials, parameters);
    }

    public static final class SaveBlobAttachmentBuilder extends ServiceRequest.RequestBuilder<SaveBlobAttachmentBuilder> {

        public String fileName;
        public byte[] fileContents;

        public SaveBlobAttachmentBuilder() {
            action = "SF_Attachment.SaveBlobAttachment";
            apiVersion = "SF.Mobile.2014.0";
        }

        @Override
        public final SaveBlobAttachmentBuilder self() {
            return this;
        }

        public final SaveBlobAttachmentRequest toRequest() {

            // Both checks fail fast with these messages; credentials are checked later by the
            // ServiceRequest constructor, so withCredentials must run before toRequest.
            Preconditions.checkNotNull(fileName, "file name cannot be null");
            Preconditions.checkNotNull(fileContents, "file contents cannot be null");

            ArrayList<FieldParameter> fields = new ArrayList<>(2);
            fields.add(new FieldParameter("FileName", fileName));
            // Base64.DEFAULT inserts line breaks in long output and ends with a newline, and the
            // JSON carries these as escaped characters.
            String fileContentString = Base64.encodeToString(this.fileContents, Base64.DEFAULT);
            fields.add(new FieldParameter("FileContent", fileContentString));
            ParameterList params = new ParameterList(fields);
            parameters = gson.toJson(params);
            return new SaveBlobAttachmentRequest(this.action, this.apiVersion, this.credentials, this.parameters);
        }
    }
}
