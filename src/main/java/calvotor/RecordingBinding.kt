/*
 * Wraps the recording object and exposes its render, message and attachment flows. It also drives
 * the state machine held in recording.h. buildMessage reads the current text and attachments, and
 * sendMessage hands the finished Message to the recording. cancelRecording and completeRecording
 * read the state from h.f, log through h.e, and always leave the flow at c_3 unless they reject
 * the call. Each log call first checks whether its level is enabled, so message strings are only
 * built when they will be written.
 */
package calvotor

import io.getstream.chat.android.models.Message
import l3.D_2

class RecordingBinding(
    val recording: ig.f_2,
) : D_2() {

    val renderStates = recording.o
    val messageFlow = recording.p
    val attachmentsFlow = recording.s

    init {
        // The created instance is not kept.
        app.chat5.S0_2(recording.B, 1)
    }

    fun buildMessage(): Message {
        // Both values are read at call time, so the message reflects the text and attachments
        // present at that moment.
        val messageText = messageFlow.value
        val attachments = attachmentsFlow.value
        return recording.c(messageText, attachments)
    }

    fun sendMessage(message: Message) {
        recording.o(message, Kd.b_2())
    }

    public override fun e() {
        recording.i()
    }

    fun cancelRecording() {
        val state = recording.h
        val stateFlow = state.f
        val currentState = stateFlow.value
        val logger = state.e
        // A state that is already c_3 is rejected with a warning and left untouched. Every other
        // state is cleaned up and reset.
        if (currentState is sg.c_2.c_3) {
            if (logger.c.a(bi.d_2.WARN, logger.a)) {
                logger.b.a(bi.d_2.WARN, logger.a, "[cancelRecording] rejected (state is not Idle)", null)
            }
        } else {
            if (logger.c.a(bi.d_2.INFO, logger.a)) {
                logger.b.a(bi.d_2.INFO, logger.a, ig.d_2.a("[cancelRecording] state: ", currentState), null)
            }
            // Both cleanup calls run before the flow is set to c_3.
            state.b.a()
            state.a()
            stateFlow.value = sg.c_2.c_3.a
        }
    }

    fun completeRecording() {
        val state = recording.h
        val stateFlow = state.f
        val currentState = stateFlow.value
        val logger = state.e
        if (logger.c.a(bi.d_2.WARN, logger.a)) {
            logger.b.a(bi.d_2.WARN, logger.a, ig.d_2.a("[completeRecording] state: ", currentState), null)
        }
        if (currentState is sg.c_2.c_3) {
            if (logger.c.a(bi.d_2.WARN, logger.a)) {
                logger.b.a(bi.d_2.WARN, logger.a, "[completeRecording] rejected (state is Idle)", null)
            }
            return
        }
        if (currentState is sg.c_2.e_2) {
            if (logger.c.a(bi.d_2.DEBUG, logger.a)) {
                logger.b.a(bi.d_2.DEBUG, logger.a, "[completeRecording] completing from Overview state", null)
            }
            state.a.p(currentState.f)
            state.a()
            val recorded = currentState.c
            // Two assignments in a row: a_2 carries the finished attachment with waveform_data
            // added, and c_3 then resets the flow.
            stateFlow.value = sg.c_2.a_2(
                recorded.copy(extraData = recorded.extraData + mapOf("waveform_data" to currentState.b))
            )
            stateFlow.value = sg.c_2.c_3.a
            return
        }

        // Neither c_3 nor e_2: the recorder's result is requested. An a_2 result counts as a
        // failure, which is logged, cleaned up and reset to c_3 without emitting an attachment.
        val recorderResult = state.b.c()
        if (recorderResult is fi.c_2.a_2) {
            if (logger.c.a(bi.d_2.ERROR, logger.a)) {
                logger.b.a(bi.d_2.ERROR, logger.a, "[completeRecording] failed: " + recorderResult.a(), null)
            }
            state.a()
            stateFlow.value = sg.c_2.c_3.a
            return
        }

        val audioSamples = state.d(ig.a_2.b(state.i, state.h))
        state.a()
        val recordedAttachment = recorderResult.c().b
        // Waveform samples are stored under the same waveform_data key that the e_2 path uses.
        val attachment = recordedAttachment.copy(
            extraData = recordedAttachment.extraData + mapOf("waveform_data" to audioSamples)
        )

        if (logger.c.a(bi.d_2.DEBUG, logger.a)) {
            logger.b.a(bi.d_2.DEBUG, logger.a, ig.d_2.a("[completeRecording] complete from state: ", currentState), null)
        }
        stateFlow.value = sg.c_2.a_2(attachment)
        stateFlow.value = sg.c_2.c_3.a
    }
}
