package com.solbetor.hcssmobile.incidents.detail

import com.google.gson.reflect.TypeToken
import app.model3.IncidentAttachment

/**
 * Gson [TypeToken] for `List<IncidentAttachment>`; preserves the generic type at runtime.
 */
class AttachmentListTypeToken : TypeToken<List<IncidentAttachment>>()
