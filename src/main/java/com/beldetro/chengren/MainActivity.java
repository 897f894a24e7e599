/*
 * Hosts a two-page tab screen: initView puts a home page and a "me" page into a pager, and
 * selectFragment keeps the tab text colours, tab icons, status bar style and current page in step.
 * Tab clicks (onClick) and page changes (onPageSelected) both go through selectFragment, so the
 * highlighted tab follows the visible page. The static activity field lets finishActivity close
 * the screen from other code, and onDestroy clears it only while it still points at this instance.
 */
package com.beldetro.chengren;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.beldetro.chengren.adapter.FragmentViewPagerAdapter;
import com.beldetro.chengren.contract.MainContract;
import com.beldetro.chengren.customview.NoScrollViewPager;
import com.beldetro.chengren.presenter.MainPresenter;
import com.beldetro.chengren.view.HomeFragment;
import com.beldetro.chengren.view.MeFragment;
import com.beldetro.mvp.BaseFragment;
import com.beldetro.mvp.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.IView,ViewPager.OnPageChangeListener {


    /**
     * Static handle set in initView so finishActivity can close this screen from elsewhere; it
     * keeps the last created instance until that one is destroyed or another one replaces it.
     */
    private static MainActivity activity;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_me)
    TextView tvMe;

    FragmentViewPagerAdapter fAdapter;
    List<BaseFragment> fragmentList;

    /**
     * Does nothing when no instance is recorded, for example before initView has run or after
     * onDestroy cleared the handle.
     */
    public static void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected int getActLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setShowToolbar(false);
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still refers to this instance, so destroying an older copy
        // after a newer one has registered keeps the newer handle.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = this;
        // The third tab label is hidden, which leaves home and me as the visible tabs.
        tvFree.setVisibility(View.GONE);
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MeFragment());
        // Page order follows list order: index 0 is HomeFragment and 1 is MeFragment, the same
        // indices that selectFragment and onClick use.
        fAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), 0, fragmentList);
        vpContent.setAdapter(fAdapter);
        // A limit of 2 covers every other page, since there are only two, so neither page is
        // destroyed when the user switches tabs.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(this);
        vpContent.setNoScroll(false);
        // Selects the first page at startup, so the labels, icons and status bar are styled before
        // any user input.
        selectFragment(0);
    }

    @OnClick({R.id.tv_home, R.id.tv_me,R.id.tv_free})
    public void onClick(View view) {
        // tv_free has no case, so a tap on it changes nothing.
        switch (view.getId()) {
            case R.id.tv_home:
                selectFragment(0);
                break;
            case R.id.tv_me:
                selectFragment(1);
                break;
        }
    }

    /**
     * Resets both tabs to grey text and unselected icons, then highlights the tab at index in the
     * accent colour and applies that page's status bar style. Any index other than 0 or 1 leaves
     * both tabs unselected. setBounds is required because setCompoundDrawables draws nothing for a
     * drawable whose bounds are not set.
     */
    private void selectFragment(int index) {
        int unColor = getResources().getColor(R.color.color_777777);
        tvHome.setTextColor(unColor);
        Drawable unHomeIcon = getResources().getDrawable(R.mipmap.icon_home_un);
        unHomeIcon.setBounds(0, 0, unHomeIcon.getIntrinsicWidth(), unHomeIcon.getIntrinsicHeight());
        tvHome.setCompoundDrawables(null, unHomeIcon, null, null);

        tvMe.setTextColor(unColor);
        Drawable unMeIcon = getResources().getDrawable(R.mipmap.icon_me_un);
        unMeIcon.setBounds(0, 0, unMeIcon.getIntrinsicWidth(), unMeIcon.getIntrinsicHeight());
        tvMe.setCompoundDrawables(null, unMeIcon, null, null);
        switch (index) {
            case 0:
                // Home page: white status bar with dark status icons, and fitsSystemWindows keeps
                // the content below the bar.
                ImmersionBar.with(MainActivity.this)
                        .fitsSystemWindows(true)
                        .statusBarDarkFont(true, 0.2f)
                        .statusBarColor(R.color.white)
                        .init();
                tvHome.setTextColor(getResources().getColor(R.color.color_44C1A4));
                Drawable homeIcon = getResources().getDrawable(R.mipmap.icon_home);
                homeIcon.setBounds(0, 0, homeIcon.getIntrinsicWidth(), homeIcon.getIntrinsicHeight());
                tvHome.setCompoundDrawables(null, homeIcon, null, null);
                break;
            case 1:
                // Me page: the status bar is tinted in the same accent colour as the selected tab.
                ImmersionBar.with(MainActivity.this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.color_44C1A4)
                        .init();
                tvMe.setTextColor(getResources().getColor(R.color.color_44C1A4));
                Drawable meIcon = getResources().getDrawable(R.mipmap.icon_me);
                meIcon.setBounds(0, 0, meIcon.getIntrinsicWidth(), meIcon.getIntrinsicHeight());
                tvMe.setCompoundDrawables(null, meIcon, null, null);
                break;
        }
        // When the page actually changes, this fires onPageSelected, which calls selectFragment a
        // second time. On that second call the pager is already on the index, so no further event
        // fires and the loop stops after one round.
        vpContent.setCurrentItem(index);
    }

    /**
     * Scroll progress is ignored; only the final page selection restyles the tabs.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Swipes restyle the tabs through the same path as taps.
        selectFragment(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
