/*
 * Shows a confirmed availability as a seven-column grid of day cells that the user can toggle,
 * then hands the edited result to a target fragment. newInstance stores the availability in the
 * arguments, and onCreate reads it back and builds the grid adapter. onCreateView binds the views,
 * fills the weekday header and wires the buttons. A tap on a cell flips the available flag on the
 * shared item object in place, so confirmedAvailability already carries the edits when Confirm
 * passes it to the listener. A Listener target fragment must be set before Confirm is pressed.
 */
package com.eltatra.android.ui.calendar.avail;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevan.common.ui.internal.calendar.CellView;
import com.dranevan.common.ui.internal.calendar.DateHelper;
import com.dranevan.common.ui.internal.calendar.NoScrollGridView;
import com.google.common.base.Preconditions;
import com.eltatra.android.R;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.FullScreenDialogFragment;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.calendar.ConfirmedAvailability;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment used to present a confirmed availability and allow it to be modified.
 * Use the {@link ConfirmAvailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ConfirmAvailFragment extends FullScreenDialogFragment {

  private static final String ARG_AVAIL = "availability";

  @Bind(R.id.btn_confirm)
  View btnConfirm;

  @Bind(R.id.btn_later)
  View btnLater;

  @Bind(R.id.calendar)
  NoScrollGridView calendar;

  @Bind(R.id.top_week_header)
  ViewGroup topWeekHeader;

  private BaseAdapter adapter;
  private ConfirmedAvailability confirmedAvailability;

  public ConfirmAvailFragment() {
    // Required empty public constructor
  }

  /**
   * @return A new instance of fragment ConfirmAvailFragment.
   */
  public static ConfirmAvailFragment newInstance(ConfirmedAvailability confirmedAvailability) {
    ConfirmAvailFragment fragment = new ConfirmAvailFragment();
    Bundle args = new Bundle();
    args.putSerializable(ARG_AVAIL, confirmedAvailability);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The literal matches ARG_AVAIL. Arguments exist only when the fragment was built through
    // newInstance; otherwise getArguments returns null here.
    confirmedAvailability = (ConfirmedAvailability) getArguments().getSerializable("availability");
    // The adapter is built once per fragment instance, so cell states and toggles survive view
    // recreation within that instance.
    adapter = new GeneralAvailCalendarAdapter(getActivity(), confirmedAvailability);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_confirm_avail, container, false);
    ButterKnife.bind(this, view);

    Toolbar toolbar = ((Toolbar) view.findViewById(R.id.toolbar));
    toolbar.setTitle(R.string.gca_confirm);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
          dismiss();
      }
    });

    // DateUtils expects Calendar day numbers 1 to 7. The formula rotates from the start of the
    // week, assuming DateHelper returns a value in that range. For example, with start 2, i=0
    // gives 2 and i=6 gives (1+6)%7+1 = 1, so the seventh label is day 1.
    int startOfWeek = new DateHelper().getStartOfWeek();
    for(int i = 0; i < 7; ++i) {
      int dayOfWeek = (startOfWeek - 1 + i) % 7 + 1;
      String stringDay = DateUtils.getDayOfWeekString(dayOfWeek, DateUtils.LENGTH_SHORTEST);
      TextView dowView = new TextView(getContext());
      dowView.setGravity(Gravity.CENTER_HORIZONTAL);
      dowView.setTextColor(getResources().getColor(R.color.text_tertiary));
      dowView.setText(stringDay);
      // Weight 1 on each of the seven labels splits the header width equally, lining the labels up
      // with the seven grid columns set below.
      LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,  LinearLayout.LayoutParams.WRAP_CONTENT, 1);
      topWeekHeader.addView(dowView, params);
    }

    calendar.setAdapter(adapter);
    calendar.setNumColumns(7);

    btnConfirm.setActivated(true);
    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (null != confirmedAvailability) {
            // The cast relies on the type check in setTargetFragment. The fragment does not
            // dismiss itself here; the listener receives the fragment so it can decide what to do.
            Listener listener = (Listener) getTargetFragment();
            listener.onConfirmAvailability(ConfirmAvailFragment.this, confirmedAvailability);
        }
      }
    });

    btnLater.setActivated(true);
    btnLater.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so returning to this dialog sends the page view and the prompt event
    // again.
    AnalyticEvent.sendPageView("confirmed-availability", "calendar");
    new AnalyticEvent(AnalyticEvent.Type.GCA_Dialog_Prompt)
            .putExtra("confirmedAvail", confirmedAvailability)
            .send();
  }

  @Override
  public void setTargetFragment(@Nullable Fragment fragment, int requestCode) {
    // checkState throws IllegalStateException for any non-Listener, including null, before the
    // target is stored.
    Preconditions.checkState(fragment instanceof ConfirmAvailFragment.Listener);
    super.setTargetFragment(fragment, requestCode);
  }

  /**
   * The listening fragment must implement this interface to receive the event
   */
  public interface Listener {
    void onConfirmAvailability(ConfirmAvailFragment fragment, ConfirmedAvailability availability);
  }

  /**
   * Maps the item's three-state flag onto a cell: null is hidden, TRUE is drawn activated, and
   * FALSE is visible but not activated. The remaining flags are fixed to false.
   */
  private static class GCAPawCellState implements PawCellState {

    final ConfirmedAvailability.Item item;

    public GCAPawCellState(ConfirmedAvailability.Item item) {
      this.item = item;
    }

    @Override
    public boolean isActivated() {
      return Boolean.TRUE.equals(item.available);
    }

    @Override
    public boolean isEnd() {
      return false;
    }

    @Override
    public boolean isHighlighted() {
      return false;
    }

    @Override
    public boolean isStart() {
      return false;
    }

    @Override
    public boolean isToday() {
      return false;
    }

    @Override
    public boolean isVisible() {
      return item.available != null;
    }
  }

  private class GeneralAvailCalendarAdapter extends ArrayAdapter<ConfirmedAvailability.Item> {

    private final ConfirmedAvailability data;
    private PawCellState.DrawableProvider drawableProvider;
    /**
     * Reused for any position below its size; otherwise a new state is wrapped around the item and
     * appended.
     */
    private List<GCAPawCellState> cellStates = new ArrayList<>();

    public GeneralAvailCalendarAdapter(@NonNull Context context, ConfirmedAvailability data) {
      // The resource id of 0 is never used, because getView builds its own views and getCount
      // reads from data instead of the base list.
      super(context, 0);

      this.data = data;
      drawableProvider = new PawCellState.DrawableProvider(context);
    }

    private CellView newCellView(Context context) {
      CellView cell = new CellView(context) {
        @Override
        public void refresh() {
          // Redraws from the view's tag, which getView sets to this cell's GCAPawCellState.
          PawCellState.Impl.setBackground(this,
                                          this,
                                          (PawCellState) getTag(),
                                          drawableProvider);
        }
      };

      cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
      cell.setGravity(Gravity.CENTER);

      return cell;
    }

    /**
     * Toggles TRUE and FALSE on the item itself, which is shared with confirmedAvailability. Items
     * whose flag is null are hidden and stay unchanged.
     */
    private void onClickedCell(View view) {

      GCAPawCellState cellState = (GCAPawCellState) view.getTag();

      if(Boolean.TRUE.equals(cellState.item.available)) {
        cellState.item.available = Boolean.FALSE;
      } else if(Boolean.FALSE.equals(cellState.item.available)) {
        cellState.item.available = Boolean.TRUE;
      }

      PawCellState.Impl.setBackground(view, (TextView) view, cellState, drawableProvider);
    }

    @Override
    public int getCount() {
      // The grid shows exactly one cell per availability item.
      return data.availability.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

      CellView cell;

      // Recycled views are reused as they are; the text, tag and listener are all reset below.
      if(null == convertView) {
        cell = newCellView(parent.getContext());
      }
      else {
        cell = (CellView) convertView;
      }

      try {
        GCAPawCellState cellState;

        if(position < cellStates.size()) {
          cellState = cellStates.get(position);
        }
        else {
          ConfirmedAvailability.Item item = data.availability.get(position);

          cellState = new GCAPawCellState(item);
          cellStates.add(cellState);
        }

        try {
          // Splitting on single non-digits leaves the day as the third digit run. For example,
          // "09" parses to 9, which drops the leading zero. When parsing fails, the error is only
          // logged and a recycled cell keeps whatever text it had.
          String day = cellState.item.date.split("[^0-9]")[2];
          cell.setText("" + Integer.parseInt(day));
        } catch (Exception e) {
          LogManager.d("ConfirmAvailFragment", "parse", e);
        }

        cell.setTag(cellState);

        // The listener reads the state from the tapped view's tag, so a recycled view always
        // toggles the item it currently shows.
        cell.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onClickedCell(v);
          }
        });

        PawCellState.Impl.setBackground(cell, cell, cellState, drawableProvider);
      } catch(RuntimeException e) {
        // leave the cell as it is
      }

      return cell;
    }
  }
}
