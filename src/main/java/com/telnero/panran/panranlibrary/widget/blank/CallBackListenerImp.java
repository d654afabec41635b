/*
 * Keeps one listener for filled answers in a static field shared across the process; calling
 * getCallbackListener stores it and replaces any earlier one.
 */
package com.telnero.panran.panranlibrary.widget.blank;

import java.util.ArrayList;

public class CallBackListenerImp {

    public static CallbackListener mCallbackLisntener;

    public interface CallbackListener {
        void callBack(ArrayList<String> filledAnswers);
    }

    public static void getCallbackListener(CallbackListener callbackListener) {
        mCallbackLisntener = callbackListener;
    }
}
