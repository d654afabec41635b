/*
 * Entry screen for offline files. On every resume it scans the "src" folder under Conts.ROOT_PATH
 * and shows a documents entry and a publicize entry only for the subfolders found, or an empty
 * view when there are none. Tapping an entry starts FileListActivity with the matching "type"
 * extra, and FileListActivity uses that value as the subfolder name.
 */
package com.telnero.panran.wenbiaohuansuan.ui.localfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;

import java.io.File;

/**
 * @description 离线文件界面
 */
public class LocalFileActivity extends BaseActivity {

    /**
     * These values are both the subfolder names matched in initFolder and the "type" extras that
     * FileListActivity reads.
     */
    public static final String LOCAL_FILE_DOCUMENT = "document";
    public static final String LOCAL_FILE_PUBLICIZE = "publicize";

    @BindView(R.id.stv_doc)
    SuperTextView stvDoc;
    @BindView(R.id.stv_publicize)
    SuperTextView stvPublicize;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_local_file);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning again on every resume means a folder emptied by deletions in FileListActivity
        // disappears when the user comes back.
        initFolder();
    }

    private void initFolder() {
        File dir = new File(Conts.ROOT_PATH + "src/");
        // The short-circuit keeps list() from being called on a folder that does not exist.
        if (!dir.exists() || dir.list().length == 0) {
            UIUtils.showShort("暂无离线文件");
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无离线文件");
            stvDoc.setVisibility(View.GONE);
            stvPublicize.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            // Both entries are hidden first, so an entry shows only if its folder exists in this
            // scan; other folder names are ignored. If only unknown folders exist, the screen is
            // blank and shows no empty view.
            stvDoc.setVisibility(View.GONE);
            stvPublicize.setVisibility(View.GONE);
            for (String folderName : dir.list()) {
                if (folderName.equals(LOCAL_FILE_DOCUMENT)) {
                    stvDoc.setVisibility(View.VISIBLE);
                }
                if (folderName.equals(LOCAL_FILE_PUBLICIZE)) {
                    stvPublicize.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.stv_doc, R.id.stv_publicize})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, FileListActivity.class);
        // Only the two bound ids are handled; the intent always targets FileListActivity.
        switch (view.getId()) {
            case R.id.stv_doc:
                intent.putExtra("type", LOCAL_FILE_DOCUMENT);
                break;
            case R.id.stv_publicize:
                intent.putExtra("type", LOCAL_FILE_PUBLICIZE);
                break;
        }
        startActivity(intent);
    }
}
