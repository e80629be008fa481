/*
 * Shows jobs on a Baidu map above a draggable bottom-sheet list, and filters them by typed, spoken
 * or chip-picked keywords. A location fix turns on map gestures and centres the map. Each settled
 * map move is then sorted in onMapStatusChangeFinish into a pan, a zoom or a programmatic
 * recentre, and reloads go through mMapChangeHanderComponent, whose handler calls getContentData.
 * getContentData asks MapWorkViewModel for marker points and a video list, either for the visible
 * bounds or around the selected marker; the video observer then requests the job list with those
 * videos, while separate LiveData observers redraw markers, fill the adapter and set the header
 * count. Shared flags such as mIsGetBoundsData, mIsMapMarkerClickMode and mIsFirstChangeMapMode
 * couple the sheet callback, marker clicks and the map status handler, so a change to one path
 * usually needs matching changes in the others.
 */
package bczp.activity.ui.home.map.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.dao.component.AppLocationComponent;
import bczp.activity.dao.component.AppLocationResultListener;
import bczp.activity.ui.home.map.adapter.MapWorkAdapter;
import bczp.activity.ui.home.map.bean.MapWork;
import bczp.activity.ui.home.map.bean.MapWorkLatLng;
import bczp.activity.ui.home.map.view.XunFeiJsonParser;
import bczp.activity.ui.home.map.viewmodel.MapWorkViewModel;
import bczp.activity.ui.job.activity.JobDetailActivity;
import bczp.activity.ui.job.bean.JobDetailRequestParams;
import bczp.activity.utils.AppAccountHelper;

import butterknife.BindView;

import cn.cytaria.framework.base.AppTurnBackHelper;
import cn.cytaria.framework.base.BaseRvListFragment;
import cn.cytaria.framework.base.listener.AppOnQuickClickListener;
import cn.cytaria.framework.base.type.RequestType;
import cn.cytaria.framework.component.HandlerComponent;
import cn.cytaria.framework.component.LocationComponent;
import cn.cytaria.framework.select.bean.JobCategory;
import cn.cytaria.framework.utils.AppCollectionHelper;
import cn.cytaria.framework.utils.AppExecutor;
import cn.cytaria.framework.utils.AppNetHelper;
import cn.cytaria.framework.utils.AppSystemHelper;
import cn.cytaria.framework.utils.AppTextHelper;
import cn.cytaria.framework.utils.AppToastHelper;
import cn.cytaria.framework.utils.SpanableHelper;
import cn.cytaria.framework.utils.UIHelper;
import cn.cytaria.framework.view.ExtendedBottomSheetBehavior;
import cn.cytaria.framework.view.VoiceContentAnimView;
import cn.cytaria.framework.widget.permission2.PermissionInterceptor;
import cn.cytaria.framework.widget.tip.OnBtnClickL;
import cn.cytaria.framework.widget.tip.dialog.AppBaseConfirmDialog;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ybq.android.spinkit.style.MultiplePulse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.nex3z.flowlayout.FlowLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The class-level suppression covers the search field's onTouch listener, which reacts to
 * ACTION_UP and returns false without calling performClick on the field.
 */
