/*
 * Connects PlatformSetupFragment to its layout. The constructor finds each required view by id,
 * stores the view fields on the fragment and attaches listeners that call the fragment's click and
 * checkbox handlers. unbind clears those fields and removes the listeners, so the fragment keeps
 * no views once its layout is gone. The four views that carry listeners are kept here, so unbind
 * can reach them even though the checkbox and two of the buttons have no field on the fragment.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment_ViewBinding;

public class PlatformSetupFragment_ViewBinding<T extends PlatformSetupFragment> extends BaseFragment_ViewBinding<T> {
  @UiThread
  public PlatformSetupFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a layout mismatch fails at bind time.
    target.mCodePlatformText = Utils.findRequiredViewAsType(source, R.id.platform_setup_tv_platform_name, "field 'mCodePlatformText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.platform_setup_b_register, "field 'mRegisterButton' and method 'onRegisterClicked'");
    target.mRegisterButton = Utils.castView(view, R.id.platform_setup_b_register, "field 'mRegisterButton'", Button.class);
    registerView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, which keeps rapid
    // taps from sending several register calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    target.mRatingText = Utils.findRequiredViewAsType(source, R.id.pl_setup_rating, "field 'mRatingText'", TextView.class);
    target.mChannelNameField = Utils.findRequiredViewAsType(source, R.id.platform_setup_et_name_channel, "field 'mChannelNameField'", EditText.class);
    target.mSiteField = Utils.findRequiredViewAsType(source, R.id.platform_setup_et_favorite_site, "field 'mSiteField'", EditText.class);
    target.mSelectedImage = Utils.findRequiredViewAsType(source, R.id.paltform_setup_iv_selected, "field 'mSelectedImage'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.platform_setup_pb, "field 'mProgressBar'", ProgressBar.class);
    // Only a listener is attached. The checkbox is not stored on the fragment, so the fragment
    // learns its state only through onAgreeChacked calls.
    view = Utils.findRequiredView(source, R.id.platform_setup_cb_agree, "method 'onAgreeChacked'");
    agreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAgreeChacked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.pl_setup_rating_container, "method 'onRatingClicked'");
    ratingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRatingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paltform_setup_b_chooseImage, "method 'onChooseImageClicked'");
    chooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured first because the base unbind may clear this.target.
    T target = this.target;
    super.unbind();

    target.mCodePlatformText = null;
    target.mRegisterButton = null;
    target.mRatingText = null;
    target.mChannelNameField = null;
    target.mSiteField = null;
    target.mSelectedImage = null;
    target.mProgressBar = null;

    // Removing the listeners drops the views' references to the fragment held by the anonymous
    // listener classes.
    registerView.setOnClickListener(null);
    registerView = null;
    ((CompoundButton) agreeView).setOnCheckedChangeListener(null);
    agreeView = null;
    ratingContainerView.setOnClickListener(null);
    ratingContainerView = null;
    chooseImageView.setOnClickListener(null);
    chooseImageView = null;
  }

  private View registerView;
  private View agreeView;
  private View ratingContainerView;
  private View chooseImageView;
}
