/*
 * Shows a swipeable onboarding sequence and records that the user finished it. A static list of
 * OnboardingPage objects defines the pages. The adapter inflates each page into a ViewHolder, lets
 * the page fill its text and add its animation view, and starts or stops animations as the
 * selected page changes. A fifth page is appended after setup, with art chosen by whether the
 * country configuration uses kilometres. The close button fades in only on the last page. Tapping
 * it stores a preference flag, optionally follows a navigation action, and finishes.
 */
package com.eltatra.android.ui.today;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.common.collect.Lists;
import com.eltatra.android.R;
import com.eltatra.android.animation.CursorAnimationView;
import com.eltatra.android.animation.ScrollingContentAnimationView;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.nav.NavigationDrawer;
import com.eltatra.android.ui.nav.NavigationRowBase;
import com.eltatra.android.ui.onboarding.CirclePageIndicator;
import com.eltatra.api.models.CountryConfiguration;

import java.util.ArrayList;

import javax.inject.Inject;

public class SdvOnboardingActivity extends BaseRoverActivity {
  /**
   * Static, so every instance of the activity shares this list for the life of the process. The
   * first four pages are fixed here.
   */
  private static ArrayList<OnboardingPage> sPages = Lists.newArrayList(new FirstPage(), new SecondPage(), new ThirdPage(), new FourthPage());

  /**
   * Read only for useKilometers when the fifth page is built.
   */
  @Inject CountryConfiguration countryConfiguration;

  private ViewPager viewPager;
  private CirclePageIndicator pageIndicator;
  private SdvOnboardingAdapter pagerAdapter;
  private View closeButton;

  private void setupForInternationalization() {
    // The size check stops the fifth page from being added twice. Because sPages is static, a
    // later creation sees five pages and skips, so the kilometre choice made on first creation
    // stays in use.
    if(sPages.size() == 4) {
      sPages.add(new FifthPage(countryConfiguration.useKilometers()));
      // Tells the ViewPager the count changed so it can create the new last page.
      pagerAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onBackPressed() {
    // Back steps to the previous page with animation; only from the first page does it leave the
    // activity.
    if (viewPager.getCurrentItem() != 0) {
      viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_sdv_onboarding);

    viewPager = findViewById(R.id.pager);
    pageIndicator = findViewById(R.id.indicator);
    closeButton = findViewById(R.id.closeButton);

    pagerAdapter = new SdvOnboardingAdapter();

    viewPager.setAdapter(pagerAdapter);
    // The adapter also listens, so it can stop the old page's animation and start the new one.
    viewPager.addOnPageChangeListener(pagerAdapter);
    viewPager.addOnPageChangeListener(pageChangeListener);
    pageIndicator.setViewPager(viewPager);

    closeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Stores the flag in the named preference file; apply writes in the background, so finish
        // does not wait for the disk.
        SharedPreferences preferences = getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("understandsSdvOnboarding", true);
        editor.apply();

        // The optional navAction extra carries a follow-up destination. It is followed only when
        // its nextAction is set, and the activity closes either way.
        if (getIntent().hasExtra("navAction")) {
          NavigationRowBase.NavigationAction navAction = getIntent().getParcelableExtra("navAction");

          if (null != navAction.nextAction) {
            NavigationDrawer.navigate(SdvOnboardingActivity.this, navAction.nextAction, null, null);
          }
        }

        finish();
      }
    });

