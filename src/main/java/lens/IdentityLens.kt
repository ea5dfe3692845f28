package lens

interface IdentityLens {
    /**
     * Identity lens. Naturally does nothing
     */
    companion object {
        /**
         * Returns the given lens unchanged, so composing with it has no effect.
         */
        val IDENTITY = { it: IdentityLens -> it }
    }
}
