/*
 * Builds a small popup that shows a range text and places it just left of an anchor view, centred
 * on the anchor vertically, then returns it so the caller can dismiss it later.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnero.panran.wenbiaohuansuan.R;

public class RangePopwindowUtil {

    /**
     * 创建一个范围的pop
     *
     * @param anchor    锚点，pop将会出现在某个位置
     * @param rangeText 左右的范围值
     */
    public static PopupWindow createRangePopWindow(final Context context, final View anchor, String rangeText) {
        // If the host activity is already finishing, the method returns null instead of a popup,
        // so callers must check for null before using the result.
        if (context instanceof AppCompatActivity) {
            try {
                if (((AppCompatActivity) context).isFinishing()) {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PopupWindow popupWindow = new PopupWindow(context);

        try {
            popupWindow.setBackgroundDrawable(new ColorDrawable());

            View popView = View.inflate(context, R.layout.view_pop_range, null);
            TextView tv = popView.findViewById(R.id.tv);
            tv.setText(rangeText);

            // Measuring with zero specs (UNSPECIFIED) lets the view size itself to its text, so
            // its width and height are known before it is ever shown.
            popView.measure(0, 0);// 先测量，才能取得宽高

            popupWindow.setContentView(popView);

            int popupWidth = popupWindow.getContentView().getMeasuredWidth();
            int popupHeight = popupWindow.getContentView().getMeasuredHeight();

            // showAsDropDown offsets are relative to the anchor's bottom-left corner, so a
            // negative offset of the popup width plus 10 puts the popup's right edge 10 px left of
            // the anchor.
            int x = -popupWidth - 10;

            // This moves the popup up by half the anchor's height and half its own height to
            // centre it on the anchor, e.g. anchor 100, popup 40 gives y = -50 - 20 = -70.
            final int y = -anchor.getHeight() / 2 - popupHeight / 2;

            anchor.post(() -> popupWindow.showAsDropDown(anchor, x, y));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return popupWindow;
    }
}
