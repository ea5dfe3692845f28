/*
 * Immutable value object for one cost-code material row joined with its material template, as
 * built by CostCodeMaterialTemplateModel.fromCursor. The constructor rejects null for every String
 * field, so the getters, equals and hashCode can dereference those fields freely. equals accepts
 * any CostCodeMaterialTemplateModel and compares all eleven fields through the other object's
 * getters. hashCode mixes the same fields in the same order, which keeps the two methods
 * consistent.
 */
package app.material.db;

public final class CostCodeMaterialTemplate extends CostCodeMaterialTemplateModel {
    public final String costCodeCode;
    public final long businessUnitId;
    public final long id;
    public final long jobId;
    public final String materialCode;
    public final String materialDescription;
    public final String materialType;
    public final String materialUnit;
    public final double quantityPerUnit;
    public final String templateGuid;
    public final long templateId;

    /**
     * The primitive ids and the quantity are stored as given. The String arguments are checked in
     * parameter order, so the first null one names itself in the NullPointerException message: if
     * both materialCode and materialUnit are null, the message is "Null materialCode".
     */
    public CostCodeMaterialTemplate(long id, long businessUnitId, long jobId, String costCodeCode,
                             String materialCode, double quantityPerUnit, long templateId,
                             String templateGuid, String materialDescription,
                             String materialType, String materialUnit) {
        this.id = id;
        this.businessUnitId = businessUnitId;
        this.jobId = jobId;
        if (costCodeCode == null) {
            throw new NullPointerException("Null costCodeCode");
        }
        this.costCodeCode = costCodeCode;
        if (materialCode == null) {
            throw new NullPointerException("Null materialCode");
        }
        this.materialCode = materialCode;
        this.quantityPerUnit = quantityPerUnit;
        this.templateId = templateId;
        if (templateGuid == null) {
            throw new NullPointerException("Null templateGuid");
        }
        this.templateGuid = templateGuid;
        if (materialDescription == null) {
            throw new NullPointerException("Null materialDescription");
        }
        this.materialDescription = materialDescription;
        if (materialType == null) {
            throw new NullPointerException("Null materialType");
        }
        this.materialType = materialType;
        if (materialUnit == null) {
            throw new NullPointerException("Null materialUnit");
        }
        this.materialUnit = materialUnit;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getBusinessUnitId() {
        return businessUnitId;
    }

    @Override
    public long getJobId() {
        return jobId;
    }

    @Override
    public String getCostCodeCode() {
        return costCodeCode;
    }

    @Override
    public String getMaterialCode() {
        return materialCode;
    }

    @Override
    public double getQuantityPerUnit() {
        return quantityPerUnit;
    }

    @Override
    public long getTemplateId() {
        return templateId;
    }

    @Override
    public String getTemplateGuid() {
        return templateGuid;
    }

    @Override
    public String getMaterialDescription() {
        return materialDescription;
    }

    @Override
    public String getMaterialType() {
        return materialType;
    }

    @Override
    public String getMaterialUnit() {
        return materialUnit;
    }

    @Override
    public String toString() {
        // Prints every field in the same order as the constructor parameters, including the GUID
        // and the description.
        return "CostCodeMaterialTemplate{"
                + "id=" + id + ", "
                + "businessUnitId=" + businessUnitId + ", "
                + "jobId=" + jobId + ", "
                + "costCodeCode=" + costCodeCode + ", "
                + "materialCode=" + materialCode + ", "
                + "quantityPerUnit=" + quantityPerUnit + ", "
                + "templateId=" + templateId + ", "
                + "templateGuid=" + templateGuid + ", "
                + "materialDescription=" + materialDescription + ", "
                + "materialType=" + materialType + ", "
                + "materialUnit=" + materialUnit
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on the abstract model type lets another implementation with the same values
        // equal this one. A null argument fails instanceof and returns false.
        if (o instanceof CostCodeMaterialTemplateModel) {
            CostCodeMaterialTemplateModel that = (CostCodeMaterialTemplateModel) o;
            // The double is compared by bit pattern, as Double.equals does, so NaN equals NaN
            // while 0.0 and -0.0 differ. A null returned by the other side's String getter makes
            // equals return false rather than throw.
            return this.id == that.getId()
                    && this.businessUnitId == that.getBusinessUnitId()
                    && this.jobId == that.getJobId()
                    && this.costCodeCode.equals(that.getCostCodeCode())
                    && this.materialCode.equals(that.getMaterialCode())
                    && Double.doubleToLongBits(this.quantityPerUnit) == Double.doubleToLongBits(that.getQuantityPerUnit())
                    && this.templateId == that.getTemplateId()
                    && this.templateGuid.equals(that.getTemplateGuid())
                    && this.materialDescription.equals(that.getMaterialDescription())
                    && this.materialType.equals(that.getMaterialType())
                    && this.materialUnit.equals(that.getMaterialUnit());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field. A long value folds its high
        // half onto its low half before the cast to int: an id of 0x100000002 contributes (1 ^
        // 0x100000002) truncated to int, which is 3. The double is folded the same way over its
        // bit pattern, which matches how equals compares it.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= (int) ((businessUnitId >>> 32) ^ businessUnitId);
        h$ *= 1000003;
        h$ ^= (int) ((jobId >>> 32) ^ jobId);
        h$ *= 1000003;
        h$ ^= costCodeCode.hashCode();
        h$ *= 1000003;
        h$ ^= materialCode.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(quantityPerUnit) >>> 32) ^ Double.doubleToLongBits(quantityPerUnit));
        h$ *= 1000003;
        h$ ^= (int) ((templateId >>> 32) ^ templateId);
        h$ *= 1000003;
        h$ ^= templateGuid.hashCode();
        h$ *= 1000003;
        h$ ^= materialDescription.hashCode();
        h$ *= 1000003;
        h$ ^= materialType.hashCode();
        h$ *= 1000003;
        h$ ^= materialUnit.hashCode();
        // Int overflow in the running product wraps as Java defines it, so large ids never cause
        // an exception.
        return h$;
    }
}
