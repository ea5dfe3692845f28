/*
 * Binds the composer's overlapping content area: a guideline, a preview image, attachment, send
 * and mic icons, command and duration text, and a waveform. inflate merges the layout into the
 * given parent and searches that parent for each child. It then makes the parent the binding's
 * root, rather than keeping a separate inflated root. A failed lookup stops the search and throws,
 * naming the missing resource.
 */
package app.ui.binding2;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import io.getstream.chat.android.ui.feature.messages.composer.content.DefaultMessageComposerOverlappingContent;
import io.getstream.chat.android.ui.feature.messages.list.adapter.view.internal.WaveformView;

import viewbinding.ViewBinding;

public final class MessageComposerOverlappingContentBinding implements ViewBinding {
    /**
     * Typed as ViewGroup because the root is the parent passed to inflate, not a view from the
     * layout.
     */
    public final ViewGroup rootView;

    public final ImageView attachmentIcon;
    public final TextView commandText;
    public final TextView durationText;
    public final Guideline guideline;
    public final ImageView micIcon;
    public final ImageView previewImage;
    public final ImageView sendIcon;
    public final WaveformView waveform;

    public MessageComposerOverlappingContentBinding(
            ViewGroup rootView,
            Guideline guideline,
            ImageView previewImage,
            ImageView attachmentIcon,
            ImageView sendIcon,
            TextView commandText,
            ImageView micIcon,
            TextView durationText,
            WaveformView waveform) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.previewImage = previewImage;
        this.attachmentIcon = attachmentIcon;
        this.sendIcon = sendIcon;
        this.commandText = commandText;
        this.micIcon = micIcon;
        this.durationText = durationText;
        this.waveform = waveform;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout's views to parent at once. Those views
     * therefore stay in the parent even if a later lookup throws.
     */
    public static MessageComposerOverlappingContentBinding inflate(LayoutInflater inflater, DefaultMessageComposerOverlappingContent parent) {
        inflater.inflate(R.layout.view_message_composer_overlapping_content, parent);

        // id of the view looked up last, reported when that view is missing
        int id;
        // On any null lookup, the break leaves id at the resource last searched. Only when all
        // nine lookups succeed does the block return, so the lines after it run solely on failure.
        // For example, with no waveform in the layout, id is R.id.waveform when control reaches
        // the error path.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewFinder.findChildViewById(R.id.guideline, parent);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.previewImage;
            ImageView previewImage = (ImageView) ViewFinder.findChildViewById(R.id.previewImage, parent);
            if (previewImage == null) {
                break missingId;
            }
            id = R.id.attachmentIcon;
            ImageView attachmentIcon = (ImageView) ViewFinder.findChildViewById(R.id.attachmentIcon, parent);
            if (attachmentIcon == null) {
                break missingId;
            }
            id = R.id.sendIcon;
            ImageView sendIcon = (ImageView) ViewFinder.findChildViewById(R.id.sendIcon, parent);
            if (sendIcon == null) {
                break missingId;
            }
            id = R.id.commandText;
            TextView commandText = (TextView) ViewFinder.findChildViewById(R.id.commandText, parent);
            if (commandText == null) {
                break missingId;
            }
            id = R.id.micIcon;
            ImageView micIcon = (ImageView) ViewFinder.findChildViewById(R.id.micIcon, parent);
            if (micIcon == null) {
                break missingId;
            }
            id = R.id.durationText;
            TextView durationText = (TextView) ViewFinder.findChildViewById(R.id.durationText, parent);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.waveform;
            WaveformView waveform = (WaveformView) ViewFinder.findChildViewById(R.id.waveform, parent);
            if (waveform == null) {
                break missingId;
            }
            // xGuideline is checked last and only for presence. It is not kept, but its absence
            // still fails inflate after all eight kept views were found.
            id = R.id.xGuideline;
            if ((Guideline) ViewFinder.findChildViewById(R.id.xGuideline, parent) == null) {
                break missingId;
            }
            return new MessageComposerOverlappingContentBinding(
                    parent, guideline, previewImage, attachmentIcon, sendIcon,
                    commandText, micIcon, durationText, waveform);
        }

        // The name is resolved through parent's resources, since parent is both the search root
        // and the binding root here.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
