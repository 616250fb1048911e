/*
 * Test screen for the SlideUp library: a view bound with Butter Knife is wrapped in a SlideUp
 * panel that starts shown at the bottom with gestures enabled, and the action button shows it
 * again after it has been dismissed.
 */
package com.dorrinia.bigmachinetv.presentation.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mancj.slideup.SlideUp;
import com.dorrinia.bigmachinetv.R;

public class TestSlideUpActivity extends AppCompatActivity {

    SlideUp slideUp;

    @BindView(R.id.slideView) View slideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_slide_up);
        // Binding must run before the builder below, because slideView is only assigned by this
        // call.
        ButterKnife.bind(this);

        slideUp = new SlideUp.Builder<>(slideView)
                .withStartState(SlideUp.State.SHOWED)
                .withStartGravity(Gravity.BOTTOM)
                .withGesturesEnabled(true)
                .build();

    }

    @OnClick(R.id.btnAction)
    public void onClick() {
        // Showing an already shown panel leaves it in the SHOWED state.
        slideUp.show();
    }
}