@SuppressLint("ClickableViewAccessibility")
public class MapWorkFragment extends BaseRvListFragment<MapWorkViewModel> {
    /**
     * Status at the end of the last non-pan settled move; each new status is compared against its
     * zoom to tell a real zoom from a small pan.
     */
    MapStatus mZoomMapStatus;
    /**
     * Last settled bottom-sheet state. The sheet callback updates it only on HALF_EXPANDED,
     * COLLAPSED and EXPANDED, so dragging and settling never overwrite it. The back key, voice
     * button, clear button, marker clicks and the map status handler all branch on it.
     */
    int mLastState = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Bottom-sheet behaviour attached to mRecyclerView in initView; every programmatic sheet move
     * goes through it.
     */
    ExtendedBottomSheetBehavior<RecyclerView> mAppBottomSheetBehavior;
    /**
     * Request code for opening the system location settings; onActivityResult restarts location
     * when a result with this code comes back.
     */
    public static final int ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS = 2;
    @BindView(R.id.iv_activity_left_back)
    ImageView mIvLeftBack;
    @BindView(R.id.rv_activity_title)
    RelativeLayout mRvActivityTitle;
    @BindView(R.id.coordinatorcontainer)
    CoordinatorLayout mCoordinatorContainer;
    @BindView(R.id.iv_map_work_edit_clear)
    ImageView mIvMapWorkEditClear;
    @BindView(R.id.iv_map_work_voice)
    ImageView mIvMapWorkVoice;
    @BindView(R.id.ll_map_controls)
    ConstraintLayout mLLMapControls;
    @BindView(R.id.iv_map_center_marker)
    ImageView mIvMapCenterMarker;
    @BindView(R.id.pb_loading)
    ProgressBar mProgressBar;
    @BindView(R.id.edit_map_work_search)
    EditText mEditMapWorkSearch;
    @BindView(R.id.ll_user_resume_job_intent)
    LinearLayout mLLUserResumeJobIntent;
    @BindView(R.id.ll_action_location)
    ImageView mLLActionLocation;
    @BindView(R.id.ll_action_zoom_in)
    ImageView mLLActionZoomIn;
    @BindView(R.id.ll_action_zoom_out)
    ImageView mLLActionZoomOut;
    @BindView(R.id.fl_user_resume_job_intent)
    FlowLayout mFLUserResumeJobIntent;
    @BindView(R.id.ll_voice_planel)
    ConstraintLayout mLLVoicePlanel;
    @BindView(R.id.ll_voice_tip)
    LinearLayout mLLVoiceTip;
    @BindView(R.id.tv_voice_input_content)
    TextView mTvVoiceInputContent;
    @BindView(R.id.ll_voice_content_anim_view)
    VoiceContentAnimView mLLVoiceContentAnimView;
    @BindView(R.id.tv_close_voice)
    TextView mTvCloseVoice;
    /**
     * List header text that shows location progress, errors or the job count; tapping it retries
     * location only while it shows the failure text.
     */
    TextView mTvMapWorksCountTip;
    LinearLayout mRvHeaderView;
    /**
     * Shared reload trigger: every caller uses startDelay(800). Its onStart hides the chip row and
     * shows the centre marker and spinner, and its message handler switches back to bounds mode
     * and calls getContentData.
     */
    HandlerComponent mMapChangeHanderComponent;
    MapView mMapView;
    BaiduMap mBaiduMap;
    /**
     * 定位相关声明
     */
    LocationComponent mLocationComponent;
    /**
     * Status of the last settled map move. It is null until the first onMapStatusChangeFinish, so
     * until then getContentData returns early and the zoom buttons do nothing.
     */
    MapStatus mCurrentMapStatus;
    /**
     * Anchor that pan distance is measured from. It is updated only when a pan is accepted as a
     * reload, so several short drags add up until they pass the threshold.
     */
    MapStatus mLastMapStatus;
    /**
     * When true, the next settled status counts as the first view: both reference statuses are set
     * and a reload is scheduled unconditionally. The location button sets it again before
     * restarting location.
     */
    boolean mIsFirstLocation = true;
    /**
     * Last fixed user position, used for the location marker, for the adapter's distances and to
     * ignore clicks on the location marker; null until the first fix.
     */
    LatLng mLocationLatLng;
    /**
     * Chooses the query shape: true loads by the visible bounds, false loads around mLastMarker.
     * The reload handler resets it to true; a marker click sets it false before calling
     * getContentData directly.
     */
    boolean mIsGetBoundsData = true;
    /**
     * One-shot flag, set when the sheet moves between collapsed and half-expanded and by a marker
     * click that recentres the map. Those moves animate the map to a new screen anchor, so the
     * next settled status is consumed without a reload and the flag is cleared.
     */
    boolean mIsFirstChangeMapMode = false;
    /**
     * True while a job marker is selected and the list shows jobs for it.
     */
    boolean mIsMapMarkerClickMode = false;
    /**
     * Set when the user pans far while a marker is selected in the half-expanded sheet; on the
     * next collapse it makes the sheet callback drop marker mode.
     */
    boolean mIsMoveMapView = false;
    /**
     * Set by the zoom buttons so the next settled status skips the pan check and goes to the zoom
     * branch, which clears it.
     */
    boolean mIsZoomMapView = false;
    /**
     * True when the last reload came from a zoom gesture; the collapsed-to-half transition and
     * marker selection clear it.
     */
    boolean mIsZoomMapViewMode = false;
    /**
     * Data of mLastMarker, kept so that marker's unselected icon (video or count) can be redrawn
     * when another marker is chosen.
     */
    MapWorkLatLng mLastMapWorkLatLnt;
    /**
     * Currently selected marker; its position is the query centre while mIsGetBoundsData is false.
     */
    Marker mLastMarker;
    /**
     * Latest marker points from the ViewModel, searched by getMarkerCount and getMarkerCountString
     * to map a clicked Marker back to its data.
     */
    List<MapWorkLatLng> mMapWorks;
    /**
     * Current search keyword, sent with every query and handed to the adapter; an empty keyword
     * means no filter.
     */
    String mKeyWord = "";
    private SpeechRecognizer mSpeechRecognizer;
    /**
     * Collects the partial voice results of one listening session; it is cleared each time the
     * voice panel opens.
     */
    private StringBuilder mVoiceResult = new StringBuilder();
    /**
     * Categories shown as chips; tapping the search field reveals the chip row only when this is
     * not empty.
     */
    ArrayList<JobCategory> mJobCategories;
    /**
     * Touch-down point on the map; the centre marker appears once a drag moves more than 10 pixels
     * from it on either axis.
     */
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Video jobs from the latest video query; they are passed to every list query and to
     * load-more.
     */
    ArrayList<MapWork> mMapWorkVideos;

    public MapWorkFragment() {
    }

    /**
     * Factory that attaches params as arguments; initArguments reads an optional "keyword" string
     * from them.
     */
    public static MapWorkFragment newInstance(Bundle params) {
        MapWorkFragment fragment = new MapWorkFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        // The adapter starts with no data; the map works observer replaces its data and load-more
        // appends to it.
        return new MapWorkAdapter(null);
    }


