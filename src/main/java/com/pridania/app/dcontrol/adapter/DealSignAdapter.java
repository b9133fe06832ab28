/*
 * Fills a RecyclerView with the entries of a DealPercent.SignedBean, one row per element of
 * getSubscriptionsDto(). Rows are inflated from item_deal_subscription with the stored Context.
 * onBindViewHolder writes the channel name, the house count, the money scaled by
 * FormatCompat.formatTenThousand and the area with a square-metre suffix, plus a colour swatch
 * picked by position. A missing bean or list counts as zero rows.
 */
package com.pridania.app.dcontrol.adapter;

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

public class DealSignAdapter extends RecyclerView.Adapter<DealSignAdapter.MySignViewHolder> {
    private Context mCtx;
    /**
     * May be null; getItemCount then reports zero, so the RecyclerView has no rows to bind.
     */
    @Nullable
    private DealPercent.SignedBean signed;

    public DealSignAdapter(Context mCtx, DealPercent.SignedBean signed) {
        this.mCtx = mCtx;
        this.signed = signed;
    }


    @Override
    public MySignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params are resolved.
        View signSubscription = LayoutInflater.from(mCtx).inflate(R.layout.item_deal_subscription,
                parent, false);
        MySignViewHolder holder = new MySignViewHolder(signSubscription);
        return holder;
    }


    @Override
    public void onBindViewHolder(MySignViewHolder holder, int position) {
        holder.shopname.setText(signed.getSubscriptionsDto().get(position).getChannelName());
        // The colour comes from the position alone, so a row's swatch follows its index rather
        // than its data.
        holder.imagecolors.setImageDrawable(new ColorDrawable(ColorsCompt.getColor(position)));
        // Appending an empty string makes the value text, so setText does not take a numeric value
        // as a string resource id.
        holder.shopNum.setText(signed.getSubscriptionsDto().get(position).getHouseNum() + "");
        //金额 转换 万元
        holder.shopNum1.setText("" + FormatCompat.formatTenThousand(signed
                .getSubscriptionsDto().get(position).getMoney()));
        holder.shopNum2.setText(signed.getSubscriptionsDto().get(position).getArea() + "㎡");


    }

    @Override
    public int getItemCount() {
        return signed == null || signed.getSubscriptionsDto() == null ? 0 : signed.getSubscriptionsDto().size();

    }

    /**
     * 自定义 ViewHolder
     */
    class MySignViewHolder extends RecyclerView.ViewHolder {

        TextView shopname, shopNum, shopNum1, shopNum2;

        ImageView imagecolors;


        public MySignViewHolder(View itemView) {
            super(itemView);
            imagecolors = itemView.findViewById(R.id.imagecolors);
            shopname = itemView.findViewById(R.id.shopname);
            shopNum = itemView.findViewById(R.id.shop_num);
            shopNum1 = itemView.findViewById(R.id.shop_num1);
            shopNum2 = itemView.findViewById(R.id.shop_num2);


        }
    }
}
