/*
 * A Hilt-injectable activity that adds nothing to BaseComposeActivity.
 */
package com.solbetor.hcssmobile.utility

import common.BaseComposeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComposeTestActivity : BaseComposeActivity()
