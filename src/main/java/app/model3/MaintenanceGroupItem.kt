package app.model3

/**
 * A maintenance request with the equipment and jobs (coded entities) it refers to, as the grouped
 * maintenance queries return it.
 */
class MaintenanceGroupItem(@JvmField val request: MaintenanceRequest) {
    @JvmField
    var equipment: ArrayList<Equipment>? = null

    @JvmField
    var jobs: ArrayList<CodedEntity>? = null
}
