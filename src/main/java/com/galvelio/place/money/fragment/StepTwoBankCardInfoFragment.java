/*
 * Shows the sign-up step where the user enters a bank card number and phone, read from and written
 * back to a shared account model. onCreateView inflates and binds the layout, then fills in the
 * card number. The next button's click stores both entries in the model and hands it to the
 * hosting activity for step 5.
 */
package com.galvelio.place.money.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvelio.place.money.R;
import com.galvelio.place.money.activity.PersonalSignUpActivity;
import com.galvelio.place.money.model.OpenAccountModel;

/**
 * Step two bank card info
 */
public class StepTwoBankCardInfoFragment extends Fragment {

    @BindView(R.id.et_bankcard_num)
    EditText etBankcardNum;
    @BindView(R.id.et_bankcard_tel)
    EditText etBankcardTel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * The one-argument constructor replaces this model with the one it is given, while the
     * no-argument constructor keeps this empty default.
     */
    private OpenAccountModel accountModel = new OpenAccountModel();

    public StepTwoBankCardInfoFragment(OpenAccountModel accountModel) {
        this.accountModel = accountModel;
    }

    public StepTwoBankCardInfoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_steptwo_bankcard_info, container, false);
        // Binding must come before the next line, which reads etBankcardNum.
        ButterKnife.bind(this,view);
        etBankcardNum.setText(accountModel.getLinked_acctno());
        return view;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        PersonalSignUpActivity activity = (PersonalSignUpActivity) getActivity();
        accountModel.setLinked_acctno(etBankcardNum.getText().toString());
        accountModel.setLinned_phone(etBankcardTel.getText().toString());
        // The same model instance, now holding both entries, goes to the next step.
        activity.showStep(5, accountModel);
    }
}
