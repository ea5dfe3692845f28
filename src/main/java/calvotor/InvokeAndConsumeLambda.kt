/*
 * Runs producer first and then passes its Message to consumer.
 */
package calvotor

import io.getstream.chat.android.models.Message

class InvokeAndConsumeLambda(
    val producer: () -> Message,
    val consumer: (Message) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val result = producer()
        consumer(result)
    }
}
