/*
 * Inflates an avatar-group layout and gathers its four user avatars, count text and two icons into
 * one binding. The static inflate method builds the layout without a parent and looks up each
 * required child in a fixed order. It either returns a binding or throws an exception naming the
 * first child it could not find. The constructor can also be called directly with views found
 * elsewhere.
 */
package app.ui.binding2;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.getstream.chat.android.ui.widgets.avatar.UserAvatarView;

import viewbinding.ViewBinding;

public final class AvatarGroupBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final UserAvatarView avatarFour;
    public final UserAvatarView avatarOne;
    public final UserAvatarView avatarThree;
    public final UserAvatarView avatarTwo;
    public final TextView countText;
    public final AppCompatImageView overflowIcon;
    public final AppCompatImageView plusIcon;

    public AvatarGroupBinding(
            ConstraintLayout rootView,
            UserAvatarView avatarOne,
            UserAvatarView avatarTwo,
            UserAvatarView avatarThree,
            UserAvatarView avatarFour,
            TextView countText,
            AppCompatImageView plusIcon,
            AppCompatImageView overflowIcon) {
        this.rootView = rootView;
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.avatarFour = avatarFour;
        this.countText = countText;
        this.plusIcon = plusIcon;
        this.overflowIcon = overflowIcon;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a null root and attachToRoot false, the inflated view is not attached to any parent, so
     * the caller must add getRoot() to a hierarchy itself.
     */
    public static AvatarGroupBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_avatar_group, null, false);

        // id of the view looked up last, reported when that view is missing
        int id;
        // Each failed lookup breaks out to the error path below, with id still holding the
        // resource just searched. Full success returns from inside the block, so the code after it
        // runs only on failure. For example, if avatarThree is absent, id equals R.id.avatarThree
        // at the break and the message names that resource.
        missingId: {
            // The guideline is only checked for presence and is not stored, yet its absence still
            // makes inflate throw.
            id = R.id.avatarGuideline;
            if ((Guideline) ViewFinder.findChildViewById(R.id.avatarGuideline, view) == null) {
                break missingId;
            }

            id = R.id.avatarOne;
            UserAvatarView avatarOne = (UserAvatarView) ViewFinder.findChildViewById(R.id.avatarOne, view);
            if (avatarOne == null) {
                break missingId;
            }

            id = R.id.avatarTwo;
            UserAvatarView avatarTwo = (UserAvatarView) ViewFinder.findChildViewById(R.id.avatarTwo, view);
            if (avatarTwo == null) {
                break missingId;
            }

            id = R.id.avatarThree;
            UserAvatarView avatarThree = (UserAvatarView) ViewFinder.findChildViewById(R.id.avatarThree, view);
            if (avatarThree == null) {
                break missingId;
            }

            id = R.id.avatarFour;
            UserAvatarView avatarFour = (UserAvatarView) ViewFinder.findChildViewById(R.id.avatarFour, view);
            if (avatarFour == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = (TextView) ViewFinder.findChildViewById(R.id.countText, view);
            if (countText == null) {
                break missingId;
            }

            // This cast runs only after six lookups succeed. A root that is not a ConstraintLayout
            // therefore throws ClassCastException only once those children were found.
            ConstraintLayout rootView = (ConstraintLayout) view;

            id = R.id.plusIcon;
            AppCompatImageView plusIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.plusIcon, view);
            if (plusIcon == null) {
                break missingId;
            }

            id = R.id.overflowIcon;
            AppCompatImageView overflowIcon = (AppCompatImageView) ViewFinder.findChildViewById(R.id.overflowIcon, view);
            if (overflowIcon == null) {
                break missingId;
            }

            return new AvatarGroupBinding(rootView, avatarOne, avatarTwo, avatarThree, avatarFour, countText, plusIcon, overflowIcon);
        }

        // Turns the integer id into its resource name so the exception message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
