/*
 * Lists emergency contacts and opens the phone dialer when one is tapped. The inner holders read
 * the adapter's contacts and context directly. onBindViewHolder sets the contact on the binding,
 * calls bind to set the divider and the tap handler, then applies the pending bindings. A tap
 * starts a dial intent for that contact and then notifies the listener given at construction.
 */
package com.tuya.community.urgenthelp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.urgenthelp.domain.bean.ContactInfo;
import com.tuya.community.urgenthelp.view.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactItemBinding;
import unnamed.ViewClickUtils;

public class UrgentHelpSendContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Starts empty so getItemCount works before setContacts is called. setContacts replaces it by
     * reference.
     */
    List<ContactInfo> contacts = new ArrayList<>();
    private onItemClickListener listener;

    /**
     * The listener is stored as given, and dialContact later calls it with no null check, so it
     * must not be null.
     */
    public UrgentHelpSendContactAdapter(Context context,onItemClickListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_item_urgent_help_contact, parent, false);
        // ContactViewHolder is abstract, so an anonymous subclass is created. Its bind override
        // only delegates to the base.
        return new ContactViewHolder(itemView) {
            @Override
            public void bind(ContactInfo contactInfo, int position, onItemClickListener mlistener) {
                super.bind(contactInfo, position, mlistener);
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        contactViewHolder.binding.setContact(contacts.get(position));
        contactViewHolder.bind(contacts.get(position), position, listener);
        contactViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * An inner, non-static class, so bind and dialContact can read the adapter's contacts and
     * context.
     */
    public abstract class ContactViewHolder extends RecyclerView.ViewHolder {

        ContactItemBinding binding;

        public ContactViewHolder(View itemView) {
            super(itemView);
            binding = (ContactItemBinding) DataBindingUtil.bind(itemView);
        }

        public void bind(final ContactInfo contactInfo, final int position, final onItemClickListener listener) {
            // The last row hides its divider; with three contacts, only position 2 does. The other
            // rows show it, so a recycled row does not keep a hidden divider.
            if (position == contacts.size() - 1) {
                binding.divide.setVisibility(View.GONE);
            } else {
                binding.divide.setVisibility(View.VISIBLE);
            }
            ViewClickUtils.setOnClick(itemView, v -> dialContact(contactInfo, listener, v));
        }

        private void dialContact(ContactInfo contactInfo, onItemClickListener listener, View v) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself. The listener is notified after the activity is started.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + contactInfo.getPhone()));
            context.startActivity(intent);
            listener.onCallContact();
        }
    }

    /**
     * Keeps the given list rather than copying it, then redraws every row.
     */
    public void setContacts(List<ContactInfo> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void onCallContact();
    }
}
