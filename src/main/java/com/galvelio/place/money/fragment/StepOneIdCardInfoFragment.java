/*
 * Shows the identity step of the sign-up flow: name, ID number, ID expiry date and an occupation
 * picked from a dialog. `onCreateView` inflates the layout, binds the views and then calls
 * `initWorkPicker`. That method copies any values already in `account` into the fields and builds
 * the occupation dialog from a fixed JSON list. Picking an occupation updates both the shown text
 * and `workId`. The next button writes all four values back into the same `account` object and
 * asks the host activity to show step 3.
 */
package com.galvelio.place.money.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.adapter.MyAdapter;
import com.galvelio.place.money.model.OpenAccountModel;
import com.galvelio.place.money.model.Work;

/**
 * 实名认证
 */
public class StepOneIdCardInfoFragment extends Fragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_num)
    EditText etIdcardNum;
    @BindView(R.id.et_idcard_end_date)
    EditText etIdcardEndDate;
    @BindView(R.id.et_work)
    TextView etWork;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Replaced by the host's model when the one-argument constructor is used; otherwise this empty
     * model is filled and passed on.
     */
    private OpenAccountModel account = new OpenAccountModel();

    private AlertDialog workDialog;
    private Unbinder unbinder;
    /**
     * Starts as the id of the first list entry, so the account gets "04" if the user never opens
     * the picker.
     */
    private String workId = "04";
    /**
     * Keys are unquoted and strings use single quotes, so this parses only because Gson reads
     * leniently; it maps to `Work`, whose list holds the id/name pairs.
     */
    private String workListJson = "{list:" +
            "[        {          id: '04',          name: '私营业主'        },        {          id: '01',          name: '公务员'        },        {          id: '02',          name: '事业单位员工'        },        {          id: '03',          name: '企业高管'        },        {          id: '05',          name: '金融从业人员'        },        {          id: '06',          name: '律师'        },        {          id: '07',          name: '会计师'        },        {          id: '08',          name: '医护人员'        },        {          id: '09',          name: '学生'        },        {          id: '10',          name: '公司员工'        },        {          id: '11',          name: '商业服务'        },        {          id: '12',          name: '工人'        },        {          id: '13',          name: '农林牧副渔'        },        {          id: '14',          name: '军人武警'        },        {          id: '15',          name: '文体工作者'        },        {          id: '16',          name: '家庭主妇'        },        {          id: '17',          name: '退休'        },        {          id: '18',          name: '自由职业者'        },        {          id: '19',          name: '其他'        },        {          id: '20',          name: '司机'        }      ]" +
            "}";

    /**
     * Keeps the caller's model, so edits made here are written into the object the host already
     * holds.
     */
    public StepOneIdCardInfoFragment(OpenAccountModel account) {
        this.account = account;
    }

    public StepOneIdCardInfoFragment() {
    }

    //職業選擇列表
    private void initWorkPicker() {
        // Runs after binding, because it writes into the bound views; null values from the model
        // leave a field empty.
        etName.setText(account.getUser_name());
        etIdcardNum.setText(account.getId_no());
        etIdcardEndDate.setText(account.getId_exp());
        final Work work = new Gson().fromJson(workListJson, Work.class);
        AlertDialog.Builder workDialogBuilder = new AlertDialog.Builder(getActivity());
        workDialogBuilder.setTitle("请选择职业");
        ListAdapter listAdapter = new MyAdapter(getActivity(), work.getList());
        // `which` is the tapped row, and it indexes the same parsed list the adapter shows; for
        // example, row 1 sets the text to the second name and `workId` to "01".
        workDialogBuilder.setAdapter(listAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                etWork.setText(work.getList().get(which).getName());
                workId = work.getList().get(which).getId();
                workDialog.dismiss();
            }
        });
        // The dialog is built once per view creation and reused on every tap of the occupation
        // field.
        workDialog = workDialogBuilder.create();
        etWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                workDialog.show();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stepone_idcard_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after `ButterKnife.bind`, because the picker setup dereferences the bound
        // fields.
        initWorkPicker();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a repeated destroy callback harmless instead of hitting
        // the unbinder's "already cleared" exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Copies the three edited fields and the picked occupation back into the account, then moves
     * the host to step 3. The host must be a PersonalSignUpActivity, or the cast throws.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        PersonalSignUpActivity activity = (PersonalSignUpActivity) getActivity();
        account.setUser_name(etName.getText().toString());
        account.setId_no(etIdcardNum.getText().toString());
        account.setId_exp(etIdcardEndDate.getText().toString());
        account.setOccupation(workId);
        activity.showStep(3, account);
    }
}
