// Stand-in for Aria's AbsSchedulerListener, the base of the committed $$DownloadListenerProxy classes.
package com.arialyy.aria.core.scheduler;

import com.arialyy.aria.core.inf.AbsNormalEntity;

public abstract class AbsSchedulerListener<TASK, ENTITY extends AbsNormalEntity> {

    public void onTaskStart(TASK task) {
    }

    public void onTaskStop(TASK task) {
    }

    public void onTaskCancel(TASK task) {
    }

    public void onTaskFail(TASK task) {
    }

    public void onTaskComplete(TASK task) {
    }

    public void onTaskRunning(TASK task) {
    }

    public abstract void setListener(Object obj);
}
