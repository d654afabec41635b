/*
 * Forwards Aria download-task events to a SetActivity, with one method per event that calls the
 * activity's method of the same name. Each method looks up a set of task keys under its event name
 * in keyMapping. If a set exists, the event is passed on only for tasks whose key is in it; if
 * none exists, every task is passed on. Nothing in this class adds entries, so as shown every
 * event is forwarded. setListener must run before any event arrives, because obj starts out null.
 */
package com.telnero.panran.wenbiaohuansuan.ui.set;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SetActivity$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
    /**
     * Maps an event name such as "onTaskStart" to the task keys allowed for that event; a missing
     * entry means no filtering.
     */
    private Map<String, Set<String>> keyMapping = new HashMap<String, Set<String>>();
    private SetActivity obj;

    /**
     * The cast throws ClassCastException if anything other than a SetActivity is passed.
     */
    public void setListener(Object obj) {
        this.obj = (SetActivity)obj;

    }

    public void onTaskRunning(DownloadTask task) {
        // Example: with no "onTaskRunning" entry, the else branch forwards every running task.
        // With an entry holding only key K, a task with any other key is dropped.
        Set set = keyMapping.get("onTaskRunning");
        if(null != set){
            if(set.contains(task.getKey())){
                obj.onTaskRunning(task);
            }
        }else{
            obj.onTaskRunning(task);
        }
    }
    public void onTaskStart(DownloadTask task) {
        Set set = keyMapping.get("onTaskStart");
        if(null != set){
            if(set.contains(task.getKey())){
                obj.onTaskStart(task);
            }
        }else{
            obj.onTaskStart(task);
        }
    }
    public void onTaskCancel(DownloadTask task) {
        Set set = keyMapping.get("onTaskCancel");
        if(null != set){
            if(set.contains(task.getKey())){
                obj.onTaskCancel(task);
            }
        }else{
            obj.onTaskCancel(task);
        }
    }
    public void onTaskComplete(DownloadTask task) {
        Set set = keyMapping.get("onTaskComplete");
        if(null != set){
            if(set.contains(task.getKey())){
                obj.onTaskComplete(task);
            }
        }else{
            obj.onTaskComplete(task);
        }
    }
    public void onTaskFail(DownloadTask task) {
        Set set = keyMapping.get("onTaskFail");
        if(null != set){
            if(set.contains(task.getKey())){
                obj.onTaskFail(task);
            }
        }else{
            obj.onTaskFail(task);
        }
    }
    public void onTaskStop(DownloadTask task) {
        Set set = keyMapping.get("onTaskStop");
        if(null != set){
            if(set.contains(task.getKey())){
                obj.onTaskStop(task);
            }
        }else{
            obj.onTaskStop(task);
        }
    }
}
