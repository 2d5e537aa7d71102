/*
 * Shows a sitter the details of one incoming inquiry and lets them book or decline it. onCreate
 * takes the inquiry either from saved state or by loading the URL carried in the intent data and
 * stores it in inquiryData. updateUI then fills every card from that single object. All later
 * handlers read inquiryData, so it must be set before updateUI or any click handler runs. Booking
 * goes through startConfirm, which builds a time-frame-specific dialog and then calls confirm;
 * declining goes through decline and its own dialog. Grooming inquiries add a pass that overrides
 * parts of the standard layout after the shared updates have run.
 */
package com.eltatra.android.ui.assignment.sitter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import bolts.Task;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.eltatra.android.R;
import com.eltatra.android.ReactNativeActivity;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverActivityComponent;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.api.DisplayableText;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.CardHeader;
import com.eltatra.android.ui.ImageInfoView;
import com.eltatra.android.ui.app.RRoverDialog;
import com.eltatra.android.ui.assignment.AssignmentDataClient;
import com.eltatra.android.ui.conversation.CareInstructionDialog;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.ImageListSource;
import com.eltatra.android.ui.images.ImageSource;
import com.eltatra.android.ui.onboarding.OnBoardingPrimer;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.profile.builders.views.ProfilePetView;
import com.eltatra.android.ui.views.RButtonHeaderView;
import com.eltatra.android.ui.views.RCountdownView;
import com.eltatra.android.ui.widgets.DetailLineView;
import com.eltatra.android.ui.widgets.ServiceScheduleView;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.RoverCurrencyUtils;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.Concat;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.api.assignment.ProviderPayoutLayout;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ServiceDateTime;
import com.eltatra.api.dates.ServiceDayTime;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.Address;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.DistanceObject;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.MarketOffering;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.ProviderPayout;
import com.eltatra.api.search.Days;
import com.eltatra.func.RoverLists;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.OnMapReadyCallback;

public class AssignmentConfirmationActivity extends RoverActivity implements OnMapReadyCallback {

  /**
   * Scroll offset in pixels over which the app bar elevation ramps from zero to its maximum; see
   * the scroll listener in onCreate.
   */
  private static final int STATUS_BAR_ELEVATION_VISIBILITY_INCREMENT = 60;

  /**
   * Opens the screen for an inquiry by its URL; a null inquiry still starts the activity, with an
   * empty string parsed as the data URI.
   */
  public static void startFrom(Context context, Inquiry inquiry) {
    context.startActivity(getIntent(context, inquiry != null ? inquiry.url : ""));
  }

  /**
   * The inquiry URL travels as the intent data, which onCreate reads back with getDataString and
   * updateAnalyticsValues reports as the inquiry ID.
   */
  private static Intent getIntent(Context context, String inquiryUrl) {
    Intent intent = new Intent(context, AssignmentConfirmationActivity.class);
    intent.setData(Uri.parse(inquiryUrl));
    return intent;
  }

  /**
   * Both are filled by component.inject(this) in createActivityComponentAndInject.
   */
  @Inject AssignmentDataClient dataClient;
  @Inject ExperimentClient experimentClient;

  /**
   * The view fields below are set by ButterKnife.bind in onCreate, so no update method may run
   * before setContentView and bind.
   */
  @Bind(R.id.loading) ProgressBar loading;
  /**
   * Colour applied to the progress spinner's indeterminate drawable in onCreate.
   */
  @BindColor(R.color.text_secondary) int loadingColor;
  @Bind(R.id.appbar) AppBarLayout appBar;
  @Bind(R.id.action_bar) Toolbar toolbar;
  @Bind(R.id.confirmation_loading) RButtonHeaderView buttonHeaderView;
  @Bind(R.id.countdown_timer) RCountdownView countdownView;
  @Bind(R.id.scroll_view) NestedScrollView scrollView;
  @Bind(R.id.card_distance) TextView distance;
  @Bind(R.id.card_profile) FrameLayout header;
  @Bind(R.id.exclusive_info_card) CardView exclusiveCard;
  @Bind(R.id.exclusive_info_card_text) TextView exclusiveCardText;
  @Bind(R.id.asap) TextView asapSchedule;
  @Bind(R.id.start_date) DetailLineView startDate;
  @Bind(R.id.service_detail) ServiceScheduleView scheduleView;
  @Bind(R.id.card_header) CardHeader scheduleCardHeader;
  @Bind(R.id.card_payout) ViewGroup payoutLayout;
  @Bind(R.id.card_payout_divider) View payoutLayoutDivider;
  @Bind(R.id.card_payout_title) TextView payoutTitle;
  @Bind(R.id.card_payout_value) TextView payoutValue;
  @Bind(R.id.confirm_card_pets) DetailLineView petsView;
  @Bind(R.id.confirm_pets_list) LinearLayout petsList;
  @Bind(R.id.pet_behavior_card) View petBehaviorCard;
  @Bind(R.id.pet_behavior_text) TextView petBehaviorText;
  @Bind(R.id.additional_notes_card) View additionalNotesCard;
  @Bind(R.id.additional_notes_text) TextView additionalNotesText;

  @Bind(R.id.home_entry_text) TextView homeEntryText;
  @Bind(R.id.home_entry_footer) CardView homeEntryFooter;

  /**
   * The one inquiry this screen shows. Every update, dialog and click handler reads it, and it is
   * restored from the saved-state key "inquiryData" when that key is present.
   */
  Inquiry inquiryData;

  @Override
  protected RoverActivityComponent createActivityComponentAndInject(
      RoverActivity activity, Bundle savedInstanceState) {
    RoverActivityComponent component =
        super.createActivityComponentAndInject(activity, savedInstanceState);
    component.inject(this);
    return component;
  }

