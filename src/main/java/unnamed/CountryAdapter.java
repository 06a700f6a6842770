/*
 * Contact-list adapter for countries. bindItemView writes each row's country name into its name
 * view. updateItems sorts a new list, wraps it in a ContactList, installs it and refreshes the
 * view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.login.R;
import com.tuya.smart.uispecs.component.contact.ContactItemInterface;
import com.tuyasmart.stencil.bean.CountryViewBean;

import java.util.Collections;
import java.util.List;

public class CountryAdapter extends BaseContactAdapter {

    public CountryAdapter(Context context, int textViewResourceId, List<ContactItemInterface> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public void bindItemView(View view, ContactItemInterface t, int position) {
        TextView textView = (TextView) view.findViewById(R.id.nameView);
        textView.setSingleLine();
        // valueOf("MIDDLE") resolves to TruncateAt.MIDDLE, so a long name stays on one line and is
        // cut in its middle.
        textView.setEllipsize(TextUtils.TruncateAt.valueOf("MIDDLE"));
        CountryViewBean countryItem;
        // Items that are not CountryViewBean leave the text view with whatever text it already
        // had.
        if (t instanceof CountryViewBean) {
            countryItem = (CountryViewBean) t;
            textView.setText(countryItem.getCountryName());
            L.d("CountryAdpater", "countryItem"+textView);
        }
    }

    public void updateItems(List<ContactItemInterface> countryList){
        // The sort is done in place on the caller's list with ContactNameComparator, so the caller
        // sees the new order as well.
        Collections.sort(countryList, new ContactNameComparator());
        ContactList contactList1 = new ContactList(countryList);
        setContactList(contactList1);
        notifyDataSetChanged();
    }
}
