/*
 * Screen for completing a shop's contact details: name, phone, detailed address, and a province,
 * city and area picked from a three-level picker. onCreate binds views, sets up the title and
 * preferences, builds the picker lists from a bundled province.json asset, then fetches the stored
 * shop info to prefill the form. Commit checks that each field is filled, then posts the form with
 * the stored token. On success it shows a toast, broadcasts an event and closes. Both network
 * calls share one subscription, which onDestroy cancels.
 */
package com.galvelio.place.money.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.model.EventBusEntity;
import com.galvelio.place.money.model.JsonBean;
import com.galvelio.place.money.model.UserInfo;
import com.galvelio.place.money.network.ApiClient;
import com.galvelio.place.money.util.GetJsonDataUtil;
import com.galvelio.place.money.util.StringUtils;
import com.galvelio.place.money.util.ToastUtil;
import com.galvelio.place.money.util.WindowUtils;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class OverUserInfoActivity extends BaseActivity implements BaseActivity.LoginListener {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Holds the latest network call; both the load and the submit assign it.
     */
    private Subscription subscription;
    private ProgressDialog progressDialog;
    private SharedPreferences prefs;
    /**
     * Null until the load returns a shop or the picker is used; they are sent unchanged when
     * submitting.
     */
    private String province,city,area;
    /**
     * The three lists are parallel: index i is a province, cities.get(i) its city names, and
     * areas.get(i).get(c) the area names of city c.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String >> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Built on the first address click and reused afterwards.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView pickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_user_info);
        ButterKnife.bind(this);
        // initViews must run before loadUserInfo because it assigns prefs, which loadUserInfo
        // reads for the token.
        initViews();
        initAddressData();
        loadUserInfo();
    }

    private void loadUserInfo() {
       // The token falls back to an empty string when none is stored; the request runs on an io
       // thread and its callbacks run on the main thread.
       subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop-service.example/")
                .fetchUserInfo("application/x-www-form-urlencoded",prefs.getString("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            try {
                                String error = ((HttpException) e).response().errorBody().string();
                                JSONObject title = new JSONObject(error);
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Reached for every error, HTTP or not, after any HTTP error body has been
                        // read.
                        fetchToken();
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // With no shop in the reply the fields keep their layout contents and
                        // province, city and area stay null.
                        if (userInfo != null && userInfo.getShop() != null){
                            etName.setText(StringUtils.null2Length0(userInfo.getShop().getContract_name()));
                            etTel.setText(StringUtils.null2Length0(userInfo.getShop().getContract_phone()));
                            etAddress.setText(StringUtils.null2Length0(userInfo.getShop().getDetails_address()));
                            // The label shows the loaded address, and the loaded values are what
                            // a save sends until the picker replaces them.
                            tvAddress.setText(StringUtils.null2Length0(userInfo.getShop().getProvince()) + " "+StringUtils.null2Length0(userInfo.getShop().getCity()) +" "+ StringUtils.null2Length0(userInfo.getShop().getArea()));
                            // These take the raw values, so a null part stays null in the
                            // submitted map even though the label shows an empty string for it.
                            province = userInfo.getShop().getProvince();
                            city = userInfo.getShop().getCity();
                            area = userInfo.getShop().getArea();
                        }

                    }

                });
    }

    private void initViews() {
        WindowUtils.setColor(this, getResources().getColor(R.color.black)); // 黑色
        tvTitle.setText("完善信息");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("信息获取中...");
        progressDialog.setCanceledOnTouchOutside(true);
        prefs = this.getSharedPreferences("login_pref", MODE_PRIVATE);
    }



    private void initAddressData() {//解析数据
        // If parsing fails, parseJsonBeans returns what it had read, possibly nothing, and the
        // loops below then add fewer or no provinces.
        String JsonString = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> parseData = parseJsonBeans(JsonString);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        provinces = parseData;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < parseData.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < parseData.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = parseData.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                String areaName;
                // The empty entry keeps index 0 valid in the third column; for example, a province
                // with cities A (areas x, y) and B (no areas) adds cities [A, B] and areas [[x,
                // y], [""]].
                if (parseData.get(i).getCityList().get(c).getArea() == null || parseData.get(i).getCityList().get(c).getArea().size() == 0) {
                    areaName = "";
                    City_AreaList.add(areaName);
                } else {
                    City_AreaList.addAll(parseData.get(i).getCityList().get(c).getArea());
                }
                area_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cities.add(cityList);

            /**
             * 添加地区数据
             */
            areas.add(area_AreaList);
        }
    }

    /**
     * Builds the form from the text fields as they are at commit time plus the loaded or picked
     * region.
     */
    private void submitUserInfo() {
        Map<String,Object> map = new HashMap<>();
        map.put("contract_name",etName.getText().toString());
        map.put("contract_phone",etTel.getText().toString());
        map.put("details_address",etAddress.getText().toString());
        // The loaded shop's values, or the picker's choice in this session.
        map.put("province",province);
        map.put("city",city);
        map.put("area",area);
       // Cancels the earlier call before replacing it, so only the latest one stays subscribed.
       if (subscription != null && !subscription.isUnsubscribed()) {
           subscription.unsubscribe();
       }
       subscription = ApiClient.getInstance()
                .createService(this, "https://api.shop-service.example/")
                .updateUserInfo("application/x-www-form-urlencoded",prefs.getString("token", ""),map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            String message = httpException.response().message();
                            int code = httpException.response().code();
                            try {
                                String error = ((HttpException) e).response().errorBody().string();
                                JSONObject title = new JSONObject(error);
                            } catch (IOException | JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                        fetchToken();
                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // The event tagged "photo" goes to any EventBus subscriber of
                        // EventBusEntity before this screen closes.
                        ToastUtil.show(OverUserInfoActivity.this,"更新成功");
                       EventBus.getDefault().post(new EventBusEntity("photo"));
                        finish();
                    }

                });
    }

    /**
     * setPicker runs only when the picker is first built; this is enough because the lists never
     * change after onCreate.
     */
    private void showAddressPicker() {

        // 弹出选择器
        if (pickerView != null) {
            pickerView.show();
            return;
        }
        pickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(OverUserInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = provinces.get(options1).getPickerViewText()
                        + "  " + cities.get(options1).get(options2)
                        + "  " + areas.get(options1).get(options2).get(options3);
                tvAddress.setText(tx);
              // Replaces the province, city and area loaded with the shop.
              province = provinces.get(options1).getPickerViewText();
                city = cities.get(options1).get(options2);
                area = areas.get(options1).get(options2).get(options3);
            }
        }).setTitleText("店铺地址").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pickerView.setPicker(provinces,cities ,areas );
        pickerView.show();
    }

    @OnTextChanged({R.id.et_tel, R.id.et_name, R.id.et_address})
    void onTextChanged(CharSequence text) {
        // Shared by all three edit fields; it enables the commit button once all three are
        // non-empty and has no branch that disables it.
        if (etTel.getText().length() > 0 && etName.getText().length() > 0 && etAddress.getText().length() > 0){
            tvCommit.setEnabled(true);
        }
    }

    @OnClick(R.id.tv_address)
    public void onAddressClick(View view) {
        showAddressPicker();
    }

    @OnClick(R.id.tv_commit)
    public void commit(View view) {
        // Checks run in order: region label, detailed address, name, phone. The first empty one
        // shows its message and stops the submit.
        if (StringUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtil.show(this,"请选择店铺地址");
            return;
        }
        if (StringUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtil.show(this,"请填写详细地址");
            return;
        }
        if (StringUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.show(this,"请填写姓名");
            return;
        }
        if (StringUtils.isEmpty(etTel.getText().toString())) {
            ToastUtil.show(this,"请填写手机号码");
            return;
        }
        submitUserInfo();
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    /**
     * Cancels a pending load or submit so its callbacks do not touch this activity's views after
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Converts each array element to a JsonBean with Gson. Any exception, such as from a
     * non-object element, stops the loop and returns the beans read so far.
     */
    public ArrayList<JsonBean> parseJsonBeans(String  result) {//Gson 解析
        ArrayList<JsonBean> list = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                list.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Both login callbacks are empty, so this screen does not react to login results.
     */
    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onLoginFailure() {
    }

}
