package routing;

import app.provider.ProjectionColumn;

/**
 * Virtual columns of the material provider. The count is a subquery in the SELECT list, so its
 * placeholder comes first in the statement and takes the caller's first selection argument: the
 * add-material dialog passes the current date, then the job id.
 */
public enum MaterialProjection implements ProjectionColumn {
    MATERIAL_COUNT("material_count",
            "(SELECT COUNT(*) FROM MaterialEntry"
                    + " WHERE MaterialEntry.material_template_id = MaterialTemplate._id"
                    + " AND MaterialEntry.date = ?)");

    private final String virtualColumnName;
    private final String projection;

    MaterialProjection(String virtualColumnName, String projection) {
        this.virtualColumnName = virtualColumnName;
        this.projection = projection;
    }

    @Override
    public String projection() {
        return projection;
    }

    @Override
    public String virtualColumnName() {
        return virtualColumnName;
    }
}
