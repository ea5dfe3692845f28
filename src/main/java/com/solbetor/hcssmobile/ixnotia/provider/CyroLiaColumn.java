package com.solbetor.hcssmobile.ixnotia.provider;

import app.provider.ProjectionColumn;

/**
 * Virtual columns of the time card provider's resource queries (TimeCardResource's projection):
 * the position of a resource's parent and the number of resources linked under it. Both read
 * ixnotia_resource again under their own alias, so they take no selection argument. The quantity
 * queries (CostDetail's projection) count each quantity's tags the same way.
 */
public enum CyroLiaColumn implements ProjectionColumn {
    PARENT_POSITION("parent_position",
            "(SELECT parent.position FROM ixnotia_resource AS parent"
                    + " WHERE parent._id = ixnotia_resource.parent_resource_id)"),
    LINKED_EQUIPMENT_COUNT("linked_equipment_count",
            "(SELECT COUNT(*) FROM ixnotia_resource AS linked"
                    + " WHERE linked.parent_resource_id = ixnotia_resource._id)"),
    TAG_COUNT("tag_count",
            "(SELECT COUNT(*) FROM ixnotia_quantity_tag"
                    + " WHERE ixnotia_quantity_tag.quantity_id = ixnotia_quantity._id)");

    private final String virtualColumnName;
    private final String projection;

    CyroLiaColumn(String virtualColumnName, String projection) {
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
