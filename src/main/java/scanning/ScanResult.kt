package scanning

import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The outcome of a barcode scan: the code read, or null when none was.
 */
class ScanResult(val barcode: Barcode?)
