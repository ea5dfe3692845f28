/*
 * Defines the joined projection over CostCodeMaterials and MaterialTemplate and turns a cursor
 * over that projection into CostCodeMaterialTemplate objects. The abstract getters are the
 * contract that CostCodeMaterialTemplate implements, and its equals reads them from the compared
 * object.
 */
package app.material.db;

import android.database.Cursor;

import java.util.ArrayList;

public abstract class CostCodeMaterialTemplateModel {

  public interface CostCodeMaterialColumns {
    String TABLE_NAME = "CostCodeMaterials";
    String TEMPLATE_TABLE_NAME = "MaterialTemplate";
    /**
     * Both tables have an _id column, so each one gets an alias. fromCursor looks up those two
     * columns by their aliases and every other column by its bare name.
     */
    String[] columns = {
      TABLE_NAME + "._id as cost_code_material_id",
      TABLE_NAME + ".businessUnit",
      TABLE_NAME + ".job",
      TABLE_NAME + ".costCode",
      TABLE_NAME + ".code",
      TABLE_NAME + ".quantityPerCCUnit",
      TEMPLATE_TABLE_NAME + "._id as material_template_id",
      TEMPLATE_TABLE_NAME + ".guid",
      TEMPLATE_TABLE_NAME + ".description",
      TEMPLATE_TABLE_NAME + ".type",
      TEMPLATE_TABLE_NAME + ".unit"
    };
  }

  public static ArrayList<CostCodeMaterialTemplate> fromCursor(Cursor cursor) {

    ArrayList<CostCodeMaterialTemplate> result = new ArrayList<>();

    // Rewinds to before the first row, so every row is read even if the cursor was already moved.
    // An empty cursor yields an empty list. This method does not close the cursor; the caller
    // still owns it.
    cursor.moveToPosition(-1);
    while (cursor.moveToNext()) {
      // getColumnIndexOrThrow raises IllegalArgumentException when a column is absent. A NULL in
      // any String column makes the constructor throw. Either failure aborts the whole read, and
      // no partial list is returned.
      long id = cursor.getLong(cursor.getColumnIndexOrThrow("cost_code_material_id"));
      long businessUnitId = cursor.getLong(cursor.getColumnIndexOrThrow("businessUnit"));
      long jobId = cursor.getLong(cursor.getColumnIndexOrThrow("job"));
      String costCodeCode = cursor.getString(cursor.getColumnIndexOrThrow("costCode"));
      String materialCode = cursor.getString(cursor.getColumnIndexOrThrow("code"));
      double quantityPerUnit = cursor.getDouble(cursor.getColumnIndexOrThrow("quantityPerCCUnit"));
      long templateId = cursor.getLong(cursor.getColumnIndexOrThrow("material_template_id"));
      String templateGuid = cursor.getString(cursor.getColumnIndexOrThrow("guid"));
      String materialDescription = cursor.getString(cursor.getColumnIndexOrThrow("description"));
      String materialType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
      String materialUnit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));

      result.add(new CostCodeMaterialTemplate(id, businessUnitId, jobId, costCodeCode, materialCode,
          quantityPerUnit, templateId, templateGuid, materialDescription, materialType, materialUnit));
    }
    return result;
  }

  public abstract long getId();

  public abstract long getBusinessUnitId();

  public abstract long getJobId();

  public abstract String getCostCodeCode();

  public abstract String getMaterialCode();

  public abstract double getQuantityPerUnit();

  public abstract long getTemplateId();

  public abstract String getTemplateGuid();

  public abstract String getMaterialDescription();

  public abstract String getMaterialType();

  public abstract String getMaterialUnit();
}
