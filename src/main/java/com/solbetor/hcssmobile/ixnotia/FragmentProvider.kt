/*
 * Returns the same AnalysisFragment on every call, which lets the fragment be passed wherever a
 * zero-argument provider is expected.
 */
package com.solbetor.hcssmobile.ixnotia

internal class FragmentProvider(private val fragment: AnalysisFragment) : Function0<AnalysisFragment> {
    override fun invoke() = fragment
}
