/*
 * A RecyclerView adapter with one row per foreman contact: the description as the name, then
 * phone, mobile and email sections. Each section appears only when its string is non-empty and has
 * its own click listener. Email clicks go through ActionClickListener, which falls back to
 * showSnackbar with a store link when no app can handle the intent, as setDelimiter does for
 * dialing. A placeholder view shows only when all three contact strings are empty.
 */
package app.analysis;

import app.ui.SwitchingClickListener;
import androidx.viewbinding.ViewBindings;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.api.models.ForemanModel;

import java.util.List;
import com.solbetor.hcssmobile.R;

public final class ContactAdapter extends RecyclerView.Adapter {
    /**
     * These are the store links that showSnackbar offers when no dialer or mail app resolves the
     * intent.
     */
    public static final Uri HANGOUTS_MARKET_URI = Uri.parse("market://details?id=com.google.android.apps.hangoutsdialer");
    public static final Uri GMAIL_MARKET_URI = Uri.parse("market://details?id=com.google.android.gm");
    public final Context context;
    public List<ForemanModel> items;
    public final String subject;
    public final CoordinatorLayout coordinator;

    public ContactAdapter(Context context, List items, String subject, CoordinatorLayout coordinator) {
        this.context = context;
        this.items = items;
        this.subject = subject;
        this.coordinator = coordinator;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View inflate = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_foreman_item, parent, false);
        // i holds the resource ID named in the exception below. It is reassigned before each later
        // lookup, so a failure reports the value set for the step that failed.
        int i = 2131427925;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contact_email_layout);
        if (linearLayout != null) {
            i = 2131427926;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.contact_email_text);
            if (textView != null) {
                i = 2131427927;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contact_mobile_layout);
                if (linearLayout2 != null) {
                    i = 2131427928;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.contact_mobile_text);
                    if (textView2 != null) {
                        i = 2131427929;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.contact_name);
                        if (textView3 != null) {
                            i = 2131427930;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.contact_none);
                            if (textView4 != null) {
                                i = 2131427931;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contact_phone_layout);
                                if (linearLayout3 != null) {
                                    i = 2131427932;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.contact_phone_text);
                                    if (textView5 != null) {
                                        // The inflated root itself must be a LinearLayout, or this
                                        // cast throws.
                                        LinearLayout linearLayout4 = (LinearLayout) inflate;
                                        ContactViewHolder contactViewHolder = new ContactViewHolder(linearLayout4);
                                        // subtitleText and subtitleLayout hold the phone views,
                                        // and phoneText and phoneLayout hold the mobile ones;
                                        // onBindViewHolder depends on this pairing.
                                        contactViewHolder.titleText = textView3;
                                        contactViewHolder.subtitleText = textView5;
                                        contactViewHolder.phoneText = textView2;
                                        contactViewHolder.emailText = textView;
                                        contactViewHolder.placeholderView = textView4;
                                        contactViewHolder.subtitleLayout = linearLayout3;
                                        contactViewHolder.phoneLayout = linearLayout2;
                                        contactViewHolder.emailLayout = linearLayout;
                                        return contactViewHolder;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the eight lookups returns null, so a layout missing a required child
        // fails when the row is created rather than when it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Opens the dialer prefilled with number; ACTION_DIAL does not place the call. When no usable
     * dialer resolves, it shows the snackbar with the HANGOUTS_MARKET_URI store link instead.
     */
    public final void setDelimiter(String number) {
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + number));
        Context context = this.context;
        ComponentName resolveActivity = intent.resolveActivity(context.getPackageManager());
        // A resolved activity named com.android.contacts.activities.NonPhoneActivity counts as no
        // dialer, the same as a null result.
        if (resolveActivity == null || "com.android.contacts.activities.NonPhoneActivity".equals(resolveActivity.getClassName())) {
            showSnackbar(2132018761, HANGOUTS_MARKET_URI);
        } else {
            context.startActivity(intent);
        }
    }

    public final void showSnackbar(int msgResId, Uri uri) {
        // -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed.
        Snackbar snackbar = Snackbar.make(this.coordinator, msgResId, -2);
        snackbar.setAction(2132018125, new ActionClickListener2(0, this, uri));
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(-1);
        snackbar.show();
    }

    @Override
    public final int getItemCount() {
        List<ForemanModel> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        LinearLayout linearLayout;
        // items is read without a null check. Binding happens only when getItemCount is above 0,
        // and that needs a non-null list.
        ForemanModel foremanModel = this.items.get(position);
        holder.titleText.setText(foremanModel.getDescription());
        // getPhone, getMobilePhone and getEmail are dereferenced directly, so each must return a
        // non-null string. Visibility 8 is View.GONE, which removes the section from the layout,
        // and 0 is View.VISIBLE.
        if (foremanModel.getPhone().isEmpty()) {
            holder.subtitleLayout.setVisibility(8);
        } else {
            holder.subtitleLayout.setVisibility(0);
            holder.subtitleText.setText(foremanModel.getPhone());
            linearLayout = holder.subtitleLayout;
            // Listeners are set only in the visible branch. A recycled row's hidden section keeps
            // its earlier listener, but a gone view receives no clicks.
            linearLayout.setOnClickListener(new DispatchingClickListener(0, this, foremanModel));
        }
        if (foremanModel.getMobilePhone().isEmpty()) {
            holder.phoneLayout.setVisibility(8);
        } else {
            holder.phoneLayout.setVisibility(0);
            holder.phoneText.setText(foremanModel.getMobilePhone());
            linearLayout = holder.phoneLayout;
            linearLayout.setOnClickListener(new SwitchingClickListener(1, this, foremanModel));
        }
        if (foremanModel.getEmail().isEmpty()) {
            holder.emailLayout.setVisibility(8);
        } else {
            holder.emailLayout.setVisibility(0);
            holder.emailText.setText(foremanModel.getEmail());
            linearLayout = holder.emailLayout;
            // ActionClickListener kind 0 sends mail to this contact's email with the adapter's
            // subject.
            linearLayout.setOnClickListener(new ActionClickListener(0, this, foremanModel));
        }
        // Example: phone "", mobile "555" and email "" show only the mobile section and hide the
        // placeholder. If all three are empty, only the placeholder shows.
        if (foremanModel.getPhone().isEmpty() && foremanModel.getMobilePhone().isEmpty() && foremanModel.getEmail().isEmpty()) {
            holder.placeholderView.setVisibility(0);
        } else {
            holder.placeholderView.setVisibility(8);
        }
    }

    /**
     * A plain holder whose fields onCreateViewHolder fills after construction; the constructor
     * sets none of them.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public TextView phoneText;
        public TextView emailText;
        public TextView placeholderView;
        public LinearLayout subtitleLayout;
        public LinearLayout phoneLayout;
        public LinearLayout emailLayout;

        public ContactViewHolder(View view) {
            super(view);
        }
    }
}
