/*
 * Column projections for queries that join MaterialTemplate, CostCodeMaterials and MaterialEntry;
 * both lists share the same six leading columns.
 */
package app.material.ui;

public interface MaterialQueryColumns {
    /**
     * Both _id columns get aliases, template_id and entry_id, so the two ids keep distinct names
     * in one result.
     */
    String[] materialColumns = {
            "MaterialTemplate.material_code",
            "MaterialTemplate.description",
            "MaterialTemplate.unit",
            "MaterialTemplate._id AS template_id",
            "MaterialTemplate.type",
            "CostCodeMaterials.quantityPerCCUnit",
            "MaterialEntry._id AS entry_id",
            "MaterialEntry.received",
            "MaterialEntry.installed",
            "MaterialEntry.t_and_m",
            "MaterialEntry.last_sync_time_stamp"
    };

    /**
     * Leaves out every MaterialEntry column, for rows that are read without entry values.
     */
    String[] templateColumns = {
            "MaterialTemplate.material_code",
            "MaterialTemplate.description",
            "MaterialTemplate.unit",
            "MaterialTemplate._id AS template_id",
            "MaterialTemplate.type",
            "CostCodeMaterials.quantityPerCCUnit"
    };
}