    /**
     * Back handling in priority order: leave full-screen video; otherwise collapse an open sheet,
     * scrolling the list to the top and collapsing 200 ms later; otherwise defer to the base
     * class. CANCEL keeps the screen open.
     */
    @Override
    public AppTurnBackHelper.BackPress onTurnBack() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return AppTurnBackHelper.BackPress.CANCEL;
        }
        if (mLastState != BottomSheetBehavior.STATE_COLLAPSED) {
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }, 200);
            return AppTurnBackHelper.BackPress.CANCEL;
        } else {
            return super.onTurnBack();
        }
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // A missing key gives an empty keyword, so the first load is unfiltered.
        mKeyWord = bundle.getString("keyword", "");
        mEditMapWorkSearch.setText(mKeyWord);
    }

    /**
     * Wires the search, voice, zoom and location controls, sets up the map and the bottom sheet,
     * and adds the list header; the map gesture listeners come later, in initMapListener.
     */
    @Override
    protected void initView() {
        super.initView();
        mIvLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow finishes the activity only when onTurnBack had nothing to close,
                // so the first tap may only collapse the sheet or leave full-screen video.
                if (onTurnBack() == AppTurnBackHelper.BackPress.CLOSE) {
                    getActivity().finish();
                }
            }
        });

        /**
         * 初始化讯飞配置
         */
        SpeechUtility.createUtility(getContext(), AppSystemHelper.getAppMetaData(getContext(), "XUNFEI_ID"));
        // The recognizer is set up for Mandarin dictation with JSON results, which
        // XunFeiJsonParser reads in onResult; the app id comes from the "XUNFEI_ID" manifest
        // meta-data.
        mSpeechRecognizer = SpeechRecognizer.createRecognizer(getContext(), null);
        mSpeechRecognizer.setParameter(SpeechConstant.DOMAIN, "iat");
        mSpeechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mSpeechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
        mSpeechRecognizer.setParameter(SpeechConstant.VAD_BOS, "6000");
        mSpeechRecognizer.setParameter(SpeechConstant.VAD_EOS, "2000");
        mSpeechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        mSpeechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

        /**
         * 关闭语音输入
         */
        mTvCloseVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the panel stops listening, resets the animation view and slides the map
                // controls back to their resting offset of 0.
                mSpeechRecognizer.stopListening();
                mLLVoiceContentAnimView.setState(VoiceContentAnimView.State.END);
                mLLVoicePlanel.setVisibility(View.GONE);
                mLLMapControls.animate().translationX(0);
            }
        });

        /**
         * 语音输入
         */
        mIvMapWorkVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice button toggles the panel only after RECORD_AUDIO is granted; a denial
                // leaves everything as it is.
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Partial grants are ignored, so the panel never opens without the
                                // microphone permission.
                                if (!all) return;
                                if (mLLVoicePlanel.getVisibility() == View.GONE) {
                                    // An expanded sheet is collapsed first, so the voice panel
                                    // sits over the map.
                                    if (mLastState == BottomSheetBehavior.STATE_EXPANDED) {
                                        mRecyclerView.scrollToPosition(0);
                                        mRecyclerView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                            }
                                        }, 200);
                                    }
                                    mLLVoicePlanel.setVisibility(View.VISIBLE);
                                    mLLVoiceTip.setVisibility(View.VISIBLE);
                                    mTvVoiceInputContent.setVisibility(View.GONE);
                                    mTvVoiceInputContent.setText("");
                                    // The map controls slide right by their own width to make
                                    // room; every closing path animates them back to 0.
                                    mLLMapControls.animate().translationX(mLLMapControls.getWidth()).setDuration(200);
                                    mLLUserResumeJobIntent.setAlpha(0);
                                    mLLUserResumeJobIntent.setTranslationY(-mLLUserResumeJobIntent.getHeight());
                                    AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                                    // Previous session text is cleared so onEndOfSpeech judges
                                    // emptiness by this session alone.
                                    mVoiceResult.delete(0, mVoiceResult.length());
                                    mLLVoiceContentAnimView.setState(VoiceContentAnimView.State.INIT);
                                    mSpeechRecognizer.startListening(new RecognizerListener() {
                                        // Set once speech ends; after that, later partial results
                                        // are ignored so the text stops changing while the panel
                                        // closes.
                                        boolean isEnd = false;

                                        @Override
                                        public void onVolumeChanged(int volume, byte[] data) {

                                        }

                                        @Override
                                        public void onBeginOfSpeech() {
                                            mLLVoiceContentAnimView.setState(VoiceContentAnimView.State.START);
                                            isEnd = false;
                                        }

                                        @Override
                                        public void onEndOfSpeech() {
                                            // At the end of speech: stop listening, show a
                                            // no-speech message if nothing was collected, and
                                            // after 1200 ms close the panel. When text was
                                            // collected, it becomes the keyword and search text,
                                            // and a reload is scheduled.
                                            if (mSpeechRecognizer != null) {
                                                isEnd = true;
                                                mSpeechRecognizer.stopListening();
                                                mLLVoiceContentAnimView.setState(VoiceContentAnimView.State.STOP);
                                                if (AppTextHelper.isEmpty(mVoiceResult.toString())) {
                                                    mLLVoiceTip.setVisibility(View.GONE);
                                                    mTvVoiceInputContent.setVisibility(View.VISIBLE);
                                                    mTvVoiceInputContent.setText(String.format("您沒有说话哦~"));
                                                }
                                                mLLVoiceContentAnimView.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Guards against the view being gone when the
                                                        // delayed runnable fires.
                                                        if (mLLVoiceContentAnimView != null) {
                                                            mLLVoiceContentAnimView.setState(VoiceContentAnimView.State.END);
                                                            mLLVoicePlanel.setVisibility(View.GONE);
                                                            mLLMapControls.animate().translationX(0);
                                                            if (!AppTextHelper.isEmpty(mVoiceResult.toString())) {
                                                                mKeyWord = mVoiceResult.toString();
                                                                mEditMapWorkSearch.setText(mVoiceResult.toString());
                                                                mEditMapWorkSearch.setSelection(mEditMapWorkSearch.getText().length());
                                                                mMapChangeHanderComponent.startDelay(800);
                                                            }
                                                        }
                                                    }
                                                }, 1200);

                                            }
                                        }

                                        @Override
                                        public void onResult(RecognizerResult recognizerResult, boolean b) {
                                            String text = XunFeiJsonParser.parseIatResult(recognizerResult.getResultString());
                                            if (!AppTextHelper.isEmpty(text)) {
                                                // Only non-empty chunks that arrive while b is false
                                                // and speech has not ended are appended to
                                                // mVoiceResult and shown.
                                                if (!b && mLLVoiceContentAnimView != null && !isEnd) {
                                                    mLLVoiceContentAnimView.setState(VoiceContentAnimView.State.LISTEN);
                                                    mLLVoiceTip.setVisibility(View.GONE);
                                                    mTvVoiceInputContent.setVisibility(View.VISIBLE);
                                                    mVoiceResult.append(text);
                                                    // Typewriter effect: an index is animated across the
                                                    // chunk at 100 ms per character, and each character
                                                    // is appended once; a 4-character chunk runs from 0
                                                    // to 3 over 400 ms.
                                                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, text.length() - 1);
                                                    valueAnimator.setDuration(text.length() * 100);
                                                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                                        int currentIndex = -1;

                                                        @Override
                                                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                                            int index = (int) valueAnimator.getAnimatedValue();
                                                            // currentIndex only grows, so frames that repeat an
                                                            // index append nothing and each character is written
                                                            // at most once.
                                                            if (index > currentIndex && mTvVoiceInputContent != null) {
                                                                mTvVoiceInputContent.append(text.substring(index, index + 1));
                                                                currentIndex = index;
                                                            }
                                                        }
                                                    });
                                                    valueAnimator.start();
                                                }

                                            }
                                        }

                                        @Override
                                        public void onError(SpeechError speechError) {

                                        }

                                        @Override
                                        public void onEvent(int i, int i1, int i2, Bundle bundle) {

                                        }
                                    });
                                } else {
                                    // When the panel is already visible the same button closes it;
                                    // the search field and the map touch handlers close the panel
                                    // through performClick.
                                    mSpeechRecognizer.stopListening();
                                    mLLVoiceContentAnimView.setState(VoiceContentAnimView.State.END);
                                    mLLVoicePlanel.setVisibility(View.GONE);
                                    mLLMapControls.animate().translationX(0);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });
            }
        });

        // The chip row starts hidden, shifted up by its own height, until the search field is
        // tapped.
        mLLUserResumeJobIntent.setAlpha(0);
        mLLUserResumeJobIntent.setTranslationY(-mLLUserResumeJobIntent.getHeight());

        // Clearing drops the keyword, lowers an expanded sheet to half height and schedules an
        // unfiltered reload.
        mIvMapWorkEditClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditMapWorkSearch.setText("");
                mKeyWord = "";
                if (mLastState == BottomSheetBehavior.STATE_EXPANDED) {
                    mRecyclerView.scrollToPosition(0);
                    mRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                        }
                    }, 200);

                }
                mMapChangeHanderComponent.startDelay(800);
            }
        });

        // Each tap on the search field reveals the chip row when categories exist, raises the
        // sheet to half height and closes an open voice panel. Returning false keeps normal focus
        // and cursor handling.
        mEditMapWorkSearch.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (!AppCollectionHelper.isEmpty(mJobCategories))
                            mLLUserResumeJobIntent.animate().translationY(0).alpha(1).setDuration(300);
                        mRecyclerView.scrollToPosition(0);
                        mRecyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                            }
                        }, 200);
                        if (mLLVoicePlanel.getVisibility() == View.VISIBLE) {
                            mIvMapWorkVoice.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mEditMapWorkSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is visible only while the field holds text.
                if (!AppTextHelper.isEmpty(mEditMapWorkSearch.getText().toString())) {
                    mIvMapWorkEditClear.setVisibility(View.VISIBLE);
                } else {
                    mIvMapWorkEditClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * 回车键触发搜索
         */
        mEditMapWorkSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action commits the typed text as the keyword and schedules a
                // reload; returning false leaves the default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    AppSystemHelper.hideSoftKeyboard(getActivity(), mEditMapWorkSearch);
                    mKeyWord = mEditMapWorkSearch.getText().toString();
                    mMapChangeHanderComponent.startDelay(800);
                }
                return false;
            }
        });

        /**
         * 地图缩放控件大小限制
         */
        mLLActionZoomOut.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Raises the zoom by one level, capped at 21, the maximum set below;
                // mIsZoomMapView routes the resulting status change to the zoom branch.
                if (mCurrentMapStatus != null) {
                    mIsZoomMapView = true;
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(Math.min(mCurrentMapStatus.zoom + 1, 21)));
                    /**
                     * 隐藏软键盘
                     */
                    AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                }
            }
        });

        mLLActionZoomIn.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                if (mCurrentMapStatus != null) {
                    mIsZoomMapView = true;
                    // Lowers the zoom by one level, floored at 7, the minimum set below.
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(Math.max(mCurrentMapStatus.zoom - 1, 7)));
                    /**
                     * 隐藏软键盘
                     */
                    AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                }
            }
        });

        mLLActionLocation.setOnClickListener(new AppOnQuickClickListener() {
            @Override
            public void onFastClick(View view) {
                // Setting mIsFirstLocation again makes the status change after the new fix reload
                // unconditionally.
                mIsFirstLocation = true;
                mLocationComponent.reStart();
                /**
                 * 隐藏软键盘
                 */
                AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
            }
        });

        mMapView = mRoot.findViewById(R.id.texture_mapview);
        mMapView.showZoomControls(false);
        mMapView.setPadding(0, 0, 0, UIHelper.dpToPx(getContext(), 10));
        mBaiduMap = mMapView.getMap();
        /**
         * 禁用 BaiduMap 手势
         */
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);
        // These limits keep Math.round(zoom) within 7 to 21, the range getScale's table covers.
        mBaiduMap.setMaxAndMinZoomLevel(21, 7);
        /**
         * 设置地图初始状态
          */
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(AppConfig.getLocationLatitude(), AppConfig.getLocationLongitude()))
                .zoom(18).build()));

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // Location starts only once the map has loaded, so the camera animation on a fix
                // has a loaded map to act on.
                mLocationComponent.start();
            }
        });

        MultiplePulse multiplePulse = new MultiplePulse();
        multiplePulse.setColor(Color.parseColor("#44f02a4b"));
        mProgressBar.setIndeterminateDrawable(multiplePulse);
        mProgressBar.setVisibility(View.GONE);

        // Posted so the container has been laid out; the list is then sized to the container
        // height minus 42 dp.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.height = mCoordinatorContainer.getHeight() - UIHelper.dpToPx(getContext(), 42);
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });

        mAppBottomSheetBehavior = ExtendedBottomSheetBehavior.from(mRecyclerView);
        mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The half-expanded stop sits at half the screen height, the collapsed sheet peeks 64 dp,
        // and the sheet cannot be hidden.
        mAppBottomSheetBehavior.setHalfOffset((int) (UIHelper.getScreenHeight(getContext()) / 2.0F));
        mAppBottomSheetBehavior.setHideable(false);
        mAppBottomSheetBehavior.setPeekHeight(UIHelper.dpToPx(getContext(), 64));
        mAppBottomSheetBehavior.setBottomSheetCallback(new ExtendedBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Returns early when the bound views are null.
                if (mLLUserResumeJobIntent == null) {
                    return;
                }
                // Both collapsed/half transitions recentre the map programmatically, so this flag
                // tells onMapStatusChangeFinish to consume the resulting status change instead of
                // reloading.
                if (mLastState == BottomSheetBehavior.STATE_COLLAPSED && newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    mIsFirstChangeMapMode = true;
                }
                if (mLastState == BottomSheetBehavior.STATE_HALF_EXPANDED && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mIsFirstChangeMapMode = true;
                }
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // Dragging makes the header transparent and hides the chip row.
                        mRvHeaderView.setBackgroundColor(Color.parseColor("#00ffffff"));
                        mLLUserResumeJobIntent.setAlpha(0);
                        mLLUserResumeJobIntent.setTranslationY(-mLLUserResumeJobIntent.getHeight());
                        break;
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        // From collapsed to half, the sheet covers the lower half, so the map
                        // anchor moves to a quarter of the map height: onto the selected marker in
                        // marker mode, onto the current centre otherwise. The centre marker and
                        // spinner move up by the same amount; on a 1600 px map the anchor sits at
                        // y 400 and both views shift up by 400.
                        if (mLastState == BottomSheetBehavior.STATE_COLLAPSED) {
                            if (mIsMapMarkerClickMode) {
                                MapStatus.Builder builder = new MapStatus.Builder();
                                builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 4));
                                builder.target(mLastMarker.getPosition());
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            } else {
                                mIsZoomMapViewMode = false;
                                MapStatus.Builder builder = new MapStatus.Builder();
                                builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 4));
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            }

                            mIvMapCenterMarker.setTranslationY(-mMapView.getHeight() / 4);
                            mProgressBar.setTranslationY(-mMapView.getHeight() / 4);
                        }
                        mLastState = newState;
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        /**
                         * 收起时暂停视频播放
                         */
                        if (((MapWorkAdapter) mBaseAdapter).isHasVideo()) {
                            GSYVideoManager.onPause();
                        }
                        /**
                         * 如果是 Marker 点击模式
                         */
                        if (mLastState == BottomSheetBehavior.STATE_HALF_EXPANDED || mLastState == BottomSheetBehavior.STATE_EXPANDED) {
                            if (mIsMapMarkerClickMode) {
                                if (mIsMoveMapView) {
                                    mIsMoveMapView = false;
                                    mIsMapMarkerClickMode = false;
                                }
                                MapStatus.Builder builder = new MapStatus.Builder();
                                builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2));
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                            } else {
                                /**
                                 * 放大地图模式
                                 */
                                if (mIsZoomMapViewMode) {
                                    mIsZoomMapViewMode = false;
                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2));
                                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                } else {
                                    MapStatus.Builder builder = new MapStatus.Builder();
                                    builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 2));
                                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                }
                            }
                            mIvMapCenterMarker.setTranslationY(0);
                            mProgressBar.setTranslationY(0);
                        }
                        mLastState = newState;
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // Fully expanded, the header gets an opaque white background.
                        mRvHeaderView.setBackgroundColor(Color.parseColor("#ffffffff"));
                        mLastState = newState;
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // The header is inflated without a parent and added to the adapter; the sheet callback and
        // the location listener both write to it.
        mRvHeaderView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.map_work_header, null);
        mTvMapWorksCountTip = mRvHeaderView.findViewById(R.id.tv_map_work_count);
        mTvMapWorksCountTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only while the header shows the failure text set by the location
                // listener; other texts ignore taps.
                if ("定位失败，点击重试".equals(mTvMapWorksCountTip.getText())) {
                    mLocationComponent.reStart();
                }
            }
        });
        mBaseAdapter.addHeaderView(mRvHeaderView);

        mBaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps open the job detail with the job's serial and the current keyword, so
                // the detail screen receives the active search.
                MapWork mapWork = (MapWork) adapter.getData().get(position);
                JobDetailRequestParams requestParams = new JobDetailRequestParams(mapWork.getJobSn());
                requestParams.setKeyWord(mKeyWord);
                JobDetailActivity.show(getActivity(), requestParams);
            }
        });
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.map_work_fragment;
    }

    @Override
    protected void initLifeCycles(Lifecycle lifecycle) {
        super.initLifeCycles(lifecycle);

        // Every reload request shares this component; because its handler sets mIsGetBoundsData
        // back to true, any reload that comes through it queries by visible bounds even if a
        // marker is selected.
        mMapChangeHanderComponent = new HandlerComponent();
        mMapChangeHanderComponent.setHandleMessageListener(new HandlerComponent.HandlerMessageListener() {
            @Override
            public void onStart() {
                mLLUserResumeJobIntent.setAlpha(0);
                mLLUserResumeJobIntent.setTranslationY(-mLLUserResumeJobIntent.getHeight());
                mIvMapCenterMarker.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void handleMessageListener(Message message) {
                mIsGetBoundsData = true;
                getContentData();
            }
        });
        lifecycle.addObserver(mMapChangeHanderComponent);

        /**
         * 定位 ...
         */
        mLocationComponent = new AppLocationComponent(getActivity(), new AppLocationResultListener() {

            @Override
            public void onStartLocation() {
                if (mTvMapWorksCountTip != null)
                    mTvMapWorksCountTip.setText("正在定位...");
            }

            @Override
            public void onReceiveLocationSuccess(BDLocation bdLocation) {
                // A successful fix is sent to the ViewModel only for logged-in users.
                if (AppAccountHelper.isLogin()) {
                    mViewModel.updateUserLocation(bdLocation);
                }
                // The fix then enables gestures, feeds the adapter's distance origin and animates
                // the map to the fix at zoom 18, flat. The resulting settled status triggers the
                // reload through mIsFirstLocation.
                initMapListener();
                mLocationLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                ((MapWorkAdapter) mBaseAdapter).setLocationLatLng(mLocationLatLng);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(mLocationLatLng);
                builder.zoom(18);
                builder.overlook(0);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }

            @Override
            public void onReceiveLocationFail(BDLocation bdLocation) {
                if (mTvMapWorksCountTip != null)
                    mTvMapWorksCountTip.setText("定位失败，点击重试");
                //无网络时不弹出定位提示，只提示检查网络
                if (AppNetHelper.hasNetwork(getContext())) {
                    AppBaseConfirmDialog appBaseConfirmDialog = new AppBaseConfirmDialog(getActivity());
                    appBaseConfirmDialog.setCanceledOnTouchOutside(false);
                    appBaseConfirmDialog.title("定位失败");
                    appBaseConfirmDialog.content("打开定位服务来获取周围信息?");
                    appBaseConfirmDialog.btnText("取消", "开启定位");
                    appBaseConfirmDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            appBaseConfirmDialog.dismiss();
                            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");//跳转到定位服务页面
                            // Started for a result so onActivityResult can restart location when
                            // the user comes back.
                            startActivityForResult(intent, ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS);
                        }
                    });
                    appBaseConfirmDialog.show();
                } else {
                    AppToastHelper.error("请检查网络");
                }
            }

            @Override
            public void onPermissionRefuse() {
                super.onPermissionRefuse();
                if (mTvMapWorksCountTip != null) {
                    mTvMapWorksCountTip.setText("定位失败，点击重试");
                }
            }
        });

        lifecycle.addObserver(mLocationComponent);

        // Error states hide the spinner and write a message into the header; TYPE_EMPTY only hides
        // the spinner and leaves the text from the count observer.
        mViewModel.getRequestTypeMutableLiveData().observe(this, new Observer<RequestType>() {
            @Override
            public void onChanged(RequestType requestType) {
                if (requestType == RequestType.TYPE_EMPTY) {
                    mProgressBar.setVisibility(View.GONE);
                } else if (requestType == RequestType.TYPE_ERROR) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMapWorksCountTip.setText("服务器未响应");
                } else if (requestType == RequestType.TYPE_NET_ERROR) {
                    mProgressBar.setVisibility(View.GONE);
                    mTvMapWorksCountTip.setText("请检查网络状态");
                }
            }
        });

        mViewModel.getMapWorksMutableLiveData().observe(this, new Observer<List<MapWork>>() {
            @Override
            public void onChanged(List<MapWork> mapWorks) {
                ((MapWorkAdapter) mBaseAdapter).setKeyWord(mKeyWord);
                // The keyword is given to the adapter before the new data, so rows bind with the
                // current keyword.
                mBaseAdapter.setNewData(mapWorks);
            }
        });

        mViewModel.getMapWorkCountsMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer mapWorkCounts) {
                // The header shows a no-jobs text or the count, with the keyword and count
                // highlighted in the primary colour when present; for 12 jobs and keyword K it
                // reads as 12 K jobs nearby, with 12 and K coloured.
                if (mapWorkCounts == 0) {
                    if (!AppTextHelper.isEmpty(mKeyWord)) {
                        mTvMapWorksCountTip.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.app_primary_color), String.format("附近暂无%s职位~", mKeyWord), mKeyWord));
                    } else {
                        mTvMapWorksCountTip.setText(String.format("附近暂无职位~"));
                    }
                } else {
                    if (!AppTextHelper.isEmpty(mKeyWord)) {
                        mTvMapWorksCountTip.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.app_primary_color), String.format("附近共有%s个%s职位", mapWorkCounts, mKeyWord), mKeyWord, String.valueOf(mapWorkCounts)));
                    } else {
                        mTvMapWorksCountTip.setText(SpanableHelper.setLightKeyWord(ContextCompat.getColor(getContext(), R.color.app_primary_color), String.format("附近共有%s个职位", mapWorkCounts), String.valueOf(mapWorkCounts)));
                    }
                }
            }
        });

        mViewModel.getMoreMapWorksMutableLiveData().observe(this, new Observer<List<MapWork>>() {
            @Override
            public void onChanged(List<MapWork> mapWorks) {
                // Load-more pages are appended after the current rows.
                mBaseAdapter.addData(mapWorks);
            }
        });

        mViewModel.getMapWorkLatLngsMutableLiveData().observe(this, new Observer<List<MapWorkLatLng>>() {
            @Override
            public void onChanged(final List<MapWorkLatLng> mapWorks) {
                // Marker data is stored for click lookups before the markers are drawn.
                mMapWorks = mapWorks;
                final List<OverlayOptions> mMarkerOptions = new ArrayList<>();

                // One TextView is reused as a template: for each point its background and count
                // text are set and then snapshotted into a bitmap, so each marker keeps its own
                // icon.
                final TextView textView = new TextView(getContext());
                textView.setPadding(0, UIHelper.dpToPx(getContext(), 8.5), 0, 0);
                textView.setTextColor(Color.parseColor("#FF9900"));
                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setTextSize(9);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (!AppCollectionHelper.isEmpty(mMapWorks)) {
                    // Icons are built on a worker thread, and then the map is cleared and refilled
                    // on the UI thread; the location marker is added again each time because clear
                    // removes it.
                    AppExecutor.getInstance().runWorker(new Runnable() {
                        @Override
                        public void run() {
                            for (MapWorkLatLng mapWork : mapWorks) {
                                if (mapWork.isHasVideo()) {
                                    textView.setBackgroundResource(R.drawable.ic_work_map_mark_video);
                                    textView.setText("");
                                } else {
                                    textView.setBackgroundResource(R.drawable.ic_work_map_mark);
                                    textView.setText(mapWork.getCountString());
                                }

                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(textView);
                                OverlayOptions option = new MarkerOptions()
                                        .flat(true).position(new LatLng(mapWork.getLat(), mapWork.getLng()))
                                        .icon(bitmap).zIndex(997);
                                mMarkerOptions.add(option);
                            }
                            AppExecutor.getInstance().runUI(new Runnable() {
                                @Override
                                public void run() {
                                    mBaiduMap.clear();
                                    mBaiduMap.addOverlays(mMarkerOptions);
                                    addLocationMark();
                                }
                            });
                        }
                    });
                } else {
                    // With no points the map is only cleared and the location marker added again.
                    mBaiduMap.clear();
                    addLocationMark();
                }
                // The spinner and centre marker hide as soon as marker data arrives, even while
                // icons are still being built.
                mProgressBar.setVisibility(View.GONE);
                mIvMapCenterMarker.setVisibility(View.GONE);
            }
        });

        mViewModel.getJobCategorysLiveData().observe(this, new Observer<ArrayList<JobCategory>>() {
            @Override
            public void onChanged(final ArrayList<JobCategory> jobCategories) {
                // Each category becomes a chip; a tap copies its name into the field, hides the
                // keyboard and chip row, and schedules a reload with that name as the keyword.
                mJobCategories = jobCategories;
                for (final JobCategory jobCategory : jobCategories) {
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.map_work_intent_job_item, mLLUserResumeJobIntent, false);
                    textView.setText(jobCategory.getName());
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEditMapWorkSearch.setText(jobCategory.getName());
                            mEditMapWorkSearch.setSelection(jobCategory.getName().length());
                            AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                            mLLUserResumeJobIntent.setAlpha(0);
                            mLLUserResumeJobIntent.setTranslationY(-mLLUserResumeJobIntent.getHeight());
                            mKeyWord = jobCategory.getName();
                            mMapChangeHanderComponent.startDelay(800);
                        }
                    });
                    mFLUserResumeJobIntent.addView(textView);
                }
            }
        });

        mViewModel.getMapWorkVideoLiveData().observe(this, new Observer<ArrayList<MapWork>>() {
            @Override
            public void onChanged(ArrayList<MapWork> mapWorks) {
                mMapWorkVideos = mapWorks;
                // Second step of each load: once the video list arrives, the job list is requested
                // with it, for the visible bounds or around the selected marker according to
                // mIsGetBoundsData. In marker mode with no selected marker, nothing is requested.
                if (mIsGetBoundsData) {
                    LatLngBounds latLngBounds = mCurrentMapStatus.bound;
                    final LatLng ne = latLngBounds.northeast;
                    final LatLng sw = latLngBounds.southwest;
                    mViewModel.getMapWorkListBoundsData(ne, sw, mCurrentMapStatus.zoom, mKeyWord, mMapWorkVideos);
                } else {
                    if (mLastMarker != null)
                        mViewModel.getMapWorkListData(mLastMarker.getPosition(), mCurrentMapStatus.zoom, mKeyWord, mMapWorkVideos);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Loads the categories for the chip row.
        mViewModel.getIntelligentCategory();
    }

    @Override
    protected void getContentData() {
        super.getContentData();
        // Before the first settled map status there is no bound or zoom to query with, so nothing
        // loads.
        if (mCurrentMapStatus == null) {
            return;
        }

        // Bounds mode loads marker points and the bounds video list. Marker mode loads only the
        // video list around the selected marker and leaves the markers unchanged. Either way the
        // video observer then requests the job list.
        if (mIsGetBoundsData) {
            LatLngBounds latLngBounds = mCurrentMapStatus.bound;
            final LatLng ne = latLngBounds.northeast;
            final LatLng sw = latLngBounds.southwest;
            mViewModel.getMapWorkMarksData(ne, sw, mCurrentMapStatus.zoom, mKeyWord);
            /**
             * 视频
             */
            mViewModel.getMapWorkVideoListBoundsData(ne, sw, mCurrentMapStatus.zoom, mKeyWord);
        } else {
            /**
             * 视频
             */
            mViewModel.getMapWorkVideoListData(mLastMarker.getPosition(), mCurrentMapStatus.zoom, mKeyWord);
        }
    }

    @Override
    protected void getMoreContentData() {
        super.getMoreContentData();
        // Load-more repeats the current query shape with the videos kept from the first page.
        if (mIsGetBoundsData) {
            LatLngBounds latLngBounds = mCurrentMapStatus.bound;
            final LatLng ne = latLngBounds.northeast;
            final LatLng sw = latLngBounds.southwest;
            mViewModel.getMoreMapWorkListBoundsData(ne, sw, mCurrentMapStatus.zoom, mKeyWord, mMapWorkVideos);
        } else {
            mViewModel.getMoreMapWorkListData(mLastMarker.getPosition(), mCurrentMapStatus.zoom, mKeyWord, mMapWorkVideos);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume to the map view, and resumes video only when the adapter reports it
        // holds video.
        mMapView.onResume();
        if (((MapWorkAdapter) mBaseAdapter).isHasVideo()) {
            GSYVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (((MapWorkAdapter) mBaseAdapter).isHasVideo()) {
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        if (null != mSpeechRecognizer) {
            mSpeechRecognizer.stopListening();
            mSpeechRecognizer.cancel();
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
        if (((MapWorkAdapter) mBaseAdapter).isHasVideo()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /**
     * Returns the count text of the first point whose latitude and longitude exactly equal the
     * marker's, compared with ==; returns an empty string when nothing matches or no data is
     * loaded.
     */
    public String getMarkerCountString(final Marker marker) {
        String countString = "";
        if (!AppCollectionHelper.isEmpty(mMapWorks)) {
            for (MapWorkLatLng mapWorkLatLng : mMapWorks) {
                if ((mapWorkLatLng.getLat() == marker.getPosition().latitude && mapWorkLatLng.getLng() == marker.getPosition().longitude)) {
                    countString = mapWorkLatLng.getCountString();
                    break;
                }
            }
        }
        return countString;
    }

    /**
     * The same exact-coordinate lookup, returning the whole point or null; a null makes the marker
     * click return false.
     */
    public MapWorkLatLng getMarkerCount(final Marker marker) {
        if (!AppCollectionHelper.isEmpty(mMapWorks)) {
            for (MapWorkLatLng mapWorkLatLng : mMapWorks) {
                if ((mapWorkLatLng.getLat() == marker.getPosition().latitude && mapWorkLatLng.getLng() == marker.getPosition().longitude)) {
                    return mapWorkLatLng;
                }
            }
        }
        return null;
    }

    /**
     * Draws the user's location marker below the job markers (z 996, against 997 and 998),
     * anchored at the bottom centre of its icon; does nothing before the first fix.
     */
    public void addLocationMark() {
        if (mLocationLatLng != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_work_map_location2);
            OverlayOptions option = new MarkerOptions()
                    .flat(true).position(mLocationLatLng)
                    .anchor(0.5f, 1f)
                    .icon(bitmap).zIndex(996);
            mBaiduMap.addOverlay(option);
        }
    }

    /**
     * Distance threshold per zoom level, from level 21 (first entry) down to level 7 (fifteenth
     * entry).
     */
    int[] SCALES = new int[]{5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000};

    /**
     * Indexes from the top zoom level: zoom 21 gives 5, zoom 18 gives 50, zoom 7 gives 100000.
     * zoom must lie between 7 and 21.
     */
    public int getScale(final int zoom) {
        return SCALES[(21 - zoom)];
    }

    public void initMapListener() {
        // Called on every successful fix; it turns on scroll, pinch and double-tap zoom and
        // registers the touch, status and marker listeners.
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setEnlargeCenterWithDoubleClickEnable(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Coordinates are rounded to the nearest pixel.
                        mInitialTouchX = (int) (motionEvent.getX() + 0.5f);
                        mInitialTouchY = (int) (motionEvent.getY() + 0.5f);
                        mLLUserResumeJobIntent.setAlpha(0);
                        mLLUserResumeJobIntent.setTranslationY(-mLLUserResumeJobIntent.getHeight());
                        /**
                         * 拖动的时候关闭软键盘
                         */
                        AppSystemHelper.hideSoftKeyboard(getContext(), mEditMapWorkSearch);
                        // Touching the map closes an open voice panel through the voice button.
                        if (mLLVoicePlanel.getVisibility() == View.VISIBLE) {
                            mIvMapWorkVoice.performClick();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int touchX = (int) (motionEvent.getX() + 0.5f);
                        int touchY = (int) (motionEvent.getY() + 0.5f);
                        int moveOffsetX = touchX - mInitialTouchX;
                        int moveOffsetY = touchY - mInitialTouchY;
                        // More than 10 px on either axis counts as a drag and shows the centre
                        // marker; a short tap leaves it hidden.
                        if (Math.abs(moveOffsetX) > 10 || Math.abs(moveOffsetY) > 10) {
                            mIvMapCenterMarker.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Sorts each settled move. At zoom 17.6 (rounded to 18, threshold 50), a target
                // shift of 80 counts as a pan and reloads; a shift of 30 falls to the zoom check,
                // which reloads only if the zoom differs from mZoomMapStatus.
                mCurrentMapStatus = mapStatus;
                if (mIsFirstLocation) {
                    mIsFirstLocation = false;
                    mLastMapStatus = mapStatus;
                    mZoomMapStatus = mapStatus;
                    mMapChangeHanderComponent.startDelay(800);
                } else {
                    // Moves started by the zoom buttons skip the pan check even when the target
                    // also moved.
                    if (mLastMapStatus != null &&
                            !mIsZoomMapView &&
                            DistanceUtil.getDistance(mLastMapStatus.target, mapStatus.target) > getScale(Math.round(mapStatus.zoom))) {
                        // A pan outside a programmatic recentre: with a marker selected and the
                        // sheet collapsed, the selection is dropped; with the sheet half-expanded,
                        // the pan is recorded for the next collapse. The anchor then moves and a
                        // reload is scheduled.
                        if (!mIsFirstChangeMapMode) {
                            if (mIsMapMarkerClickMode) {
                                if (mLastState == BottomSheetBehavior.STATE_COLLAPSED) {
                                    mIsMoveMapView = false;
                                    mIsMapMarkerClickMode = false;
                                    mLastMarker = null;
                                }
                                if (mLastState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                                    mIsMoveMapView = true;
                                }
                            }
                            /**
                             * 滑动触发
                             */
                            mLastMapStatus = mapStatus;
                            mMapChangeHanderComponent.startDelay(800);
                        } else {
                            // The recentre after a sheet move or marker selection is consumed
                            // once: the flag is cleared, the centre marker hidden and no reload
                            // scheduled.
                            mIsFirstChangeMapMode = false;
                            mIvMapCenterMarker.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mIsZoomMapView = false;
                        /**
                         * 缩放触发
                         */
                        if (mZoomMapStatus.zoom != mapStatus.zoom &&
                                !mIsFirstChangeMapMode) {
                            mIsMapMarkerClickMode = false;
                            mIsZoomMapViewMode = true;
                            mMapChangeHanderComponent.startDelay(800);
                        } else {
                            mIsFirstChangeMapMode = false;
                            mIvMapCenterMarker.setVisibility(View.INVISIBLE);
                        }
                        // Updated on every non-pan status, so the next zoom comparison uses this
                        // one.
                        mZoomMapStatus = mapStatus;
                    }
                }
            }
        });

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                // Taps on the user's own location marker are consumed and do nothing.
                if (marker.getPosition().latitude == mLocationLatLng.latitude && marker.getPosition().longitude == mLocationLatLng.longitude) {
                    return true;
                }

                MapWorkLatLng mapWork = getMarkerCount(marker);
                if (mapWork == null) {
                    return false;
                }

                // Dense points zoom in on the marker instead of selecting it, and only below zoom
                // 18: over 200 jobs adds two levels, otherwise one, capped at 18. 250 jobs at zoom
                // 16.5 goes to 18; 150 jobs at zoom 16 goes to 17.
                if (mapWork.getCount() > 100 && mCurrentMapStatus.zoom < 18) {
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.targetScreen(mCurrentMapStatus.targetScreen);
                    builder.target(marker.getPosition());
                    if (mapWork.getCount() > 200) {
                        builder.zoom(Math.min(mCurrentMapStatus.zoom + 2, 18));
                    } else {
                        builder.zoom(Math.min(mCurrentMapStatus.zoom + 1, 18));
                    }
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                } else {
                    mIsZoomMapViewMode = false;
                    // With the sheet half-expanded, the first selection recentres on the marker at
                    // a quarter of the map height and marks that recentre to be consumed; later
                    // selections leave the map in place. Otherwise the sheet is set to half, and
                    // from collapsed the sheet callback recentres on this marker.
                    if (mLastState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        if (!mIsMapMarkerClickMode) {
                            mIsMapMarkerClickMode = true;
                            mIsFirstChangeMapMode = true;
                            MapStatus.Builder builder = new MapStatus.Builder();
                            builder.targetScreen(new Point(mMapView.getWidth() / 2, mMapView.getHeight() / 4));
                            builder.target(marker.getPosition());
                            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                            mIvMapCenterMarker.setTranslationY(-mMapView.getHeight() / 4);
                            mProgressBar.setTranslationY(-mMapView.getHeight() / 4);
                        }
                    } else {
                        mIsMapMarkerClickMode = true;
                        mAppBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    }

                    TextView textView = new TextView(getContext());
                    textView.setPadding(0, UIHelper.dpToPx(getContext(), 8.5), 0, 0);
                    textView.setIncludeFontPadding(false);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    textView.setTextSize(9);
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    //调用BitmapDescriptorFactory加载图标
                    if (mLastMarker != null) {
                        if (mLastMapWorkLatLnt.isHasVideo()) {
                            textView.setBackgroundResource(R.drawable.ic_work_map_mark_video);
                            textView.setText("");
                        } else {
                            textView.setBackgroundResource(R.drawable.ic_work_map_mark);
                            textView.setText(getMarkerCountString(mLastMarker));
                        }
                        textView.setTextColor(Color.parseColor("#FF9900"));
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(textView);
                        mLastMarker.setIcon(bitmap);
                        mLastMarker.setZIndex(997);
                    }

                    // The new marker gets the selected icon in the primary colour at z 998, above
                    // the other markers.
                    if (mapWork.isHasVideo()) {
                        textView.setBackgroundResource(R.drawable.ic_work_map_mark_video_select);
                        textView.setText("");
                    } else {
                        textView.setBackgroundResource(R.drawable.ic_work_map_mark_select);
                        textView.setText(getMarkerCountString(marker));
                    }
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_primary_color));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(textView);
                    marker.setIcon(bitmap);
                    marker.setZIndex(998);

                    // The selection is stored, the query switches to marker mode, and
                    // getContentData loads at once, without the 800 ms delay.
                    mLastMarker = marker;
                    mLastMapWorkLatLnt = mapWork;
                    mIsGetBoundsData = false;
                    getContentData();
                }
                return true;
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the settings request restarts location, whatever the result code.
        if (requestCode == ARGUMENT_REQUEST_CODE_LOCATION_SOURCE_SETTINGS)
            mLocationComponent.reStart();
    }
}
