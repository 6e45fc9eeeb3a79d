// Stand-in for the JDAddressSelector library: a bottom dialog picking province, city, county and street from BottomDialog.addressProvider.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.List;

public class BottomDialog extends Dialog {
    /** The places offered; set by the app or a test (no place list ships with this stand-in). */
    public static AddressProvider addressProvider;

    private final Object[] picked = new Object[4];
    private final LinearLayout tabs;
    private final ArrayAdapter<Object> adapter;
    private OnAddressSelectedListener listener;
    private int level;

    public BottomDialog(Context context) {
        super(context);
        tabs = new LinearLayout(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked[level] = adapter.getItem(position);
                if (level == 3) {
                    done();
                } else {
                    load(level + 1);
                }
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * context.getResources().getDisplayMetrics().density)));
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        load(0);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void load(int level) {
        this.level = level;
        for (int i = level; i < picked.length; i++) {
            picked[i] = null;
        }
        showTabs();
        adapter.clear();
        if (addressProvider == null) {
            return;
        }
        switch (level) {
            case 0:
                addressProvider.provideProvinces(this.<Province>receiver(0));
                break;
            case 1:
                addressProvider.provideCitiesWith(((Province) picked[0]).id, this.<City>receiver(1));
                break;
            case 2:
                addressProvider.provideCountiesWith(((City) picked[1]).id, this.<County>receiver(2));
                break;
            default:
                addressProvider.provideStreetsWith(((County) picked[2]).id, this.<Street>receiver(3));
        }
    }

    private <T> AddressProvider.AddressReceiver<T> receiver(final int forLevel) {
        return new AddressProvider.AddressReceiver<T>() {
            @Override
            public void send(List<T> data) {
                if (forLevel != level || picked[level] != null) {
                    return;
                }
                if ((data == null || data.isEmpty()) && level > 0) {
                    done();
                } else if (data != null) {
                    adapter.clear();
                    adapter.addAll(data);
                }
            }
        };
    }

    private void showTabs() {
        tabs.removeAllViews();
        for (int i = 0; i <= level; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(getContext());
            tab.setPadding(20, 20, 20, 20);
            tab.setText(i < level ? picked[i].toString() : "请选择");
            tab.setTextColor(i < level ? Color.BLACK : Color.RED);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(tabLevel);
                }
            });
            tabs.addView(tab);
        }
    }

    private void done() {
        if (listener != null) {
            listener.onAddressSelected((Province) picked[0], (City) picked[1], (County) picked[2], (Street) picked[3]);
        }
    }
}
