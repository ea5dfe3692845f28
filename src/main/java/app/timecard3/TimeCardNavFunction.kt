package app.timecard3

import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardImportInfo
import androidx.navigation.PopUpToBuilder

/**
 * A time card is reduced to its timeCardGuid string alone.
 */
internal val timeCardNavHostClickLambda: (TimeCardImportInfo) -> String = { timeCard: TimeCardImportInfo -> timeCard.id }

// Sets the inclusive flag of the pop-up-to options
internal val popUpToInclusive: PopUpToBuilder.() -> Unit = { inclusive = true }
