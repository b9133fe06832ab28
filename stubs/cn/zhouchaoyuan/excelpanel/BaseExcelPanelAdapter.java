/*
 * Replacement for ExcelPanel (cn.zhouchaoyuan.excelpanel), which no registry serves: the adapter
 * of an ExcelPanel. It holds the top headers (T), the left headers (L) and the rows of cells (M),
 * and makes and binds a ViewHolder for each; setAllData has the panel built anew.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExcelPanelAdapter<T, L, M> {

    private final Context mContext;
    private List<L> mLeftData = new ArrayList<>();
    private List<T> mTopData = new ArrayList<>();
    private List<List<M>> mMajorData = new ArrayList<>();
    @Nullable
    private ExcelPanel mExcelPanel;

    public BaseExcelPanelAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Replaces all data, a null list counting as empty: leftData has one header per row, topData
     * one per column and majorData the cells, row by row. The panel is rebuilt from it.
     */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        mLeftData = leftData == null ? new ArrayList<>() : leftData;
        mTopData = topData == null ? new ArrayList<>() : topData;
        mMajorData = majorData == null ? new ArrayList<>() : majorData;
        if (mExcelPanel != null) {
            mExcelPanel.rebuild();
        }
    }

    public L getLeftItem(int row) {
        return mLeftData.get(row);
    }

    /**
     * The cell at row and column, or null where that row has no such cell.
     */
    @Nullable
    public M getMajorItem(int row, int column) {
        if (row < 0 || row >= mMajorData.size()) {
            return null;
        }
        List<M> cells = mMajorData.get(row);
        if (cells == null || column < 0 || column >= cells.size()) {
            return null;
        }
        return cells.get(column);
    }

    int getLeftCount() {
        return mLeftData.size();
    }

    int getTopCount() {
        return mTopData.size();
    }

    int getRowCount() {
        return mMajorData.size();
    }

    /**
     * The number of columns: the most top headers or cells of any row.
     */
    int getColumnCount() {
        int count = mTopData.size();
        for (List<M> cells : mMajorData) {
            if (cells != null) {
                count = Math.max(count, cells.size());
            }
        }
        return count;
    }

    void setExcelPanel(@Nullable ExcelPanel excelPanel) {
        mExcelPanel = excelPanel;
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column);

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int column);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row);

    public abstract View onCreateTopLeftView();
}
