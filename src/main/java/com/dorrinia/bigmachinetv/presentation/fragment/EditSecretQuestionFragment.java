/*
 * Lets the user change their secret question, either by picking one from a presenter-supplied list
 * or by typing their own question and answer. A checkbox switches between the two modes. When
 * checked, it shows the own-question block and dims and disables the list picker and its answer
 * field. Tapping the picker asks the presenter for questions, which come back through
 * showQuestions as a single-choice dialog; the chosen model goes to the presenter and its text
 * into the label. On save, the checkbox state decides which presenter call receives the trimmed
 * inputs.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;
import com.dorrinia.bigmachinetv.logic.presentor.EditQuestionPresenter;
import com.dorrinia.bigmachinetv.presentation.adapters.SecretQuestionsAdapter;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.EditQuestionMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;

import java.util.List;

public class EditSecretQuestionFragment extends BaseFragment<EditQuestionMvpView, EditQuestionPresenter> implements EditQuestionMvpView {
    @BindView(R.id.change_q_cb_my_own_q)
    CheckBox mCbMyQuestion;
    @BindView(R.id.edit_q_et_my_question)
    EditText mEtMyQuestion;
    @BindView(R.id.edit_q_et_my_answer)
    EditText mEtMyAnswer;
    @BindView(R.id.change_q_tv_question)
    TextView mEtQuestion;
    @BindView(R.id.reg_et_answer)
    EditText mEtAnswer;
    @BindView(R.id.reg_cv_secret)
    View mCvQuestion;
    @BindView(R.id.change_q_ll_own)
    LinearLayout mLlOwnQuestionBlock;
    @BindView(R.id.edit_q_ll)
    LinearLayout mLlQuestionBlock;

    @Override
    protected void initActions() {
        super.initActions();

        // The listener fires only on changes, so until the box is first toggled the screen keeps
        // whatever state the layout sets.
        mCbMyQuestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ownQuestionMode();
                } else {
                    standardQuestionMode();
                }
            }
        });
    }

    /**
     * Restores the list-picker path: hides the own-question block and re-enables the card and
     * answer field at full opacity.
     */
    private void standardQuestionMode() {
        mLlOwnQuestionBlock.setVisibility(View.GONE);

        mLlQuestionBlock.setAlpha(1);
        mCvQuestion.setEnabled(true);
        mEtAnswer.setEnabled(true);
    }

    private void ownQuestionMode() {
        mLlOwnQuestionBlock.setVisibility(View.VISIBLE);

        // An alpha of 0.35 dims the picker block while the own-question fields are in use.
        // Disabling the card also stops a tap on it from opening the question dialog.
        mLlQuestionBlock.setAlpha(0.35f);
        mCvQuestion.setEnabled(false);
        mEtAnswer.setEnabled(false);
    }

    @Override
    public void initToolbar(CustomToolBar toolbar) {
        super.initToolbar(toolbar);

        toolbar.setTitleText(getString(R.string.change_secret_question));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.edit_question_layout;
    }

    @OnClick(R.id.reg_cv_secret)
    void onSecretQuestionClicked() {
        getPresenter().getSecretQuestions();
    }

    @OnClick(R.id.change_question_btn_confirm)
    void onSaveQuestionClicked() {
        // The checkbox, not which fields hold text, chooses the path. When checked, the list
        // answer is ignored; otherwise the own question and answer are ignored. Inputs are
        // trimmed, so whitespace-only text reaches the presenter as an empty string.
        if (mCbMyQuestion.isChecked()) {
            getPresenter().onSaveMyQuestionClicked(
                    mEtMyQuestion.getText().toString().trim(),
                    mEtMyAnswer.getText().toString().trim());
        } else {
            getPresenter().onSaveQuestionClicked(mEtAnswer.getText().toString().trim());
        }
    }

    @Override
    public EditQuestionPresenter createPresenter() {
        // The hosting activity must be a BaseFragmentNavigatorActivity, or the cast throws
        // ClassCastException.
        return new EditQuestionPresenter(((BaseFragmentNavigatorActivity) getActivity()),
                this);
    }

    @Override
    public void showQuestions(List<SecretQuestionModel> questions) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(getString(R.string.reg_select_question));

        final SecretQuestionsAdapter questionsAdapter = new SecretQuestionsAdapter(questions, getContext());

        builderSingle.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // which is the tapped row's position in the adapter, so getItem(which) returns the
        // matching model; tapping a row also closes the dialog.
        builderSingle.setAdapter(questionsAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SecretQuestionModel question = questionsAdapter.getItem(which);

                // The chosen model is handed to the presenter; the TextView only mirrors its text
                // for the user.
                getPresenter().setSecretQuestion(question);
                mEtQuestion.setText(question.getText());
            }
        });
        builderSingle.show();
    }
}
