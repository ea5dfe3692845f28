package sync

import app.material.db.CostCodeMaterialTemplateModel
import app.material.db.MaterialEntryModel
import app.timecard.data.ValidationOutcome

/**
 * What a time card quantity's removal left in place: the material entries and the cost-code
 * material templates recorded against its cost code. They live in the material tables, which the
 * quantity's rows do not own, so the removal keeps them and its undo has nothing to restore there.
 */
class SubmitResult(
    val materialEntries: List<ValidationOutcome<MaterialEntryModel>>,
    val materialTemplates: List<ValidationOutcome<CostCodeMaterialTemplateModel>>
)
