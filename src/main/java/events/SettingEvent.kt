package events

/**
 * Posted on the EventBus when a setting that screens show changes: the current job, date, cost
 * type, cost code filters or business unit, the modules the company has, or a backup.
 */
enum class SettingEvent {
    SETTING_JOB,
    SETTING_DATE,
    SETTING_COST_TYPE,
    SETTING_COST_CODE_FILTERS,
    SETTING_BUSINESS_UNIT,
    SETTING_HAS_HEAVYJOB,
    SETTING_HAS_SAFETY,
    BACKUP
}
