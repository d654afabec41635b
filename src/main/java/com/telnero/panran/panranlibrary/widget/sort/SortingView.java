/*
 * Keeps a fixed number of slots that the caller fills and empties one value at a time. init sizes
 * the list with empty strings, addValue fills the first empty slot and removeValue clears the
 * first match. Each edit happens in place and is followed by a full adapter refresh.
 */
package com.telnero.panran.panranlibrary.widget.sort;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnero.panran.panranlibrary.R;
import com.telnero.panran.panranlibrary.utils.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：排序的view
 */
public class SortingView extends RelativeLayout {

    private SortingAdapter adapter;
    private List<String> dataList = new ArrayList<>();

    public SortingView(Context context) {
        this(context, null);
    }

    public SortingView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SortingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_sorting, this, true);
        RecyclerView rvRet = (RecyclerView) v.findViewById(R.id.rv_ret);

        rvRet.setLayoutManager(new FlowLayoutManager());
        adapter = new SortingAdapter(dataList);
        adapter.bindToRecyclerView(rvRet);
    }

    /**
     * Resets to valueCount empty slots. A count of zero or less leaves no slots, and isComplete
     * then reports true.
     */
    public void init(int valueCount) {
        dataList.clear();
        for (int i = 0; i < valueCount; i++) {
            dataList.add("");
        }
        adapter.setNewData(dataList);
    }

    public int addValue(String value) {
        for (int i = 0; i < dataList.size(); i++) {
            // Null also counts as empty. For example, with slots [A, empty, empty] the value lands
            // at index 1 and 1 is returned, and -1 means every slot is filled.
            if (TextUtils.isEmpty(dataList.get(i))) {
                dataList.set(i, value);
                adapter.notifyDataSetChanged();
                return i;
            }
        }
        return -1;
    }

    public int removeValue(String value) {
        // Only the first equal slot is cleared, so a later duplicate stays in place.
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.equals(dataList.get(i), value)) {
                dataList.set(i, "");
                adapter.notifyDataSetChanged();
                return i;
            }
        }
        return -1;
    }

    public boolean isComplete() {
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.isEmpty(dataList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the slot list field itself, with empty strings for unfilled slots.
     */
    public List<String> getResult() {
        return dataList;
    }
}
