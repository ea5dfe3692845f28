/*
 * A text view that always draws with the font loaded from the app's assets at fontPath. Each of
 * the three constructors sets the typeface after super, so views built in code and views inflated
 * from XML look alike.
 */
package com.solbetor.hcssmobile

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class FontAwesomeLight : AppCompatTextView {

    val fontPath = "fa-light-300.ttf"

    constructor(context: Context) : super(context) {
        this.typeface = Typeface.createFromAsset(this.context.assets, fontPath)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.typeface = Typeface.createFromAsset(this.context.assets, fontPath)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        this.typeface = Typeface.createFromAsset(this.context.assets, fontPath)
    }
}
