/*
 * Shows a matching question: source phrases in a fixed scrambled order in one flow list, and the
 * same number of empty answer slots in another. Tapping an unchecked source fills the earliest
 * blank slot with its text and index. Tapping a checked source clears the first slot holding that
 * text. setSrc must run before setResult, because setResult only updates beans that already exist.
 * Both lists are shared with their adapters, so they are changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.telnero.panran.panranlibrary.widget.combination;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.telnero.panran.panranlibrary.R;
import com.telnero.panran.panranlibrary.utils.FlowLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 连连看题目。
 */
public class CombinationSubjectView extends RelativeLayout{
    private RecyclerView rvRet,rvSrc;
    private List<CombinationRetBean> retList = new ArrayList<>();
    private List<CombinationSrcBean> srcList = new ArrayList<>();
    private CombinationRetAdapter retAdapter;
    private CombinationSrcAdapter srcAdapter;
    private boolean editable = true;                //是否可编辑
    /**
     * Fixed display order. setSrc walks these indexes in turn and keeps each one that is below the
     * input size. With four inputs, the order comes out as 3, 0, 1, 2.
     */
    private int[] sort = new int[]{70, 43, 3, 60, 65, 96, 20, 97, 49, 99, 9, 77, 82, 46, 62, 84, 5, 23, 11, 22, 34, 88, 71, 81, 31, 78, 14, 53, 59, 27, 86, 39, 48, 56, 57, 80, 90, 40, 0, 89, 4, 75, 98, 67, 32, 55, 21, 50, 76, 10, 7, 44, 85, 24, 1, 74, 36, 26, 41, 2, 47, 17, 72, 8, 19, 68, 83, 95, 18, 92, 28, 38, 12, 45, 61, 15, 42, 6, 25, 54, 37, 87, 93, 66, 69, 29, 91, 73, 30, 94, 16, 64, 35, 58, 51, 52, 13, 79, 33, 63};

    public CombinationSubjectView(Context context) {
        this(context,null);
    }

    public CombinationSubjectView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CombinationSubjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_combination, this, true);
        rvRet = (RecyclerView) view.findViewById(R.id.rv_ret);
        rvSrc = (RecyclerView) view.findViewById(R.id.rv_src);
        rvRet.setLayoutManager(new FlowLayoutManager());
        rvSrc.setLayoutManager(new FlowLayoutManager());
        retAdapter = new CombinationRetAdapter(retList);
        retAdapter.bindToRecyclerView(rvRet);
        srcAdapter = new CombinationSrcAdapter(srcList);
        srcAdapter.bindToRecyclerView(rvSrc);
        srcAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While not editable, taps are ignored, so a loaded result stays as it is.
                if (!editable)return;
                String content = srcList.get(position).getContent();
                // The target state is the opposite of the current flag; the flag is written only
                // after the slots are updated.
                boolean checked = !srcList.get(position).isChecked();
                if (checked){
                    // 为选中状态，则在右侧第一个空位添加
                    for (CombinationRetBean bean : retList) {
                        // The earliest blank slot is used, so a gap cleared in the middle is
                        // filled before any later slot.
                        if (TextUtils.isEmpty(bean.getContent())){
                            bean.setContent(content);
                            // Position holds the source's index in srcList, and -1 marks an empty
                            // slot.
                            bean.setPosition(position);
                            break;
                        }
                    }
                }else {
                    // 取消选中状态
                    for (CombinationRetBean bean : retList) {
                        // The match is by text, so the first slot with equal text is cleared.
                        if (TextUtils.equals(bean.getContent(),content)){
                            bean.setContent("");
                            bean.setPosition(-1);
                            break;
                        }
                    }
                }

                retAdapter.notifyDataSetChanged();
                srcList.get(position).setChecked(checked);
                srcAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 设置显示的数据
     * @param list
     */
    public void setSrc(List<String> list) {
        // The lists are refilled in place because the adapters were built on these same objects.
        srcList.clear();
        retList.clear();
        List<String> showList = new ArrayList<>();
        for (int i : sort) {
            if (i < list.size()){
                showList.add(list.get(i));
            }
        }
        for (int i=0; i < showList.size(); i++){
            srcList.add(new CombinationSrcBean(showList.get(i)));
            // Adding one blank slot for each shown source keeps the two lists the same length.
            retList.add(new CombinationRetBean());
        }
        srcAdapter.setNewData(srcList);
        retAdapter.setNewData(retList);
    }

    /**
     * 设置用户已经做过的答案
     * @param list
     */
    public void setResult(List<String> list) {
        // 设置左侧 checked
        for (CombinationSrcBean bean : srcList) {
            // A source counts as checked if its text appears anywhere in the answers, whatever its
            // position.
            bean.setChecked(list.contains(bean.getContent()));
        }

        // 设置右侧结果
        for (int i = 0; i < retList.size(); i++) {
            // Answers fill slots in order: answers beyond the slot count are dropped, and slots
            // beyond the answer count are cleared. For example, four slots with answers b, a give
            // b, a, blank, blank.
            if (i < list.size()){
                String content = list.get(i);
                retList.get(i).setContent(content);
                for (int j = 0; j < srcList.size(); j++) {
                    // Position takes the first source index with equal text; if no source matches,
                    // the slot keeps its old position.
                    if (srcList.get(j).getContent().equals(content)){
                        retList.get(i).setPosition(j);
                        break;
                    }
                }
            }else {
                retList.get(i).setContent("");
                retList.get(i).setPosition(-1);
            }
        }
        srcAdapter.notifyDataSetChanged();
        retAdapter.notifyDataSetChanged();
    }

    /**
     * 设置是否可编辑
     * @param editable
     */
    public void setEditable(boolean editable) {
        // Only the item click handler reads this flag; changing it redraws nothing.
        this.editable = editable;
    }
}
