/*
 * Hosts a web page in a fragment and links it to native screens. initTitleBar finds the back,
 * close, home-text and share views. initArguments then shows or hides them from mWebViewParams, so
 * it needs those views to be found already. Pages can call the "myjs" bridge to hide the home text
 * or recolour the title bar, and onDestroy removes that bridge. getRequestUrl checks each URL
 * against a fixed list of patterns in order and opens the first native screen that matches. If
 * none matches, it builds the extra query string and hands the URL to the base class. Page file
 * inputs go through a storage permission request, an album picker and onActivityResult.
 */
package bczp.activity.widget.web.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.ui.circle.activity.CircleDetailActivity;
import bczp.activity.ui.circle.activity.CircleTopicListActivity;
import bczp.activity.ui.entdetail.actvity.EntDetailActivity;
import bczp.activity.ui.home.map.activity.MapWorkActivity;
import bczp.activity.ui.home.salaryCalculator.activity.WorkPlaceExponentActivity;
import bczp.activity.ui.im.bean.IMGlideEngine;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.activity.MyJobCompetitionActivity;
import bczp.activity.ui.job.activity.MyJobCompetitionGuideActivity;
import bczp.activity.ui.live.activity.TIMLiveListActivity;
import bczp.activity.ui.mission.activity.MissionActivity;
import bczp.activity.ui.personal.jobutils.activity.JobUtilsActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeAutoDeliverGuideActivity;
import bczp.activity.ui.personal.jobutils.activity.ResumeSearchToTopActivity;
import bczp.activity.ui.personal.resume.activity.ResumeAutoRefreshActivity;
import bczp.activity.ui.search.activity.ListedCompaniesActivity;
import bczp.activity.ui.verify.activity.EduVerifyListActivity;
import bczp.activity.utils.AppAccountHelper;
import bczp.activity.view.AppShareBottomDialog;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseWebViewFragment2;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppExecutor;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.SystemBarHelper;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppShareWebViewFragment extends BaseWebViewFragment2 {

	private ImageView mIvClose;
	private Boolean mIsSuccess;


	/**
	 * 返回主键
	 */
	private TextView mRightTitle;
	/**
	 * 右边按钮
	 */
	private ImageView mIvRightBtn;

	/**
	 * Builds the fragment with the caller's bundle set as its arguments and does nothing else with
	 * the bundle.
	 */
	public static AppShareWebViewFragment newInstance(Bundle bundle) {
		AppShareWebViewFragment fragment = new AppShareWebViewFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Wires the title-bar buttons. The fields assigned here are used without null checks by
	 * initArguments and by the page bridge.
	 */
	@Override
	protected void initTitleBar(View rootView) {

		super.initTitleBar(rootView);
		//左边返回
		mIvLeftBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back goes through onTurnBack first. The activity is finished only when that
				// returns CLOSE, and any other result leaves it open.
				if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
					getActivity().finish();
				}
			}
		});
		//返回主页
		mRightTitle = rootView.findViewById(R.id.tv_right_title);
		// This listener only finishes the activity. initArguments sets the same behaviour again
		// when the right title is needed.
		mRightTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		//X键
		mIvClose = rootView.findViewById(R.id.iv_activity_close);
		mIvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		//分享
		mIvRightBtn = rootView.findViewById(R.id.iv_activity_right_btn1);
		mIvRightBtn.setImageResource(R.drawable.ic_app_right_btn_black_share);
		mIvRightBtn.setVisibility(View.VISIBLE);
		mIvRightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With no share title, the dialog shares the jump URL from mWebViewParams.
				// Otherwise it shares mJumpUrl. The description falls back to "点击查看详情" when no
				// description is set.
				new AppShareBottomDialog(getActivity())
						.jumpUrl(AppTextHelper.isEmpty(mWebViewParams.getShareTitle()) ? mWebViewParams.getJumpUrl() : mJumpUrl)
						.title(mWebViewParams.getShareTitle())
						.description(AppTextHelper.isEmpty(mWebViewParams.getDescript()) ? "点击查看详情" : mWebViewParams.getDescript())
						.show();
			}
		});
	}

	/**
	 * Registers the JavaScript bridge under the name "myjs". onDestroy removes it by that same
	 * name, so the two strings must stay equal.
	 */
	@Override
	protected void initView() {
		super.initView();
		/**
		 * 与Native交互，控制分享按钮和标题栏样式
		 */
		mAppWebView.addJavascriptInterface(new RunJavascript(getActivity(), mAppWebView) {

			// The page calls these on the WebView's bridge thread, so the view work is run on the UI thread.
			@JavascriptInterface
			public void onCloseShare() {
				AppExecutor.getInstance().runUI(new Runnable() {
					@Override
					public void run() {
						// Hides only the home text. The share button and the back and close icons
						// keep whatever state initArguments gave them.
						mRightTitle.setVisibility(View.GONE);
					}
				});
			}

			@JavascriptInterface
			public void onGetTitle(final String showTitle) {
				AppExecutor.getInstance().runUI(new Runnable() {
					@Override
					public void run() {
						// showTitle is used as a colour string here. For example, "#ffffff" paints
						// the title bar white, and a value Color.parseColor rejects leaves the bar
						// unchanged.
						if (mRvActivityTitle != null) {
							try {
								mRvActivityTitle.setBackgroundColor(Color.parseColor(showTitle));
							} catch (Exception e) {
								// Empty or not a colour: the title bar keeps its colour.
							}
						}
						// The "ffffff" test is a case-sensitive substring match. "#ffffff"
						// therefore switches to dark icons, dark title text and a dark status bar,
						// while "#FFFFFF" recolours the bar but leaves the icons unchanged.
						if (!AppTextHelper.isEmpty(showTitle) && showTitle.contains("ffffff")) {

							mIvLeftBack.setImageResource(R.drawable.ic_app_left_black_back);
							mIvClose.setImageResource(R.drawable.ic_app_left_close);
							mTitle.setTextColor(getActivity().getResources().getColor(R.color.color_333333));
							SystemBarHelper.tintStatusBar(getActivity(), getResources().getColor(R.color.transparent), 0.0f);
							SystemBarHelper.setStatusBarDarkMode(getActivity());
						}
					}
				});
			}
		}, "myjs");
	}

	/**
	 * Runs after the base class has filled mWebViewParams. It adjusts views that initTitleBar
	 * assigned, and it fails if they are still null.
	 */
	@Override
	protected void initArguments(Bundle savedInstanceState) {
		super.initArguments(savedInstanceState);
		/**
		 * 不需要分享时隐藏分享按钮
		 */
		if (!mWebViewParams.getNeedShare()) {
			mIvRightBtn.setVisibility(View.GONE);
		}
		/**
		 * 设置title
		 */
		if (mWebViewParams.getNeedRightTitle()) {
			mRightTitle.setVisibility(View.VISIBLE);
			mIvLeftBack.setVisibility(View.GONE);
			mIvClose.setVisibility(View.GONE);
			//返回主键
			mRightTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					getActivity().finish();
				}
			});
		} else {
			mRightTitle.setVisibility(View.GONE);
			mIvLeftBack.setVisibility(View.VISIBLE);
			mIvClose.setVisibility(View.VISIBLE);
		}

		// A title colour of 0 means no colour was given, so the bar keeps its layout colour. Only
		// an exact white (#ffffff, -1 as an int) also gets dark icons and a dark immersive status
		// bar.
		if (mWebViewParams.getTitleColor() != 0) {
			mRvActivityTitle.setBackgroundColor(mWebViewParams.getTitleColor());
			if(mWebViewParams.getTitleColor() == Color.parseColor("#ffffff")){
				mIvLeftBack.setImageResource(R.drawable.ic_app_left_black_back);
				mIvClose.setImageResource(R.drawable.ic_app_left_close);
				mTitle.setTextColor(getAppWebView().getResources().getColor(R.color.color_333333));
				SystemBarHelper.immersiveStatusBar(getActivity(), 0.0f);
				SystemBarHelper.setStatusBarDarkMode(getActivity());
			}
		}

	}


	@Override
	public void onDestroy() {
		// Removed before super.onDestroy so the page can no longer reach the bridge while the view
		// is torn down.
		mAppWebView.removeJavascriptInterface("myjs");
		super.onDestroy();
	}

	/**
	 * Asks for the storage permission group before opening the album. The PermissionInterceptor
	 * handles the request UI.
	 */
	@Override
	protected void openImageChooserActivity() {
		super.openImageChooserActivity();

		XXPermissions.with(getActivity())
				.permission(Permission.Group.STORAGE)
				.interceptor(new PermissionInterceptor())
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean all) {
						// The album opens only when every requested permission was granted. It
						// allows up to six photos and uses the puzzle-free, clean-menu-free setup.
						// Its result comes back under ARGUMENT_REQUEST_CODE_EASY_PHOTO.
						if (all) {
							EasyPhotos.createAlbum(AppShareWebViewFragment.this, true, false, IMGlideEngine.getInstance())
									.setFileProviderAuthority(AppConfig.APP_FILE_PROVIDER)
									.setPuzzleMenu(false)
									.setCount(6)
									.setCleanMenu(false)
									.start(ARGUMENT_REQUEST_CODE_EASY_PHOTO);
						}
					}

					@Override
					public void onDenied(List<String> permissions, boolean never) {
						// On denial the pending file request is answered with null, so the page
						// stops waiting for a file.
						mFileChooserParams.onReceiveValue(null);
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Without a pending file request there is nothing to answer. The base class has already
		// seen the result.
		if (mFileChooserParams == null) {
			return;
		}

		// A cancelled or failed pick answers the page with null. Code below this point may assume
		// data holds a successful result.
		if (resultCode != Activity.RESULT_OK) {
			mFileChooserParams.onReceiveValue(null);
			return;
		}

		if (requestCode == ARGUMENT_REQUEST_CODE_EASY_PHOTO) {

			// The album returns its photos under "keyOfEasyPhotosResult". An empty or missing list
			// is answered with null rather than an empty array.
			ArrayList<Photo> images = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
			if (AppCollectionHelper.isEmpty(images)) {
				mFileChooserParams.onReceiveValue(null);
				return;
			}
			// The array is one-to-one with the picked photos. For example, two photos give a
			// Uri[2] in pick order.
			Uri[] uris = new Uri[images.size()];
			for (int i = 0; i < images.size(); i++) {
				uris[i] = images.get(i).uri;
			}
			mFileChooserParams.onReceiveValue(uris);
		} else {
			// A successful result for any other request code still closes the pending file request
			// with null.
			mFileChooserParams.onReceiveValue(null);
		}
	}

	@Override
	protected int getTitleId() {
		return R.layout.app_base_webview_title;
	}

	/**
	 * Decides how each loaded URL is handled. The checks run in order and the first match returns,
	 * so patterns placed earlier take priority. Each pattern is case-insensitive and found
	 * anywhere in the URL. The unescaped "." in ".html" and ".aspx" matches any character.
	 */
	@Override
	protected WEBVIEWTYPE getRequestUrl(String url) {
		if (Pattern.compile(".*?/live/index.aspx\\?room=.*?", Pattern.CASE_INSENSITIVE).matcher(url).find()) {
			TIMLiveListActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}


		/**
		 * 企业详情
		 */
		Matcher matcher = Pattern.compile(".*?/Ent/(.*?).html.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcher.find()) {
			EntDetailActivity.show(getActivity(), matcher.group(1));
			return WEBVIEWTYPE.TYPE_FINISH;
		}


		/**
		 * 关注的企业详情页
		 */
		Matcher matchershopShowent = Pattern.compile(".*?/jw/showent_(.*?).aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matchershopShowent.find()) {
			EntDetailActivity.show(getActivity(), matchershopShowent.group(1));
			return WEBVIEWTYPE.TYPE_BREAK;
		}

		/**
		 * 关注的职位详情页
		 */
		Matcher matchershopShowJob = Pattern.compile(".*?/jw/showjob_/(.*?).aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matchershopShowJob.find()) {
			JobDetailActivity.show(getActivity(), matchershopShowJob.group(1));
			return WEBVIEWTYPE.TYPE_BREAK;
		}

		/**
		 * 附近职位,打开原生地图
		 */
		Matcher matcherMapWork = Pattern.compile(".*?/NearJobs.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherMapWork.find()) {
			MapWorkActivity.show(getActivity(),"");
			return WEBVIEWTYPE.TYPE_FINISH;
		}


		/**
		 * 职位详情
		 */

		Matcher matcherJob = Pattern.compile(".*?/Job/(.*?).html.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherJob.find()) {
			JobDetailActivity.show(getActivity(), matcherJob.group(1));
			return WEBVIEWTYPE.TYPE_BREAK;
		}


		/**
		 * 圈子详情
		 */
		Matcher matcherNoName = Pattern.compile(".*?/AnonymousDetail.*?(?<=Id=)([0-9]+)", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherNoName.find()) {
			for (int i = 0; i <= matcherNoName.groupCount(); i++) {
			}
			// If Integer.parseInt fails, for example on a number too large for an int, the
			// exception is swallowed. The URL then falls through to the later patterns.
			try {
				CircleDetailActivity.show(getActivity(), Integer.parseInt(matcherNoName.group(1)));
				return WEBVIEWTYPE.TYPE_FINISH;
			} catch (Exception e) {
			}
		}


		/**
		 * 热门公司
		 */

		Matcher matcherListed = Pattern.compile(".*?/IPO/.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherListed.find()) {
			ListedCompaniesActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}

		/**
		 * 职场话题
		 */
		Matcher matcherTopicList = Pattern.compile(".*?/Circle/TopicList.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherTopicList.find()) {
			CircleTopicListActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}


		/**
		 * 简历置顶
		 */
		Matcher matcherResumeSearchToTo = Pattern.compile(".*?/jw/PayResumeOnTop.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherResumeSearchToTo.find()) {
			ResumeSearchToTopActivity.show(getActivity());
			// After opening the native screen, the result depends on the page that started this
			// fragment. If its jump URL contains "/JwVip/Index3.aspx", TYPE_BREAK is returned
			// instead of TYPE_FINISH. The auto-refresh and accelerator branches below follow the
			// same rule.
			if (mWebViewParams.getJumpUrl().contains("/JwVip/Index3.aspx")) {
				return WEBVIEWTYPE.TYPE_BREAK;
			} else {
				return WEBVIEWTYPE.TYPE_FINISH;
			}
		}



		/**
		 * 职业教育认证
		 */
		Matcher matcherEduVerifyList = Pattern.compile(".*?/jw/Payedu.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherEduVerifyList.find()) {
			EduVerifyListActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}

		/**
		 * 公司首页工作地点指数
		 */
		Matcher matcherIndex = Pattern.compile(".*?/vane/Index.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherIndex.find()) {
			WorkPlaceExponentActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}


		/**
		 * 做任务
		 */
		Matcher matcherMission = Pattern.compile(".*?/jw/JwTask.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherMission.find()) {
			MissionActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}


		/**
		 * 我的竞争力,竞争力详情
		 */
		Matcher matcherJobCompetition = Pattern.compile(".*?/jw/CompetitivenessCompare/Index.aspx.*?(?<=JobSN=)([0-9]+)", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherJobCompetition.find()) {
			try {
				MyJobCompetitionActivity.show(getActivity(), matcherJobCompetition.group(1));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return WEBVIEWTYPE.TYPE_FINISH;
		}


		/**
		 * 我的竞争力指南页
		 */
		Matcher matcherJobCompetitionGuide = Pattern.compile(".*?/jw/CompetitivenessCompare/NotMember.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherJobCompetitionGuide.find()) {
			MyJobCompetitionGuideActivity.show(getActivity(),"");
			return WEBVIEWTYPE.TYPE_FINISH;
		}



		/**
		 * 自动投递-Normal
		 */
		Matcher matcherPayAutoApplyJob = Pattern.compile(".*?/jw/AdvPayAutoApplyJob.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherPayAutoApplyJob.find()) {
			ResumeAutoDeliverGuideActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}



		/**
		 * 自动投递-Vip
		 */
		Matcher matcherPayAutoApplyJobVip = Pattern.compile(".*?/jw/PayAutoApplyJob.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherPayAutoApplyJobVip.find()) {
			ResumeAutoDeliverActivity.show(getActivity());
			return WEBVIEWTYPE.TYPE_FINISH;
		}



		/**
		 * 自动刷新简历
		 */
		Matcher matcherPayrefresh = Pattern.compile(".*?/jw/Payrefresh.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherPayrefresh.find()) {
			ResumeAutoRefreshActivity.show(getContext());
			if (mWebViewParams.getJumpUrl().contains("/JwVip/Index3.aspx")) {
				return WEBVIEWTYPE.TYPE_BREAK;
			} else {
				return WEBVIEWTYPE.TYPE_FINISH;
			}
		}



		/**
		 * JobAccelerator,职业加速包
		 */
		Matcher matcherJobAccelerator = Pattern.compile(".*?/jw/JobAccelerator.aspx.*?", Pattern.CASE_INSENSITIVE).matcher(url);
		if (matcherJobAccelerator.find()) {
			JobUtilsActivity.show(getActivity());
			if (mWebViewParams.getJumpUrl().contains("/JwVip/Index3.aspx")) {
				return WEBVIEWTYPE.TYPE_BREAK;
			} else {
				return WEBVIEWTYPE.TYPE_FINISH;
			}
		}


		/**
		 * 上面的没有匹配到找Url的参数
		 */
		if (url.contains("?")) {
			// A URL that already contains "token" anywhere gets no extra parameters at all.
			if (url.contains("token")) {
				mJumpUrlExtraParamsString = "";
			} else {
				if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
					// The default list for URLs that already have a query also adds appChannel and
					// uses the key "DEVICE". For Yunnan accounts that have a bank, it also appends
					// a session value built from the bank's Code and BaseAdr.
					mJumpUrlExtraParamsString = "&token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&DEVICE=3&channel="
							+ AppConfig.getChannel() + "&gsitecode=" + AppConfig.getSelectCitySiteCode() + "&sitecode=" + AppConfig.getSelectCitySiteCode()+"&appChannel="+AppConfig.getAppChannel();
					/**
					 * 云南站点附加银行会话参数
					 */
					if (AppConfig.isYunNan() && AppAccountHelper.getAccountInfo().getBank() != null) {
						mJumpUrlExtraParamsString += "&session=MKTSTD8010@" + AppAccountHelper.getAccountInfo().getBank().Code
								+ "@" + AppAccountHelper.getAccountInfo().getBank().BaseAdr;
					}

				} else {
					// Caller-supplied extra params replace the whole default list. For example,
					// "a=1" becomes "&a=1".
					mJumpUrlExtraParamsString = "&" + mWebViewParams.getJumpUrlExtraParams();
				}
			}
		} else {
			if (AppTextHelper.isEmpty(mWebViewParams.getJumpUrlExtraParams())) {
				// Without an existing query, the default list uses the key "device" and has no
				// appChannel or bank session. Caller params become "?a=1".
				mJumpUrlExtraParamsString = "?token=" + AppAccountHelper.getAccount().getToken() + "&v=" + AppConfig.VERSION_CODE + "&device=3&channel="
						+ AppConfig.getChannel() + "&gsitecode=" + AppConfig.getSelectCitySiteCode() + "&sitecode=" + AppConfig.getSelectCitySiteCode();
			} else {
				mJumpUrlExtraParamsString = "?" + mWebViewParams.getJumpUrlExtraParams();
			}
		}


		// mJumpUrlExtraParamsString has been set for every URL that reaches this point, and the
		// final handling is left to the base class.
		return super.getRequestUrl(url);
	}
}
