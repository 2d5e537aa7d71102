/*
 * Feeds a RecyclerView with an availability calendar: an optional info card in row 0, one grid per
 * month, and a trailing progress row while the loader can fetch more. Each loader notification
 * runs onNewData, which rebuilds the day cells, the month list and one CellViewAdapter per month,
 * then refreshes the list. Day taps, when the presentation is editable, go to HighlightTracker,
 * which keeps a start and end day, marks the cells in that range and redraws every month grid.
 * Binding the progress row is what asks for more data.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevan.common.ui.DateInfo;
import com.dranevan.common.ui.internal.calendar.CellViewAdapter;
import com.dranevan.common.ui.internal.calendar.DateFormat;
import com.dranevan.common.ui.internal.calendar.DateHelper;
import com.dranevan.common.ui.internal.calendar.NoScrollGridView;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.config.Config;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.widgets.InfoCardView;
import com.eltatra.android.ui.widgets.InfoCardViewPresentation;
import com.eltatra.api.LogManager;
import com.eltatra.api.dates.DateBase;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.models.calendar.AvailableDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

public class AvailCalAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {

  /**
   * Types 3, 4 and 1 can only appear at position 0, in that priority. Month rows follow, and type
   * 2 is the trailing progress row.
   */
  @VisibleForTesting
  public static final int VIEW_TYPE_MONTH = 0;
  @VisibleForTesting
  public static final int VIEW_TYPE_GCA_QUESTION = 1;
  private static final int VIEW_LOAD_MORE = 2;
  @VisibleForTesting
  public static final int VIEW_SERVICES_AWAY_INFO_CARD = 3;
  @VisibleForTesting
  public static final int VIEW_REPEAT_CLIENT_INFO_CARD = 4;


  @Inject
  ExperimentClient experimentClient;
  private final DateHelper dateHelper;
  private final PawCellState.DrawableProvider drawableProvider;

  /**
   * Tracks one contiguous day range. start and end are either both null or both set, because every
   * change below assigns them together.
   */
  public class HighlightTracker {

    @Nullable
    AvailableDay start, end;

    private void notifyListener() {
      if (listener != null) {
        listener.onSelectionChanged(this);
      }
    }

    /**
     * Walks every cell in dates. With no selection, all cells are cleared. Otherwise a cell whose
     * time lies in [start, end] inclusive is highlighted and flagged as start and/or end, and the
     * rest are cleared. Example: start on the 3rd and end on the 5th mark the 3rd (start flag),
     * the 4th (no flag) and the 5th (end flag). Every month adapter is then notified so its grid
     * redraws.
     */
    private void updateHighlights() {
      for (PawDateInfo info : dates.values()) {
        if (start == null && end == null) {
          info.clearHighlight();
        } else {
          long dateTime = info.getDate().getTime();

          if (dateTime >= start.date.getTime() && dateTime <= end.date.getTime()) {
            boolean justStart = dateTime == start.date.getTime();
            boolean justEnd = dateTime == end.date.getTime();
            info.setHighlight(justStart, justEnd);
          } else {
            info.clearHighlight();
          }
        }
      }
      for (DateHelper.MonthInfo info : months) {
        monthsToCells.get(info).notifyDataSetChanged();
      }
    }

    public void clearHighlights() {
      start = null;
      end = null;
      updateHighlights();
      notifyListener();
    }

    public HighlightTracker() {
    }

    public @Nullable
    AvailableDay getEnd() {
      return end;
    }

    public
    @Nullable
    AvailableDay getStart() {
      return start;
    }

    /**
     * The first tap selects one day (start = end). After that, a tap at or before start clears the
     * selection, a tap on the current end clears it, and any other tap moves end there. Example:
     * tapping the 5th gives 5th–5th, then the 8th gives 5th–8th, then the 7th gives 5th–7th, and
     * then the 7th again or the 2nd clears it.
     */
    public void onClick(PawDateInfo clickedDateInfo) {
      if (start == null) {
        this.start = clickedDateInfo.getDay();
        this.end = clickedDateInfo.getDay();
      } else {
        long dateTime = clickedDateInfo.getDate().getTime();
        boolean clickBeforeStart = dateTime <= start.date.getTime();
        if (clickBeforeStart) {
          start = null;
          end = null;
        } else if (dateTime == end.date.getTime()) {
          start = null;
          end = null;
        }
        else {
          end = clickedDateInfo.getDay();
        }
      }
      updateHighlights();
      notifyListener();
    }

  }

  /**
   * onLoadMore is called when the progress row is bound, onConfirmCalendar when the card's confirm
   * button is tapped, and onSelectionChanged after each highlight change.
   */
  public interface AvailCalListener {

    void onConfirmCalendar();

    void onLoadMore();

    void onSelectionChanged(HighlightTracker highlightTracker);
  }

  /**
   * Must be set before the progress row is bound or confirm is tapped. Only the selection callback
   * checks it for null.
   */
  private AvailCalListener listener;

  private final Context context;

  private final HighlightTracker highlightTracker = new HighlightTracker();

  private final Config config;

  private boolean showGCACard;
  /**
   * True while an info card occupies row 0, which shifts every month row down by one. It is
   * recomputed wherever the card flags can change.
   */
  private boolean hasAlternateFirstItem = false;

  /**
   * Captured once at construction, so the today marker stays on that date for as long as the
   * adapter exists.
   */
  private final ShortDate today = ShortDate.today();

  private Map<AvailableDay, PawDateInfo> dates = new HashMap<>();
  @NonNull private List<DateHelper.MonthInfo> months = new ArrayList<>();
  /**
   * Read by MonthViewHolder.bind and updateHighlights. Its keys are the same MonthInfo objects
   * held in months.
   */
  private final Map<DateHelper.MonthInfo, CellViewAdapter> monthsToCells = new HashMap<>();
  private LayoutInflater inflater;
  private final AvailCalLoader loader;

  final InfoCardViewPresentation servicesAwayPresentation;
  final InfoCardViewPresentation repeatOnlyPresentation;
  @NonNull private AvailabilityCalendarPresentation availabilityCalendarPresentation;


  public AvailCalAdapter(Context context,
      AvailCalLoader loader,
      @NonNull AvailabilityCalendarPresentation availabilityCalendarPresentation,
      InfoCardViewPresentation servicesAwayPresentation,
      InfoCardViewPresentation repeatOnlyPresentation,
      Config config) {
    RoverApplication.component(context).inject(this);
    this.context = context;
    drawableProvider = new PawCellState.DrawableProvider(context);
    dateHelper = new DateHelper();
    dateHelper.setTimeZone(TimeZone.getDefault());
    this.availabilityCalendarPresentation = availabilityCalendarPresentation;

    this.loader = loader;
    // Every loader notification rebuilds the calendar. Until the first one arrives, the month list
    // is empty.
    this.loader.addObserver((observable, o) -> onNewData());
    this.servicesAwayPresentation = servicesAwayPresentation;
    this.repeatOnlyPresentation = repeatOnlyPresentation;
    this.config = config;
  }

  /**
   * Reuses the cell for a day already in dates, or else makes one whose clicks reach the tracker
   * only if the presentation is editable. That check runs at click time, so a later
   * updateCalendarPresentation also applies to existing cells. The available and today flags are
   * refreshed either way. A new cell is not stored here; onNewData puts it in its new map.
   */
  private PawDateInfo findOrCreateDateInfo(AvailableDay availableDay) {
    PawDateInfo info = dates.get(availableDay);
    if (info == null) {
      info = new PawDateInfo(availableDay, drawableProvider) {
        @Override
        public void onClick(DateInfo.Cell cell, long date) {
          if(availabilityCalendarPresentation.getEditable())
            highlightTracker.onClick(this);
        }
      };
    }
    info.setChecked(availableDay.isAvailable());
    info.setToday(availableDay.date.equals(today));
    return info;
  }

  /**
   * Converts dp to pixels for this display and applies the result as equal margins on all four
   * sides. The fresh LinearLayout params (full width, wrap height) are margin params, so the check
   * passes. Example: 12 dp at density 2.0 gives 24 px, and the int cast drops any fraction.
   */
  private void setMargins(View view, Float dp) {
    int sizeInPx = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.getResources().getDisplayMetrics()
    );
    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(sizeInPx, sizeInPx, sizeInPx, sizeInPx);
    }
  }

  public HighlightTracker getHighlightTracker() {
    return highlightTracker;
  }

  /**
   * Counts the months, plus one for the progress row while more can load, plus one for a card in
   * row 0. Example: 3 months, more to load and a card shown give 5 rows: card, three months,
   * progress.
   */
  @Override
  public int getItemCount() {
    int count = months.size();
    if (loader != null && loader.canLoadMore()) {
      count++;
    }
    return hasAlternateFirstItem ? count+1 : count;
  }

  /**
   * Row 0 takes the first card flag that is set, in the order services away, repeat only, then the
   * confirmation card.
   */
  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      if (availabilityCalendarPresentation.showServicesAwayCard) {
        return VIEW_SERVICES_AWAY_INFO_CARD;
      } else if (availabilityCalendarPresentation.showServicesRepeatOnlyCard) {
        return VIEW_REPEAT_CLIENT_INFO_CARD;
      } else if (showGCACard) {
        return VIEW_TYPE_GCA_QUESTION;
      }
    }
    // When all info cards are hidden, the
    // monthly display starts immediately.
    int monthPosition = hasAlternateFirstItem ? position -1 : position;
    return monthPosition < months.size() ? VIEW_TYPE_MONTH : VIEW_LOAD_MORE;
  }

  /**
   * Removes row 0 only when no other card takes it. If another card is still set, that card
   * already had priority over this one, so no row changes.
   */
  public void hideGCACard() {
    if (showGCACard) {
      showGCACard = false;
      hasAlternateFirstItem = cardTakesFirstRow();
      if (!hasAlternateFirstItem) {
        notifyItemRemoved(0);
      }
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    // The confirmation card has no case here, because its holder sets its own click handler when
    // it is created.
    switch (viewType) {
      case VIEW_LOAD_MORE:
        // The loading check keeps repeated binds of the progress row from starting a second load
        // while one is running.
        if (loader.canLoadMore() && !loader.isLoading()) {
          listener.onLoadMore();
        }
        break;
      case VIEW_TYPE_MONTH:
        // Skip the info card at the top, if one is shown
        int monthPosition = hasAlternateFirstItem ? position -1 : position;
        ((MonthViewHolder) holder).bind(months.get(monthPosition));
        break;
      case VIEW_SERVICES_AWAY_INFO_CARD:
        ((InfoCardViewHolder) holder).bind(servicesAwayPresentation);
        break;
      case VIEW_REPEAT_CLIENT_INFO_CARD:
        ((InfoCardViewHolder) holder).bind(repeatOnlyPresentation);
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Every holder creation sends one of two remote log events, depending on whether the
    // repeat-only card is being created.
    if (viewType == VIEW_REPEAT_CLIENT_INFO_CARD) {
      LogManager.Remote.send("wbas_repeatOnly",
          "eventDescription", "calendar showing repeat only card");
    } else {
      LogManager.Remote.send("wbas_repeatOnly",
          "eventDescription", "calendar not showing repeat only card");
    }

    if (inflater == null) {
      inflater = LayoutInflater.from(parent.getContext());
    }
    RecyclerView.ViewHolder holder;

    switch (viewType) {
      case VIEW_TYPE_MONTH:
        View cell = inflater.inflate(R.layout.month_card, parent, false);
        holder = new MonthViewHolder(cell);
        break;
      case VIEW_TYPE_GCA_QUESTION:
        new AnalyticEvent(AnalyticEvent.Type.GCA_Card_Prompt).send();
        View card = inflater.inflate(R.layout.gca_card, parent, false);
        holder = new GCACardHolder(card);
        break;
      case VIEW_LOAD_MORE:
        ProgressBar bar = new ProgressBar(context);
        bar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        holder = new LoadMoreHolder(bar);
        break;
      case VIEW_SERVICES_AWAY_INFO_CARD:
      case VIEW_REPEAT_CLIENT_INFO_CARD:
        InfoCardView view = new InfoCardView(context);
        setMargins(view, 12F);
        holder = new InfoCardViewHolder(view);
        break;
      default:
        holder = null;
        break;
    }

    return holder;
  }

  @VisibleForTesting
  public void onNewData() {
    // The confirmation card shows when the confirmed availability needs attention, or when the
    // config status equals the exact string that forces it on.
    String status = config.getConfirmedAvailabilityStatus();

    boolean needsConfirmation = loader.getConfirmedAvailability().needsAttention();
    showGCACard = needsConfirmation || ("use api - always show card".equals(status));
    AvailabilityCalendar calendarData = loader.getCalendarData();

    monthsToCells.clear();

    DateBase start = calendarData.start;
    DateBase end = calendarData.end;

    Map<AvailableDay, PawDateInfo> cellInfos = new HashMap<>();
    // Rebuilds the day map from this data and reuses cell objects for days already known. Days
    // absent from the new data drop out.
    for (AvailableDay availableDay : calendarData.availability) {
      cellInfos.put(availableDay, findOrCreateDateInfo(availableDay));
    }
    dates = cellInfos;

    // One DateFormat built over all the day cells is shared by every month's CellViewAdapter.
    DateFormat od = new DateFormat(dates.values(), null, new PawDateInfo.BlankDateInfo(), false, dateHelper);

    List<DateHelper.MonthInfo> months = dateHelper.getMonths(start.getTime(), end.getTime());
    // The last month is dropped unless it is the only one. For example, three months returned keep
    // the first two, and a single month is kept.
    if(months.size() > 1)
      months.remove(months.size() - 1);
    this.months = months;

    for (DateHelper.MonthInfo month : months) {
      CellViewAdapter cells = new CellViewAdapter(context, month.minDate, month.maxDate, dateHelper, od);
      monthsToCells.put(month, cells);
    }

    hasAlternateFirstItem = cardTakesFirstRow();

    notifyDataSetChanged();
  }


  /**
   * Shows one month as a header from dateHelper and a seven-column grid, whose adapter is swapped
   * in on each bind.
   */
  public class MonthViewHolder extends RecyclerView.ViewHolder {

    Context context;

    @Bind(R.id.month_header_label)
    TextView month;

    @Bind(R.id.grid)
    NoScrollGridView grid;

    public MonthViewHolder(View itemView) {
      super(itemView);

      this.context = itemView.getContext();

      ButterKnife.bind(this, itemView);
      grid.setNumColumns(7);
    }

    public void bind(DateHelper.MonthInfo monthInfo) {
      month.setText(dateHelper.getFormattedMonth(monthInfo.minDate));
      // The monthInfo must come from the current months list, or no adapter is found.
      CellViewAdapter adapter = monthsToCells.get(monthInfo);
      grid.setAdapter(adapter);
    }
  }


  public class GCACardHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.confirm)
    View confirm;

    public GCACardHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      confirm.setOnClickListener(v -> {
        new AnalyticEvent(AnalyticEvent.Type.GCA_Card_Response)
                .putExtra("answer", "yes").send();
        listener.onConfirmCalendar();
      });
    }
  }

  /**
   * Nothing much here, simply a progress bar to show when
   * we're loading more data
   */
  public static class LoadMoreHolder extends RecyclerView.ViewHolder {

    public LoadMoreHolder(View itemView) {
      super(itemView);
      ((ProgressBar) itemView).setIndeterminate(true);
    }
  }
  public class InfoCardViewHolder extends RecyclerView.ViewHolder {


    public InfoCardViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    public void bind(InfoCardViewPresentation infoCardViewPresentation) {
      ((InfoCardView)itemView).bind(infoCardViewPresentation);
    }
  }

  /** Whether an info card (confirm availability, services away or repeat only) takes row 0. */
  private boolean cardTakesFirstRow() {
    return showGCACard ||
        availabilityCalendarPresentation.showServicesAwayCard ||
        availabilityCalendarPresentation.showServicesRepeatOnlyCard;
  }

  public void setListener(AvailCalListener listener) {
    this.listener = listener;
  }

  /**
   * The first-row offset is recomputed here and the whole list is refreshed.
   */
  public void updateCalendarPresentation(AvailabilityCalendarPresentation availabilityCalendarPresentation) {
    this.availabilityCalendarPresentation = availabilityCalendarPresentation;
    hasAlternateFirstItem = cardTakesFirstRow();
    notifyDataSetChanged();
  }
}
