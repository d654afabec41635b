/*
 * Lists the files in one offline folder, chosen by the "type" extra. A tap opens a file, and a
 * long press deletes it after confirmation. onCreate binds the views, builds the adapter, reads
 * the type and only then loads the folder. initFileList rebuilds the shared list at start and
 * after each deletion, and a deletion that leaves the folder empty removes the folder too.
 * openFolder needs the storage write permission, and permission results are passed on to
 * FileListActivityPermissionsDispatcher.
 */
package com.telnero.panran.wenbiaohuansuan.ui.localfile;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.FileUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FileListActivity extends BaseActivity {

    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;

    private EmptyView mEmptyView;
    private FileAdapter adapter;
    private List<File> list = new ArrayList<>();
    /**
     * Expected to be LocalFileActivity.LOCAL_FILE_DOCUMENT or LOCAL_FILE_PUBLICIZE; any other
     * value leaves the header title unchanged but still forms the folder path.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_file_list);
        ButterKnife.bind(this);
        // Comes before initFileList, which calls setNewData and setEmptyView on the adapter
        // created here.
        initAdapter();
        type = getIntent().getStringExtra("type");
        if (TextUtils.equals(type, LocalFileActivity.LOCAL_FILE_DOCUMENT)) {
            head.setTitle("规程规范文档");
        } else if (TextUtils.equals(type, LocalFileActivity.LOCAL_FILE_PUBLICIZE)) {
            head.setTitle("规程规范宣贯");
        }
        initFileList();
    }


    private void initAdapter() {
        mEmptyView = new EmptyView(this);
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        rvFile.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new FileAdapter(R.layout.item_doc, list);
        rvFile.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // list is the adapter's own data list, so position picks the File that was tapped.
                FileUtils.openFile(FileListActivity.this, list.get(position));
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showDeleteDialog(list.get(position));
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    private void initFileList() {
        list.clear();
        // For type "document" this gives Conts.ROOT_PATH followed by "/src/document/".
        String dirPath = Conts.ROOT_PATH + "/src/" + type + "/";
        File dir = new File(dirPath);
        // The short-circuit makes sure list() is called only on a folder that exists.
        if (!dir.exists() || dir.list().length == 0) {
            adapter.setNewData(list);
            UIUtils.showShort("暂无离线文件");
            mEmptyView.setText("暂无离线文件");
            adapter.setEmptyView(mEmptyView);
        } else {
            // Files appear in the order listFiles returns them; no sorting is done.
            list.addAll(Arrays.<File>asList(dir.listFiles()));
            adapter.setNewData(list);
        }
    }

    /**
     * 打开文件夹
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void openFolder(String path) {
        FileUtils.openFolder(this, path);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher finish a pending openFolder once the user answers the permission
        // prompt.
        FileListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void showDeleteDialog(File file) {
        DialogUtils.showDefaultDialog(FileListActivity.this, "删除文件", "是否删除" + file.getName(), "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // A file that is already missing counts as deleted; only a failed delete of an
                    // existing file stops here.
                    if (file.exists()) {
                        if (!file.delete()) {
                            UIUtils.showShort("删除失败");
                            return;
                        }
                    }
                    // Once the last file is gone, the type folder itself is removed, so
                    // LocalFileActivity stops listing that entry.
                    if (file.getParentFile().list().length == 0) {
                        FileUtils.deleteDirWihtFile(file.getParentFile());
                    }
                    UIUtils.showShort("已删除");
                    // Reloads from disk, so the list shows what is actually left in the folder.
                    initFileList();
                } catch (Exception e) {
                    // Errors are only logged; the list is not reloaded in that case.
                    e.printStackTrace();
                }
            }
        }, "取消", null, true, true);
    }
}
