/*
 * Holds composable lambdas that forward to the small content objects in this package. Because they
 * live on an object, each lambda is created once and reused wherever it is passed as a slot.
 */
package com.solbetor.hcssmobile.incidents.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object IncidentDetailComposables5 {
    /**
     * The two spacer entries draw the same 24 dp gap through separate objects.
     */
    val spacerItemContent: @Composable LazyItemScope.() -> Unit = { with(SpacerItemContent) { Content() } }
    
    val spacerItemContentTwo: @Composable LazyItemScope.() -> Unit = { with(SpacerItemContentTwo) { Content() } }
    
    val cardContent: @Composable ColumnScope.() -> Unit = { with(CardTitleContent) { Content() } }
    
    val placeholderContent: @Composable () -> Unit = { PlaceholderContent.Content() }
    
    val placeholderContentTwo: @Composable () -> Unit = { PlaceholderContentTwo.Content() }
    
    val dropdownContent: @Composable () -> Unit = { MapDropdownContent.Content() }

    /**
     * Renders the whole form section scaffold, which in turn uses the placeholder and dropdown
     * slots above.
     */
    val formSectionContent: @Composable () -> Unit = { FormSectionContent.Content() }
}
