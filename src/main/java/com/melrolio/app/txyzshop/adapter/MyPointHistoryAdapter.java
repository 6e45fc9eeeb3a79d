/*
 * Shows a history of point or experience changes in a ListView, one row per record with its
 * reason, formatted time and signed amount. The type given at construction picks which amount is
 * shown: 1 shows the point value, and any other value shows the experience value. Rows reuse their
 * holder through the view tag, so each call to getView rewrites all three texts.
 */
package com.melrolio.app.txyzshop.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.model.Point;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.List;

public class MyPointHistoryAdapter extends BaseAdapter
{

	private Activity context;
	private List<Point.DataBean> historyList;
	//1是积分记录；其他是经验值记录
	private int type;

	public MyPointHistoryAdapter(Activity context, List<Point.DataBean> historyList, int type)
	{
		this.context = context;
		this.historyList = historyList;
		this.type = type;
	}

	@Override
	public int getCount()
	{
		return historyList.size();
	}

	@Override
	public Point.DataBean getItem(int position)
	{
		return historyList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		if (null == convertView)
		{
			// Inflated with no parent. Later rows reuse this view and its holder from the tag.
			convertView = context.getLayoutInflater().inflate(R.layout.item_my_point_history, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		Point.DataBean dataBean = getItem(position);

		holder.detail_tv.setText(dataBean.getReason());
		// The record's time is turned into a Long and formatted by AndroidUtils.toString with the
		// pattern year-month-day hours:minutes:seconds.
		holder.time_tv.setText(AndroidUtils.toString(Long.valueOf(dataBean.getTime()), "yyyy-MM-dd HH:mm:ss"));

		//如果是积分
		if (type == 1) {
			// A record type of 1 marks a gain and gets a plus sign; any other type gets a minus.
			// So 5 points of type 1 read +5, and of type 2 read -5.
			if (dataBean.getType() == 1) {
				holder.point_tv.setText("+" + dataBean.getPoint());
			}else {
				holder.point_tv.setText("-" + dataBean.getPoint());
			}
		}else {
			if (dataBean.getType() == 1) {
				// Same sign rule, applied to the experience value.
				holder.point_tv.setText("+" + dataBean.getMp());
			}else {
				holder.point_tv.setText("-" + dataBean.getMp());
			}
		}

		//值为0时不显示正负号
		if (holder.point_tv.getText().toString().trim().equals("-0") || holder.point_tv.getText().toString().trim().equals("+0")) {
			// Reached when the text is +0 or -0, for example a type-2 record with 0 points, so the
			// row shows a bare 0.
			holder.point_tv.setText("0");
		}

		return convertView;
	}

	/**
	 * Holds one row's three text views, bound by id from the row layout.
	 */
	static class ViewHolder
	{
		@BindView(R.id.detail_tv)
		TextView detail_tv;
		@BindView(R.id.time_tv)
		TextView time_tv;
		@BindView(R.id.point_tv)
		TextView point_tv;

		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
