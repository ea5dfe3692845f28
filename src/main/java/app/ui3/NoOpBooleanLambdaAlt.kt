package app.ui3

import app.model3.NoteIndexPhrases

/**
 * A no-op implementation for Function2<NoteIndexPhrases, Boolean, Unit>.
 *
 * The function takes a NoteIndexPhrases object and a Boolean value
 * and intentionally performs no operation.
 */
class NoOpBooleanLambdaAlt : Function2<NoteIndexPhrases, Boolean, Unit> {

    /**
     * Invokes the function with the given parameters.
     * This implementation deliberately does nothing.
     *
     * @param noteIndexPhrases Intentionally unused in this implementation.
     * @param isChecked Intentionally unused in this implementation.
     */
    override fun invoke(noteIndexPhrases: NoteIndexPhrases, isChecked: Boolean) {
        // Intentionally empty - this is a no-op implementation
    }
}
