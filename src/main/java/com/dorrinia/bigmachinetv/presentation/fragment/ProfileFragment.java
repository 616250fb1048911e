/*
 * Shows a profile screen with an avatar, a name, an origin line, a balance panel and two swipeable
 * tabs. initActions links the pager and the tab strip in both directions, then asks the presenter
 * to load profile data and balance data. The presenter replies through showUserData and
 * showUserPvcData, which fill the views and hide any view whose value is null. A tap on the
 * balance panel goes back to the presenter. The inner adapter creates each tab fragment the first
 * time it is needed and caches it by position until the pager destroys it.
 */
package com.dorrinia.bigmachinetv.presentation.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrinia.bigmachinetv.R;
import com.dorrinia.bigmachinetv.data.models.profile.ProfileModel;
import com.dorrinia.bigmachinetv.data.models.profile.ProfilePvcModel;
import com.dorrinia.bigmachinetv.logic.presentor.ProfilePresentor;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragment;
import com.dorrinia.bigmachinetv.presentation.base.BaseFragmentNavigatorActivity;
import com.dorrinia.bigmachinetv.presentation.mvpviews.ProfileFragmentMvpView;
import com.dorrinia.bigmachinetv.presentation.views.CustomToolBar;
import com.dorrinia.bigmachinetv.utils.Constants;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class ProfileFragment extends BaseFragment<ProfileFragmentMvpView, ProfilePresentor> implements
    ProfileFragmentMvpView {

  @BindView(R.id.profile_iv_user_avatar) ImageView mAvatarImage;
  @BindView(R.id.profile_tv_user_name) TextView mUserNameText;
  @BindView(R.id.profile_tv_from) TextView mUserFromText;
  @BindView(R.id.profile_tv_count_money) TextView mCountMoneyText;
  @BindView(R.id.profile_tv_count_money_currency) TextView mCountMoneyCurrencyText;
  @BindView(R.id.profile_ll_pvc) LinearLayout mContainerPvc;
  @BindView(R.id.profile_vp) ViewPager mViewPager;
  @BindView(R.id.profile_tl_titles) TabLayout mTabLayout;
  @BindView(R.id.view_transmit) View mTransmitView;

  /**
   * getCount returns this value, and it matches the two position constants. Adding a tab means
   * raising it and adding a case in getItem, because every position other than 0 falls to the
   * profile info branch.
   */
  private int mCountPages = 2;
  private static final int POSITION_PLATFORM_INFO = 0;
  private static final int POSITION_PROFILE_INFO = 1;

  ScreenSlidePagerAdapter mScreenSlidePagerAdapter;

  @Override
  protected int getLayoutResourceId() {
    return R.layout.fragment_profile;
  }

  @Override
  public void initToolbar(CustomToolBar toolbar) {
    super.initToolbar(toolbar);
    toolbar.setTitleText(R.string.profile_toolbar_title);
  }

  @Override
  protected void initActions() {
    super.initActions();

    mScreenSlidePagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(mScreenSlidePagerAdapter);
    // The limit of 10 is far above the two pages, so both tab fragments stay alive and are not
    // destroyed during normal swiping.
    mViewPager.setOffscreenPageLimit(10);
    // Two listeners are needed: a swipe changes the selected tab, and a tab tap moves the pager.
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    // The pager is not attached with setupWithViewPager, so tabs 0 and 1 must already exist in the
    // layout. getTabAt returns null for a missing index.
    mTabLayout.getTabAt(POSITION_PLATFORM_INFO).setText(R.string.profile_tab_platform);
    mTabLayout.getTabAt(POSITION_PROFILE_INFO).setText(R.string.profile_tab_profile);

    // Both loads are requested together. Their results arrive on the showUserData and
    // showUserPvcData callbacks, in no order that this class depends on.
    getPresenter().loadProfileInfo();
    getPresenter().loadPvc();
  }

  @Override
  public ProfilePresentor createPresenter() {
    // The host activity must be a BaseFragmentNavigatorActivity, or this cast throws
    // ClassCastException.
    return new ProfilePresentor(((BaseFragmentNavigatorActivity) getActivity()));
  }

  @Override
  public void showUserData(ProfileModel profileModel) {
    // Each field is checked on its own. A null avatar URL leaves the current image in place, while
    // a null name or origin hides only that text.
    loadAvatar(profileModel.getAvatar());
    checkAndSetUserName(profileModel.getUserName());
    checkAndSetUserFrom(profileModel.getUserFrom());
  }

  @Override
  public void showUserPvcData(ProfilePvcModel profilePvcModel) {
    checkAndSetUserFPvc(profilePvcModel);
  }

  /**
   * A null model uses INVISIBLE, so the panel keeps its space in the layout. The name and origin
   * views use GONE instead. A non-null model must carry both a balance model and a currency model.
   */
  private void checkAndSetUserFPvc(ProfilePvcModel profilePvcModel) {
    if (profilePvcModel == null) {
      mContainerPvc.setVisibility(View.INVISIBLE);
    } else {
      mContainerPvc.setVisibility(View.VISIBLE);
      // One formatter built from Constants.MONEY_FORMAT is shared by both amounts, so they display
      // with the same pattern.
      NumberFormat formater = new DecimalFormat(Constants.MONEY_FORMAT);
      // The first string holds the balance amount. The second holds the onCurrency amount followed
      // by the currency code, for example the formatted value and then the code.
      String fullTextPvc = getString(R.string.slide_pvc_value,
          formater.format(profilePvcModel.getBalanceModel().getBalanceAmount()));
      String fullTextCurrency = getString(R.string.slide_pvc_value_currency,
          formater.format(profilePvcModel.getBalanceModel().getOnCurrency()),
          profilePvcModel.getCurrencyModel().getCode());

      mCountMoneyText.setText(fullTextPvc);
      mCountMoneyCurrencyText.setText(fullTextCurrency);
    }
  }

  private void checkAndSetUserFrom(String userFrom) {
    if (userFrom == null) {
      mUserFromText.setVisibility(View.GONE);
    } else {
      mUserFromText.setVisibility(View.VISIBLE);
      mUserFromText.setText(userFrom);
    }
  }

  private void checkAndSetUserName(String userName) {
    if (userName == null) {
      mUserNameText.setVisibility(View.GONE);
    } else {
      mUserNameText.setVisibility(View.VISIBLE);
      mUserNameText.setText(userName);
    }
  }

  /**
   * The image is cropped to a circle. DiskCacheStrategy.ALL keeps both the downloaded source and
   * the transformed result on disk.
   */
  private void loadAvatar(String url) {
    if (url != null) {
      Glide.with(getActivity())
          .load(url)
          .bitmapTransform(new CropCircleTransformation(getContext()))
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(mAvatarImage);
    }
  }

  @OnClick(R.id.profile_ll_pvc)
  protected void onPvcClicked() {
    getPresenter().onPvcClicked();
  }

  private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * This map caches each created fragment by pager position. It is emptied only through
     * destroyItem.
     */
    private Map<Integer, BaseFragment> fragmentMap = new HashMap<>();

    public ScreenSlidePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    /**
     * A cached fragment is returned when one exists. Otherwise position 0 creates a
     * PlatformInfoFragment, and any other position creates a ProfileInfoFragment. Either way the
     * new fragment is stored in the map.
     */
    @Override
    public Fragment getItem(int position) {
      Fragment fragment;
      if (fragmentMap.containsKey(position)) {
        fragment = fragmentMap.get(position);
      } else {
        switch (position) {
          case POSITION_PLATFORM_INFO:
            fragment = handlePlatformInfoItem(fragmentMap, position);

            break;

          default:
            fragment = handleProfileInfo(fragmentMap, position);
            break;
        }
      }

      return fragment;
    }

    private PlatformInfoFragment handlePlatformInfoItem(Map<Integer, BaseFragment> fragmentMap,
        int position) {
      PlatformInfoFragment platformInfoFragment = new PlatformInfoFragment();
      fragmentMap.put(position, platformInfoFragment);

      return platformInfoFragment;
    }

    private ProfileInfoFragment handleProfileInfo(Map<Integer, BaseFragment> fragmentMap,
        int position) {
      ProfileInfoFragment profileInfoFragment = new ProfileInfoFragment();
      fragmentMap.put(position, profileInfoFragment);

      return profileInfoFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      // Removing the entry after the base call means the next getItem for this position builds a
      // new fragment instead of returning the destroyed one.
      fragmentMap.remove(position);
    }

    @Override
    public int getCount() {
      return mCountPages;
    }
  }
}
