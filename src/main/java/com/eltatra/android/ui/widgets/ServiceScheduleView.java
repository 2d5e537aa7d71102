/*
 * Shows a collapsible schedule summary: a header line with title and subtitle which, when tapped,
 * expands or collapses a table of rows while rotating an indicator. Rows come from one of three
 * sources, checked in this order: provider payout line items, recurring weekday times, or one-off
 * date times. getRowCount, labelForRow, contentForRow and iconForRow all apply that same order,
 * and update uses them to rebuild the table. The populate methods and the line-item init derive
 * the source, title and subtitle from an inquiry, form data or given line items. Views are bound
 * in onFinishInflate, so the setters need a view inflated from layout.
 */
package com.eltatra.android.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Multimap;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.animation.ViewAnimationUtils;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.ui.assignment.owner.InquiryFormData;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.android.utils.date.UIDates;
import com.eltatra.api.dates.ServiceDateTime;
import com.eltatra.api.dates.ServiceDayTime;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.dates.SimpleTimeRange;
import com.eltatra.api.models.Inquiry;
import com.eltatra.api.models.LineItem;
import com.eltatra.api.models.ProviderPayout;
import com.eltatra.api.search.Days;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@SuppressWarnings("deprecation")
public class ServiceScheduleView extends LinearLayout {

  UIDates uiDates;
  View indicator;
  /**
   * Chooses between the weekday list and the date list; setDayTimes and setDateTimes set it
   * together with the list.
   */
  private boolean isRecurring = false;
  private List<ServiceDateTime> dateTimesList;
  private List<ServiceDayTime> dayTimesList;
  /**
   * When non-null, payout line items take precedence over both time lists in every per-row method.
   */
  private ProviderPayout providerPayout;
  @Bind(R.id.table_layout) TableLayout tableLayout;
  @Bind(R.id.header_view) DetailLineView headerView;

  public ServiceScheduleView(Context context) {
    super(context);
    init();
  }

  public ServiceScheduleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Recurring schedules use the per-week string; otherwise a plural string is picked by the
   * potty-break slug. For 3 visits of 30 minutes it passes quantity 3 and arguments 3, the noun's
   * plural form for 3, and 30.
   */
  private static String getWalkCountString(
      Context context,
      boolean isRecurring,
      int numWalks,
      int durationMins,
      String marketOfferingSlug,
      String serviceTypeSlug) {
    Resources resources = context.getResources();
    // The offering slug must be non-null here because equals is called on it.
    boolean isPottyBreak = marketOfferingSlug.equals("potty_break");
    if (isRecurring) {
      return resources.getString(
          R.string.service_per_week,
          numWalks,
          RoverTextUtils.getAssignmentWalkString(
              context,
              numWalks,
              marketOfferingSlug,
              RoverTextUtils.Capitalization.LOWER_CASE,
              serviceTypeSlug),
          durationMins);
    }
    // This is a plurals resource id, resolved with the visit count in the call below.
    int shortNameLowercase = ServiceTypeFromSlug.serviceTypeFromSlug(serviceTypeSlug)
        .getDisplayableText()
        .getShortNameLowercase();
    return resources.getQuantityString(
        isPottyBreak
            ? R.plurals.potty_breaks_total_with_mins
            : R.plurals.services_total_with_mins,
        numWalks,
        numWalks,
        resources.getQuantityString(shortNameLowercase, numWalks),
        durationMins);
  }

  /**
   * Payout rows show the line item's value; otherwise the row's times are copied, sorted by their
   * natural order and formatted as one list, so the model's own list keeps its order.
   */
  private String contentForRow(int rowIndex) {
    if (providerPayout != null) {
      return providerPayout.getLineItems().get(rowIndex).getValue();
    }
    List times;
    if (isRecurring) {
      ServiceDayTime serviceDayTime = dayTimesList.get(rowIndex);
      times = serviceDayTime.getTimes();
    } else {
      ServiceDateTime serviceDateTime = dateTimesList.get(rowIndex);
      times = serviceDateTime.getTimes();
    }
    List sortedTimes = new ArrayList<>(times);
    Collections.sort(sortedTimes);
    return uiDates.formatList(sortedTimes);
  }

  /**
   * Returns 0 when no source is set. A recurring view whose weekday list is null falls through to
   * the date-list check.
   */
  private int getRowCount() {
    if (providerPayout != null) {
      return providerPayout.getLineItems().size();
    } else if (isRecurring && dayTimesList != null) {
      return dayTimesList.size();
    } else if (dateTimesList != null) {
      return dateTimesList.size();
    }
    return 0;
  }

