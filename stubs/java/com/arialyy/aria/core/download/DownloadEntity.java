// Stand-in for Aria's DownloadEntity.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.inf.AbsNormalEntity;

public class DownloadEntity extends AbsNormalEntity {

    DownloadEntity(String url, String fileName) {
        super(url, fileName);
    }
}
