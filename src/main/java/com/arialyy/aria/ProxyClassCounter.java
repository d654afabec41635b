/*
 * Keeps a map from task category keys to sets of fully qualified class names, filled once in the
 * constructor and read through one getter per key.
 */
package com.arialyy.aria;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ProxyClassCounter {

  private Map<String, Set<String>> typeMapping = new HashMap<>();

  public ProxyClassCounter() {
    Set<String> downloadTarget = new HashSet<>();
    downloadTarget.add("com.telnero.panran.wenbiaohuansuan.ui.main.MainActivity");
    downloadTarget.add("com.telnero.panran.wenbiaohuansuan.ui.set.SetActivity");
    typeMapping.put("download", downloadTarget);
  }

  public final Set<String> getDownloadCounter() {
    return typeMapping.get("download");
  }

  /**
   * Only the "download" key is ever filled, so this getter and the two below it return null from
   * HashMap.get.
   */
  public final Set<String> getUploadCounter() {
    return typeMapping.get("upload");
  }

  public final Set<String> getDownloadGroupCounter() {
    return typeMapping.get("downloadGroup");
  }

  public final Set<String> getDownloadGroupSubCounter() {
    return typeMapping.get("downloadGroupSub");
  }
}