  /**
   * Only payout rows can have an icon; any other row returns 0.
   */
  @DrawableRes
  private int iconForRow(int rowIndex) {
    if (providerPayout != null) {
      LineItem lineItem = providerPayout.getLineItems().get(rowIndex);
      String iconKey = lineItem.getIconKey();
      if (iconKey != null) {
        // Hyphens become underscores to form a drawable name, e.g. "a-b" becomes "a_b";
        // getIdentifier returns 0 when no drawable has that name.
        String drawableName = iconKey.replace("-", "_");
        return getResources()
            .getIdentifier(drawableName, "drawable", getContext().getPackageName());
      }
    }
    return 0;
  }

  private void init() {
    uiDates = RoverApplication.component(getContext()).uiDates();
  }

  /**
   * Payout rows use the line item title, weekday rows a capitalized day name, and date rows a
   * short date with its short weekday.
   */
  private String labelForRow(int rowIndex) {
    if (providerPayout != null) {
      return providerPayout.getLineItems().get(rowIndex).getTitle();
    }
    if (isRecurring) {
      Days day = dayTimesList.get(rowIndex).getDay();
      return RoverTextUtils.getCapitalDayDescription(getContext(), day, 1);
    }
    ShortDate shortDate = dateTimesList.get(rowIndex).getDate();
    return uiDates.format(shortDate, DisplayFormat.DateShortWithDayShort);
  }

