/*
 * Renders each order of the owning order-list screen as a row showing seller, order number,
 * status, paid amount, product thumbnails and a bar of action buttons. getView sets each button's
 * visibility from the order status, its allowed operations and the static comment-mode flag. It
 * then wires clicks back to the screen's methods, to the one-key buy listener, or to a sticky
 * EventBus event. In comment mode the whole action bar is hidden, and a row click opens the
 * comment screen instead of the order details.
 */
package com.melrolio.app.txyzshop.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melrolio.app.txyzshop.R;
import com.melrolio.app.txyzshop.activity.MyOrderActivity;
import com.melrolio.app.txyzshop.activity.OrderDatailActivity;
import com.melrolio.app.txyzshop.activity.PostCommentActivity;
import com.melrolio.app.txyzshop.application.Application;
import com.melrolio.app.txyzshop.model.CartModel;
import com.melrolio.app.txyzshop.model.MyOrder;
import com.melrolio.app.txyzshop.model.OrderGetBackIdModelI;
import com.melrolio.app.txyzshop.other_utils.AndroidUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseAdapter
{

	private MyOrderActivity context;
	public ArrayList<MyOrder> orderList;
	/**
	 * Static, so one value is shared by every adapter instance. When true, it hides the receipt,
	 * express and payment buttons and the whole action bar, and sends row clicks to the comment
	 * screen.
	 */
	public static boolean isComment = false;
	/**
	 * Stays null until setOnOneKeyBuyListener is called. The rebuy click calls it directly, so it
	 * must be set before rows can be clicked.
	 */
	private OnOneKeyBuyListener listener;

	public OrderAdapter(MyOrderActivity context, ArrayList<MyOrder> orderList)
	{
		this.context = context;
		this.orderList = orderList;
	}

	@Override
	public int getCount()
	{
		return orderList.size();
	}

	@Override
	public MyOrder getItem(int position)
	{
		return orderList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A recycled row brings its holder in the tag. Every setting below therefore covers both
		// branches, so stale visibility from an earlier order never shows.
		if (null == convertView)
		{
			convertView = context.getLayoutInflater().inflate(R.layout.item_myorder, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}

		// The status and rebate status of each order must be non-null, since equals is called on
		// them below.
		final MyOrder order = getItem(position);
		ImageView sign_iv = holder.sign_iv;// 完成标签

		//设置订单完成标签
		if (order.getOrder_status().equals("COMPLETE"))
		{
			sign_iv.setVisibility(View.VISIBLE);
		} else {
			sign_iv.setVisibility(View.GONE);
		}

		holder.seller.setText(order.getSeller_name()); // 卖家
		holder.sn_tv.setText(order.getSn());	// 订单号
		holder.status_tv.setText(order.getOrder_status_text());

		// Formats the paid amount with two decimals after the label, so 12.5 shows as 12.50.
		holder.amount_tv.setText(String.format("\u5b9e\u4ed8\u6b3e\uff1a\uffe5%.2f", order.getOrder_amount().doubleValue())); //实付总金额

		// 订单退货
		holder.returned_btn.setVisibility(View.GONE);
		// Each getView attaches fresh listeners, so the captured order and position always belong
		// to the order now shown in this view.
		holder.returned_btn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				context.returned(order, position);
			}
		});

		// 查看退货信息
		holder.viewReturned_btn.setVisibility(View.GONE);
		holder.viewReturned_btn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				context.showBack(-1, order.getOrder_id());
			}
		});

		// 确认收货
		if (order.getOperateAllowable().isAllowRog() && !isComment)
		{
			// Shown only when the order's allowed operations permit receipt and the list is not in
			// comment mode. The express button below follows the same rule with its shipping flag.
			holder.rog_btn.setVisibility(View.VISIBLE);
		} else
		{
			holder.rog_btn.setVisibility(View.GONE);
		}
		// 查看物流
		if (order.getOperateAllowable().isAllowShip() && !isComment)
		{
			holder.express_btn.setVisibility(View.VISIBLE);
		} else
		{
			holder.express_btn.setVisibility(View.GONE);
		}

		// 确认收货
		holder.rog_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view)
			{
				context.confrimGoods(order, position);
			}
		});

		// 查看物流
		holder.express_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view)
			{
				context.showExpress(order.getSn());
			}
		});

		// 去支付
		if (order.getOperateAllowable().isAllowPay() && !isComment) {
			// Payment and one-key buy exclude each other: an order that can be paid shows only the
			// payment button, and any other order shows only rebuy.
			holder.payment_btn.setVisibility(View.VISIBLE);
			holder.rebuyBtn.setVisibility(View.GONE);
		}else {
			holder.payment_btn.setVisibility(View.GONE);
			//没有去支付按钮的时候显示一键购买按钮
			holder.rebuyBtn.setVisibility(View.VISIBLE);
		}

		holder.payment_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v)
					{
						 context.payment(order);
					}
				});

		// 取消订单--只有未付款的订单才能取消
		if (order.getOrder_status().equals("CONFIRM"))
		{
			// Only orders in status CONFIRM get the cancel button.
			holder.cancel_btn.setVisibility(View.VISIBLE);
		} else {
			holder.cancel_btn.setVisibility(View.GONE);
		}

		//返现等待入账提示，显示时隐藏取消按钮
		if ((order.getOrder_status().equals("ROG") || order.getOrder_status().equals("COMPLETE")) && order.getRebate_status().equals("1"))
		{
			// This check runs after the cancel decision, so when the rebate notice shows, it
			// forces cancel hidden whatever was set above.
			holder.rog_getpay.setVisibility(View.VISIBLE);
			holder.cancel_btn.setVisibility(View.GONE);
		} else {
			holder.rog_getpay.setVisibility(View.GONE);
		}

		// 返现提示等待入账按钮点击
		holder.rog_getpay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Posted as a sticky event carrying the order number, so a subscriber that
				// registers later still receives the latest one.
				OrderGetBackIdModelI orderGetBackIdModelI = new OrderGetBackIdModelI();
				orderGetBackIdModelI.setOrdersn(order.getSn());
				EventBus.getDefault().postSticky(orderGetBackIdModelI);
			}
		});

		holder.cancel_btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view)
					{
						context.cancelOrder(order, position);
					}
				});

		// 设置商品
		holder.items_ll.removeAllViews();
		//如果是单个的显示大图
		if (order.getProductList().size() <= 1)
		{

			// This branch is taken for lists of size 0 or 1, so the product list must hold at
			// least one entry or get(0) throws. items_ll was cleared just before because a
			// recycled row still holds the previous order's product views.
			final CartModel.ProductListBean productModel = order.getProductList().get(0);

			LinearLayout itemsView = (LinearLayout) context.getLayoutInflater().inflate(R.layout.item_myorder_single_item, null);

			ImageView thumnail_iv = (ImageView) itemsView.findViewById(R.id.thumbnail_iv);
			TextView name_tv = (TextView) itemsView.findViewById(R.id.name_tv);

			// An empty image address loads the empty drawable instead. Otherwise the loading
			// drawable shows until the image arrives, and the error drawable shows on failure.
			if (!AndroidUtils.isEmpty(productModel.getGoods_image()))
			{
				Glide.with(context).load(productModel.getGoods_image()).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(thumnail_iv);
			} else {
				Glide.with(context).load(R.drawable.image_empty).crossFade().into(thumnail_iv);
			}

			name_tv.setText(productModel.getName());

			holder.items_ll.addView(itemsView);

		} else {

			// 按屏幕宽度计算一行能放下的缩略图数量
			int itemSize = AndroidUtils.px2dp(context, Application.SCREEN_WIDTH) / 70;

			// Each thumbnail takes 60dp plus a 10dp left margin, 70dp in all, hence the divisor.
			// If the width in dp is 360, 360 / 70 = 5, and an order of 3 products caps that at 3.
			if (itemSize > order.getProductList().size())
			{
				itemSize = order.getProductList().size();
			}

			int imageSize = AndroidUtils.dp2px(context, 60F);
			int margins = AndroidUtils.dp2px(context, 10F);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
			params.setMargins(margins, 0, 0, 0);

			LinearLayout itemsView = new LinearLayout(context);
			itemsView.setOrientation(LinearLayout.HORIZONTAL);

			// Products beyond itemSize get no thumbnail. All thumbnails in the strip share the one
			// params object with its size and left margin.
			for (int i = 0; i < itemSize; i++)
			{

				final CartModel.ProductListBean productModel = order.getProductList().get(i);

				ImageView thumnailIv = (ImageView) context.getLayoutInflater().inflate(R.layout.item_myorder_multi_item, null);

				if (!AndroidUtils.isEmpty(productModel.getGoods_image()))
				{
					Glide.with(context).load(productModel.getGoods_image()).crossFade().placeholder(R.drawable.image_loading).error(R.drawable.image_error).into(thumnailIv);
				}else {
					Glide.with(context).load(R.drawable.image_empty).crossFade().into(thumnailIv);
				}

				itemsView.addView(thumnailIv, params);
			}

			// The thumbnail strip spans the row width and wraps its height.
			holder.items_ll.addView(itemsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		if (isComment) {
			// Comment mode hides the whole button bar, whatever each button's visibility was set
			// to above.
			holder.action_lay.setVisibility(View.GONE);
		}else {
			holder.action_lay.setVisibility(View.VISIBLE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view)
					{
						// In comment mode the order is stored under the key CommentData in the
						// application store before the comment screen opens, which reads it from
						// there. Otherwise the order details screen receives the order number and
						// the position as a string.
						if(isComment) {
							Application.put("CommentData", orderList.get(position));
							context.startActivity(PostCommentActivity.class);
						}else {
							Intent intent=new Intent(context,OrderDatailActivity.class);
							intent.putExtra("orderSn",order.getSn());
							intent.putExtra("position",position+"");
							context.startActivity(intent);
						}
					}
				});

		holder.rebuyBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Reads the order from the list by position at click time rather than using the
				// captured order, and needs the listener to have been set.
				listener.onOnkeyClick(orderList.get(position).getSn());
			}
		});

		return convertView;
	}

	/**
	 * Replaces any earlier listener; only one listener receives rebuy clicks.
	 */
	public void setOnOneKeyBuyListener(OnOneKeyBuyListener listener)
	{
		this.listener = listener;
	}

	public interface OnOneKeyBuyListener
	{
		void onOnkeyClick(String orderSn);
	}

	/**
	 * Caches one row's views, filled by id from the row layout through the bind call, so getView
	 * looks them up once per row view.
	 */
	static class ViewHolder
	{
		@BindView(R.id.tv_seller)
		TextView seller;
		@BindView(R.id.sn_tv)
		TextView sn_tv; // 订单号
		@BindView(R.id.status_tv)
		TextView status_tv; // 订单状态
		@BindView(R.id.amount_tv)
		TextView amount_tv; // 实付金额
		@BindView(R.id.action_lay)
		LinearLayout action_lay; // 下面按钮
		@BindView(R.id.returned_btn)
		Button returned_btn;
		@BindView(R.id.viewReturned_btn)
		Button viewReturned_btn;
		@BindView(R.id.rog_btn)
		Button rog_btn;
		@BindView(R.id.payment_btn)
		Button payment_btn;
		@BindView(R.id.rog_getpay)
		Button rog_getpay;
		@BindView(R.id.express_btn)
		Button express_btn;
		@BindView(R.id.cancel_btn)
		Button cancel_btn;
		@BindView(R.id.rebuy_btn)
		Button rebuyBtn;
		@BindView(R.id.items_ll)
		LinearLayout items_ll;
		@BindView(R.id.sign_iv)
		ImageView sign_iv;

		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
