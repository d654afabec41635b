/*
 * Acts as a menu screen. onCreate applies the theme, inflates the layout, binds views and then
 * formats eight unit labels so that one digit in each is a small superscript. Five @OnClick
 * handlers each cover one group of tiles and open an activity through ActivityUtils. The humidity
 * and conversion groups pass the tile's position as an int "index" in a Bundle to one shared
 * target activity. The user-center tile checks login state at tap time and opens either the user
 * or the login screen.
 */
package com.telnero.panran.wenbiaohuansuan.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.ActivityUtils;
import com.telnero.panran.wenbiaohuansuan.Conts;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.ui.contact.ContactActivity;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionActivity;
import com.telnero.panran.wenbiaohuansuan.ui.doc.DocListActivity;
import com.telnero.panran.wenbiaohuansuan.ui.humidity.HumidityActivity;
import com.telnero.panran.wenbiaohuansuan.ui.knowledge.KnowledgeActivity;
import com.telnero.panran.wenbiaohuansuan.ui.set.SetActivity;
import com.telnero.panran.wenbiaohuansuan.ui.login.LoginActivity;
import com.telnero.panran.wenbiaohuansuan.ui.opinion.old.OpinionActivity;
import com.telnero.panran.wenbiaohuansuan.ui.product.ProductActivity;
import com.telnero.panran.wenbiaohuansuan.ui.publicize.PublicizeActivity;
import com.telnero.panran.wenbiaohuansuan.ui.server.ServerActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaobo.ItsBiaoBoActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.biaoou.ItsBiaoOuActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongou.ItsGongOuActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.prtcrt.PrtCrtActivity;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.wensong.ItsWenSongActivity;
import com.telnero.panran.wenbiaohuansuan.ui.user.UserActivity;
import com.telnero.panran.wenbiaohuansuan.ui.video.VideoListActivity;

