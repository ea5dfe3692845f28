package app.ui3

/**
 * Mode 0 reads the item at the given index and always returns null. An index outside the list
 * throws. Only mode 0 is created.
 */
class EffectLambda(
    mode: Int,
    receiver: Any?,
    value: Any?
) : Function1<Any?, Any?> {
    private val receiver: Any?
    private val mode: Int
    private val value: Any?

    init {
        this.mode = mode
        this.receiver = receiver
        this.value = value
    }

    override fun invoke(arg: Any?): Any? {
        when (this.mode) {
            0 -> {
                val intValue = (arg as Number).toInt()
                (this.value as ArrayList<*>).get(intValue)
                val javaClass = (this.receiver as NoOpLambda).javaClass
                return null
            }

            else -> {
                return null
            }
        }
    }
}
