package com.pridania.app.dcontrol.adapter;

import android.support.annotation.Nullable;
import android.widget.Filter;
import android.widget.Filterable;

import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.impl.OnItemClickListener;

import java.util.List;

/**
 * Adapter of a search screen. The search itself is given by a FilterFactroy: filter runs its
 * performFiltering off the main thread and hands the result to its publishResults on the main
 * thread, each with the page asked for.
 */
public abstract class SearchAdapter<T, VH extends BaseViewHolder> extends ArrayAdapter<T, VH> implements Filterable {

    @Nullable
    private FilterFactroy<T> mFilterFactroy;
    @Nullable
    private OnItemClickListener mOnItemClickListener;

    public void setFilterFactroy(@Nullable FilterFactroy<T> filterFactroy) {
        mFilterFactroy = filterFactroy;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener clickListener) {
        mOnItemClickListener = clickListener;
    }

    @Nullable
    protected OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * A filter for the first page.
     */
    @Override
    public Filter getFilter() {
        return getFilter(1);
    }

    public Filter getFilter(int page) {
        return new SearchFilter(page);
    }

    /**
     * Searches the constraint for the given page.
     */
    public void filter(@Nullable CharSequence constraint, int page) {
        getFilter(page).filter(constraint);
    }

    private class SearchFilter extends Filter {
        private final int mPage;

        SearchFilter(int page) {
            mPage = page;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            FilterFactroy<T> factroy = mFilterFactroy;
            List<T> values = factroy == null ? null : factroy.performFiltering(constraint, mPage);
            results.values = values;
            results.count = values == null ? 0 : values.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (mFilterFactroy != null) {
                mFilterFactroy.publishResults(constraint, (List<T>) results.values, mPage);
            }
        }
    }

    public interface FilterFactroy<T> {
        /**
         * Runs off the main thread; null when nothing was found or the request failed.
         */
        @Nullable
        List<T> performFiltering(@Nullable CharSequence constraint, int page);

        /**
         * Runs on the main thread with what performFiltering returned.
         */
        void publishResults(@Nullable CharSequence constraint, @Nullable List<T> result, int page);
    }
}
