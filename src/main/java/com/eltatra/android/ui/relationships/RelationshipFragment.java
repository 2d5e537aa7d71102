/*
 * Shows a paged list of past relationships for one RelationshipType, taken from the arguments.
 * onCreate injects dependencies, gets a RelationshipHistory for that type from the data client,
 * subscribes to it as an observer and builds the adapter. The adapter copies the loaded
 * relationships and maps each position to a promoted-service row, a relationship row, an empty
 * hidden row or a trailing loading row. Binding the loading row asks the data client for more, and
 * pull-to-refresh refreshes. Every change to the history arrives through update, which refreshes
 * the adapter and the visibility of progress, empty view and list. The observer is removed in
 * onPause and added again in onResume.
 */
package com.eltatra.android.ui.relationships;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.google.common.collect.Collections2;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ServiceTypeFromSlug;
import com.eltatra.android.config.Config;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.requesteditor.RequestEditorActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.FragmentHelper;
import com.eltatra.android.ui.app.RoverFragment;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.inbox.v1.RoverEmptyView;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.relationships.views.RebookingBannerView;
import com.eltatra.android.ui.stay.UpdateStayActivity;
import com.eltatra.android.ui.views.AvatarStack;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.ModelBase;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.PersonSummaryWithPrivateData;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Relationship;
import com.eltatra.api.models.RelationshipHistory;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.observation.RoverObserver;
import com.eltatra.api.rebook.RelationshipType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class RelationshipFragment extends RoverFragment implements RoverObserver {

  public static String TAG = RelationshipFragment.class.getSimpleName();

  private static final String ARG_TYPE = "relationshipType";

  /**
   * The type is stored in the fragment's arguments, where onCreate reads it back, so onCreate
   * depends on the fragment having been made through this factory.
   */
  public static RelationshipFragment newInstance(RelationshipType type) {
    final Bundle args = new Bundle();
    args.putSerializable(ARG_TYPE, type);
    final RelationshipFragment fragment = new RelationshipFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Inject
  RelationshipsDataClient relationshipsDataClient;

  @Inject
  ExperimentClient experimentClient;

  @Inject
  Config config;

  @Inject
  Provider<ApiKey> apiKeyProvider;

  @Inject
  DeepLinkLauncher deepLinkLauncher;

  @Bind(R.id.fragment_relationship_list)
  RecyclerView recyclerView;

  @Bind(R.id.fragment_relationship_swipe_refresh)
  SwipeRefreshLayout swipeRefreshLayout;

  @Bind(R.id.loading_indicator)
  View progress;

  @Bind(R.id.empty_view)
  RoverEmptyView emptyView;

  private ViewAdapter adapter;

  /**
   * Obtained from the data client for the type in onCreate; the fragment observes it and the
   * adapter copies its loaded items on each change.
   */
  private RelationshipHistory history; // the data
  private RelationshipType type;


  @Override
  protected void updateAnalyticsValues() {
    screenName = "notRequired";
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to come first, because the lines below use the data client, experiment client,
    // config and key provider.
    getRoverActivity().getActivityComponent(RelationshipActivityComponent.class).inject(this);

    type = (RelationshipType) getArguments().getSerializable(ARG_TYPE);
    history = relationshipsDataClient.getRelationshipHistory(type);
    // Subscribing here means update runs on every change from this point until onPause removes the
    // observer.
    history.addObserver(this);

    Service.Type promotedService = null;
    // The promoted service is kept only when the on-demand-grooming type is found and has an
    // action. Otherwise it stays null and the adapter adds no promoted row.
    Service.Type promotedServiceRaw = roverData.getServiceType("on-demand-grooming");
    if (promotedServiceRaw != null && promotedServiceRaw.hasAction()) {
      promotedService = promotedServiceRaw;
    }

    // Reported here, and each relationship row checks its group for the same experiment when
    // deciding whether to show the rebooking banner.
    experimentClient.report(Experiment.Definition.REBOOK_AVAILABILITY_BANNER);

    // Built in onCreate rather than onCreateView, so the same adapter and its copied list are
    // reused when the view is recreated. The listener routes row actions back to the fragment's
    // clients.
    adapter = new ViewAdapter(history, type, apiKeyProvider, promotedService, deepLinkLauncher, config,
        new ViewAdapter.Listener() {
          @Override
          public void onLoadingItemShown() {
            // Runs each time the loading row is bound, so scrolling to the end of the list
            // requests the next page.
            relationshipsDataClient.loadMore(history);
          }

          @Override
          public void showProfile(Relationship relationship) {
            // The other party is resolved against the current API key, and its url opens the
            // profile.
            final ModelBase other = relationship.getOther(apiKeyProvider.get());
            FragmentHelper.showProfile(getContext(), other.url, null);
          }

          @Override
          public void showContact(Relationship relationship, Service service) {
            final Self self = getRoverData().getSelf();
            experimentClient.report(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE);
            // Only the variant group of this experiment opens the request editor with the service
            // type. All others open the stay update screen with the whole service. Both get
            // provider and requester URLs resolved against self.
            if (config.isInGroup(Experiment.Definition.ROLLOUT_ANDROID_CONVERSATION_CREATE, "variant")) {
              RequestEditorActivity.start(getContext(),
                  relationship.getProviderOrSelf(self).url,
                  relationship.getRequesterOrSelf(self).url,
                  service.type);
            } else {
              UpdateStayActivity.start(getContext(),
                  relationship.getProviderOrSelf(self).url,
                  relationship.getRequesterOrSelf(self).url, service);
            }
          }
        });
  }

  @Override
  public @Nullable
  View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.fragment_relationship, container, false);

    // Must run before the bound fields below are used.
    ButterKnife.bind(this, view);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // The tags embed the type, as "rv_" or "empty_" followed by its string, so tests can tell the
    // list and empty view of each type apart.
    recyclerView.setTag(R.id.for_testing, "rv_" + type.toString());

    // The refresh spinner is stopped in updateViewVisibility, which runs when the history notifies
    // or the fragment resumes.
    swipeRefreshLayout.setOnRefreshListener(() -> relationshipsDataClient.refreshHistory(history));

    emptyView.setTag(R.id.for_testing, "empty_" + type.toString());
    // Only AS_REQUESTER gets the sitters empty text; every other type gets the clients text.
    if (type == RelationshipType.AS_REQUESTER) {
      emptyView.setText(R.string.empty_sitters_title, R.string.empty_sitters_message);
    } else {
      emptyView.setText(R.string.empty_clients_title, R.string.empty_clients_message);
    }

    // inside NavBarActivity: secondary background and no overscroll
    if (getActivity() instanceof NavBarActivity) {
      view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_secondary));
      recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_secondary));
      recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    return view;
  }

  @Override
  public void onPause(){
    super.onPause();
    if (history != null) {
      history.deleteObserver(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Changes made while paused were not observed, so visibility is recomputed from the current
    // history here.
    updateViewVisibility();
    if (history != null) {
      relationshipsDataClient.refreshHistoryIfOld(history);
      // Removing before adding keeps a single registration, since on the first resume the observer
      // added in onCreate is still present.
      history.deleteObserver(this);
      history.addObserver(this);
    }
  }

  @Override
  public void update(final RoverObservable observable) {
    // Notifications from other observables, or ones arriving before the adapter exists, are
    // ignored.
    if (observable == history && adapter != null) {
      // A failure only shows a toast; the adapter is still updated with whatever was loaded.
      if (history.getPagedDataState() == RelationshipHistory.PagedDataState.FAILURE) {
        Toast.makeText(getContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
      }

      adapter.update(history);
      updateViewVisibility();
    }
  }

  /**
   * Has no bind logic of its own; its appearance is what triggers loadMore in onBindViewHolder.
   */
  static class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View itemView) {
      super(itemView);
    }
  }


  /**
   * Holds one relationship row. Fields are bound in the constructor, and bind fills them for
   * whichever relationship the adapter gives it.
   */
  static class RelationshipViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.avatar_stack)
    AvatarStack avatarStack;

    @Bind(R.id.labels)
    ViewGroup labels;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.subtitle)
    TextView subtitle;

    @Bind(R.id.most_recent_booking)
    TextView mostRecentBooking;

    @Bind(R.id.services_list)
    ViewGroup servicesList;

    @Bind(R.id.rebooking_banner)
    RebookingBannerView rebookingBanner;

    private final ViewAdapter.Listener listener;
    private DeepLinkLauncher deepLinkLauncher;
    private ApiKey apiKey;
    private Config config;

    public RelationshipViewHolder(View itemView, ViewAdapter.Listener listener, DeepLinkLauncher deepLinkLauncher, ApiKey apiKey, Config config) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      this.listener = listener;
      this.deepLinkLauncher = deepLinkLauncher;
      this.apiKey = apiKey;
      this.config = config;
    }

    /**
     * Holders are recycled, so the list is cleared and rebuilt on every bind. Only services whose
     * type is browsable or has an action get a row. Dividers go between rows, not after the last:
     * three services give rows 0, 1 and 2 with dividers after 0 and 1, so five children.
     */
    private void addProvidersServiceList(Relationship relationship, RelationshipType type) {
      final Context context = itemView.getContext();
      final LayoutInflater inflater = LayoutInflater.from(context);
      final PersonSummary provider = relationship.getProvider();
      servicesList.removeAllViewsInLayout();

      List<Service> services = new ArrayList<Service>(Collections2.filter(provider.services, service -> service.type.isBrowsable() || service.type.hasAction()));

      for (int i = 0; i < services.size(); i++) {
        final Service service = services.get(i);
        final ViewGroup serviceRow = (ViewGroup) inflater.inflate(R.layout.item_relationship_rebook, servicesList, false);
        servicesList.addView(serviceRow);

        ((ImageView) serviceRow.findViewById(R.id.icon)).setImageResource(ServiceTypeFromSlug.getServiceType(service.type).getIcon());
        ((TextView) serviceRow.findViewById(R.id.service_name)).setText(service.getDescription());
        serviceRow.findViewById(R.id.book_button).setOnClickListener((v) -> {
          sendEventForRebook(relationship, type, service);

          // On-demand grooming opens its deep link directly, while other services go through the
          // fragment's contact flow.
          if (service.type.getSlug().equals("on-demand-grooming")) {
            deepLinkLauncher.launch(context, service.type.action);
          } else {
            listener.showContact(relationship, service);
          }
        });

        if (i != services.size() - 1) {
          View divider = new View(context);
          float height = context.getResources().getDimension(R.dimen.separator_height);
          divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height));
          divider.setBackgroundColor(context.getResources().getColor(R.color.separator_primary));
          servicesList.addView(divider, divider.getLayoutParams());
        }
      }
    }

    /**
     * rank is the adapter position plus one, so it counts the promoted row when there is one. The
     * first relationship under a promoted row has position 1 and rank 2.
     */
    private void sendEventForProfileRebook(Relationship relationship, RelationshipType type) {
      final ModelBase other = relationship.getOther(apiKey);
      // AS_PROVIDER means the other party is a client; every other type is logged as rebooking a
      // provider.
      String screenName = type == RelationshipType.AS_PROVIDER ? "rebook-a-client" : "rebook-a-provider";
      new AnalyticEvent(AnalyticEvent.Type.RebookProfileClick)
          .putExtra("otherPartyUrl", other.url)
          .putExtra("screen", screenName)
          .putExtra("rank", Integer.toString(getAdapterPosition() + 1))
          .send();
    }

    private void sendEventForRebook(Relationship relationship, RelationshipType type, Service service) {
      final ModelBase other = relationship.getOther(apiKey);
      String screenName = type == RelationshipType.AS_PROVIDER ? "rebook-a-client" : "rebook-a-provider";
      new AnalyticEvent(AnalyticEvent.Type.RebookRebookClick)
          .putExtra("serviceTypeSlug", service.type.getSlug())
          .putExtra("otherPartyUrl", other.url)
          .putExtra("screen", screenName)
          .putExtra("rank", Integer.toString(getAdapterPosition() + 1))
          .send();
    }

    /**
     * With a null key the method returns before touching any view, so the row keeps whatever it
     * showed before.
     */
    public void bind(final Relationship relationship, final RelationshipType type, final ApiKey apiKey) {
      if (apiKey == null) {
        return;
      }

      final Context context = itemView.getContext();

      labels.setOnClickListener((view) -> {
        sendEventForProfileRebook(relationship, type);
        listener.showProfile(relationship);
      });

      final PersonSummary other = relationship.getOther(apiKey);

      // On the provider side the row shows the other person's pets: the title is built from pet
      // names, the subtitle names the owner, and there is one avatar per pet icon. Otherwise it
      // shows the person's short name and a single profile or fallback photo.
      if (type == RelationshipType.AS_PROVIDER) {
        title.setText(PetHelper.petNames(other.pets, true));
        subtitle.setText(context.getString(R.string.pets_of, other.first_name));
        subtitle.setVisibility(View.VISIBLE);
        final List<String> petUrls = Lists.transform(other.pets, (Pet pet) -> pet.getIcon());
        avatarStack.setImageUrls(petUrls);
      } else {
        title.setText(other.short_name);
        subtitle.setVisibility(View.GONE);
        avatarStack.setImageUrls(Lists.newArrayList(new String[]{other.getProfileOrFallbackPhoto().getIcon()}));
      }

      // The banner shows only when this user is in the experiment's variant group and the
      // relationship carries banner data.
      if (config.isInGroup(Experiment.Definition.REBOOK_AVAILABILITY_BANNER, "variant") && relationship.rebookingBanner != null) {
        rebookingBanner.setVisibility(View.VISIBLE);
        rebookingBanner.setup(relationship.rebookingBanner);
      } else {
        rebookingBanner.setVisibility(View.GONE);
      }

      try {
        // if the most recent service can't be resolved, the label stays hidden
        final Service recentService = Service.find(relationship.most_recent_service_url, relationship.getProvider().services);

        // A resolved service whose type is not browsable also hides the label.
        if (recentService.type.isBrowsable()) {
          mostRecentBooking.setVisibility(View.VISIBLE);
          mostRecentBooking.setText(context.getString(R.string.most_recent_booking, recentService.getDescription()));
        } else {
          mostRecentBooking.setVisibility(View.GONE);
        }
      } catch (Exception e) {
        mostRecentBooking.setVisibility(View.GONE);
      }

      addProvidersServiceList(relationship, type);
    }
  }


  /**
   * A single row that advertises the promoted service type. A tap logs an event with the user's
   * zip code and opens the type's action as a deep link.
   */
  static class PromotedServiceViewHolder extends RecyclerView.ViewHolder {
    private DeepLinkLauncher deepLinkLauncher;

    public PromotedServiceViewHolder(View itemView, DeepLinkLauncher deepLinkLauncher) {
      super(itemView);
      this.deepLinkLauncher = deepLinkLauncher;
    }

    public void bind(final Service.Type service) {
      ((TextView) itemView.findViewById(R.id.service)).setText(service.name.toLowerCase(Locale.getDefault()));
      itemView.setOnClickListener((view) -> {
        // Self is fetched at tap time rather than at bind time.
        final PersonSummaryWithPrivateData self = RoverApplication.component(view.getContext()).data().getSelf();

        new AnalyticEvent(AnalyticEvent.Type.RebookPromotedService)
            .putExtra("zip", self.private_data.zip_code)
            .putExtra("serviceType", service)
            .send();

        deepLinkLauncher.launch(itemView.getContext(), service.action);
      });

      int icon = ServiceTypeFromSlug.getServiceType(service).getIcon();

      ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(icon);
    }
  }


  @VisibleForTesting
  static class ViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * VIEW_HIDDEN rows get an empty Space holder, so they take a position but show nothing.
     */
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private static final int VIEW_HIDDEN = 2;
    private static final int VIEW_TYPE_PROMOTED_SERVICE = 3;

    /**
     * Set by update; true only while the history is PARTIAL, which adds the trailing loading row.
     */
    private boolean hasMore;
    private final String TAG = ViewAdapter.class.getSimpleName();
    private final List<Relationship> list = new ArrayList<>();
    private final RelationshipType relationshipType;
    private final Provider<ApiKey> apiKeyProvider;
    private final DeepLinkLauncher deepLinkLauncher;
    private final Config config;

    private final Service.Type promotedService;

    /**
     * update only touches hasMore and list, so it can run before the remaining fields are
     * assigned. The listener field is declared near the end of the class.
     */
    public ViewAdapter(RelationshipHistory history, RelationshipType type, Provider<ApiKey> apiKeyProvider, Service.Type service, DeepLinkLauncher deepLinkLauncher, Config config, Listener listener) {
      this.promotedService = service;
      update(history);
      this.apiKeyProvider = apiKeyProvider;
      this.listener = listener;
      this.relationshipType = type;
      this.deepLinkLauncher = deepLinkLauncher;
      this.config = config;
    }

    /**
     * Replaces the whole copied list and signals a full data change. The fragment calls it from
     * update on every history notification.
     */
    private void update(RelationshipHistory history) {
      hasMore = (history.getPagedDataState() == RelationshipHistory.PagedDataState.PARTIAL);
      list.clear();
      list.addAll(history.getAllLoaded());
      notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
      // Worked example: 5 relationships, more pages pending and a promoted service give 5 + 1 + 1
      // = 7 rows.
      return list.size() +
          (hasMore ? 1 : 0) +
          ((promotedService != null) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {

      // Row layout is an optional promoted row, then one row per copied relationship, then an
      // optional loading row.
      if (promotedService != null) {
        if (position == 0) {
          return VIEW_TYPE_PROMOTED_SERVICE;
        } else {
          position -= 1; // function as if promoted row didn't exist, viewHolder array starts at zero
        }
      }

      // With a promoted row and 5 relationships, position 6 shifts to 5, which is at least the
      // list size, so it is the loading row.
      if (position >= list.size()) {
        return VIEW_TYPE_LOADING;
      } else {
        Relationship relationship = list.get(position);
        // Relationships without a booked conversation URL are hidden rather than dropped, so
        // positions and rank keep counting them.
        if (relationship.most_recent_booked_conversation_url == null) {
          return VIEW_HIDDEN;
        } else {
          return VIEW_TYPE_NORMAL;
        }
      }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int viewPosition) {
      // The type is recomputed from the position, and that position must be shifted by one when
      // the promoted row is present.
      final int viewType = getItemViewType(viewPosition);

      if (viewType == VIEW_TYPE_PROMOTED_SERVICE) {
        ((PromotedServiceViewHolder) holder).bind(promotedService);
        return;
      } else if (promotedService != null) {
        viewPosition -= 1;  // function as if promoted row didn't exist, viewHolder array starts at zero
      }

      if (viewType == VIEW_TYPE_NORMAL) {
        ((RelationshipViewHolder) holder).bind(list.get(viewPosition), relationshipType, apiKeyProvider.get());
      } else if (viewType == VIEW_TYPE_LOADING) {
        // Hidden rows fall through here and bind nothing.
        if (listener != null) {
          listener.onLoadingItemShown();
        }
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      if (viewType == VIEW_TYPE_NORMAL) {
        final View layout = inflater.inflate(R.layout.item_relationship, viewGroup, false);
        // The key is read once when the holder is created, while bind receives a fresh key from
        // the provider each time.
        return new RelationshipViewHolder(layout, listener, deepLinkLauncher, apiKeyProvider.get(), config);
      } else if (viewType == VIEW_TYPE_LOADING) {
        final View layout = inflater.inflate(R.layout.item_loading, viewGroup, false);
        return new LoadingViewHolder(layout);
      } else if (viewType == VIEW_TYPE_PROMOTED_SERVICE) {
        final View layout = inflater.inflate(R.layout.item_relationship_service_promo, viewGroup, false);
        return new PromotedServiceViewHolder(layout, deepLinkLauncher);
      } else {
        // Any other type, namely VIEW_HIDDEN, gets an empty Space so the row is invisible.
        return new RecyclerView.ViewHolder(new Space(viewGroup.getContext())) {
        };
      }
    }


    /**
     * Set in the constructor and checked for null before the loading callback is called.
     */
    private Listener listener;

    interface Listener {
      void onLoadingItemShown();

      void showProfile(Relationship relationship);

      void showContact(Relationship relationship, Service service);
    }

  }

  private void updateViewVisibility() {
    // Called after each history update and on resume. It stops the pull-to-refresh spinner every
    // time and shows progress only while the history is loading.
    swipeRefreshLayout.setRefreshing(false);

    progress.setVisibility(history.isLoading() ? View.VISIBLE : View.GONE);

    // This is true only when the promoted row is the only row.
    final boolean hasPromotedService = adapter.getItemCount() == 1 && adapter.getItemViewType(0) == ViewAdapter.VIEW_TYPE_PROMOTED_SERVICE;

    // Example: a promoted service with no relationships and no more pages gives one promoted row
    // and no loading state, so the empty view shows while the list stays visible with that row.
    if (adapter.getItemCount() == 0 || (adapter.getItemCount() == 1 && hasPromotedService && !history.isLoading())) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }

    // the list is hidden only when it has no rows at all
    if (adapter.getItemCount() == 0) {
      recyclerView.setVisibility(View.GONE);
    } else {
      recyclerView.setVisibility(View.VISIBLE);
    }
  }

}
