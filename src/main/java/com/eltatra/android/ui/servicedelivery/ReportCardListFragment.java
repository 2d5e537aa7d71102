/*
 * Shows a paged, pull-to-refresh list of visit report cards, backed by an injected data client
 * that the fragment observes. The adapter copies the client's loaded visits into its own list and
 * appends a sentinel row while more pages remain. Binding that sentinel row asks the client for
 * the next page. Each notification from the client posts a UI-thread refresh of the adapter, the
 * empty view and the toolbar. Observation runs only between onResume and onPause. Injection must
 * happen in onCreateView before the adapter is built, because the adapter constructor already
 * reads the client.
 */
package com.eltatra.android.ui.servicedelivery;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.PluralsRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.api.ServiceTypeSlug;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.inbox.v1.RoverEmptyView;
import com.eltatra.android.ui.widgets.DividerItemDecoration;
import com.eltatra.android.utils.ConversionUtils;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.servicedelivery.Visit;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public class ReportCardListFragment extends RoverFragment implements Observer {
    private static final String TAG = ReportCardListFragment.class.getSimpleName();

    @Bind(R.id.list) RecyclerView list;
    @Bind(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.empty_inbox) RoverEmptyView emptyView;
    @Inject CountryConfiguration countryConfiguration;
    @Inject ReportCardDataClient reportCardDataClient;
    @Inject ConversionUtils utils;

    private ReportCardListAdapter adapter;


    /**
     * Sets no arguments, so for fragments made here the setHomeAsBack check finds getArguments()
     * null.
     */
    public static ReportCardListFragment newInstance() {
        ReportCardListFragment fragment = new ReportCardListFragment();
        return fragment;
    }

    private class ProgressHolder extends RecyclerView.ViewHolder {

        public ProgressHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_row, parent, false));
        }
    }

    /**
     * A non-static inner class, so bind can reach the fragment's injected utils,
     * countryConfiguration and uiDates as well as its getString.
     */
    class ReportCardItemHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.icon) protected ImageView iconView;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.when) TextView when;
        @Bind(R.id.distance_count) TextView distance;
        @Bind(R.id.event_count) TextView events;
        @Bind(R.id.photo_count) TextView photos;

        public ReportCardItemHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                      .inflate(R.layout.report_card_list_item, parent, false));
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads the current visit from the view
            // tag, which bind replaces on every reuse; a visit with no url does nothing when
            // tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    Visit visit = (Visit) view.getTag();
                    if (visit != null && visit.url != null) {
                        ReportCardActivity.startFrom(getContext(), visit.url);
                    }
                }
            });
        }

        public void bind(final Visit visit) {
            itemView.setTag(visit);
            title.setText(visit.title);
            ServiceTypeSlug type = ServiceTypeFromSlug.serviceTypeFromSlug(visit.service_type);
            iconView.setImageResource(type.getIcon());
            // Visibility is reset first because a recycled holder may still be GONE from an
            // earlier visit that had neither dog walking nor walks.
            distance.setVisibility(View.VISIBLE);

            // Dog walking shows a distance in the country's unit, other types with at least one
            // walk show a walk count, and the rest hide the field.
            if (type == ServiceTypeSlug.DOG_WALKING) {
                double distanceToUse = utils.getCountryConsciousVisitDistance(countryConfiguration,
                                                                              visit);
                final String distanceDisplay;
                if (countryConfiguration.useKilometers()) {
                    distanceDisplay =
                        getString(R.string.report_card_kilometers_fmt, distanceToUse);
                } else {
                    distanceDisplay = getString(R.string.report_card_miles_fmt, distanceToUse);
                }
                distance.setText(distanceDisplay);
            } else if (visit.walks != null && visit.walks.size() > 0) {
                textFormatQuantity(distance,
                                   R.plurals.report_card_walk_count_fmt,
                                   visit.walks.size());

            } else {
                distance.setVisibility(View.GONE);
            }

            String timeText =
                uiDates.formatRange(visit.start, visit.end, DisplayFormat.DateShortWithTime);
            when.setText(timeText);
            // A null events or images list counts as zero, so the plural string is still filled
            // with 0 instead of the call failing.
            textFormatQuantity(events,
                               R.plurals.report_card_event_count_fmt,
                               visit.service_events == null ? 0 : visit.service_events.size());
            textFormatQuantity(photos,
                               R.plurals.report_card_photo_count_fmt,
                               visit.images == null ? 0 : visit.images.size());
        }

        /**
         * The count is passed twice, once to pick the plural form and once as the format argument,
         * so a count of 3 selects the form for 3 and writes 3 into it.
         */
        void textFormatQuantity(TextView textView, @PluralsRes int id, int count) {
            Resources r = textView.getResources();
            String text = r.getQuantityString(id, count, count);
            textView.setText(text);
        }
    }

    private class ReportCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_NORMAL = 0;
        private static final int TYPE_PROGRESS = 1;

        /**
         * This sentinel is matched by identity in getItemViewType, and only updateList adds it, so
         * a real visit with equal fields is never taken for the progress row.
         */
        private final Visit LOADING_PLACEHOLDER = new Visit();

        List<Visit> items;

        public ReportCardListAdapter() {
            items = new ArrayList<>();
            // The list is filled right away, so reportCardDataClient must already be injected when
            // the adapter is constructed.
            updateList();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position) == LOADING_PLACEHOLDER ? TYPE_PROGRESS : TYPE_NORMAL;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ReportCardItemHolder) {
                ReportCardItemHolder reportCardItemHolder = (ReportCardItemHolder) holder;
                reportCardItemHolder.bind(items.get(position));
                return;
            }
            if (holder instanceof ProgressHolder) {
                // Reaching the loading row triggers the next page
                reportCardDataClient.fetchNextPage();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_NORMAL:
                    return new ReportCardItemHolder(parent);
                case TYPE_PROGRESS:
                    return new ProgressHolder(parent);
                default:
                    return null;
            }
        }

        /**
         * Rebuilds the whole list from the client each time and redraws every row; for example,
         * two loaded visits with pages pending give three rows, the last being the progress row.
         */
        public void updateList() {
            List<Visit> visits = reportCardDataClient.getLoadedReportCards();
            items.clear();
            items.addAll(visits);
            if (reportCardDataClient.arePendingPagesToDownload()) {
                items.add(LOADING_PLACEHOLDER);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The count includes the progress row. With no loaded visits but pages pending, the count is 1
     * and the empty view is hidden in favour of the spinner row. Only a count of 0 shows the empty
     * view: as a loading state while the client loads, or with the no-report-cards title and
     * subtitle otherwise.
     */
    private void updateToolbarAndEmptyView() {
        String title;
        String subtitle = null;
        int count = list.getAdapter().getItemCount();
        if (count == 0) {
            emptyView.setVisibility(View.VISIBLE);

            if (reportCardDataClient.isLoading()) {
                emptyView.setLoading(true);
                title = getString(R.string.report_cards);
            } else {
                emptyView.setLoading(false);
                title = getString(R.string.no_report_cards);
                subtitle = getString(R.string.nothing_to_review);
            }
        } else {
            emptyView.setLoading(false);
            emptyView.setVisibility(View.INVISIBLE);

            title = getString(R.string.report_cards);
        }
        // The empty view is updated even without a toolbar; only the title, subtitle and
        // home-as-back steps are skipped.
        if (toolbar == null) return;
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
        // Only the presence of the key matters; its value is never read.
        if (getArguments() != null && getArguments().containsKey("setHomeAsBack")) {
            setHomeAsBack();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RoverApplication.component(getActivity()).inject(this);

        View view = inflater.inflate(R.layout.fragment_report_card_list, container, false);
        // ButterKnife binds against whatever addActionBar returns, so the list, refresh layout and
        // empty view are looked up in that view.
        view = addActionBar(view);

        ButterKnife.bind(this, view);
        adapter = new ReportCardListAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        list.addItemDecoration(new DividerItemDecoration(getContext()));

        swipeRefreshLayout.setColorSchemeResources(R.color.green_600);
        // The refreshing spinner is not stopped here; it stops when the client notifies this
        // observer and update runs.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                reportCardDataClient.refreshAll();
                updateToolbarAndEmptyView();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping notifications while paused means the client cannot reach the views after
        // onDestroyView unbinds them, since onPause comes first.
        reportCardDataClient.deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data may have changed while the fragment was not observing, so the list and toolbar are
        // rebuilt right after it registers again.
        reportCardDataClient.addObserver(this);
        adapter.updateList();
        updateToolbarAndEmptyView();
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable == reportCardDataClient) {
            // The work is posted to the list's message queue so that the view changes run on the
            // UI thread, whichever thread the client notifies from. By the time the runnable runs,
            // the views may be unbound or the activity gone, hence the checks.
            list.post(new Runnable() {
                @Override
                public void run() {
                    if (swipeRefreshLayout == null || getActivity() == null || getActivity().isDestroyed()) {
                        return;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    adapter.updateList();
                    updateToolbarAndEmptyView();
                }
            });
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        this.screenName = "completed-list";
        this.pageCategory = "rover-card";
    }

}
