/*
 * Abstract adapter base with Void items; subclasses supply the view holder.
 */
package com.pridania.app.dcontrol.adapter;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;

public abstract class BaseFinanceOrderDetailAdapter<VH extends BaseViewHolder> extends ArrayAdapter<Void, VH> {

}
