/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.widgets.avatar.UserAvatarView,
 * which no registry serves: a user's avatar, shown here as the initials of the user's name.
 */
package io.getstream.chat.android.ui.widgets.avatar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import io.getstream.chat.android.models.User

class UserAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setUser(user: User) {
        text = user.name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() }
    }
}
