/*
 * Lists crowdfunding channels from one DealPercent.CrowdfundingBean given at construction. Each
 * row shows the channel name, a colour swatch picked by position and the person count. It extends
 * RecyclerView.Adapter directly and inflates item_deal_crown with the Context it was given. A null
 * bean or null channel list gives zero rows, so no row is bound then.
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
import com.pridania.app.dcontrol.entity.DealPercent;

public class DealCrowdfundingAdapter extends RecyclerView.Adapter<DealCrowdfundingAdapter.MyViewHolder> {
    private Context mCtx;
    @Nullable
    private DealPercent.CrowdfundingBean crowdfunding;

    public DealCrowdfundingAdapter(Context ctx, DealPercent.CrowdfundingBean dealPercent) {
        mCtx = ctx;
        this.crowdfunding = dealPercent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(mCtx).inflate(R.layout.item_deal_crown, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.shopname.setText(crowdfunding.getCrowdfundingsDto().get(position).getChannelName());
        // The colour depends only on position, so row i always gets ColorsCompt colour i, with a
        // new drawable on every bind.
        holder.imagecolors.setImageDrawable(new ColorDrawable(ColorsCompt.getColor(position)));
        // Appending "" makes a String, so setText takes the text form; an int would be read as a
        // string resource id.
        holder.tvOrderNum.setText(crowdfunding.getCrowdfundingsDto().get(position).getPersonNum() + "");


    }


    @Override
    public int getItemCount() {
        return crowdfunding == null || crowdfunding.getCrowdfundingsDto() == null ? 0 : crowdfunding.getCrowdfundingsDto().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imagecolors;
        TextView shopname;
        TextView tvOrderNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every later bind.
            imagecolors = (ImageView) itemView.findViewById(R.id.imagecolors);
            shopname = (TextView) itemView.findViewById(R.id.shopname);
            tvOrderNum = (TextView) itemView.findViewById(R.id.shop_num);
        }
    }
}
