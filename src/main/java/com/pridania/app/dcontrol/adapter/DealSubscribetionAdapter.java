/*
 * Renders the entries of a DealPercent.SubscriptionBean as RecyclerView rows, using the same
 * item_deal_subscription layout as the signed list. Each bind looks up the entry at the position
 * and writes the channel name, the house count, the money via FormatCompat.formatTenThousand and
 * the area with a square-metre suffix. It also sets a colour swatch taken from ColorsCompt by
 * index. A null bean or list gives an empty list.
 */
package com.pridania.app.dcontrol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.DealPercent;

public class DealSubscribetionAdapter extends RecyclerView.Adapter<DealSubscribetionAdapter
        .MyViewHolder> {

    private Context mCtx;
    /**
     * Nullable: getItemCount checks both the bean and its list before asking for the size.
     */
    @Nullable
    private DealPercent.SubscriptionBean subscription;

    public DealSubscribetionAdapter(Context mCtx, DealPercent.SubscriptionBean subscription) {
        this.mCtx = mCtx;
        this.subscription = subscription;

    }

    //"channelName"//渠道名称
    //"houseNum"//房源数量
    //"money"//累计金额
    //"area"//累计面积,单位m2

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_deal_subscription, parent,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * The lint warning is suppressed because display text is built by string concatenation instead
     * of formatted resources.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.shopname.setText(subscription.getSubscriptionsDto().get(position).getChannelName());
        holder.imagecolors.setImageDrawable(new ColorDrawable(ColorsCompt.getColor(position)));
        // Appending "" turns the count into text, so a numeric value is shown and not taken as a
        // resource id.
        holder.shopNum.setText(subscription.getSubscriptionsDto().get(position).getHouseNum() +
                "");
        holder.shopNum1.setText(FormatCompat.formatTenThousand(subscription
                .getSubscriptionsDto().get(position).getMoney()) + "");
        holder.shopNum2.setText(subscription.getSubscriptionsDto().get(position).getArea() + "㎡");

    }

    @Override
    public int getItemCount() {
        return subscription == null || subscription.getSubscriptionsDto() == null ? 0 : subscription.getSubscriptionsDto()
                .size();
    }

    /**
     * Holds the five child views, looked up once per inflated row, so each bind reuses them
     * without calling findViewById again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imagecolors;
        TextView shopname, shopNum, shopNum1, shopNum2;

        public MyViewHolder(View itemView) {
            super(itemView);
            imagecolors = itemView.findViewById(R.id.imagecolors);
            shopname = itemView.findViewById(R.id.shopname);
            shopNum = itemView.findViewById(R.id.shop_num);
            shopNum1 = itemView.findViewById(R.id.shop_num1);
            shopNum2 = itemView.findViewById(R.id.shop_num2);

        }
    }

}
