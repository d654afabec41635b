/*
 * Converts between temperature and resistance for the platinum and copper resistance thermometers
 * listed in fenduArray, using an ITS90Library instance. The selected list entry (currentFendu) and
 * the tab direction (currentType) drive everything. cal dispatches to calR or calT, which validate
 * R0 and the input range, set R0 on the library, convert, compute the differential coefficient and
 * then fill the tolerance rows through setYunCha. Inputs and selections are saved as JSON in
 * shared preferences in onDestroy and restored in onCreate, which re-runs the calculation. Focus
 * listeners on the three inputs show range hint popups.
 */
package com.telnero.panran.wenbiaohuansuan.ui.tools.its90.gongzu;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnero.panran.its90.its90library.ITS90Library;
import com.telnero.panran.panranlibrary.mvp.BaseActivity;
import com.telnero.panran.panranlibrary.utils.DeviceUtils;
import com.telnero.panran.panranlibrary.utils.DialogUtils;
import com.telnero.panran.panranlibrary.utils.NumberUtils;
import com.telnero.panran.panranlibrary.utils.SharedPreferencesUtils;
import com.telnero.panran.panranlibrary.utils.StringUtils;
import com.telnero.panran.panranlibrary.utils.UIUtils;
import com.telnero.panran.panranlibrary.widget.TabView;
import com.telnero.panran.wenbiaohuansuan.R;
import com.telnero.panran.wenbiaohuansuan.ThemeUtils;
import com.telnero.panran.wenbiaohuansuan.ui.conversion.ConversionUtils;
import com.telnero.panran.wenbiaohuansuan.ui.tools.its90.RangePopwindowUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class ItsGongZuActivity extends BaseActivity {
	private static final String TAG = "ItsGongZuActivity";
	private static final String ITS_GONG_ZU_ACTIVITY_SAVE_DATA = "ITS_GONG_ZU_ACTIVITY_SAVE_DATA";
	@BindView(R.id.tv_fenduhao)
	TextView tvFenduhao;
	@BindView(R.id.et_r0)
	EditText etR0;
	@BindView(R.id.view_r0)
	View viewR0;
	@BindView(R.id.view_edit_wendu)
	LinearLayout viewEditWendu;
	@BindView(R.id.et_wendu)
	EditText etWendu;
	@BindView(R.id.view_edit_dianzu)
	LinearLayout viewEditDianzu;
	@BindView(R.id.et_dianzu)
	EditText etDianzu;
	@BindView(R.id.tv_dianzu)
	TextView tvDianZu;
	@BindView(R.id.tv_yuncha_a1)
	TextView tvYunchaA1;
	@BindView(R.id.tv_yuncha_a2)
	TextView tvYunchaA2;
	@BindView(R.id.tv_yuncha_aa1)
	TextView tvYunchaAa1;
	@BindView(R.id.tv_yuncha_aa2)
	TextView tvYunchaAa2;
	@BindView(R.id.tv_yuncha_b1)
	TextView tvYunchaB1;
	@BindView(R.id.tv_yuncha_b2)
	TextView tvYunchaB2;
	@BindView(R.id.tv_yuncha_c1)
	TextView tvYunchaC1;
	@BindView(R.id.tv_yuncha_c2)
	TextView tvYunchaC2;
	@BindView(R.id.tv_weifen)
	TextView tvWeifen;
	@BindView(R.id.tv_yuncha_cu)
	TextView tvYunchaCu;
	@BindView(R.id.view_yuncha_pt)
	LinearLayout viewYunchaPt;
	@BindView(R.id.view_yuncha_cu)
	LinearLayout viewYunchaCu;
	@BindView(R.id.tv_wendu)
	TextView tvWendu;
	@BindView(R.id.view_result_wendu)
	LinearLayout viewResultWendu;
	@BindView(R.id.view_result_dianzu)
	LinearLayout viewResultDianzu;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tab)
	TabView tab;

	/**
	 * Indices 0 to 2 are platinum and 3 to 5 are copper; 2 and 5 are the entries that take a
	 * user-typed R0. The index is passed straight to ITS90Library as nType, so reordering this
	 * array changes the type requested from the library.
	 */
	private String[] fenduArray = {"Pt10", "Pt100", "PtX", "Cu50", "Cu100", "CuX"};
	private ItsGongZuSaveBean saveBean;

	/**
	 * Tab position: 0 means temperature in and resistance out (first tab), 1 means resistance in
	 * and temperature out.
	 */
	private int currentType = 0;
	private int currentFendu = 0;

	/**
	 * Created lazily by calR or calT on the first calculation.
	 */
	private ITS90Library its90;
	/**
	 * Kept as fields so focus loss and onDestroy can dismiss whichever popup is showing.
	 */
	private PopupWindow wenduPop, dianzuPop, r0Pop;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeUtils.setTheme(this);
		setContentView(R.layout.activity_its_gong_zu);

		ButterKnife.bind(this);
		tvFenduhao.setText(fenduArray[0]);
		viewR0.setVisibility(View.GONE);
		tvName.setText("工业铂电阻");
		tab.setNameList(new ArrayList<>(Arrays.asList(
				getResources().getString(R.string.t2r),
				getResources().getString(R.string.r2t)
		)));
		tab.setTabClickListener(new TabView.OnTabClickListener() {
			@Override public void onTabClick(String text, int position) {
				currentType = position;
				setTabType();
			}
		});
		// A stored index outside 0 to 5 makes fenduArray[currentFendu] throw, and malformed JSON
		// makes Gson throw; the catch leaves the default Pt10 screen in either case.
		try {
			String dataStr = SharedPreferencesUtils.getString(ITS_GONG_ZU_ACTIVITY_SAVE_DATA, "");
			if (!TextUtils.isEmpty(dataStr)) {
				saveBean = new Gson().fromJson(dataStr, ItsGongZuSaveBean.class);
				if (saveBean != null) {
					currentFendu = saveBean.getFenduhao();
					tvFenduhao.setText(fenduArray[currentFendu]);
					if (currentFendu == 2 || currentFendu == 5) {
						viewR0.setVisibility(View.VISIBLE);
					} else {
						viewR0.setVisibility(View.GONE);
					}
					// Shown with no decimals, which matches getR0 reading the field as an int.
					etR0.setText(ConversionUtils.formatText(saveBean.getR0(), 0));
					if (currentFendu < 3) {
						tvName.setText("工业铂电阻");
						viewYunchaPt.setVisibility(View.VISIBLE);
						viewYunchaCu.setVisibility(View.GONE);
					} else {
						tvName.setText("工业铜电阻");
						viewYunchaCu.setVisibility(View.VISIBLE);
						viewYunchaPt.setVisibility(View.GONE);
					}
					etWendu.setText(String.valueOf(saveBean.getWendu()));
					etDianzu.setText(String.valueOf(saveBean.getDianzu()));
					currentType = saveBean.getType();
					tab.setCurrentItem(currentType);
					setTabType();
					// Recomputes from the restored inputs; invalid stored values only produce the
					// usual toast.
					cal();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		etR0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					r0Pop = RangePopwindowUtil.createRangePopWindow(ItsGongZuActivity.this, etR0, "1~5000");
				} else {
					if (r0Pop != null && r0Pop.isShowing())
						r0Pop.dismiss();
				}
			}
		});
		etWendu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (currentFendu < 3) {
						wenduPop = RangePopwindowUtil.createRangePopWindow(ItsGongZuActivity.this, etWendu, "-200~850");
					} else {
						wenduPop = RangePopwindowUtil.createRangePopWindow(ItsGongZuActivity.this, etWendu, "-50~150");
					}
				} else {
					if (wenduPop != null && wenduPop.isShowing())
						wenduPop.dismiss();
				}
			}
		});
		etDianzu.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// R0 is derived the same way calT derives it, so fixed entries ignore the
					// typed value. If R0 is out of range, focus goes back to etR0 instead of
					// showing the resistance popup.
					float R0 = getR0(NumberUtils.safeValueOfInt(etR0));
					if (!r0InRange(R0)) {
						UIUtils.showShort("标准电阻值R0取值范围是1~5000");
						etR0.requestFocus();
					} else {
						float[] range = getDianzuRange(R0);
						dianzuPop = RangePopwindowUtil.createRangePopWindow(ItsGongZuActivity.this, etDianzu, range[0] + "~" + range[1]);
					}
				} else {
					if (dianzuPop != null && dianzuPop.isShowing())
						dianzuPop.dismiss();
				}
			}
		});
	}

	/**
	 * Type 0 shows the temperature input and the resistance result; any other type shows the
	 * resistance input and the temperature result.
	 */
	private void setTabType() {
		if (currentType == 0) {
			viewEditWendu.setVisibility(View.VISIBLE);
			viewEditDianzu.setVisibility(View.GONE);
			viewResultWendu.setVisibility(View.GONE);
			viewResultDianzu.setVisibility(View.VISIBLE);
		} else {
			viewEditWendu.setVisibility(View.GONE);
			viewEditDianzu.setVisibility(View.VISIBLE);
			viewResultWendu.setVisibility(View.VISIBLE);
			viewResultDianzu.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.tv_fenduhao, R.id.bt_calculate}) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_fenduhao:
				showSelectFendu();
				break;
			case R.id.bt_calculate:
				cal();
				break;
		}
	}

	/**
	 * 计算
	 */
	private void cal() {
		DeviceUtils.hideKeyboard(etWendu);
		if (currentType == 0) {
			calR();
		} else {
			calT();
		}
	}

	/**
	 * 已知温度计算电阻值
	 */
	private void calR() {
		String wendu = StringUtils.getTextViewString(etWendu);
		String r0 = StringUtils.getTextViewString(etR0);
		if (TextUtils.isEmpty(wendu)) {
			UIUtils.showShort("温度不能为空");
			return;
		}
		// Only the X entries need a typed R0, because getR0 supplies a fixed value for the others,
		// so an empty R0 field is accepted there.
		if ((currentFendu == 2 || currentFendu == 5) && TextUtils.isEmpty(r0)) {
			UIUtils.showShort("标准电阻值R0不能为空");
			return;
		}
		if (its90 == null) {
			its90 = new ITS90Library();
		}
		float R0 = getR0(NumberUtils.safeValueOfInt(r0));
		float t = NumberUtils.safeValueOfFloat(wendu);
		// 判断 R0
		if (!r0InRange(R0)) {
			UIUtils.showShort("标准电阻值R0取值范围是1~5000");
			return;
		}
		// 判断温度范围
		if (!wenduInRange(t)) {
			if (currentFendu < 3) {
				UIUtils.showShort("温度取值范围是-200~850℃");
			} else {
				UIUtils.showShort("温度取值范围是-50~150℃");
			}
			return;
		}
		// 计算
		int nType = currentFendu;
		Log.e(TAG, "R0 = " + R0);
		Log.e(TAG, "nType = " + nType);
		// R0 is set before the conversion calls so that both TToE and TToS use the R0 of the
		// current entry.
		its90.SetR0(R0);
		// 计算电阻, 根据温度
		float r = its90.TToE(nType, t, 0, 3);
		// 微分热系数
		float s = its90.TToS(nType, t, 6) * 1000;
		Log.e(TAG, "r = " + r);
		Log.e(TAG, "s = " + s);

		tvDianZu.setText(ConversionUtils.formatText(r, 3));
		tvWeifen.setText(ConversionUtils.formatText(s, 2));
		setYunCha(t);
	}

	/**
	 * 已知电阻计算温度值
	 */
	private void calT() {
		String dianzu = StringUtils.getTextViewString(etDianzu);
		String r0 = StringUtils.getTextViewString(etR0);
		if (TextUtils.isEmpty(dianzu)) {
			UIUtils.showShort("电阻值不能为空");
			return;
		}
		if ((currentFendu == 2 || currentFendu == 5) && TextUtils.isEmpty(r0)) {
			UIUtils.showShort("标准电阻值R0不能为空");
			return;
		}
		if (its90 == null) {
			its90 = new ITS90Library();
		}
		float R0 = getR0(NumberUtils.safeValueOfInt(r0));
		float e = NumberUtils.safeValueOfFloat(dianzu);
		// 判断 R0
		if (!r0InRange(R0)) {
			UIUtils.showShort("标准电阻值R0取值范围是1~5000");
			return;
		}
		// 判断电阻范围
		if (!dianzuInRange(e, R0)) {
			float[] range = getDianzuRange(R0);
			UIUtils.showShort("电阻值取值范围是" + range[0] + "~" + range[1]);
			return;
		}
		// 计算
		int nType = currentFendu;
		Log.e(TAG, "R0 = " + R0);
		Log.e(TAG, "nType = " + nType);
		its90.SetR0(R0);
		// 计算温度, 根据电阻
		float t = its90.EToT(nType, e, 0, 3);
		tvWendu.setText(ConversionUtils.formatText(t, 3));
		// 微分热系数
		float s = its90.TToS(nType, t, 6) * 1000;
		Log.e(TAG, "t = " + t);
		Log.e(TAG, "s = " + s);

		tvWeifen.setText(ConversionUtils.formatText(s, 2));
		setYunCha(t);
	}

	/**
	 * The argument is kept only for entries 2 and 5. Otherwise it is replaced: 10 for index 0, 100
	 * for 1 and 4, 50 for 3. Example: Cu100 (index 4) with 3000 typed returns 100. An unknown
	 * index yields 0, which r0InRange rejects.
	 */
	private float getR0(int r0) {
		switch (currentFendu) {
			case 0:
				r0 = 10;
				break;
			case 1:
			case 4:
				r0 = 100;
				break;
			case 2:
			case 5:
				break;
			case 3:
				r0 = 50;
				break;
			default:
				r0 = 0;
				break;
		}
		return r0;
	}

	/**
	 * 运算t温度下的允差
	 */
	private void setYunCha(float t) {
		// Each class uses a + b·|t| and is valid only inside its temperature band. Outside the
		// band the value is set to -1 and the row shows "--". The sentinel cannot clash with a
		// real value because every formula is at least 0.1. Rows 1 and 2 of a class share a
		// formula but not a band. Example t = -100: Aa1 is out (below -50), A1 = 0.15 + 0.002·100
		// = 0.35, and A2 is out (below -30).
		if (currentFendu < 3) {
			float yunchaAa1, yunchaAa2, yunchaA1, yunchaA2, yunchaB1, yunchaB2, yunchaC1, yunchaC2;
			if (t >= -50 && t <= 250) {
				yunchaAa1 = 0.1f + 0.0017f * Math.abs(t);
			} else {
				yunchaAa1 = -1;
			}
			if (t >= -100 && t <= 450) {
				yunchaA1 = 0.15f + 0.002f * Math.abs(t);
			} else {
				yunchaA1 = -1;
			}
			if (t >= -196 && t <= 600) {
				yunchaB1 = 0.3f + 0.005f * Math.abs(t);
			} else {
				yunchaB1 = -1;
			}
			if (t >= -196 && t <= 600) {
				yunchaC1 = 0.6f + 0.01f * Math.abs(t);
			} else {
				yunchaC1 = -1;
			}
			if (t >= 0 && t <= 150) {
				yunchaAa2 = 0.1f + 0.0017f * Math.abs(t);
			} else {
				yunchaAa2 = -1;
			}
			if (t >= -30 && t <= 300) {
				yunchaA2 = 0.15f + 0.002f * Math.abs(t);
			} else {
				yunchaA2 = -1;
			}
			if (t >= -50 && t <= 500) {
				yunchaB2 = 0.3f + 0.005f * Math.abs(t);
			} else {
				yunchaB2 = -1;
			}
			if (t >= -50 && t <= 600) {
				yunchaC2 = 0.6f + 0.01f * Math.abs(t);
			} else {
				yunchaC2 = -1;
			}

			viewYunchaPt.setVisibility(View.VISIBLE);
			viewYunchaCu.setVisibility(View.GONE);

			// Valid values are shown as "±" plus the value with three decimals and "℃".
			tvYunchaAa1.setText(yunchaAa1 != -1 ? "±" + ConversionUtils.formatText(yunchaAa1, 3) + "℃" : "--");
			tvYunchaAa2.setText(yunchaAa2 != -1 ? "±" + ConversionUtils.formatText(yunchaAa2, 3) + "℃" : "--");

			tvYunchaA1.setText(yunchaA1 != -1 ? "±" + ConversionUtils.formatText(yunchaA1, 3) + "℃" : "--");
			tvYunchaA2.setText(yunchaA2 != -1 ? "±" + ConversionUtils.formatText(yunchaA2, 3) + "℃" : "--");

			tvYunchaB1.setText(yunchaB1 != -1 ? "±" + ConversionUtils.formatText(yunchaB1, 3) + "℃" : "--");
			tvYunchaB2.setText(yunchaB2 != -1 ? "±" + ConversionUtils.formatText(yunchaB2, 3) + "℃" : "--");

			tvYunchaC1.setText(yunchaC1 != -1 ? "±" + ConversionUtils.formatText(yunchaC1, 3) + "℃" : "--");
			tvYunchaC2.setText(yunchaC2 != -1 ? "±" + ConversionUtils.formatText(yunchaC2, 3) + "℃" : "--");
		} else {
			float yunchaCu;
			// 铜电阻
			if (t >= -50 && t <= 150) {
				yunchaCu = 0.3f + 0.006f * Math.abs(t);
			} else {
				yunchaCu = -1;
			}
			tvYunchaCu.setText(yunchaCu != -1 ? "±" + ConversionUtils.formatText(yunchaCu, 3) + "℃" : "--");
			viewYunchaPt.setVisibility(View.GONE);
			viewYunchaCu.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 判断温度范围
	 */
	private boolean wenduInRange(float t) {
		// Bounds are inclusive: -200 to 850 for platinum, -50 to 150 for copper. They match the
		// hint text used in the wendu focus popup.
		if (currentFendu < 3) {
			return t >= -200 && t <= 850;
		} else {
			return t >= -50 && t <= 150;
		}
	}

	/**
	 * 判断电阻范围
	 */
	private boolean dianzuInRange(float e, float R0) {
		float[] range = getDianzuRange(R0);
		float min = range[0], max = range[1];
		return e >= min && e <= max;
	}

	/**
	 * 获取电阻的取值范围
	 *
	 * @param R0 标准电阻值
	 */
	private float[] getDianzuRange(float R0) {
		// Fixed bounds apply to indices 0, 1, 3 and 4. The X entries scale the Pt100 or Cu100
		// bounds by R0/100. Example: CuX with R0 = 50 gives 39.24205 to 82.1343. Any other index
		// leaves the range at 0 to 0.
		float min = 0, max = 0;
		switch (currentFendu) {
			case 0:
				min = 1.852f;
				max = 39.0481f;
				break;
			case 1:
				min = 18.520f;
				max = 390.4811f;
				break;
			case 2: {
				float temp = R0 / 100;
				min = 18.520f * temp;
				max = 390.4811f * temp;
				break;
			}
			case 3:
				min = 39.2421f;
				max = 82.1343f;
				break;
			case 4:
				min = 78.4841f;
				max = 164.2686f;
				break;
			case 5: {
				float temp = R0 / 100;
				min = 78.4841f * temp;
				max = 164.2686f * temp;
				break;
			}
		}
		return new float[]{min, max};
	}

	/**
	 * 分度号
	 */
	private void showSelectFendu() {
		DialogUtils.showSingleSelectDialog(this,
				"选择分度号",
				Arrays.asList(fenduArray),
				new DialogUtils.OnItemSelectListener() {
					@Override public void onSelectItem(String text, int position) {
						// Only the selection and the visible rows change here; the result fields
						// keep their old values until Calculate is pressed. Clearing focus fires
						// the focus listeners with hasFocus false, which dismisses open popups, so
						// the next focus rebuilds them with the new entry's range.
						currentFendu = position;
						if (currentFendu == 2 || currentFendu == 5) {
							viewR0.setVisibility(View.VISIBLE);
						} else {
							viewR0.setVisibility(View.GONE);
						}
						tvFenduhao.setText(text);
						if (position < 3) {
							tvName.setText("工业铂电阻");
							viewYunchaPt.setVisibility(View.VISIBLE);
							viewYunchaCu.setVisibility(View.GONE);
						} else {
							tvName.setText("工业铜电阻");
							viewYunchaCu.setVisibility(View.VISIBLE);
							viewYunchaPt.setVisibility(View.GONE);
						}
						// 切换分度号后取消焦点
						try {
							etWendu.clearFocus();
							etDianzu.clearFocus();
							etR0.clearFocus();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override protected void onDestroy() {
		try {
			// State is written before super.onDestroy, and popups are dismissed and released so
			// they do not outlive the window. Unparseable field text is saved through
			// safeValueOfFloat.
			saveBean = new ItsGongZuSaveBean();
			saveBean.setFenduhao(currentFendu);
			saveBean.setR0(NumberUtils.safeValueOfFloat(etR0));
			saveBean.setWendu(NumberUtils.safeValueOfFloat(etWendu));
			saveBean.setDianzu(NumberUtils.safeValueOfFloat(etDianzu));
			saveBean.setType(currentType);
			SharedPreferencesUtils.saveString(ITS_GONG_ZU_ACTIVITY_SAVE_DATA, new Gson().toJson(saveBean));
			if (r0Pop != null && r0Pop.isShowing()) {
				r0Pop.dismiss();
			}
			if (dianzuPop != null && dianzuPop.isShowing()) {
				dianzuPop.dismiss();
			}
			if (wenduPop != null && wenduPop.isShowing()) {
				wenduPop.dismiss();
			}
			r0Pop = null;
			dianzuPop = null;
			wenduPop = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 判断 r0 是否在范围内, 不小于 1 且不大于 5000
	 */
	private boolean r0InRange(float r0) {
		// Both bounds are inclusive, so 1 and 5000 are accepted.
		return r0 >= 1 && r0 <= 5000;
	}
}
