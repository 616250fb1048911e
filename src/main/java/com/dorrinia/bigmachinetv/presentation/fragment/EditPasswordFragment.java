/*
 * Change-password screen with fields for the old password, the new one and the new one repeated.
 * Save hands all three fields to the presenter, which replies through showToast or
 * changedPassSuccess. Each field has an eye button that flips it between masked and visible text.
 * A separate flag per field tracks which of the two states that field is in.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.logic.presentor.EditPassPresenter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.EditPassMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

public class EditPasswordFragment extends BaseFragment<EditPassMvpView, EditPassPresenter> implements EditPassMvpView {

    @BindView(R.id.change_pass_et_password_ols)
    EditText mPassOld;
    @BindView(R.id.change_pass_et_password_new)
    EditText mPassNew;
    @BindView(R.id.change_pass_et_password_new_2)
    EditText mPassNew2;

    /**
     * All three flags start false, so the first tap on any eye button reveals that field.
     */
    private boolean isPassShowingOld = false;
    private boolean isPassShowingNew1 = false;
    private boolean isPassShowingNew2 = false;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.edit_pass_layout;
    }


    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);
        toolbar.setTitleText(getString(R.string.change_password));
    }

    /**
     * The save handler is bound by a raw integer id rather than by an R.id constant.
     */
    @OnClick(2131689689)
    public void onSaveClicked() {
        getPresenter().onSaveClicked(mPassOld, mPassNew, mPassNew2);
    }

    @Override
    public EditPassPresenter createPresenter() {
        return new EditPassPresenter((BaseFragmentNavigatorActivity) getActivity());
    }

    @Override
    public void showToast(String errorString) {
        Toast.makeText(getContext(), errorString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void changedPassSuccess() {
        Toast.makeText(getContext(), getString(R.string.password_changed), Toast.LENGTH_SHORT).show();
        // After queuing the success toast, closes this screen through the navigation handler.
        mNavigationHandler.closeFragment(this);
    }

    @OnClick(R.id.change_pass_iv_see_pass_old)
    public void onShowOldClicked() {
        // The flag picks the new input type first and is flipped only afterwards. A false flag
        // reveals the text and becomes true, and the next tap masks it again.
        changePasswordVisibility(isPassShowingOld, mPassOld);
        isPassShowingOld = !isPassShowingOld;
    }

    @OnClick(R.id.change_pass_iv_see_pass_new)
    public void onShowNewClicked() {
        changePasswordVisibility(isPassShowingNew1, mPassNew);
        isPassShowingNew1 = !isPassShowingNew1;
    }

    @OnClick(R.id.change_pass_iv_see_pass_new_2)
    public void onShowNew2Clicked() {
        changePasswordVisibility(isPassShowingNew2, mPassNew2);
        isPassShowingNew2 = !isPassShowingNew2;
    }

    /**
     * isPassShowing is the state before the tap: true masks the field and false reveals it. The
     * typed text stays the same and only the input type changes.
     */
    private void changePasswordVisibility(boolean isPassShowing, EditText passEt) {
        if (isPassShowing) {
            // TYPE_TEXT_VARIATION_PASSWORD masks the characters, while
            // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD shows them.
            passEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            passEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }
}
