/*
 * Adapter for rows whose first child is the visible content and whose other children form a menu
 * placed past the right edge. onCreateViewHolder sizes each inflated row from the recycler's
 * screen width. Subclasses supply the binding, using the holder's id-based helpers.
 */
package com.telnero.panran.wenbiaohuansuan.widget.swipe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 侧滑菜单适配器
 *
 * @param <T> 可任意指定数据对象
 */
public abstract class SwipeAdapter<T> extends RecyclerView.Adapter<SwipeAdapter.SwipeViewHolder> {
    private ArrayList<T> data;
    private SwipeRecycler recycler;
    private Context mContext;
    private int itemLayout;
    public SwipeAdapter(Context context, int itemLayout, ArrayList<T> data, SwipeRecycler recycler) {
        this.mContext = context;
        this.itemLayout=itemLayout;
        this.data=data;
        this.recycler = recycler;
    }

    /**
     * 定义侧滑菜单内元素布局
     */
    @NonNull
    @Override
    public SwipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout root must be a ViewGroup or this cast fails. Passing recycler with
        // attachToRoot false gives the row layout params without adding it.
        ViewGroup view = (ViewGroup) (LayoutInflater.from(mContext).inflate(itemLayout, recycler, false));
        // 设置滑动隐藏菜单
        ViewGroup.LayoutParams lp= view.getLayoutParams();

        // Row width is the screen width plus each menu child's declared width. For example, a 1080
        // screen and two 200-wide buttons give 1480. Menu children therefore need fixed widths,
        // since MATCH_PARENT or WRAP_CONTENT would add negative numbers.
        int w = recycler.getScreenWidth();
        for (int i = 1; i < view.getChildCount(); i++) {
            View v = view.getChildAt(i);
            v.measure(0, 0);
            int width = v.getLayoutParams().width;
            w = w + width;
        }
        lp.width = w;
        view.setLayoutParams(lp);
        // 设置滑动展示内容
        View content = view.getChildAt(0);
        ViewGroup.LayoutParams lp2= content.getLayoutParams();
        // Content fills exactly one screen, so the menu starts just off-screen.
        lp2.width=recycler.getScreenWidth();
        content.setLayoutParams(lp2);
        return new SwipeViewHolder(view);
    }



    @Override
    public int getItemCount() {
        // The list passed to the constructor is kept by reference, not copied.
        return data.size();
    }



    /**
     * 侧滑栏元素绑定器
     */
    public class SwipeViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        public SwipeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Each helper looks the view up again on every call. A missing id or a view of the wrong
         * type fails here.
         */
        public void setText(int id, String str) {
            TextView textView = itemView.findViewById(id);
            textView.setText(str);
        }
        public void setText(int id, int strId) {
            TextView textView = itemView.findViewById(id);
            textView.setText(strId);
        }

        public void setImageRes(int id,int resId){
            ImageView imageView=itemView.findViewById(id);
            imageView.setImageResource(resId);
        }

        public View getView(int id){
            return itemView.findViewById(id);
        }
    }

}
