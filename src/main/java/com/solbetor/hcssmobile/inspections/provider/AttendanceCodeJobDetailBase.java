package com.solbetor.hcssmobile.inspections.provider;

import app.provider.ProjectionColumn;

/**
 * Virtual columns of InspectionsProvider. Its callers only insert and update, and its own query
 * asks for table columns, so there is none: every name passes through the mapper unchanged.
 */
public enum AttendanceCodeJobDetailBase implements ProjectionColumn {
    ;

    @Override
    public String projection() {
        return null;
    }

    @Override
    public String virtualColumnName() {
        return null;
    }
}
