// Stand-in for the district selector widget: a bottom dialog that picks up to four region levels, loading each level through the caller.
package com.melrolio.javashop.districtselectorview.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one level as a list (item text is the item's toString()). Picking an item asks the listener for its
 * children (setPickData); the caller answers with setData. An empty answer, or a pick on the fourth level,
 * ends the pick with getResult(province, city, district, town); tapping the title goes back one level.
 */
public class DistrictSelectorView<T> extends Dialog {

    private static final int LEVELS = 4;

    public interface RegionListener<T> {
        void setPickData(T data);

        void getResult(T province, T city, T district, T town);
    }

    private RegionListener<T> listener;
    private List<List<T>> levels = new ArrayList<>();
    private List<T> picked = new ArrayList<>();
    private ArrayAdapter<T> adapter;
    private TextView title;

    public DistrictSelectorView(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        title = new TextView(activity);
        title.setPadding(padding, padding, padding, padding);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        root.addView(title);
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<T>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(adapter.getItem(position));
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().heightPixels / 2);
    }

    public void setRegionListener(RegionListener<T> listener) {
        this.listener = listener;
    }

    /** Opens the picker on the top level. */
    public void show(List<T> top) {
        levels.clear();
        picked.clear();
        levels.add(top == null ? new ArrayList<T>() : top);
        refresh();
        show();
    }

    /** The children of the last picked item: the next level, or the end of the pick when empty. */
    public void setData(List<T> data) {
        if (!isShowing() || picked.size() != levels.size()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            finishPick();
        } else {
            levels.add(data);
            refresh();
        }
    }

    private void pick(T item) {
        while (picked.size() >= levels.size()) {
            picked.remove(picked.size() - 1);
        }
        picked.add(item);
        if (picked.size() >= LEVELS || listener == null) {
            finishPick();
        } else {
            refresh();
            listener.setPickData(item);
        }
    }

    private void back() {
        if (levels.size() > 1) {
            levels.remove(levels.size() - 1);
            while (picked.size() >= levels.size()) {
                picked.remove(picked.size() - 1);
            }
            refresh();
        }
    }

    private void finishPick() {
        dismiss();
        if (listener != null) {
            listener.getResult(at(0), at(1), at(2), at(3));
        }
    }

    private T at(int i) {
        return i < picked.size() ? picked.get(i) : null;
    }

    private void refresh() {
        StringBuilder path = new StringBuilder();
        for (T t : picked) {
            path.append(t).append(" ");
        }
        title.setText(path.append(levels.size() > 1 ? "请选择（点此返回上一级）" : "请选择"));
        adapter.clear();
        adapter.addAll(levels.get(levels.size() - 1));
    }
}
