/*
 * Device, operating system and app version record.
 */
package app.model3

data class DeviceInfo(val id: Long, val device: String, val os: String, val appVersion: String) {
    /**
     * Sets id to 0 and uses a fixed app version.
     */
    constructor(device: String, os: String) : this(0L, device, os, "2025.1.0")
}