  /**
   * After the default back handling, also navigates to the destination chosen by goUp.
   */
  @Override
  public void onBackPressed() {
    super.onBackPressed();
    goUp();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_assignment_confirmation);
    // Binding must follow setContentView, since the binder looks each ID up in the inflated layout
    // and fails on a missing one.
    ButterKnife.bind(this);
    // setupToolbar inflates the details view that updateToolbar later looks up, so it must run
    // before any updateUI call.
    setupToolbar();

    // Ramps the app bar elevation linearly with scroll. An offset of 0 gives no elevation,
    // anything above 60 gives the full four_dp, and values in between are proportional, so an
    // offset of 30 gives half of four_dp.
    scrollView.setOnScrollChangeListener(
        (NestedScrollView.OnScrollChangeListener)
            (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
              float maxElevation = getResources().getDimension(R.dimen.four_dp);
              float scrollViewOffset = scrollView.computeVerticalScrollOffset();
              if (scrollViewOffset <= 0) {
                ViewCompat.setElevation(appBar, 0);
              } else if (scrollViewOffset > STATUS_BAR_ELEVATION_VISIBILITY_INCREMENT) {
                ViewCompat.setElevation(appBar, maxElevation);
              } else {
                float device_elevation =
                    (scrollViewOffset / STATUS_BAR_ELEVATION_VISIBILITY_INCREMENT) * maxElevation;
                ViewCompat.setElevation(appBar, device_elevation);
              }
            });

    // Tints the map spinner; SRC_IN keeps the drawable's shape and replaces its colour with
    // loadingColor.
    loading.getIndeterminateDrawable().setColorFilter(loadingColor, PorterDuff.Mode.SRC_IN);

