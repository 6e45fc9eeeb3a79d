/*
 * Feeds a list of shipment-tracking entries into a ListView, one row per entry showing its
 * description and its time. getView reuses each row's holder through the view tag and shows the
 * entries in reverse list order. Only the top row is coloured dark; every other row is gray.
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
import com.melrolio.app.txyzshop.model.Delivery;

import java.util.List;

public class MyOrderDeliveryAdapter extends BaseAdapter
{

	private Activity context;

	private List<Delivery.DataBean.ExpressBean> expressList;

	public MyOrderDeliveryAdapter(Activity context, List<Delivery.DataBean.ExpressBean> expressList)
	{
		this.context = context;
		this.expressList = expressList;
	}

	@Override
	public int getCount()
	{
		return expressList.size();
	}

	@Override
	public Delivery.DataBean.ExpressBean getItem(int position)
	{
		return expressList.get(position);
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
		// A new row is inflated only when there is no view to recycle. A recycled row keeps its
		// ViewHolder in the tag, so the lookups by id run once per row view.
		if (null == convertView)
		{
			convertView = context.getLayoutInflater().inflate(R.layout.item_my_order_delivery, null, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Rows run from the end of the list backwards. With three entries, position 0 shows index
		// 2 and position 2 shows index 0.
		Delivery.DataBean.ExpressBean expressBean = getItem(expressList.size() - 1 - position);

		holder.content_tv.setText(expressBean.getContext());	//节点描述
		holder.time_tv.setText(expressBean.getTime());			//节点时间

		// Both branches set colours because a recycled view may still carry the dark colour from
		// an earlier top row.
		if (position == 0) {
			holder.content_tv.setTextColor(context.getResources().getColor(R.color.dark));
			holder.time_tv.setTextColor(context.getResources().getColor(R.color.dark));
		}else {
			holder.content_tv.setTextColor(context.getResources().getColor(R.color.gray));
			holder.time_tv.setTextColor(context.getResources().getColor(R.color.gray));
		}

		return convertView;
	}

	/**
	 * Holds one row's two text views. The bind call fills them by id from the row layout.
	 */
	static class ViewHolder
	{
		@BindView(R.id.content_tv)
		TextView content_tv;		//节点描述
		@BindView(R.id.time_tv)
		TextView time_tv;		//节点时间

		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