public class GuideActivity extends BaseActivity {
	@BindView(R.id.tv_c_tijiliuliang)
	TextView tvCTijiliuliang;
	@BindView(R.id.tv_c_mianji)
	TextView tvCMianji;
	@BindView(R.id.tv_c_rongji)
	TextView tvCRongji;
	@BindView(R.id.tv_c_midu)
	TextView tvCMidu;
	@BindView(R.id.tv_c_chuanrexishu)
	TextView tvCChuanrexishu;
	@BindView(R.id.tv_c_yundongniandu)
	TextView tvCYundongniandu;
	@BindView(R.id.tv_c_kuosanxishu)
	TextView tvCKuosanxishu;
	@BindView(R.id.tv_c_chuanresudu)
	TextView tvCChuanresudu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeUtils.setTheme(this);
		setContentView(R.layout.activity_guide);
		ButterKnife.bind(this);
		setTextString();
	}

	/**
	 * 文本显示
	 */
	private void setTextString() {
		// Span indices are start-inclusive and end-exclusive, so (1, 2) covers only the character
		// at index 1. In "m3/s" that is '3', which is raised and drawn at half size. Each label
		// below applies the same SuperscriptSpan and RelativeSizeSpan(0.5f) pair to a single
		// digit.
		SpannableString tijiliuliangText = new SpannableString("m3/s");
		tijiliuliangText.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 修改下标 1 到 2 的字符
		tijiliuliangText.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCTijiliuliang.setText(tijiliuliangText);

		SpannableString mianjiText = new SpannableString("m2");
		mianjiText.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		mianjiText.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCMianji.setText(mianjiText);

		SpannableString rongjiText = new SpannableString("m3");
		rongjiText.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		rongjiText.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCRongji.setText(rongjiText);

		SpannableString miduText = new SpannableString("t/m3");
		// In "t/m3" the digit is at index 3 ('t'=0, '/'=1, 'm'=2), so the span is (3, 4).
		miduText.setSpan(new SuperscriptSpan(), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		miduText.setSpan(new RelativeSizeSpan(0.5f), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCMidu.setText(miduText);

		SpannableString chuanrexishuText = new SpannableString("W/(m2·K)");
		// In "W/(m2·K)" the positions are 'W'=0, '/'=1, '('=2, 'm'=3 and '2'=4, so only the
		// exponent at index 4 is raised.
		chuanrexishuText.setSpan(new SuperscriptSpan(), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		chuanrexishuText.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCChuanrexishu.setText(chuanrexishuText);

		SpannableString yundongnianduText = new SpannableString("m2/s");
		yundongnianduText.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		yundongnianduText.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCYundongniandu.setText(yundongnianduText);

		SpannableString kuosanxishuText = new SpannableString("m2/s");
		kuosanxishuText.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		kuosanxishuText.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCKuosanxishu.setText(kuosanxishuText);

		// In "W/cm2" the positions are 'W'=0, '/'=1, 'c'=2, 'm'=3 and '2'=4. Changing any of these
		// strings means recounting the span indices, or the wrong character is raised.
		SpannableString chuanresuduText = new SpannableString("W/cm2");
		chuanresuduText.setSpan(new SuperscriptSpan(), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		chuanresuduText.setSpan(new RelativeSizeSpan(0.5f), 4, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvCChuanresudu.setText(chuanresuduText);
	}


	/**
	 * Each tile id is mapped to its activity explicitly. view_gongzu opens PrtCrtActivity and
	 * view_biaozu opens ItsBiaoBoActivity, so follow this switch rather than the id names.
	 */
	@OnClick({R.id.view_gongou, R.id.view_wensong, R.id.view_gongzu, R.id.view_biaoou, R.id.view_biaozu})
	public void clickIts90(View view) {
		switch (view.getId()) {
			case R.id.view_gongou:
				ActivityUtils.skipActivity(this, ItsGongOuActivity.class);
				break;
			case R.id.view_wensong:
				ActivityUtils.skipActivity(this, ItsWenSongActivity.class);
				break;
			case R.id.view_gongzu:
				ActivityUtils.skipActivity(this, PrtCrtActivity.class);
				break;
			case R.id.view_biaoou:
				ActivityUtils.skipActivity(this, ItsBiaoOuActivity.class);
				break;
			case R.id.view_biaozu:
				ActivityUtils.skipActivity(this, ItsBiaoBoActivity.class);
				break;
		}


	}

	@OnClick({R.id.view_user, R.id.view_about, R.id.view_opinion, R.id.view_contact, R.id.view_server})
	public void clickCustomer(View view) {
		switch (view.getId()) {
			case R.id.view_about:// 关于程序
				ActivityUtils.skipActivity(this, SetActivity.class);
				break;
			case R.id.view_contact:// 联系我们
				ActivityUtils.skipActivity(this, ContactActivity.class);
				break;
			case R.id.view_opinion:// 意见反馈
				ActivityUtils.skipActivity(this, OpinionActivity.class);
				break;
			case R.id.view_server:// 服务
				ActivityUtils.skipActivity(this, ServerActivity.class);
				break;
			case R.id.view_user:// 用户中心
				// Login state is checked on every tap, so a user who is not logged in is sent to
				// LoginActivity instead of UserActivity.
				if (Conts.isLogin()){
					ActivityUtils.skipActivity(this, UserActivity.class);
				}else {
					ActivityUtils.skipActivity(this, LoginActivity.class);
				}
				break;
		}
	}

	@OnClick({R.id.view_publicize, R.id.view_knowledge, R.id.view_product, R.id.view_document, R.id.view_video})
	public void clickUseable(View view) {
		switch (view.getId()) {
			case R.id.view_publicize:// 图片宣传册
				ActivityUtils.skipActivity(this, PublicizeActivity.class);
				break;
			case R.id.view_knowledge:// 知识库
				ActivityUtils.skipActivity(this, KnowledgeActivity.class);
				break;
			case R.id.view_product:// 产品信息
				ActivityUtils.skipActivity(this, ProductActivity.class);
				break;
			case R.id.view_document:// 文档下载
				ActivityUtils.skipActivity(this, DocListActivity.class);
				break;
			case R.id.view_video:// 视频演示
				ActivityUtils.skipActivity(this, VideoListActivity.class);
				break;
		}
	}

	@OnClick({R.id.view_ganshiqiu, R.id.view_zhengqi, R.id.view_ludian})
	public void clickShidu(View view) {
		// Every id in the annotation has a case, so the Bundle always carries an "index" from 0 to
		// 2 before HumidityActivity is opened.
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.view_ganshiqiu://干湿球
				bundle.putInt("index", 0);
				break;
			case R.id.view_zhengqi://蒸汽
				bundle.putInt("index", 1);
				break;
			case R.id.view_ludian://露点
				bundle.putInt("index", 2);
				break;
		}
		ActivityUtils.skipActivityWithBundle(this, HumidityActivity.class, bundle);

	}

	@OnClick({R.id.view_c_wendu, R.id.view_c_yali, R.id.view_c_zhiliang, R.id.view_c_zhiliangliuliang, R.id.view_c_tijiliuliang,
			R.id.view_c_changdu, R.id.view_c_mianji, R.id.view_c_rongji, R.id.view_c_midu, R.id.view_c_sulv, R.id.view_c_li,
			R.id.view_c_nengliang, R.id.view_c_gonglv, R.id.view_c_chuanrexishu, R.id.view_c_daorexishu, R.id.view_c_dongliniandu,
			R.id.view_c_yundongniandu, R.id.view_c_biaomianzhangli, R.id.view_c_kuosanxishu, R.id.view_c_chuanresudu})
	public void ClickConversion(View view) {

		// The switch sets the index, not the annotation order. For example, view_c_biaomianzhangli
		// is listed before view_c_kuosanxishu but gets 18 against 17. The values run from 0 to 19
		// over the twenty ids, so a new tile needs an index that ConversionActivity understands.
		Bundle bundle = new Bundle();

		switch (view.getId()) {
			case R.id.view_c_wendu:// 温度
				bundle.putInt("index", 0);
				break;
			case R.id.view_c_yali:// 压力
				bundle.putInt("index", 1);
				break;
			case R.id.view_c_zhiliang:// 质量
				bundle.putInt("index", 2);
				break;
			case R.id.view_c_zhiliangliuliang:// 质量流量
				bundle.putInt("index", 3);
				break;
			case R.id.view_c_tijiliuliang:// 体积流量
				bundle.putInt("index", 4);
				break;
			case R.id.view_c_changdu:// 长度
				bundle.putInt("index", 5);
				break;
			case R.id.view_c_mianji:// 面积
				bundle.putInt("index", 6);
				break;
			case R.id.view_c_rongji:// 容积
				bundle.putInt("index", 7);
				break;
			case R.id.view_c_midu:// 密度
				bundle.putInt("index", 8);
				break;
			case R.id.view_c_sulv:// 速率
				bundle.putInt("index", 9);
				break;
			case R.id.view_c_li:// 力
				bundle.putInt("index", 10);
				break;
			case R.id.view_c_nengliang:// 能量
				bundle.putInt("index", 11);
				break;
			case R.id.view_c_gonglv:// 功率
				bundle.putInt("index", 12);
				break;
			case R.id.view_c_chuanrexishu:// 传热系数
				bundle.putInt("index", 13);
				break;
			case R.id.view_c_daorexishu:// 导热系数
				bundle.putInt("index", 14);
				break;
			case R.id.view_c_dongliniandu:// 动力粘度
				bundle.putInt("index", 15);
				break;
			case R.id.view_c_yundongniandu:// 运动粘度
				bundle.putInt("index", 16);
				break;
			case R.id.view_c_kuosanxishu:// 扩散系数
				bundle.putInt("index", 17);
				break;
			case R.id.view_c_biaomianzhangli:// 表面张力
				bundle.putInt("index", 18);
				break;
			case R.id.view_c_chuanresudu:// 传热速度
				bundle.putInt("index", 19);
				break;

		}
		// All twenty tiles open the same ConversionActivity and differ only by the "index" extra.
		ActivityUtils.skipActivityWithBundle(this, ConversionActivity.class, bundle);

	}

}