    // A recreated activity reuses the saved inquiry and skips the network load entirely.
    if (savedInstanceState != null) {
      inquiryData = (Inquiry) savedInstanceState.getSerializable("inquiryData");
    }
    if (inquiryData != null) {
      updateUI();
    } else {
      String inquiry = getIntent().getDataString();
      // Without data there is nothing to load, so a generic error is shown and the screen
      // navigates away; the return stops the rest of onCreate from running.
      if (inquiry == null) {
        Toast.makeText(
                this,
                getResources().getString(R.string.error_generic),
                Toast.LENGTH_SHORT)
            .show();
        goUp();
        return;
      }

      // App deep links are converted to API URLs before fetching; any other string is passed to
      // getInquiry unchanged.
      if (inquiry.startsWith("rover://")) {
        inquiry = deeplinkParser.deeplinkToApiUrl(inquiry).toString();
      }

      final String finalInquiry = inquiry;
      // Fetches the inquiry with the full payout layout. The success step runs on the UI thread
      // because it stores the result and touches views.
      Task task =
          dataClient
              .getInquiry(finalInquiry, ProviderPayoutLayout.FULL)
              .onSuccess(
                  inquiryData -> {
                    this.inquiryData = inquiryData.getResult();
                    // The load may finish after the activity is destroyed; the result is still
                    // stored, but touching views is skipped.
                    if (!isDestroyed()) {
                      updateUI();
                    }
                    return null;
                  },
                  RoverExecutors.UI_THREAD_EXECUTOR())
              .continueWithTask(
                  task1 -> {
                    // Failure handling runs on the background executor. A handled fault is
                    // replaced by an empty result, so the calls below do not handle it again.
                    if (task1.isFaulted()) {
                      ClientHelper.commonErrorResponse(this, task1);
                      goUp();
                      return Task.forResult(null);
                    }
                    return task1;
                  },
                  RoverExecutors.BACKGROUND_EXECUTOR());
      // Both helpers receive the final task of the chain, after the fault-replacing step.
      AsyncTaskWithDialog.fromTask(this, task);
      ClientHelper.commonErrorResponse(this, task);
    }
  }

  /**
   * Leaves the screen for the available-inquiries list when the assignment-provider flag is on,
   * otherwise for the upcoming inbox. Used by back navigation, the load and confirm error paths,
   * and the decline request.
   */
  private void goUp() {
    if (config.isEnabled(FeatureFlag.IS_ASSIGNMENT_PROVIDER)) {
      navigateUp(Uri.parse("rover://available-inquiries/"));
    } else {
      navigateUp(Uri.parse("rover://inbox/upcoming"));
    }
  }

  /**
   * Installs the toolbar as the action bar with no title, so only the custom details view shows,
   * and wires its back arrow to goUp.
   */
  private void setupToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(null);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp);

    // On API 23 and up the status bar gets a white background with dark icons. Drawing system bar
    // backgrounds and clearing the translucent flag are both needed for setStatusBarColor to take
    // effect.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      toolbar.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      Window window = getWindow();

      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(ContextCompat.getColor(this, R.color.neutral_white));
    }

    toolbar.setNavigationOnClickListener(
        navigationView -> {
          goUp();
        });

    // The details view is inflated only when the toolbar does not already contain one, so the
    // toolbar never holds two copies; updateToolbar finds it by R.id.details.
    View detailsView = toolbar.findViewById(R.id.details);
    if (detailsView == null) {
      detailsView = getLayoutInflater().inflate(R.layout.name_details_toolbar, null);
      toolbar.addView(detailsView);
    }
  }

  /**
   * Runs every card update from inquiryData. The map loads asynchronously and calls back
   * onMapReady. Order matters: updateGroomingInfo runs after updateButtonHeader and
   * updateHomeEntryText, so its button texts and hidden footer replace theirs.
   */
  private void updateUI() {
    ((SupportMapFragment)
            getSupportFragmentManager().findFragmentById(R.id.confirm_map_container))
        .getMapAsync(this);
    updateToolbar();
    updateButtonHeader();
    updateCountdown();
    updateExclusiveCard();
    updateHeader();
    updateScheduleCard();
    updatePetsView();
    updateNoteCardViews();
    updateHomeEntryText();
    if (isGroomingRequest()) {
      updateGroomingInfo();
    }

    maybeShowPrimerDialog();
  }

  /**
   * Shows the potty-break onboarding primer only for that offering slug, and only when the primer
   * reports it should show; the slug must be non-null because equals is called on it.
   */
  private void maybeShowPrimerDialog() {
    if (inquiryData.getMarketOfferingSlug().equals("potty_break")) {
      OnBoardingPrimer.Primer dialogPrimer =
          OnBoardingPrimer.createAssignmentPottyBreakPrimer(this);

      if (dialogPrimer.shouldShow()) {
        dialogPrimer.show();
      }
    }
  }

  /**
   * With the decline flag on and an exclusive inquiry, shows Accept and Decline. Other
   * non-grooming inquiries get Book alone. Grooming matches neither branch here; its texts come
   * from updateGroomingInfo. The primary button opens the booking dialog in every case.
   */
  private void updateButtonHeader() {
    if (config.isEnabled(FeatureFlag.DECLINE_EXCLUSIVE_REQUESTS) && inquiryData.isExclusive()) {
      buttonHeaderView.setPrimaryText(getString(R.string.accept));
      buttonHeaderView.setSecondaryText(getString(R.string.decline));
      buttonHeaderView.setSecondaryClickListener(
          view -> {
            new AnalyticEvent(AnalyticEvent.Type.DeclineBookRequest)
                .putExtra("inquiryID", inquiryData.url_id())
                .send();
            decline();
          });
    } else if (!isGroomingRequest()) {
      buttonHeaderView.setPrimaryText(getString(R.string.book));
      buttonHeaderView.hideSecondaryButton();
    }

    buttonHeaderView.setPrimaryClickListener(view -> startConfirm());
  }

  /**
   * Shows the countdown only when the flag is on, the inquiry is exclusive, and both the duration
   * and the expiration exist; in every other case it is hidden.
   */
  private void updateCountdown() {
    if (config.isEnabled(FeatureFlag.DECLINE_EXCLUSIVE_REQUESTS)
        && inquiryData.isExclusive()
        && inquiryData.getExclusivity().getDuration() != null
        && inquiryData.getExclusivity().getExpiration() != null) {
      countdownView.setVisibility(View.VISIBLE);
      countdownView.setTitle("Exclusive Request");
      countdownView.setIcon(getDrawable(R.drawable.ic_exclusive));
      countdownView.showTimer();
      // The remaining time passed in is the seconds elapsed between now and the expiration, plus
      // one.
      countdownView.setDuration(
          true,
          inquiryData.getExclusivity().getDuration(),
          LongDate.elapsed(
                  LongDate.now(), inquiryData.getExclusivity().getExpiration(), TimeUnit.SECONDS)
              + 1);
      countdownView.start();
      // When the timer ends, the view hides itself, and the button header and exclusive card are
      // recomputed from inquiryData.
      countdownView.setCompletionListener(
          () -> {
            countdownView.setVisibility(View.GONE);
            updateButtonHeader();
            updateExclusiveCard();
          });
    } else {
      countdownView.setVisibility(View.GONE);
    }
  }

  private void updateExclusiveCard() {
    // Uses the same flag-and-exclusive test as updateButtonHeader, so this card appears together
    // with the Accept and Decline buttons.
    if (config.isEnabled(FeatureFlag.DECLINE_EXCLUSIVE_REQUESTS) && inquiryData.isExclusive()) {
      exclusiveCard.setVisibility(View.VISIBLE);
      exclusiveCardText.setText(inquiryData.getExclusivity().getReason());
    } else {
      exclusiveCard.setVisibility(View.GONE);
    }
  }

  /**
   * Fills the avatar with the requester's image, short name and neighborhood, a null neighborhood
   * becoming an empty string. Tapping the image opens a one-image gallery at index 0.
   */
  private void updateHeader() {
    Person person = inquiryData.getRequester();
    String neighborhood =
        inquiryData.getNeighborhood() == null ? "" : inquiryData.getNeighborhood();
    List<ImageInfo> images = new ArrayList<>();
    images.add(person.default_image);
    ImageSource imageSource = new ImageListSource(images);

    ImageInfoView imageInfoView = findViewById(R.id.avatar);
    imageInfoView.setInfo(person.default_image, person.short_name, neighborhood);
    imageInfoView
        .findViewById(R.id.image)
        .setOnClickListener(
            view -> {
              ImageListActivity.startFrom(this, person.short_name, imageSource, 0);
            });

    // Distance keeps at most one fractional digit in the default locale, so 2.36 shows as 2.4. The
    // value and unit come from the country configuration for the current API key.
    NumberFormat formatter = DecimalFormat.getNumberInstance();
    formatter.setMaximumFractionDigits(1);
    CountryConfiguration countryConfig =
        config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey.get());
    DistanceObject distanceObj = inquiryData.getCountryConsciousDistance(countryConfig);

    distance.setText(
        getResources()
            .getString(
                R.string.distance_from_location,
                formatter.format(distanceObj.getValue()),
                distanceObj.getUnit()));
  }

  /**
   * Picks the schedule layout by time frame. NOW shows the ASAP line and shows the itemised
   * schedule only when the payout has more than one line item. LATER shows just the schedule.
   * RECURRING adds a start date and a weekly title. Any other time frame leaves these views as
   * they were.
   */
  private void updateScheduleCard() {
    DisplayableText displayableText =
        ServiceTypeFromSlug.serviceTypeFromSlug(inquiryData.getServiceType()).getDisplayableText();
    if (inquiryData.getTimeFrame() == Inquiry.TimeFrame.NOW) {
      asapSchedule.setVisibility(View.VISIBLE);
      String assignmentWalkString =
          RoverTextUtils.getAssignmentWalkString(
              this,
              1,
              inquiryData.getMarketOfferingSlug(),
              RoverTextUtils.Capitalization.LOWER_CASE,
              inquiryData.getServiceType());
      asapSchedule.setText(
          getString(
              R.string.asap_schedule,
              inquiryData.getMarketOfferingDurationInMinutes(),
              assignmentWalkString));
      startDate.setVisibility(View.GONE);
      ProviderPayout providerPayout = inquiryData.getProviderPayout();
      if (providerPayout != null && providerPayout.getLineItems().size() > 1) {
        scheduleView.populate(inquiryData);
        scheduleView.setVisibility(View.VISIBLE);
        scheduleView.open();
      } else {
        scheduleView.setVisibility(View.GONE);
      }
    } else if (inquiryData.getTimeFrame() == Inquiry.TimeFrame.LATER) {
      asapSchedule.setVisibility(View.GONE);
      startDate.setVisibility(View.GONE);
      scheduleView.setVisibility(View.VISIBLE);
      scheduleView.populate(inquiryData);
      scheduleView.open();
    } else if (inquiryData.getTimeFrame() == Inquiry.TimeFrame.RECURRING) {
      asapSchedule.setVisibility(View.GONE);
      startDate.setVisibility(View.VISIBLE);
      scheduleView.setVisibility(View.VISIBLE);
      // Recurring inquiries need at least one date entry; the first one gives the start date.
      ShortDate date = inquiryData.getDateTimes().get(0).getDate();
      startDate.setText(
          getString(R.string.starts_on, uiDates.format(date, DisplayFormat.DateShort)));
      // Quantity 2 selects the plural form of the service's short name.
      startDate.setSubtext(
          getString(
              R.string.repeats_until_canceled,
              getResources().getQuantityString(displayableText.getShortName(), 2)));
      scheduleView.populate(inquiryData);
      scheduleView.open();
      scheduleCardHeader.setTitleText(R.string.weekly_schedule);
    }

    // When a provider payout exists, the row shows its own title and value. Otherwise a total
    // payout is shown in the standard price's currency, titled per week for recurring inquiries.
    // With neither, the payout row and its divider are hidden.
    ProviderPayout providerPayout = inquiryData.getProviderPayout();
    Price totalPayout = inquiryData.getTotalPayout();
    if (providerPayout != null) {
      payoutLayout.setVisibility(View.VISIBLE);
      payoutLayoutDivider.setVisibility(View.VISIBLE);
      payoutTitle.setText(providerPayout.getPayout().getTitle());
      payoutValue.setText(providerPayout.getPayout().getValue());
    } else if (totalPayout != null) {
      payoutLayout.setVisibility(View.VISIBLE);
      payoutLayoutDivider.setVisibility(View.VISIBLE);
      int title =
          inquiryData.getTimeFrame() == Inquiry.TimeFrame.RECURRING
              ? R.string.payout_per_week
              : R.string.payout;
      String currencyIso =
          inquiryData.getMarketOffering().getPriceInfo().getStandardPrice().getCurrencyIso();
      payoutTitle.setText(title);
      payoutValue.setText(RoverCurrencyUtils.formatCurrency(totalPayout, currencyIso));
    } else {
      payoutLayout.setVisibility(View.GONE);
      payoutLayoutDivider.setVisibility(View.GONE);
    }
  }

  /**
   * Replaces the standard buttons with Book and Decline and hides the home-entry footer and the
   * itemised schedule. Grooming dates and note cards are added in their place. Each call appends
   * new cards and date lines, and nothing here removes earlier ones.
   */
  private void updateGroomingInfo() {
    Inquiry inquiry = inquiryData;
    buttonHeaderView.setPrimaryText(getString(R.string.book));
    buttonHeaderView.setSecondaryText(getString(R.string.decline));
    buttonHeaderView.setSecondaryClickListener(
        view -> {
          new AnalyticEvent(AnalyticEvent.Type.DeclineBookRequest)
              .putExtra("inquiryID", inquiryData.url_id())
              .send();
          decline();
        });
    homeEntryFooter.setVisibility(View.GONE);
    scheduleView.setVisibility(View.GONE);

    scheduleCardHeader.setTitleText(R.string.confirm_grooming_requested_dates);
    // Each note becomes its own card, and addGroomingLayout skips any note that is null or blank.
    addGroomingLayout(R.string.confirm_grooming_style_description, inquiry.getPetStyleDescription());
    addGroomingLayout(R.string.confirm_grooming_parking, inquiry.getParkingNotes());
    addGroomingLayout(R.string.confirm_grooming_stairs, inquiry.getStairsNotes());
    addGroomingLayout(R.string.confirm_grooming_table_location, inquiry.getGroomingTableLocation());
    if (inquiry.isRebook()) {
      addGroomingRebookView();
    }
    addGroomingDates(inquiry.getDateTimes());

    LinearLayout.LayoutParams payoutDividerParams =
        (LinearLayout.LayoutParams) payoutLayoutDivider.getLayoutParams();
    // Removes the divider's end margin for grooming inquiries.
    payoutDividerParams.setMarginEnd(0);
    payoutLayoutDivider.setLayoutParams(payoutDividerParams);
  }

  /**
   * Inserts a date line and an arrival-window line for each appointment after the first child of
   * the schedule container. Entry i lands at positions 1+2i and 2+2i, so the first pair takes 1
   * and 2 and the second takes 3 and 4, keeping the pairs in list order.
   */
  private void addGroomingDates(@NonNull List<ServiceDateTime> groomingDateTimes) {
    LinearLayout outerLayout = findViewById(R.id.schedule_container);

    int primaryTextColor = getResources().getColor(R.color.text_primary);
    int tertiaryTextColor = getResources().getColor(R.color.text_tertiary);

    int margin = getResources().getDimensionPixelOffset(R.dimen.four_dp);

    LinearLayout.LayoutParams params;

    for (int i = 0; i < groomingDateTimes.size(); i++) {

      String dayText = getAppointmentServiceTime(groomingDateTimes, i);
      TextView day = new TextView(this);
      day.setTextColor(primaryTextColor);
      day.setText(dayText);

      TextView times = new TextView(this);
      times.setTextColor(tertiaryTextColor);
      Pair<String, String> arrivalWindow = getArrivalWindow(groomingDateTimes, i);
      times.setText(
          getString(
              R.string.confirm_grooming_arrival,
              arrivalWindow.getFirst(),
              arrivalWindow.getSecond()));

      outerLayout.addView(day, 1 + 2 * i);
      outerLayout.addView(times, 2 + 2 * i);

      // Layout params exist only once addView assigns them, so margins are set after inserting;
      // each date line gets a four_dp bottom margin.
      params = (LinearLayout.LayoutParams) day.getLayoutParams();
      params.setMargins(0, 0, 0, margin);
      day.setLayoutParams(params);

      // Only the last arrival line gets the larger sixteen_dp gap below it.
      if (i + 1 == groomingDateTimes.size()) {
        params = (LinearLayout.LayoutParams) times.getLayoutParams();
        params.setMargins(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.sixteen_dp));
        times.setLayoutParams(params);
      }
    }
  }

  /**
   * Inflating with a null root leaves the card without layout params, so margins are applied after
   * addView gives it LinearLayout params.
   */
  private void addGroomingLayout(@StringRes Integer title, String text) {
    if (text == null || StringsKt.isBlank(text)) return;
    CardView infoCard = (CardView) getLayoutInflater().inflate(R.layout.item_confirmation, null);

    final CardHeader cardHeader = infoCard.findViewById(R.id.card_profile);
    cardHeader.setTitleText(title);

    final TextView content = infoCard.findViewById(R.id.card_content);
    content.setText(text);

    LinearLayout outerLayout = findViewById(R.id.grooming_detail_container);
    outerLayout.addView(infoCard);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) infoCard.getLayoutParams();
    int margin = getResources().getDimensionPixelOffset(R.dimen.four_dp);
    params.setMargins(0, margin, 0, margin);
    infoCard.setLayoutParams(params);
  }

  /**
   * Adds a repeat-client tag just before the last child of the location container; on an empty
   * container the index is -1, which addView treats as append.
   */
  private void addGroomingRebookView() {
    LinearLayout outerLayout = findViewById(R.id.location_container);
    CheckBox repeatGroomingClientView =
        (CheckBox) getLayoutInflater().inflate(R.layout.repeat_client_count_tag, null);
    outerLayout.addView(repeatGroomingClientView, outerLayout.getChildCount() - 1);
    repeatGroomingClientView.setText(R.string.confirm_grooming_repeat_client);

    int marginTop = getResources().getDimensionPixelOffset(R.dimen.eight_dp);
    LinearLayout.LayoutParams params =
        (LinearLayout.LayoutParams) repeatGroomingClientView.getLayoutParams();
    params.setMargins(0, marginTop, 0, 0);
    // Wrap-content width with centre gravity centres the tag within the container.
    params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    repeatGroomingClientView.setLayoutParams(params);
  }

  /**
   * A null pet list counts as zero pets; the count both selects the plural form and fills the
   * number shown.
   */
  private void updatePetsView() {
    petsView.setVisibility(View.VISIBLE);
    int petCount = (inquiryData.pets == null) ? 0 : inquiryData.pets.size();
    String petsString = getResources().getQuantityString(R.plurals.pets_count, petCount, petCount);
    petsView.setText(petsString);

    // The info icon appears only when there is a first conversation. Tapping it reports exposure
    // to the care-instructions experiment, then opens the React Native screen for the variant
    // group or the native dialog otherwise. Closing that dialog sends this screen's page view
    // again.
    if (inquiryData.getFirstConversation() != null) {
      petsView.setRightIcon(R.string.icon_info_outline);
      petsView.setRightIconListener(
          view -> {
            experimentClient.report(Experiment.Definition.PET_CARE_INSTRUCTIONS);
            if (config.isInGroup(Experiment.Definition.PET_CARE_INSTRUCTIONS, "variant")) {
              ReactNativeActivity.startActivity(
                  this,
                  ReactNativeActivity.newCareInstructionIntent(
                      this, inquiryData.getFirstConversation().pets));
            } else {
              CareInstructionDialog dialog =
                  new CareInstructionDialog(this, inquiryData.getFirstConversation());
              dialog.setOnDismissListener(
                  (d) -> AnalyticEvent.sendPageView(screenName, pageCategory));
              dialog.show();
            }
          });
    }
    // Clears earlier pet rows so that a repeated update does not duplicate them.
    petsList.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(this);
    for (int i = 0; i < petCount; i++) {
      final Pet pet = inquiryData.pets.get(i);
      ProfilePetView petView =
          (ProfilePetView) inflater.inflate(R.layout.profile_view_pet, petsList, false);
      // Each pet view is injected before bind, and tapping it opens that pet's profile.
      RoverApplication.component(this).inject(petView);
      petView.bind(pet);
      petsList.addView(petView);
      petView.setOnClickListener(
          view -> {
            new AnalyticEvent(AnalyticEvent.Type.RequestPetClick).send();
            ReactNativeActivity.startActivity(
                this, ReactNativeActivity.newPetProfileIntent(this, pet));
          });
    }
  }

  /**
   * Each note card shows only for a non-empty value; both getters must return non-null strings
   * because isEmpty is called on them.
   */
  private void updateNoteCardViews() {
    if (!inquiryData.getPetBehavior().isEmpty()) {
      petBehaviorCard.setVisibility(View.VISIBLE);
      petBehaviorText.setText(inquiryData.getPetBehavior());
    } else {
      petBehaviorCard.setVisibility(View.GONE);
    }

    if (!inquiryData.getAdditionalNotes().isEmpty()) {
      additionalNotesCard.setVisibility(View.VISIBLE);
      additionalNotesText.setText(inquiryData.getAdditionalNotes());
    } else {
      additionalNotesCard.setVisibility(View.GONE);
    }
  }

  /**
   * The lowercase singular service name fills both placeholders of the footer label.
   */
  private void updateHomeEntryText() {
    DisplayableText displayableText =
        ServiceTypeFromSlug.getServiceTypeSlug(inquiryData).getDisplayableText();
    String programOrMarketOfferingName =
        getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
    String fullText =
        getString(
            R.string.home_entry_footer_label, programOrMarketOfferingName, programOrMarketOfferingName);
    homeEntryText.setText(fullText);
    homeEntryFooter.setVisibility(View.VISIBLE);
  }

  /**
   * Sets the requester's short name and a service-type line in the details view that setupToolbar
   * provides. Grooming inquiries overwrite that line with the grooming offering name.
   */
  private void updateToolbar() {
    View detailsView = toolbar.findViewById(R.id.details);
    ((TextView) detailsView.findViewById(R.id.details_name))
        .setText(inquiryData.getRequester().short_name);
    TextView serviceType = detailsView.findViewById(R.id.details_text);
    int serviceTypeSlug =
        ServiceTypeFromSlug.getServiceTypeSlug(inquiryData)
            .getDisplayableText()
            .getShortNameLowercase();
    serviceType.setText(
        getString(
            R.string.assignment_confirmation_details,
            getResources().getQuantityString(serviceTypeSlug, 1)));
    if (isGroomingRequest()) {
      serviceType.setText(getGroomingMarketName(inquiryData.getMarketOffering()));
    }
  }

  /**
   * Hides the spinner once the map is ready. Map clicks open the requester area externally only
   * when an address exists.
   */
  @Override
  public void onMapReady(GoogleMap googleMap) {
    loading.setVisibility(View.GONE);
    Address address = inquiryData.getInquiryRequesterArea();
    if (address != null) {
      googleMap.setOnMapClickListener(
          latLng -> {
            new AnalyticEvent(AnalyticEvent.Type.RequestMapClick)
                .putExtra("inquiryID", inquiryData.url_id())
                .send();
            MapsHelper.showAddressOnExternalMap(this, address);
          });
    }

    // Draws a circle centred on the area's location with the area's radius. The camera then zooms
    // two levels below the fitting level; since each level halves the span, that shows four times
    // as much.
    Location location = Address.toLocation(address, Location.Source.API_OTHER);
    if (location != null) {
      final LatLng userLocation = new LatLng(location.latitude, location.longitude);
      googleMap.addCircle(
          new CircleOptions()
              .center(userLocation)
              .radius(address.radiusInMeters)
              .fillColor(getResources().getColor(R.color.background_overlay_accent))
              .strokeColor(getResources().getColor(R.color.interactive_border_primary_active)));
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userLocation, getZoomLevel(address.radiusInMeters) - 2L));
    }
  }

  // Map zoom level at which a circle of the given radius fits on screen
  private long getZoomLevel(double radius) {
    // Each doubling of the radius lowers the level by one from 16 at 500 m. So 1000 m gives 16 - 1
    // = 15 and 250 m gives 17, and Math.round takes in-between radii to the nearest whole level.
    double METER = 500;

    double scale = radius / METER;
    return Math.round(16 - Math.log(scale) / Math.log(2.0));
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Confirms the inquiry, then refreshes the login before moving on; a fault shows the common
   * error and navigates up. On success the first returned inquiry decides the next screen:
   * grooming opens its booked confirmation, and other inquiries launch that inquiry's deep link.
   */
  private void confirm() {
    Task task =
        dataClient
            .confirmProviderInquiry(inquiryData.url)
            .continueWithTask(
                (task1) -> {
                  if (task1.isFaulted()) {
                    ClientHelper.commonErrorResponse(this, task1);
                    goUp();
                    return null;
                  }

                  return loginHelper
                      .startRefresh()
                      .onSuccess(
                          task2 -> {
                            Inquiry updatedInquiry = task1.getResult().get(0);
                            if (isGroomingRequest()) {
                              startGroomingBookedConfirmation(updatedInquiry);
                            } else {
                              Uri deeplink = deepLinkCreator.createDeepLink(updatedInquiry);
                              deepLinkLauncher.launch(this, deeplink, true);
                            }
                            return null;
                          },
                          RoverExecutors.BACKGROUND_EXECUTOR());
                },
                RoverExecutors.BACKGROUND_EXECUTOR());
    // The confirming dialog and the common error handler both receive the full chain.
    AsyncTaskWithDialog.fromTask(this, task, R.string.confirming);
    ClientHelper.commonErrorResponse(this, task);
  }

  /**
   * Builds the decline prompt from the service's singular name, its plural provider name and the
   * requester's first name; grooming uses its own message with only the requester's name.
   */
  private void decline() {
    DisplayableText displayableText =
        ServiceTypeFromSlug.getServiceTypeSlug(inquiryData).getDisplayableText();
    final String serviceName = getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
    String serviceProvider =
        getResources().getQuantityString(displayableText.getProviderStringLowercase(), 2);
    String requesterName = inquiryData.getRequester().first_name;
    String defaultMessage =
        getString(
            R.string.decline_request_dialog_message, serviceName, requesterName, serviceProvider);
    final String declineOfferDialogMessage =
        isGroomingRequest()
            ? getString(R.string.decline_grooming_request_dialog_message, requesterName)
            : defaultMessage;

    AnalyticEvent.sendPageView("inquiry-decline-prompt", pageCategory, pageViewExtras);
    final RRoverDialog dialog =
        RRoverDialog.newInstance(
            getString(R.string.decline_request_dialog_title, serviceName),
            declineOfferDialogMessage,
            getString(R.string.cancel),
            getString(R.string.decline));

    dialog.setOnCancelListener(
        dialog1 -> {
          new AnalyticEvent(AnalyticEvent.Type.DeclineRequestCancel)
              .putExtra("inquiryID", inquiryData.url_id())
              .send();
        });
    dialog.setSecondaryCtaClickListener(
        view -> {
          dialog.cancel();
        });
    // Confirming sends the decline request only when the inquiry carries a responses URL, and then
    // both success and failure end in goUp. The dialog is dismissed in either case.
    dialog.setPrimaryCtaClickListener(
        view -> {
          new AnalyticEvent(AnalyticEvent.Type.DeclineRequestConfirm)
              .putExtra("inquiryID", inquiryData.url_id())
              .send();
          if (inquiryData.getUrls() != null && inquiryData.getUrls().getResponses() != null) {
            compositeDisposable.add(
                dataClient
                    .declineExclusiveInquiry(inquiryData.getUrls().getResponses())
                    .compose(AsyncTaskWithDialog.fromCompletable(this))
                    .subscribe(
                        () -> goUp(),
                        (throwable) -> {
                          ClientHelper.commonErrorResponse(
                              this, throwable, getString(R.string.unexpected_network_error));
                          goUp();
                        }));
          }
          dialog.dismiss();
        });
    dialog.show(getSupportFragmentManager(), null);
  }

  /**
   * Reports the booking tap, builds a confirmation message for the inquiry's time frame, and shows
   * a dialog whose Book button calls confirm.
   */
  public void startConfirm() {
    new AnalyticEvent(AnalyticEvent.Type.BookRequest)
        .putExtra("inquiryID", inquiryData.url_id())
        .send();

    String message;
    boolean isPottyBreak = inquiryData.getMarketOfferingSlug().equals("potty_break");

    DisplayableText displayableText =
        ServiceTypeFromSlug.getServiceTypeSlug(inquiryData).getDisplayableText();
    switch (inquiryData.getTimeFrame()) {
      case RECURRING:
        // totalWalkNum both selects the plural forms and fills the count placeholder, so in
        // English 1 picks the singular form and 4 the plural. Potty breaks use their own plural
        // resource in place of the service name.
        int totalWalkNum = inquiryData.getTotalNumWalks();
        List<Days> daysOfTheWeek =
            RoverLists.map(inquiryData.getDayTimes(), ServiceDayTime::getDay);
        int serviceType = isPottyBreak ? R.plurals.potty_break : displayableText.getShortNameLowercase();

        String servicePluralName = getResources().getQuantityString(serviceType, totalWalkNum);
        message =
            getResources()
                .getQuantityString(
                    R.plurals.confirm_request_message_recurring,
                    totalWalkNum,
                    inquiryData.getRequester().first_name,
                    totalWalkNum,
                    servicePluralName,
                    inquiryData.getMarketOfferingDurationInMinutes(),
                    RoverTextUtils.daysOfTheWeek(this, daysOfTheWeek),
                    getResources()
                        .getQuantityString(displayableText.getProviderStringLowercase(), 1));
        break;
      case LATER:
        int totalWalkNumLater = inquiryData.getTotalNumWalks();
        // For grooming, the message names the pets instead of the requester and uses the grooming
        // offering name.
        String requester =
            isGroomingRequest()
                ? PetHelper.petNames(inquiryData.getPets())
                : inquiryData.getRequester().first_name;
        List<ShortDate> dates = ServiceDateTime.toShortDateList(inquiryData.getDateTimes());
        final int maybePottyBreak =
            isPottyBreak ? R.plurals.potty_break : displayableText.getShortNameLowercase();
        String servicePluralNameLater =
            getResources().getQuantityString(maybePottyBreak, totalWalkNumLater);
        String marketName =
            isGroomingRequest()
                ? getGroomingMarketName(inquiryData.getMarketOffering())
                : servicePluralNameLater;
        message =
            getResources()
                .getQuantityString(
                    R.plurals.confirm_request_message_later,
                    totalWalkNumLater,
                    requester,
                    totalWalkNumLater,
                    marketName,
                    inquiryData.getMarketOfferingDurationInMinutes(),
                    uiDates.formatList(dates, DisplayFormat.DateShort, SetsKt.setOf(Concat.And)),
                    getResources()
                        .getQuantityString(displayableText.getProviderStringLowercase(), 1));
        break;
      case NOW:
        int durationMinutes = inquiryData.getMarketOfferingDurationInMinutes();
        String serviceProvider =
            getResources().getQuantityString(displayableText.getProviderStringLowercase(), 1);
        String serviceName = getResources().getQuantityString(displayableText.getShortNameLowercase(), 1);
        // ASAP messages take the duration with singular provider and service names; potty breaks
        // get their own string.
        int messageId =
            isPottyBreak
                ? R.string.confirm_request_message_asap_potty_break
                : R.string.confirm_request_message_asap;
        message =
            getString(
                messageId,
                inquiryData.getRequester().first_name,
                durationMinutes,
                serviceProvider,
                serviceName);
        break;
      // Any other time frame gets an empty message, and the dialog is still shown.
      default:
        message = "";
        break;
    }

    AnalyticEvent.sendPageView("inquiry-book-prompt", pageCategory, pageViewExtras);

    final RRoverDialog dialog =
        RRoverDialog.newInstance(
            getString(
                R.string.confirm_booking_title,
                getResources().getQuantityString(displayableText.getShortNameLowercase(), 1)),
            message,
            getString(R.string.cancel),
            getString(R.string.book));

    // The secondary button cancels the dialog, and the cancel listener reports CancelBookRequest.
    // The primary button reports the confirm event with the time frame, then calls confirm.
    dialog.setOnCancelListener(
        dialog1 ->
            new AnalyticEvent(AnalyticEvent.Type.CancelBookRequest)
                .putExtra("inquiryID", inquiryData.url_id())
                .send());
    dialog.setSecondaryCtaClickListener(
        view -> {
          dialog.cancel();
        });
    dialog.setPrimaryCtaClickListener(
        view -> {
          new AnalyticEvent(AnalyticEvent.Type.ConfirmBookRequest)
              .putExtra("inquiryID", inquiryData.url_id())
              .putExtra("inquiryType", inquiryData.getTimeFrame())
              .send();
          confirm();
        });
    dialog.show(getSupportFragmentManager(), null);
  }

  @Override
  protected void updateAnalyticsValues() {
    // The inquiry ID reported is the raw intent data string, which may be a rover deep link rather
    // than the API URL.
    screenName = "confirmation";
    pageCategory = "on-demand";
    pageViewExtras.put(
        "inquiryID", AssignmentConfirmationActivity.this.getIntent().getDataString());
  }

  /**
   * True when the service type maps to the grooming assignment type; inquiryData must already be
   * set.
   */
  private boolean isGroomingRequest() {
    return ServiceTypeFromSlug.serviceTypeFromSlug(inquiryData.getServiceType())
        .equals(ServiceTypeSlug.ASSIGNMENT_GROOMING);
  }

  /**
   * Returns an empty string for a null or empty list or an index out of range, so callers can pass
   * index 0 without checking.
   */
  private String getPetName(List<Pet> pets, int petNumber) {
    return (pets == null
            || pets.isEmpty()
            || petNumber < 0
            || petNumber >= pets.size()
            ? ""
            : pets.get(petNumber).name);
  }

  /**
   * Formats the appointment's date as full day with a long date and no year; an index out of range
   * gives an empty string.
   */
  private String getAppointmentServiceTime(
          @NonNull List<ServiceDateTime> appointmentTimes, int appointmentNumber) {
    final boolean isValidAppt =
            (appointmentNumber >= 0 && appointmentNumber < appointmentTimes.size());
    if (appointmentTimes.isEmpty() || !isValidAppt) return "";
    ServiceDateTime appointment =
            appointmentTimes.get(appointmentNumber);
    ShortDate appointmentDate = appointment.getDate();
    return uiDates.format(appointmentDate, DisplayFormat.DayFullWithDateLongWithoutYear);
  }

  /**
   * The window starts at the appointment's first time and ends 60 minutes later, so a 9:00 start
   * gives 9:00 to 10:00 in the time format. An index out of range gives two empty strings.
   */
  private Pair<String, String> getArrivalWindow(@NonNull List<ServiceDateTime> appointmentTimes, int appointmentNumber) {
    final boolean isValidAppt =
            (appointmentNumber >= 0 && appointmentNumber < appointmentTimes.size());
    if (appointmentTimes.isEmpty() || !isValidAppt) return new Pair<>("", "");
    LongDate arrivalTime =
            LongDate.fromShortDate(
                    appointmentTimes.get(appointmentNumber).getDate(),
                    appointmentTimes.get(appointmentNumber).getTimes().get(0));
    LongDate arrivalWindowAdditiveTime =
            arrivalTime.addMinutes(60);
    String startTime = uiDates.format(arrivalTime, DisplayFormat.Time);
    String endTime = uiDates.format(arrivalWindowAdditiveTime, DisplayFormat.Time);
    return new Pair<>(startTime, endTime);
  }

  /**
   * Matches the offering slug without regard to case. An unrecognised slug maps to
   * service_unknown_empty, and a null offering gives an empty string.
   */
  private String getGroomingMarketName(MarketOffering morSlug) {
    if (morSlug == null) return "";
    final String cleanOnly = "clean-only";
    final String haircutAndClean = "haircut-and-clean";
    int keyId = R.string.service_unknown_empty;
    String slug = morSlug.getSlug();

    if (cleanOnly.equalsIgnoreCase(slug)) {
      keyId = R.string.service_grooming_clean_only;
    } else if (haircutAndClean.equalsIgnoreCase(slug)) {
      keyId = R.string.service_grooming_haircut_clean;
    }
    return getString(keyId);
  }

  /**
   * Builds the grooming booked screen from the first appointment, the first pet and the requester,
   * using an empty address when none formats. It then finishes this activity, so back does not
   * return to the booking screen.
   */
  private void startGroomingBookedConfirmation(@Nullable final Inquiry inquiry) {
    if (inquiry == null) return;
    final Pair<String, String> ARRIVAL_WINDOW = getArrivalWindow(inquiry.getDateTimes(), 0);
    final String ADDRESS_STRING =
        RoverTextUtils.getMultilineAddress(inquiry.getInquiryAddress());
    final String ADDRESS = (ADDRESS_STRING == null) ? "" : ADDRESS_STRING;
    final Uri chatDeepLink = deepLinkCreator.createDeepLink(inquiry);

    Intent intent =
        GroomingBookedConfirmationActivity.newIntent(
            this,
            getGroomingMarketName(inquiry.getMarketOffering()),
            getPetName(inquiry.pets, 0),
            getAppointmentServiceTime(inquiry.getDateTimes(), 0),
            ARRIVAL_WINDOW.component1(),
            ARRIVAL_WINDOW.component2(),
            inquiry.getRequester().short_name,
            ADDRESS,
            chatDeepLink);
    startActivity(intent);
    finish();
  }
}