  /**
   * Every call empties and rebuilds the table and leaves it collapsed, so setting new times also
   * closes an open table.
   */
  private void update() {
    tableLayout.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(getContext());
    tableLayout.setVisibility(View.GONE);
    headerView.setOnClickListener(
        v -> {
          // The indicator is updated before the toggle, so it reads the visibility from before the
          // expand or collapse.
          updateIndicator();
          if (tableLayout.getVisibility() == View.GONE) {
            ViewAnimationUtils.expand(tableLayout);
          } else {
            ViewAnimationUtils.collapse(tableLayout);
          }
        });
    int rowCount = getRowCount();
    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
      String label = labelForRow(rowIndex);
      String content = contentForRow(rowIndex);
      @DrawableRes int iconRes = iconForRow(rowIndex);
      if (rowIndex > 0) {
        // Adding each divider before every row but the first puts dividers only between rows.
        inflater.inflate(R.layout.service_schedule_view_divider, tableLayout, true);
      }
      View row = inflater.inflate(R.layout.service_schedule_view_row, tableLayout, false);
      TextView tvLabel = (TextView) row.findViewById(R.id.label);
      TextView tvContent = (TextView) row.findViewById(R.id.content);
      ImageView iconView = (ImageView) row.findViewById(R.id.icon);
      tvLabel.setText(RoverTextUtils.getNonBreakable(label));
      tvContent.setText(content);
      iconView.setImageResource(iconRes);
      tableLayout.addView(row);
    }
  }

  private void updateIndicator() {
    // A visible table is about to collapse, so the arrow returns to 0 degrees; a hidden one is
    // about to expand, so it turns to 180.
    float degrees = tableLayout.getVisibility()==View.VISIBLE ? 0.0F : 180F;
    // Measuring against the parent width yields the table's full height even while it is GONE.
    ViewAnimationUtils.measureAtParentWidth(tableLayout);
    int height = tableLayout.getMeasuredHeight();
    // Duration is 1ms per dip
    float density = indicator.getContext().getResources().getDisplayMetrics().density;
    // A table 300 pixels tall at density 2.0 gives 150 dips, so the rotation lasts 150 ms.
    int duration = (int) (height / density);
    indicator.animate().rotation(degrees).setDuration(duration).start();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Binding must come before update, which uses the bound table and header.
    ButterKnife.bind(this);
    indicator=findViewById(R.id.detail_icon_right);
    update();
  }

  /**
   * Opens without animation and sets the arrow to the same 180 degrees that updateIndicator uses
   * for an open table.
   */
  public void open() {
    tableLayout.setVisibility(View.VISIBLE);
    indicator.setRotation(180);
  }

  public void populate(InquiryFormData formData) {
    Context context = getContext();

    // Recurring requests walk the form's day list in order; other requests walk the dates that
    // have times.
    if (formData.getTimeFrame() == Inquiry.TimeFrame.RECURRING) {
      Multimap timesPerDay = formData.getTimesPerDay();

      List<ServiceDayTime> serviceDayTimes = new ArrayList<>();

      int numWalks = 0;
      for (Days day : formData.getDays()) {
        Collection timeItems = timesPerDay.get(day);

        // Counts every selected time, e.g. two on one day and one on another give 3 visits.
        numWalks += timeItems.size();
        ServiceDayTime time = new ServiceDayTime(day, SimpleTimeRange.fromSimpleTimeList(new ArrayList<>(timeItems), 30), new ArrayList<>(), timeItems.size());
        serviceDayTimes.add(time);
      }

      // This also rebuilds the table before the header text is set.
      setDayTimes(serviceDayTimes);

      List<Days> days = ServiceDayTime.Companion.toDaysList(serviceDayTimes);

      setTitleText(context.getString(R.string.available_inquiry_recurring_inbox_fmt, uiDates.formatListOfDays(days, DisplayFormat.DayShort)));
      setSubTitleText(getWalkCountString(context,
          /*isRecurring=*/true, 
          numWalks,
          formData.getMarketOffering().getDurationInMins(),
              formData.getMarketOffering().getSlug(),
              formData.getServiceType()));

    } else {
      int numWalks = 0;

      List<ServiceDateTime> serviceDateTimes = new ArrayList<>();
      Multimap timesPerDate = formData.getTimesPerDate();

      // The rows follow the multimap's key order, while the title below uses a sorted copy of the
      // same dates.
      for (ShortDate shortDate : (Set<ShortDate>) timesPerDate.keySet()) {
        Collection timeItems = timesPerDate.get(shortDate);

        ServiceDateTime time = new ServiceDateTime(shortDate,
            SimpleTimeRange.fromSimpleTimeList(new ArrayList<>(timeItems),
                30), new ArrayList<>(), timeItems.size());

        serviceDateTimes.add(time);
        numWalks += time.getNumUnits();
      }

      setDateTimes(serviceDateTimes);

      List<ShortDate> dates = new ArrayList<>(timesPerDate.keySet());
      Collections.sort(dates);

      setTitleText(uiDates.formatRangeList(dates, DisplayFormat.DateShort));
      setSubTitleText(getWalkCountString(context, /*isRecurring=*/false, numWalks, formData.getMarketOffering().getDurationInMins(), formData.getMarketOffering().getSlug(), formData.getServiceType()));
    }
  }

  /**
   * Does not clear a stored payout, which would still take precedence in the row methods.
   */
  public void setDateTimes(List<ServiceDateTime> dateTimes) {
    this.isRecurring = false;
    this.dateTimesList = dateTimes;
    this.update();
  }

  public void setDayTimes(List<ServiceDayTime> dayTimes) {
    this.isRecurring = true;
    this.dayTimesList = dayTimes;
    this.update();
  }

  public void setSubTitleText(String subTitleText) {
    headerView.setSubtext(subTitleText);
  }

  public void setTitleText(String titleText) {
    headerView.setText(titleText);
  }

  /**
   * Wraps the line items in a payout so every row method uses them, then rebuilds the table and
   * opens it.
   */
  public void init(String titleText, String subTitleText, List<LineItem> lineItems) {
    providerPayout = new ProviderPayout(lineItems, new LineItem("", "", "", ""));

    setTitleText(titleText);
    setSubTitleText(subTitleText);
    update();
    open();
  }

  public void populate(Inquiry inquiry) {
    Context context = getContext();
    // The inquiry's payout may be null, in which case the rows come from the weekday or date list
    // set below.
    providerPayout = inquiry.getProviderPayout();
    if (inquiry.hasRecurringRelationship()) {
      int numWalks = 0;
      for (ServiceDayTime time : inquiry.getDayTimes()) {
        numWalks += time.getNumUnits();
      }
      // The rows come from the recurring relationship's day list, while the visit count above sums
      // the inquiry's day times.
      setDayTimes(inquiry.getRecurringRelationship().days);
      List<Days> days = ServiceDayTime.Companion.toDaysList(inquiry.getRecurringRelationship().days);
      setTitleText(context.getString(R.string.available_inquiry_recurring_inbox_fmt, uiDates.formatListOfDays(days, DisplayFormat.DayShort)));
      setSubTitleText(getWalkCountString(context, /*isRecurring=*/true, numWalks, inquiry.getMarketOfferingDurationInMinutes(), inquiry.getMarketOfferingSlug(), inquiry.getServiceType()));
    } else {
      int numWalks = 0;
      List<ServiceDateTime> dateTimes = inquiry.getDateTimes();
      setDateTimes(inquiry.getDateTimes());
      for (ServiceDateTime time : dateTimes) {
        numWalks += time.getNumUnits();
      }

      List<ShortDate> dates = ServiceDateTime.toShortDateList(dateTimes);

      setTitleText(uiDates.formatRangeList(dates, DisplayFormat.DateShort));
      setSubTitleText(getWalkCountString(context, /*isRecurring=*/false, numWalks, inquiry.getMarketOfferingDurationInMinutes(), inquiry.getMarketOfferingSlug(), inquiry.getServiceType()));

      // An immediate request for a single date hides the header, which is also the only expand
      // control, so the table stays collapsed unless open is called.
      if (inquiry.getTimeFrame() == Inquiry.TimeFrame.NOW && dateTimes.size() == 1) {
        headerView.setVisibility(View.GONE);
      }
    }
  }
}
