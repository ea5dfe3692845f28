package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.model3.Attachment2;

/**
 * The attachments of one employee skill on the skills detail card: one row per attachment, showing
 * its display name (or the last part of its URL when it has none).
 */
public final class SkillListAdapter extends ArrayAdapter<Attachment2> {
    public final int resource;
    public LayoutInflater inflater;
    public List<Attachment2> items;

    public SkillListAdapter(Context context, int resource, List<Attachment2> items) {
        super(context, resource, items);
        this.resource = resource;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(resource, parent, false);
        Attachment2 attachment = items.get(position);
        String name = attachment.getDisplayName();
        if (name.isEmpty()) {
            name = attachment.getAttachmentUrl().substring(attachment.getAttachmentUrl().lastIndexOf("/") + 1);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(name);
        return view;
    }
}
