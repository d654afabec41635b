/*
 * Shows the service screen: the logged-in user's greeting and avatar, a pull-to-refresh list of
 * FAQs, and shortcuts to the user, contact and opinion screens. A pull calls the presenter for the
 * list, results land in onGetFAQList, failures in onRequestError, and onRequestEnd stops the
 * spinner. faqList is one list shared by the adapter and the row click handler, refilled in place
 * on each result. Each time the screen resumes it checks the login state and, when logged out,
 * opens the login screen and closes itself.
 */
package com.telnero.panran.wenbiaohuansuan.ui.server;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.Glide;
import com.telnero.panran.panranlibrary.mvp.BaseMVPActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.CommonHeadView;
import com.telnero.panran.panranlibrary.widget.rv.EmptyView;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.bean.FAQBean;
import com.telnero.panran.wenbiaohuansuan.ui.CommonWebActivity;
import com.telnero.panran.wenbiaohuansuan.ui.contact.ContactActivity;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.telnero.panran.wenbiaohuansuan.ui.opinion.list.OpinionListActivity;
import com.telnero.panran.wenbiaohuansuan.ui.user.UserActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServerActivity extends BaseMVPActivity<ServerPresenter, ServerModel> implements ServerContract.View ,OnRefreshListener{

    @BindView(R.id.head)
    CommonHeadView head;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private FaqAdapter adapter;
    /**
     * Handed to the adapter by reference, so clearing and refilling it changes both what the rows
     * show and what the click handler reads by position.
     */
    private ArrayList<FAQBean> faqList = new ArrayList<>();
    private EmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtils.setTheme(this);
        setContentView(R.layout.activity_server);
        // Must follow setContentView, since binding looks the @BindView ids up in the inflated
        // window.
        ButterKnife.bind(this);
        mEmptyView = new EmptyView(this);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter = new FaqAdapter(R.layout.item_knowledge,faqList);
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(ServerActivity.this,CommonWebActivity.class);
                intent.putExtra("title",faqList.get(position).getTitle());
                // The page URL is the FAQ base plus id, slash and file name, e.g. id 7 with file
                // a.html gives URL_FILE_FAQ + "7/a.html".
                intent.putExtra("url", Conts.URL_FILE_FAQ+faqList.get(position).getId()+"/"+faqList.get(position).getFile());
                startActivity(intent);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; the whole list is loaded at once, with no paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Shows the refresh indicator at start; the request itself is made in onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only on create, so coming back after a logout also leaves
        // this screen.
        if(Conts.isLogin()){
            String name = Conts.getCurrentUser().getName();
            // Falls back to the phone number when the name is empty; otherwise shows the hello
            // string, a full-width comma and the name.
            tvName.setText(TextUtils.isEmpty(name) ? Conts.getCurrentUser().getPhone() :
                    getResources().getString(R.string.hello)+"，"+name);
            // The avatar URL is the avatar base, user id, a slash and the stored file name; a
            // failed load shows the default avatar.
            Glide.with(this)
                    .load(Conts.URL_FILE_USER_AVATAR + Conts.getCurrentUser().getId() + "/" + Conts.getCurrentUser().getAvatar())
                    .error(R.drawable.ic_avatar_default)
                    .into(ivAvatar);
        }else{
            UIUtils.showShort("请登录后使用");
            // Opening login and finishing this activity means back does not return to a screen
            // that needs a user.
            ActivityUtils.skipActivity(this, LoginActivity.class);
            ActivityUtils.finishActivity(this);
        }
    }

    @OnClick({R.id.view_user, R.id.view_lianxiren, R.id.view_opinion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_user:
                // Only the user entry checks login; contacts and opinions open directly.
                if(Conts.isLogin()){
                    ActivityUtils.skipActivity(this, UserActivity.class);
                }else {
                    ActivityUtils.skipActivity(this, LoginActivity.class);
                }
                break;
            case R.id.view_lianxiren:
                ActivityUtils.skipActivity(this, ContactActivity.class);
                break;
            case R.id.view_opinion:
                ActivityUtils.skipActivity(this, OpinionListActivity.class);
                break;
        }
    }

    @Override
    public void onGetFAQList(List<FAQBean> list) {
        // Refills the shared list in place rather than replacing it, keeping the adapter and click
        // handler on the same instance.
        faqList.clear();
        faqList.addAll(list);
        adapter.setNewData(faqList);
        // The empty view is set only when no FAQs came back.
        if(faqList.isEmpty()){
            mEmptyView.setText("暂无常见问题");
            adapter.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRequestError(int flag, String msg) {
        // On failure the list is emptied and the error message stands in place of the rows.
        faqList.clear();
        adapter.setNewData(faqList);
        mEmptyView.setText(msg);
        adapter.setEmptyView(mEmptyView);
    }

    @Override
    public void onRequestStart(int flag, String msg) {

    }

    @Override
    public void onRequestEnd(int flag) {
        // Stops both indicators even though load-more is off, ending the spinner started in
        // onCreate or by a pull.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLogout(int code, String msg) {

    }



    @Override
    public void onRefresh() {
        // Each pull asks the presenter for a fresh full list.
        mPresenter.getFAQList();
    }

}
