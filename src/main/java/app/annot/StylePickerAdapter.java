/*
 * Grid adapter that shows each style as an image resource from styles, tinted one colour and
 * optionally turned 180 degrees; rows reuse a view holder kept in the row's tag.
 */
package app.annot;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soldebex.pdf.controls.DalvaLioDialogFragment;
import com.soldebex.pdf.tools.R;

import java.util.List;

public final class StylePickerAdapter extends ArrayAdapter {
    /**
     * Count, items and images all come from this list, not from the list passed to the
     * constructor; getCount needs it non-null.
     */
    public List<Integer> styles;
    public boolean rotated;
    public DalvaLioDialogFragment.d_2 styleProperties;

    @Override
    public final int getCount() {
        return styles.size();
    }

    @Override
    public final Object getItem(int position) {
        Object item;
        // A null list or out-of-range position yields null rather than an exception.
        if (styles != null && position >= 0 && position < styles.size()) {
            item = styles.get(position);
        } else {
            item = null;
        }

        return item;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StylePickerAdapter.StyleViewHolder holder;
        View rowView;
        if (convertView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.tools_gridview_style_picker, parent, false);
            holder = new StylePickerAdapter.StyleViewHolder();
            RelativeLayout layout = (RelativeLayout) rowView.findViewById(R.id.style_cell_layout);
            holder.imageView = (ImageView) rowView.findViewById(R.id.style_image_view);

            // Rotation is applied only when a row is inflated, so recycled rows keep the rotation
            // they were created with.
            if (rotated) {
                holder.imageView.setRotation(180);
            }

            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (StylePickerAdapter.StyleViewHolder) convertView.getTag();
        }

        holder.imageView.setImageResource(((Integer) styles.get(position)).intValue());
        // SRC_IN keeps each image's alpha but replaces its colour with styleProperties.d, so every
        // style shows in that one colour.
        holder.imageView.setColorFilter(styleProperties.d, PorterDuff.Mode.SRC_IN);
        return rowView;
    }

    public static final class StyleViewHolder {
        public ImageView imageView;
    }

    public StylePickerAdapter(Context context, int stylePickerGridView, List data) {
        super(context, stylePickerGridView, data);
    }
}
