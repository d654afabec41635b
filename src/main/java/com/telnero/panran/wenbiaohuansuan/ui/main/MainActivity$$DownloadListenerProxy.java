/*
 * Forwards download-scheduler callbacks for DownloadTask to the MainActivity passed to
 * setListener, with one override each for running, start, cancel, complete, fail and stop. Each
 * override looks in keyMapping under its own method name. If a key set exists there, only tasks
 * whose key is in it reach the activity; if none exists, every task is forwarded. setListener has
 * to run before any callback, since each one calls through obj.
 */
package com.telnero.panran.wenbiaohuansuan.ui.main;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MainActivity$$DownloadListenerProxy extends AbsSchedulerListener<DownloadTask, AbsNormalEntity> {

  /**
   * Target of every forwarded call, assigned only by setListener through a cast that throws
   * ClassCastException for any other type.
   */
  private MainActivity obj;

  /**
   * Maps an event name such as "onTaskRunning" to the task keys allowed through for that event. It
   * starts empty and nothing here adds to it, so in that state every event passes.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  /**
   * A present set blocks every key it lacks, even when the set is empty; only an absent set means
   * no filtering.
   */
  @Override public void onTaskRunning(DownloadTask task) {
    Set<String> aKey = keyMapping.get("onTaskRunning");
    if (aKey != null) {
      if (aKey.contains(task.getKey())) {
        obj.onTaskRunning(task);
      }
    } else {
      obj.onTaskRunning(task);
    }
  }

  @Override public void onTaskStart(DownloadTask task) {
    Set<String> aKey = keyMapping.get("onTaskStart");
    if (aKey != null) {
      if (aKey.contains(task.getKey())) {
        obj.onTaskStart(task);
      }
    } else {
      obj.onTaskStart(task);
    }
  }

  @Override public void onTaskCancel(DownloadTask task) {
    Set<String> aKey = keyMapping.get("onTaskCancel");
    if (aKey != null) {
      if (aKey.contains(task.getKey())) {
        obj.onTaskCancel(task);
      }
    } else {
      obj.onTaskCancel(task);
    }
  }

  @Override public void onTaskComplete(DownloadTask task) {
    Set<String> aKey = keyMapping.get("onTaskComplete");
    if (aKey != null) {
      if (aKey.contains(task.getKey())) {
        obj.onTaskComplete(task);
      }
    } else {
      obj.onTaskComplete(task);
    }
  }

  @Override public void onTaskFail(DownloadTask task) {
    Set<String> aKey = keyMapping.get("onTaskFail");
    if (aKey != null) {
      if (aKey.contains(task.getKey())) {
        obj.onTaskFail(task);
      }
    } else {
      obj.onTaskFail(task);
    }
  }

  @Override public void onTaskStop(DownloadTask task) {
    Set<String> aKey = keyMapping.get("onTaskStop");
    if (aKey != null) {
      if (aKey.contains(task.getKey())) {
        obj.onTaskStop(task);
      }
    } else {
      obj.onTaskStop(task);
    }
  }

  @Override public void setListener(Object obj) {
    this.obj = (MainActivity) obj;
  }
}
