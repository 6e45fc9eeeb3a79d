/*
 * Backs a swipeable list of addresses. getCount and getItem read straight from the AdressList's
 * data, generateView inflates a row, and fillValues binds one entry and wires its controls. Row
 * taps, long presses and the delete and edit icons all hand the entry to the Listener given at
 * construction, which carries out the selection, deletion or edit. Delete, edit and the long press
 * also close the row's swipe layout. A swipe listener stored as a tag on the swipe layout swaps
 * the flag icon between open and closed images, and each bind removes the one left by the previous
 * bind of that view.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.AdressDefault;
import com.melrolio.app.txyzshop.model.AdressList;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

public class AddressAdapter extends BaseSwipeAdapter {
    private LayoutInflater inflater;
    /**
     * Public and read on every getCount, getItem and fillValues call, so whatever list it holds
     * when the view asks is what is shown.
     */
    public AdressList address;
    private Listener lis;
    public AddressAdapter(AdressList adress, Context context, Listener lis) {
        this.address = adress;
        this.inflater = LayoutInflater.from(context);
        this.lis = lis;
    }

    @Override
    public int getCount() {
        return address.getData().size();
    }


    @Override
    public Object getItem(int index) {
        return address.getData().get(index);
    }

    @Override
    public long getItemId(int index) {
        // The id is just the position, so ids shift when an entry before it is removed.
        return index;
    }

    @Override
    public int getSwipeLayoutResourceId(int swipeId) {
        // Ignores its argument; the row layout must contain a SwipeLayout with id swite, the same
        // id fillValues looks up.
        return R.id.swite;
    }

    @Override
    public View generateView(int index, ViewGroup parent) {
        // Inflated with no parent, so the root's layout_* attributes in address_item are not
        // applied from a parent.
        return inflater.inflate(R.layout.address_item, null);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        // A fresh holder is built and every view is looked up on each bind; the holder is not kept
        // on the view.
        ViewHolder holder = new ViewHolder();
        holder.address = (TextView) convertView.findViewById(R.id.address_tv);
        holder.name = (TextView) convertView.findViewById(R.id.name_tv);
        holder.moblie = (TextView) convertView.findViewById(R.id.mobile_tv);
        holder.defalutImage = (ImageView) convertView.findViewById(R.id.default_iv);
        holder.delete = (ImageView) convertView.findViewById(R.id.delete_address);
        holder.edit = (ImageView) convertView.findViewById(R.id.edit_address);
        holder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swite);
        holder.flag = (ImageView) convertView.findViewById(R.id.Open_flag);
        holder.click = (LinearLayout) convertView.findViewById(R.id.address_click);
        final SwipeLayout swipeLayout = holder.swipeLayout;
        // A single entry, captured as final so each click handler acts on the entry bound at this
        // moment.
        final AdressDefault.DataBean list = address.getData().get(position);
        holder.name.setText(list.getName());
        // Shows the landline (tel) when the mobile number is empty by AndroidUtils.isEmpty,
        // otherwise the mobile.
        if (AndroidUtils.isEmpty(list.getMobile())){
            holder.moblie.setText(list.getTel());
        }else {
            holder.moblie.setText(list.getMobile());
        }

        // Joins province, city, region and town with single spaces, e.g. "A", "B", "C", "D" gives
        // "A B C D".
        holder.address.setText(list.getProvince() + " " +
                list.getCity() + " " + list.getRegion()+ " "+
                list.getTown());
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lis.selectAddress(list);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the address id and the position captured at bind time; the listener does
                // the actual removal.
                lis.deleteAddress(list.getAddr_id(), position);
                swipeLayout.close();
            }
        });

        ImageView defalutImage = holder.defalutImage;
        // Only def_addr equal to 1 shows the default badge. Both branches set visibility so a
        // reused view never keeps the previous entry's badge.
        if (list.getDef_addr() != 1) {
            defalutImage.setVisibility(View.GONE);
        } else {
            defalutImage.setVisibility(View.VISIBLE);
        }
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lis.edit(list);
                swipeLayout.close();
            }
        });

        // The tag keyed by R.id.Open_flag holds the listener added by the previous bind; without
        // removing it, listeners would pile up on a reused view.
        SwipeLayout.SwipeListener oldFlagListener = (SwipeLayout.SwipeListener) holder.swipeLayout.getTag(R.id.Open_flag);
        if (oldFlagListener != null) {
            holder.swipeLayout.removeSwipeListener(oldFlagListener);
        }
        // Start-open and open show edit_address, start-close and close show left_address, so the
        // icon changes as soon as a swipe begins; update and release events are ignored.
        SwipeLayout.SwipeListener flagListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.edit_address);
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.edit_address);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.left_address);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                holder.flag.setImageResource(R.drawable.left_address);
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        };
        // Stored so the next bind of this view can find and remove it.
        holder.swipeLayout.setTag(R.id.Open_flag, flagListener);
        holder.swipeLayout.addSwipeListener(flagListener);
        // A long press on the row deletes the same way the delete button does. Returning true
        // consumes the long press.
        holder.click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                lis.deleteAddress(list.getAddr_id(), position);
                swipeLayout.close();
                return true;
            }
        });
    }
    /**
     * Implemented by the host; the adapter itself never changes the address list.
     */
    public interface Listener {
        void edit(AdressDefault.DataBean bean);
        void deleteAddress(int addr_id, int position);
        void selectAddress(AdressDefault.DataBean bean);
    }
    class ViewHolder {
        TextView address;
        TextView name;
        TextView moblie;
        ImageView defalutImage;
        ImageView delete;
        ImageView edit;
        ImageView flag;
        SwipeLayout swipeLayout;
        LinearLayout click;
    }



}
