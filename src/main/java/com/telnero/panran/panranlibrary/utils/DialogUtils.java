/*
 * Static helpers build, show and return dialogs, so callers get a visible dialog they can later
 * dismiss. The three shorter showDefaultDialog overloads all pass through to the eleven-argument
 * version, filling in no input box, an empty hint, cancelable true and outside touch false
 * wherever the caller gives none. Dialogs with bottom buttons dismiss themselves before calling
 * the caller's listener. The single-select dialog lists strings in a RecyclerView, reports the
 * picked item through OnItemSelectListener and then closes; the other helpers show either a view
 * supplied by the caller or a wait dialog.
 */
package com.telnero.panran.panranlibrary.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telnero.panran.panranlibrary.R;
import com.telnero.panran.panranlibrary.widget.CustomDialog;
import com.telnero.panran.panranlibrary.widget.CustomWaitDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DialogUtils {

    /**
     * 通用底部固定对话框
     */
    public static CustomDialog showDefaultDialog(Context act, String title, String msg, String okText, final DialogInterface.OnClickListener okListener, String cancelText, final DialogInterface.OnClickListener cancelListener) {
        return showDefaultDialog(act, title, msg,false,"",okText, okListener, cancelText, cancelListener, true, false);
    }

    /**
     * 通用底部固定对话框,可带输入框
     */
    public static CustomDialog showDefaultDialog(Context act, String title, String msg, boolean showInput,String hint,String okText, final DialogInterface.OnClickListener okListener, String cancelText, final DialogInterface.OnClickListener cancelListener) {
        return showDefaultDialog(act, title, msg, showInput, hint,okText, okListener, cancelText, cancelListener, true, false);
    }

    /**
     * 通用底部固定对话框
     */
    public static CustomDialog showDefaultDialog(Context act, String title, String msg, String okText, final DialogInterface.OnClickListener okListener, String cancelText, final DialogInterface.OnClickListener cancelListener, boolean cancelable, boolean canceledOnTouchOutside) {
        return showDefaultDialog(act, title, msg, false,"",okText, okListener, cancelText, cancelListener, cancelable, canceledOnTouchOutside);
    }

    /**
     * 通用底部固定对话框,可带输入框
     */
    public static CustomDialog showDefaultDialog(Context act, String title, String msg, boolean showInput,String hint,String okText, final DialogInterface.OnClickListener okListener, String cancelText, final DialogInterface.OnClickListener cancelListener, boolean cancelable, boolean canceledOnTouchOutside) {
        final CustomDialog dialog = new CustomDialog(act);
        // A single button is used whenever either label is empty or null: okText "确定" with
        // cancelText "" gives single true, and only two non-empty labels give two buttons.
        boolean single = TextUtils.isEmpty(okText)||TextUtils.isEmpty(cancelText);
        dialog.setTitle(title)
                .setMessage(msg)
                .setShowInput(showInput)
                .setInput(hint)
                .setNegtive(cancelText)
                .setPositive(okText)
                .setSingle(single)
                .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The dialog closes before the caller's listener runs, so the listener
                        // always sees it already dismissed.
                        dialog.dismiss();
                        // The listener gets this dialog and the value 1 for the ok button, while
                        // the cancel path passes 0, so one shared listener can tell them apart by
                        // that argument.
                        if (okListener!=null) okListener.onClick(dialog, 1);
                    }
                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        if (cancelListener!=null) cancelListener.onClick(dialog, 0);
                    }
                }).show();
        // These flags are applied after show(); with the shorter overloads the back key can close
        // the dialog but touching outside cannot.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /**
     * 通用底部固定对话框,带两个输入框（输入框可自定义）
     */
    public static CustomDialog showTwoInputDialog(Context act, String title, String msg, String hint1,String hint2, String okText, final DialogInterface.OnClickListener okListener, String cancelText, final DialogInterface.OnClickListener cancelListener) {
        final CustomDialog dialog = new CustomDialog(act);
        // This uses the same single-button rule as the one-input dialog: an empty or null okText
        // or cancelText makes it single.
        boolean single = TextUtils.isEmpty(okText)||TextUtils.isEmpty(cancelText);
        dialog.setTitle(title)
                .setMessage(msg)
                .setShowInput(true)//输入框默认显示
                .setHint(hint1)//设置输入框的提示
                .setShowInput2(true)
                .setHint2(hint2)
                .setNegtive(cancelText)
                .setPositive(okText)
                .setSingle(single)
                .setOnClickBottomListener(new CustomDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        if (okListener!=null) okListener.onClick(dialog, 1); //确定按钮的点击事件
                    }
                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                        if (cancelListener!=null) cancelListener.onClick(dialog, 0);//取消按钮的点击事件
                    }
                }).show();
        // Cancel behaviour is fixed here rather than passed in: the back key cancels, and an
        // outside touch does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 自定义对话框
     */
    public static AlertDialog showCustomDialog(Context act,View view){
        // This uses the same defaults as the bottom dialogs: the back key cancels, and an outside
        // touch does not.
        return showCustomDialog(act,view,true,false);
    }

    /**
     * 自定义对话框
     */
    public static AlertDialog showCustomDialog(Context act,View view,boolean cancelable,boolean canceledOnTouchOutside){
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setView(view);
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        // Outside-touch cancelling is set on the created dialog, not on the Builder, and it is
        // done before show().
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }


    /**
     * 单项选择对话框
     */
    public static AlertDialog showSingleSelectDialog(Context act,String title,List<String> items,final OnItemSelectListener itemSelectListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        View view = View.inflate(act, R.layout.view_single_dialog, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        tvTitle.setText(title);
        // A vertical linear layout with divider lines shows one item per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(act));
        recyclerView.addItemDecoration(new DividerItemDecoration(act, DividerItemDecoration.VERTICAL));
        BaseQuickAdapter adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.view_single_dialog_item,items){
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String item) {
                // Each row shows the string itself in its tv text view.
                baseViewHolder.setText(R.id.tv,item);
            }
        };
        adapter.bindToRecyclerView(recyclerView);
        // A final one-element array is used because the anonymous click listener can capture only
        // final locals; its slot stays null until the dialog is assigned below.
        final AlertDialog[] dialogHolder = new AlertDialog[1];
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if(itemSelectListener!=null){
                    // The selection is read from the same list handed to the adapter, so position
                    // i matches the clicked row, and the listener runs before the dialog closes.
                    itemSelectListener.onSelectItem(items.get(i),i);
                }
                // The null and isShowing checks skip dismissal if the holder is still empty or the
                // dialog is no longer showing.
                if(dialogHolder[0]!=null&&dialogHolder[0].isShowing()){dialogHolder[0].dismiss();}
            }
        });
        builder.setView(view);
        builder.setCancelable(true);
        // This is stored in the holder so the item click handler can reach the dialog
        // created after it.
        final AlertDialog dialog = builder.create();
        dialogHolder[0] = dialog;
        // Unlike the other dialogs, this one also closes on an outside touch, and in that case no
        // item is reported.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
    /**
     * 默认等待框
     */
    public static AlertDialog showDefaultWaitDialog(Context act){
        // The CustomWaitDialog is returned as an AlertDialog, and nothing here closes it, so the
        // caller dismisses it through the returned reference.
        CustomWaitDialog dialog = new CustomWaitDialog(act);
        dialog.show();
        return dialog;
    }

    /**
     * 单项选择回调
     */
    public interface OnItemSelectListener{
        /**
         * Receives the chosen string and its index in the list given to showSingleSelectDialog.
         */
        void onSelectItem(String item,int position);
    }
}
