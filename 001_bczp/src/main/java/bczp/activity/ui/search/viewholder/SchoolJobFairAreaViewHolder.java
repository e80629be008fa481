/*
 * Loads the list of cities that hold school job fairs and shows them grouped by letter in a
 * RecyclerView. initView creates the adapter and initData triggers an encrypted POST. The success
 * callback sorts the cities, builds one group per distinct letter and hands the groups to the
 * adapter. Request parameters and the selection listener are only passed through to the adapter.
 */
package bczp.activity.ui.search.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bczp.activity.AppConfig;
import bczp.activity.R;
import bczp.activity.data.RSABean;
import bczp.activity.ui.search.adapter.SchoolJobFairAreaAdapter;
import bczp.activity.ui.search.bean.RequestSchoolJobFairs;
import bczp.activity.ui.search.bean.SchoolJobFairCity;
import bczp.activity.ui.search.bean.SchoolJobFairCityGroup;

import butterknife.BindView;

import cn.cytaria.framework.base.BaseViewHolder;
import cn.cytaria.framework.base.callback.OkGoJsonCallback;
import cn.cytaria.framework.base.model.ApiListResponse;
import cn.cytaria.framework.utils.RSAHelper;
import cn.cytaria.framework.widget.gson.GsonConvert;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SchoolJobFairAreaViewHolder extends BaseViewHolder {
    @BindView(R.id.rv_school_jobfair)
    RecyclerView mRvSchoolJobFair;

    /**
     * Both fields are stored here and forwarded to the adapter; nothing else in this class reads
     * them.
     */
    RequestSchoolJobFairs mRequestSchoolJobFairs;
    OnSelectedListener mSelectedListener;

    private SchoolJobFairAreaAdapter mSchoolJobFairAreaAdapter;

    public SchoolJobFairAreaViewHolder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_jobfair_area_holder;
    }

    @Override
    protected void initView() {
        // The adapter starts with no data; rows arrive only when the city request succeeds.
        mRvSchoolJobFair.setLayoutManager(new LinearLayoutManager(mContext));
        mSchoolJobFairAreaAdapter = new SchoolJobFairAreaAdapter(null);
        mRvSchoolJobFair.setAdapter(mSchoolJobFairAreaAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getSchoolJobFairCitys();
    }

    public void getSchoolJobFairCitys() {
        // The request body is an RSABean serialized to JSON, encrypted with RSAHelper.rsaEmp and
        // sent as the single "data" form field.
        String data = GsonConvert.toJson(new RSABean());
        String RSAJson = "";
        // If encryption throws, the stack trace is printed and the request still goes out with
        // RSAJson left at its initial value.
        try {
            RSAJson = RSAHelper.rsaEmp(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkGo.<ApiListResponse<SchoolJobFairCity>>post(AppConfig.getJwApiUrl("Seminar/GetCityList"))
                .params("data", RSAJson)
                .execute(new OkGoJsonCallback<ApiListResponse<SchoolJobFairCity>>() {
                    @Override
                    public void onStart(Request<ApiListResponse<SchoolJobFairCity>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiListResponse<SchoolJobFairCity> listResponse) {
                        super.onSuccess(listResponse);
                        ArrayList<SchoolJobFairCityGroup> areaList = new ArrayList<>();
                        // On a non-success status code no groups are built, so setNewData below
                        // replaces the list with an empty one.
                        if (listResponse.isSuccessStatusCode()) {
                            ArrayList<SchoolJobFairCity> jobFairAreas = listResponse.getData();
                            // An extra 全部 entry is appended to the server's list before sorting,
                            // so it is sorted and grouped like any other city.
                            jobFairAreas.add(new SchoolJobFairCity("0", "全部", ""));
                            // Sorting by letter first makes cities with the same letter adjacent
                            // and creates groups in letter order. For example, letters B, A, B
                            // become A, B, B and yield groups A(1) and B(2).
                            Collections.sort(jobFairAreas, new Comparator<SchoolJobFairCity>() {
                                @Override
                                public int compare(SchoolJobFairCity o1, SchoolJobFairCity o2) {
                                    return o1.getLetter().compareTo(o2.getLetter());
                                }
                            });
                            // Each city is matched against the existing groups by letter using
                            // equals. The first match receives the city; otherwise a new group
                            // holding just this city is appended.
                            for (SchoolJobFairCity area : jobFairAreas) {
                                boolean find = false;
                                for (SchoolJobFairCityGroup item : areaList) {
                                    if (item.getLetter().equals(area.getLetter())) {
                                        find = true;
                                        item.addSubItem(area);
                                        break;
                                    }
                                }
                                if (!find) {
                                    SchoolJobFairCityGroup areaItem = new SchoolJobFairCityGroup(area.getLetter());
                                    areaItem.addSubItem(area);
                                    areaList.add(areaItem);
                                }
                            }
                        }

                        mSchoolJobFairAreaAdapter.setNewData(areaList);
                    }

                    @Override
                    public void onError(Response<ApiListResponse<SchoolJobFairCity>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Both setters use mSchoolJobFairAreaAdapter, which initView creates, so call them only after
     * initView has run.
     */
    public void setRequestParams(RequestSchoolJobFairs requestSchoolJobFairs) {
        mRequestSchoolJobFairs = requestSchoolJobFairs;
        mSchoolJobFairAreaAdapter.setRequestParams(mRequestSchoolJobFairs);
    }

    public void setSelectedListener(OnSelectedListener mSelectedListener) {
        this.mSelectedListener = mSelectedListener;
        mSchoolJobFairAreaAdapter.setSelectedListener(this.mSelectedListener);
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