    setupForInternationalization();
  }

  @Override
  public void updateAnalyticsValues() {
    // Puts the page index in the screen name, e.g. onboarding-2 for the third page.
    setScreenName("onboarding-" + viewPager.getCurrentItem());
    setPageCategory("rover-card");
  }

  /**
   * Kept separate from the adapter's listener; it sends one page view per selection and fades the
   * close button.
   */
  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override public void onPageScrolled(int i, float v, int i1) {
    }

    @Override public void onPageSelected(int i) {
      AnalyticEvent.sendPageView("onboarding-" + i, "rover-card");

      // Compares against the live count, so once the fifth page exists the button appears only at
      // index 4; with four pages it would appear at index 3.
      if (i == pagerAdapter.getCount() - 1) {
        closeButton.animate().alpha(1f);
      } else {
        closeButton.animate().alpha(0f);
      }
    }

    @Override public void onPageScrollStateChanged(int i) {  }
  };

  /**
   * Keeps the ViewHolder of each created page, keyed by position, so selection changes can reach
   * that page's animation views.
   */
  private class SdvOnboardingAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
    /**
     * Starts at 0, matching the first page shown.
     */
    private int activePagePosition;
    SparseArrayCompat<ViewHolder> viewHolders = new SparseArrayCompat<>();

    @Override public boolean isViewFromObject(View view, Object o) {
      // instantiateItem returns the ViewHolder as the page key, so a view matches when it is that
      // holder's root.
      return ((ViewHolder) o).page == view;
    }

    @Override public int getCount() {
      return sPages.size();
    }

    @Override public void destroyItem(View container, int position, Object object) {
      ViewHolder holder = (ViewHolder) object;
      ((ViewGroup) container).removeView(holder.page);
      // Dropped so onPageSelected will not try to animate a page whose view has been removed.
      viewHolders.remove(position);
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
      OnboardingPage page = sPages.get(position);

      // Inflated with attachToRoot false and added explicitly below, after the page has set its
      // text and animation.
      View view = LayoutInflater.from(container.getContext()).inflate(page.getLayoutId(), container, false);
      ViewHolder viewHolder = new ViewHolder(view);

      // No animation starts here; a page's animation starts only when onPageSelected moves to its
      // position.
      page.updateText(viewHolder);
      page.setupAnimation(viewHolder);

      viewHolders.put(position, viewHolder);

      container.addView(view);

      return viewHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
      // Skips reselection of the same page. For example, moving from 1 to 2 stops holder 1 and
      // starts holder 2, and either may be absent if the pager has not created it or has destroyed
      // it.
      if (activePagePosition != position) {
        ViewHolder previousHolder = viewHolders.get(activePagePosition);

        if (null != previousHolder) {
          previousHolder.stopAnimation();
        }

        ViewHolder currentHolder = viewHolders.get(position);

        if (null != currentHolder) {
          currentHolder.startAnimation();
        }
      }

      activePagePosition = position;
    }
  }

  /**
   * Each page supplies its layout, fills the shared title and message views, and may place an
   * animation view in the image area.
   */
  interface OnboardingPage {
    @LayoutRes int getLayoutId();

    void updateText(ViewHolder holder);

    void setupAnimation(ViewHolder holder);
  }

  private static class FirstPage implements OnboardingPage {
    @Override public int getLayoutId() {
      return R.layout.page_sdv_onboarding;
    }

    @Override public void updateText(ViewHolder holder) {
      holder.title.setText(R.string.sdv_onb_title_1);
      holder.message.setText(R.string.sdv_onb_message_1);
    }

    @Override public void setupAnimation(ViewHolder holder) {
      // Adds only a static logo, so this page's holder has no animation to start or stop.
      View logoView = LayoutInflater.from(holder.imageArea.getContext()).inflate(R.layout.sdv_onboard_logo, holder.imageArea, false);
      holder.imageArea.addView(logoView);
    }
  }

  public static class SecondPage implements OnboardingPage {
    @Override public int getLayoutId() {
      return R.layout.page_sdv_onboarding;
    }

    @Override public void updateText(ViewHolder holder) {
      holder.title.setText(R.string.sdv_onb_title_2);
      holder.message.setText(R.string.sdv_onb_message_2);
    }

    @Override public void setupAnimation(ViewHolder holder) {
      // Stored on the holder so startAnimation and stopAnimation can reach it; the type picks
      // which sequence plays.
      holder.animationView = (CursorAnimationView) LayoutInflater.from(holder.imageArea.getContext()).inflate(R.layout.cursor_animation_view, holder.imageArea, false);
      holder.animationView.setType(CursorAnimationView.AnimationType.START_WALK);
      holder.imageArea.addView(holder.animationView);
    }
  }

  public static class ThirdPage implements OnboardingPage {
    @Override public int getLayoutId() {
      return R.layout.page_sdv_onboarding;
    }

    @Override public void updateText(ViewHolder holder) {
      holder.title.setText(R.string.sdv_onb_title_3);
      holder.message.setText(R.string.sdv_onb_message_3);
    }

    @Override public void setupAnimation(ViewHolder holder) {
      holder.animationView = (CursorAnimationView) LayoutInflater.from(holder.imageArea.getContext()).inflate(R.layout.cursor_animation_view, holder.imageArea, false);
      holder.animationView.setType(CursorAnimationView.AnimationType.ADD_EVENT);
      holder.imageArea.addView(holder.animationView);
    }
  }

  public static class FourthPage implements OnboardingPage {
    @Override
    public int getLayoutId() {
      return R.layout.page_sdv_onboarding;
    }

    @Override
    public void updateText(ViewHolder holder) {
      holder.title.setText(R.string.sdv_onb_title_4);
      holder.message.setText(R.string.sdv_onb_message_4);
    }

    @Override
    public void setupAnimation(ViewHolder holder) {
      holder.animationView = (CursorAnimationView) LayoutInflater.from(holder.imageArea.getContext()).inflate(R.layout.cursor_animation_view, holder.imageArea, false);
      holder.animationView.setType(CursorAnimationView.AnimationType.ADD_PHOTOS);
      holder.imageArea.addView(holder.animationView);
    }
  }

  public static class FifthPage implements OnboardingPage {
    private final boolean useKilometers;

    FifthPage(boolean useKilomters) {
      this.useKilometers = useKilomters;
    }

    @Override
    public int getLayoutId() {
      return R.layout.page_sdv_onboarding;
    }

    @Override
    public void updateText(ViewHolder holder) {
      holder.title.setText(R.string.sdv_onb_title_5);
      holder.message.setText(R.string.sdv_onb_message_5);
    }

    @Override
    public void setupAnimation(ViewHolder holder) {
      holder.scrollAnimationView = (ScrollingContentAnimationView) LayoutInflater.from(holder.imageArea.getContext()).inflate(R.layout.scroll_content_animation_view, holder.imageArea, false);
      // With kilometres, swaps the background inside the scrolling animation for the km image;
      // otherwise the layout's own image stays.
      if (useKilometers) {
        ImageView backgroundImageView = holder.scrollAnimationView
                .findViewById(R.id.sdv_onboard_background);
        backgroundImageView.setImageDrawable(
                ContextCompat.getDrawable(backgroundImageView.getContext(),
                        R.drawable.sdv_eu_onboard5_overlay2_km));
      }

      holder.imageArea.addView(holder.scrollAnimationView);
    }
  }

  /**
   * Holds one page's views. Title and message are looked up inside the text area, and the
   * animation fields stay null unless the page's setupAnimation sets them.
   */
  private static class ViewHolder {
    private final View page;
    private final ViewGroup imageArea;
    private final ViewGroup textArea;
    private final TextView title;
    private final TextView message;

    private CursorAnimationView animationView;
    private ScrollingContentAnimationView scrollAnimationView;

    public ViewHolder(View page) {
      this.page = page;
      this.imageArea = page.findViewById(R.id.image_area);
      this.textArea = page.findViewById(R.id.text_area);
      this.title = textArea.findViewById(R.id.title);
      this.message = textArea.findViewById(R.id.message);
    }

    /**
     * Calls whichever animation views the page set; a page with neither does nothing.
     */
    public void startAnimation() {
      if (null != animationView) {
        animationView.startAnimation();
      }

      if (null != scrollAnimationView) {
        scrollAnimationView.startAnimation();
      }
    }

    public void stopAnimation() {
      if (null != animationView) {
        animationView.stopAnimation();
      }

      if (null != scrollAnimationView) {
        scrollAnimationView.stopAnimation();
      }
    }
  }
}
