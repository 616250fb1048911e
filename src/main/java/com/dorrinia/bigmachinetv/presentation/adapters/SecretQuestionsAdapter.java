/*
 * Feeds a list of secret questions to an AdapterView and shows each question's text in a reused
 * reg_question_item row.
 */
package com.dorrinia.bigmachinetv.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.SecretQuestionModel;

import java.util.ArrayList;
import java.util.List;

public class SecretQuestionsAdapter extends BaseAdapter {
    ArrayList<SecretQuestionModel> mQuestions;
    LayoutInflater lInflater;

    /**
     * The list is kept by cast, not copied, so the caller must pass an ArrayList or the
     * constructor throws ClassCastException, and later changes to that list show through here.
     */
    public SecretQuestionsAdapter(List<SecretQuestionModel> questions, Context context) {
        mQuestions = (ArrayList<SecretQuestionModel>) questions;
        lInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mQuestions.size();
    }

    @Override
    public SecretQuestionModel getItem(int position) {
        return mQuestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the AdapterView offers one and inflates a new row only
        // otherwise; the text is set on every call, so a recycled row never keeps an old question.
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.reg_question_item, parent, false);
        }

        TextView mTvQuestion = (TextView) view.findViewById(R.id.reg_item_tv);
        mTvQuestion.setText(mQuestions.get(position).getText());

        return view;
    }
}
