/*
 * Shows a channel's members in a RecyclerView, with one row per member holding an avatar and a
 * name. The diff callback treats two entries as the same item when their user ids match, and as
 * having unchanged contents when the Member objects are equal. Each view holder registers a click
 * listener when it is created. onBindViewHolder stores the bound member on the holder, and a click
 * later passes that member to the adapter's listener.
 */
package Ag

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.parcel2.SignTMBinding
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView
import com.solbetor.hcssmobile.R

internal class MemberListAdapter(val listener: (Member) -> Unit) :
    ListAdapter<Member, MemberListAdapter.MemberViewHolder>(MemberListAdapter.MemberDiffCallback) {
    object MemberDiffCallback : DiffUtil.ItemCallback<Member>() {
        override fun areContentsTheSame(o1: Member, o2: Member): Boolean {
            return o1.equals(o2)
        }

        override fun areItemsTheSame(o1: Member, o2: Member): Boolean {
            // Matching on user id lets a member whose details changed be updated in place rather
            // than removed and reinserted.
            return o1.user.id == o2.user.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MemberViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.member_list_item, parent, false)
        // missingId changes once the avatar view is found, so the exception reports a different
        // resource depending on which lookup returned null.
        var missingId = 2131430911
        val avatarView = ViewBindings.findChildViewById<UserAvatarView>(view, R.id.member_avatar)
        if (avatarView != null) {
            missingId = 2131430912
            val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.member_name)
            if (nameText != null) {
                return MemberViewHolder(SignTMBinding(view as LinearLayout, avatarView, nameText, 3), listener)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    class MemberViewHolder(val binding: SignTMBinding, val onMemberClicked: (Member) -> Unit) :
        RecyclerView.ViewHolder(binding.root as LinearLayout) {
        /**
         * Set by onBindViewHolder. A click before the first bind would hit an uninitialized
         * property.
         */
        lateinit var member: Member

        init {
            // Kind 0 of ViewClickListener calls onMemberClicked with whatever member is currently
            // bound.
            itemView.setOnClickListener(ViewClickListener(this, 0))
        }
    }

    override fun onBindViewHolder(holder: MemberViewHolder, i: Int) {
        // Because the holder keeps the member it was bound to, a recycled holder reports its
        // latest member when clicked.
        val member2 = getItem(i)
        holder.member = member2
        val user = member2.user
        val binding = holder.binding
        (binding.firstView as UserAvatarView).setUser(user)
        (binding.secondView as TextView).text = user.name
    }
}
