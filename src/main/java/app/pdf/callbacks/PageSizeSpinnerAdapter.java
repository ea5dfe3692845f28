/*
 * Supplies the rows of a spinner in AddPageDialogFragment, each row an image and a label. The
 * closed view and the drop-down rows both reuse or inflate a layout. Each sets the image's
 * background shape to black and its foreground shape to V0[position], and sets the label to the
 * string resource W0[position], resolved through the fragment. Content is looked up by position in
 * these static arrays rather than from the adapter's items, so both arrays must be at least as
 * long as the adapter's count.
 */
package app.pdf.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldebex.pdf.controls.AddPageDialogFragment;
import com.soldebex.pdf.tools.R;

public final class PageSizeSpinnerAdapter extends ArrayAdapter<CharSequence> {

    public final AddPageDialogFragment fragment;

    public PageSizeSpinnerAdapter(AddPageDialogFragment fragment, Context context, int resId) {
        // Passing android.R.id.text1 tells ArrayAdapter which TextView inside the layout holds the
        // text.
        super(context, resId, android.R.id.text1);
        this.fragment = fragment;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            // If the service lookup returns null, LayoutInflater.from supplies the inflater
            // instead.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                inflater = LayoutInflater.from(getContext());
            }
            // Inflating with attachToRoot false leaves attaching the row to the spinner.
            view = inflater.inflate(R.layout.simple_image_spinner_dropdown_item, parent, false);
        }

        // The casts require both of the image's drawables to be GradientDrawable, and any other
        // type throws ClassCastException.
        final ImageView imageView = (ImageView) view.findViewById(R.id.spinner_image);
        ((GradientDrawable) imageView.getBackground()).setColor(Color.BLACK);
        ((GradientDrawable) imageView.getDrawable()).setColor(AddPageDialogFragment.V0[position]);

        final TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(fragment.getString(AddPageDialogFragment.W0[position]));

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            // The closed spinner uses its own item layout but fills it exactly like a drop-down
            // row.
            view = LayoutInflater.from(getContext()).inflate(R.layout.simple_image_spinner_item, parent, false);
        }

        final ImageView imageView = (ImageView) view.findViewById(R.id.spinner_image);
        ((GradientDrawable) imageView.getBackground()).setColor(Color.BLACK);
        ((GradientDrawable) imageView.getDrawable()).setColor(AddPageDialogFragment.V0[position]);

        final TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(fragment.getString(AddPageDialogFragment.W0[position]));

        return view;
    }
}
