/*
 * Builds the navigation drawer's menu for the current user and keeps it redrawn as the user's
 * profile and notifications change. init chooses an API key, swaps in fresh observers, and then
 * builds one of two menus. Logged out, the menu is a short "sitting" section, a sign-up row and
 * the footer. Logged in, it has a referral header, booking rows and the inbox, schedule, sitting
 * and account sections, then any remaining server-sent sections and the footer. For each of those
 * four headings, a matching server section that yields rows replaces the built-in rows. Each row's
 * tap behaviour is a NavigationAction: a target activity and fragment, a deeplink URL, or a custom
 * Runnable.
 */
package com.eltatra.android.ui.nav;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.google.common.collect.Lists;
import com.eltatra.android.MainActivity;
import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.models.LoggedOutApiKey;
import com.eltatra.android.config.Config;
import com.eltatra.android.config.FeatureFlag;
import com.eltatra.android.deeplink.DeepLinkLauncher;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.search.parameters.Parameters;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.assignment.sitter.assignmentrequest.AssignmentRequestListFragmentV2;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.calendar.avail.AvailabilityCalendarFragment;
import com.eltatra.android.ui.home.NavBarActivity;
import com.eltatra.android.ui.notification.NotificationCenterFragment;
import com.eltatra.android.ui.notification.NotificationPresenter;
import com.eltatra.android.ui.referrals.NavigationReferralHeader;
import com.eltatra.android.ui.referrals.ShareReferralLinkActivity;
import com.eltatra.android.ui.servicedelivery.ReportCardListFragment;
import com.eltatra.android.ui.serviceselection.ServiceSelectorActivity;
import com.eltatra.android.ui.settings.SettingsActivity;
import com.eltatra.android.ui.web.RoverUrlBehavior;
import com.eltatra.android.ui.web.WebViewLauncher;
import com.eltatra.android.utils.EmergencyContact;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.ThreadSafeObserver;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.Api;
import com.eltatra.api.DevEvent;
import com.eltatra.api.LogManager;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.CountryConfigurationUrls;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.Inbox;
import com.eltatra.api.models.Notification;
import com.eltatra.api.models.Person;
import com.eltatra.api.models.Price;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.ServiceExperience;
import com.eltatra.api.models.menu.MenuItem;
import com.eltatra.api.models.menu.MenuSection;
import com.eltatra.api.models.menu.MenuSections;
import com.eltatra.api.observation.RoverObservable;
import com.eltatra.api.responses.PagedResponse;
import com.eltatra.api.urls.BaseUrlsClient;

import java.util.List;

import javax.inject.Inject;

public class CommonNavigation implements NavigationSource {

  /**
   * Decides whether a row name with no action of its own is handled; missingNavAction delegates to
   * it, and init installs one that accepts only names listed in otherModeActions.
   */
  public interface OnMissingNavAction {
    public boolean accept(String name);
  }

  OnMissingNavAction onMissingNavAction;
  /**
   * Names of actions that onMissingNavAction will forward to missingNavAction; emptied at the
   * start of every init so names from an earlier build do not linger.
   */
  List<String> otherModeActions;

  final private DrawerActivity activity;
  private final Config config;
  private final Api api;
  private final ExperimentClient experimentClient;
  private final NotificationPresenter presenter;
  protected final BaseUrlsClient client;
  private final RoverSchedulers schedulers;
  private final RoverData data;
  private final NetworkConnection networkConnection;
  private final DeeplinkParser deeplinkParser;
  private final CountryConfiguration countryConfiguration;
  private final EmergencyContact emergencyContact;

  /**
   * If set, this observer is detached from data at the start of each init before the menu is
   * rebuilt.
   */
  ThreadSafeObserver observer;
  private androidx.lifecycle.Observer<List<Notification>> notificationObserver;
  /**
   * Recomputed on every init: isSitter comes from the API key and decides which rows and sections
   * appear; isOwner picks the report cards label.
   */
  private boolean isOwner, isSitter;
  /**
   * Kept outside the row-adding code so the same row can be placed above rebook for non-sitters
   * and below it for sitters.
   */
  private NavigationRow search;
  private final DeepLinkLauncher deepLinkLauncher;

  public static final String SEARCH_ACTION = "search";
  public static final String TODAY_ACTION = "today";
  public static final String REBOOK_ACTION = "rebook";

  @Inject
  public CommonNavigation(
          DrawerActivity activity,
          RoverData data,
          BaseUrlsClient client,
          RoverSchedulers schedulers,
          Config config,
          DeeplinkParser deeplinkParser,
          Api api,
          NotificationPresenter presenter,
          CountryConfiguration countryConfiguration,
          ExperimentClient experimentClient,
          DeepLinkLauncher deepLinkLauncher,
          NetworkConnection networkConnection,
          EmergencyContact emergencyContact) {
    // Created here rather than in init so that clear() in init and contains() in the
    // missing-action callback never meet a null list.
    otherModeActions = Lists.newArrayList();
    this.activity = activity;
    this.client = client;
    this.schedulers = schedulers;
    this.data = data;
    this.config = config;
    this.deeplinkParser = deeplinkParser;
    this.api = api;
    this.presenter = presenter;
    this.countryConfiguration = countryConfiguration;
    this.experimentClient = experimentClient;
    this.deepLinkLauncher = deepLinkLauncher;
    this.networkConnection = networkConnection;
    this.emergencyContact = emergencyContact;
  }

  @Override
  public void init(
          final NavigationDrawer drawer,
          final PagedResponse<Notification> notificationResponse) {
    // A logged-out user still gets a non-null key from LoggedOutApiKey, so the later reads of
    // is_active_service_provider and web_payments have an object to read.
    ApiKey apiKey;
    if (!data.isLoggedIn()) {
      apiKey = LoggedOutApiKey.newInstance();
    } else {
      apiKey = data.getApiKey();
      // Being logged in without a stored key is treated as a broken session: the user is forced
      // out and no menu is built.
      if (apiKey == null) {
        forceLogOut(activity);
        return;
      }
    }

    otherModeActions.clear();

    // Detaching the previous observer first keeps repeated init calls from leaving an earlier
    // observer attached to data.
    if (observer != null) {
      data.removeSelfObserver(observer);
    }

    // Hook for a header above the menu; empty here, so only an overriding subclass adds anything.
    initHeader(drawer);

    isSitter =
        apiKey.is_active_service_provider;
    final Self self = data.getSelf();
    // The user counts as an owner only when the profile is loaded and lists at least one pet; a
    // null profile or null pet list gives false.
    isOwner = ((self != null) && (self.pets != null) && (self.pets.size() > 0));

    // With the profile not yet loaded, a one-shot observer waits for the first update, invalidates
    // the drawer so rows that read self can redraw, then removes itself so later updates do not
    // keep invalidating.
    if (self == null) {
      data.addSelfObserver(
          new ThreadSafeObserver() {
            @Override
            public void onUpdate(RoverObservable o) {
              drawer.invalidate();
              CommonNavigation.this.data.removeSelfObserver(this);
            }
          });
    }

    //Set Notification Presenter Observer here
    if (notificationObserver != null) {
      // The previous LiveData observer must be removed, or each rebuild would add one more
      // observer calling updateUI on every change.
      presenter.getLiveNotificationData().removeObserver(notificationObserver);
    }
    notificationObserver = new androidx.lifecycle.Observer<List<Notification>>() {
      @Override
      public void onChanged(@Nullable List<Notification> notifications) {
        drawer.updateUI();
      }
    };
    // Observing with the activity as lifecycle owner means LiveData delivers changes only while
    // the activity is active and drops the observer when it is destroyed.
    presenter.getLiveNotificationData().observe(activity, notificationObserver);

    // The server-sent menu sections; the heading lookups below remove the sections they use from
    // this list, and initRemainingRemoteMenu adds whatever is left.
    final MenuSections menu = config.getMenu();

    // The logged-out menu is built on its own and the server menu sections are not used for it.
    if (!data.isLoggedIn()) {
      setupLoggedOutNavigation(drawer, notificationResponse);
      return;
    }

    // This local lookup from the API key shadows the injected countryConfiguration field for the
    // rest of init.
    final CountryConfiguration countryConfiguration = config.getCountryConfig().getCountryConfigurationFromApiKey(apiKey);

    if (countryConfiguration != null && countryConfiguration.getSupportsReferral()) {
      // The referral header is added whenever the country supports referrals; createReferralHeader
      // itself decides whether it is visible.
      drawer.menuAddView(createReferralHeader(drawer.getContext()));
    }

    if (isSitter) {
      addSitterDashboardNavigationRow(drawer);
    }

    drawer.menuAddView(new NavigationDivider(activity, R.string.book_service));

    // The on-demand assignment requests row needs both the sitter role and this feature flag.
    boolean assignmentRequestsEnabled =
        config.isEnabled(FeatureFlag.IS_ASSIGNMENT_PROVIDER);
    if (isSitter && assignmentRequestsEnabled) {
      drawer.menuAddNavigationRow(
          new NavigationRow("on-demand", activity, Icons.WALKING_FLAT,
              R.string.nav_item_assignment_requests, networkConnection) {
            @Nullable
            @Override
            protected NavigationAction getNavigationAction() {
              // The profile is read again at tap time; if it is gone the user is logged out and a
              // null action is returned, so nothing opens.
              Self self = data.getSelf();

              if (self == null) {
                forceLogOut(getContext());
                return null;
              }

              final NavigationAction action = new NavigationAction(getName());
              action.targetActivity = MainActivity.class;
              action.targetFragment = AssignmentRequestListFragmentV2.class;
              return action;
            }

            // Unlike the booking rows, this row does not ask for a network connection.
            @Override
            protected boolean getRequiresNetworkConnection() {
              return false;
            }
          });
    }

    search = new NavigationRow("search", activity, Icons.ADD_CIRCLE, R.string.book_new_service, networkConnection) {

      @Nullable
      @Override
      protected NavigationAction getNavigationAction() {
        final NavigationAction action = new NavigationAction(getName());

        action.deeplinkUrl = "rover://" + CommonNavigation.SEARCH_ACTION;

        return action;
      }

      @Override
      protected boolean getRequiresNetworkConnection() {
        return true;
      }
    };

    // non-sitters get search above rebook, sitters below it
    if (!isSitter) {
      drawer.menuAddNavigationRow(search);
    }

    NavigationRow rebook =
        new NavigationRow("rebook", activity, Icons.HISTORY, R.string.rebook, networkConnection) {
          @Nullable
          @Override
          protected NavigationAction getNavigationAction() {
            final NavigationAction action = new NavigationAction(getName());
            action.deeplinkUrl = "rover://" + CommonNavigation.REBOOK_ACTION;
            return action;
          }

          // Visibility is recomputed on each UI refresh: the row shows only when the service
          // experience records a booking in any role, and a null experience hides it.
          @Override
          public void updateUI() {
            // Only show rebook if we've booked previously
            super.updateUI();
            ServiceExperience se = data.getServiceExperience();
            boolean hasExperience =
                (se != null) && (se.hasExperienceAsAnything(ServiceExperience.Action.BOOKED));
            setVisibility(hasExperience ? View.VISIBLE : View.GONE);
          }

          @Override
          protected boolean getRequiresNetworkConnection() {
            return true;
          }
        };
    drawer.menuAddNavigationRow(rebook);

    if (isSitter) {
      drawer.menuAddNavigationRow(search);
    }

    // initRemoteMenuSection returns true only when a server section titled "Inbox" added at least
    // one row; otherwise the built-in divider and rows below are used.
    if (!initRemoteMenuSection(drawer, R.string.inbox, menu)) {
      drawer.menuAddView(new NavigationDivider(activity, R.string.inbox));

      // The notification center row is for non-sitters and only while its rollout flag is on.
      if (!isSitter && config.isEnabled(FeatureFlag.ROLLOUT_NOTIFICATION_CENTER)) {
        drawer.menuAddNavigationRow(
            new NavigationDrawableRow("notifications", activity, R.drawable.ic_notifications,
                R.string.notifications_center, networkConnection) {
              @Override
              protected CharSequence getBubbleText() {
                // The bubble shows the unread count, e.g. 3 unread gives "3"; with zero unread no
                // bubble is shown.
                if (presenter.getUnreadCount() > 0) {
                  return String.valueOf(presenter.getUnreadCount());
                }

                return null;
              }

              @Nullable
              @Override
              protected NavigationAction getNavigationAction() {
                final NavigationAction action = new NavigationAction(getName());
                action.targetActivity = MainActivity.class;
                action.targetFragment = NotificationCenterFragment.class;
                return action;
              }
            });
      }

      // The four inbox rows are added in a fixed order: pending, upcoming, past, archived.
      drawer.menuAddNavigationRow(
          new NavigationInboxRow(
              Inbox.PENDING.apiName, activity, Inbox.PENDING, config, networkConnection, data));
      drawer.menuAddNavigationRow(
          new NavigationInboxRow(
              Inbox.UPCOMING.apiName, activity, Inbox.UPCOMING, config, networkConnection, data));
      drawer.menuAddNavigationRow(
          new NavigationInboxRow(
              Inbox.PAST.apiName, activity, Inbox.PAST, config, networkConnection, data));
      drawer.menuAddNavigationRow(
          new NavigationInboxRow(
              Inbox.ARCHIVED.apiName, activity, Inbox.ARCHIVED, config, networkConnection, data));
    }

    // Because of the short-circuit, the server "your schedule" section is only looked up for
    // sitters; for others it stays in the list and appears later through initRemainingRemoteMenu.
    if (isSitter && !initRemoteMenuSection(drawer, R.string.your_schedule, menu)) {
      drawer.menuAddView(new NavigationDivider(activity, R.string.your_schedule));

      NavigationDrawableRow availabilityRow = new NavigationDrawableRow(
          "calendar", activity, R.drawable.ic_24_schedule_calendar, R.string.availability_calendar, networkConnection) {

        @Nullable
        @Override
        protected NavigationAction getNavigationAction() {
          // As with the on-demand row, a missing profile at tap time forces logout instead of
          // opening the calendar.
          Self self = data.getSelf();

          if (self == null) {
            forceLogOut(getContext());
            return null;
          }

          final NavigationAction action = new NavigationAction(getName());
          action.targetActivity = MainActivity.class;
          action.targetFragment = AvailabilityCalendarFragment.class;
          // The calendar fragment's arguments are built from the current profile at tap time, not
          // from the profile seen when the menu was built.
          action.arguments = AvailabilityCalendarFragment.argsFor(self, "calendar", "calendar", false, false);
          return action;
        }

        @Override
        protected boolean getRequiresNetworkConnection() {
          return true;
        }
      };
      drawer.menuAddNavigationRow(availabilityRow);
    }


    if (!initRemoteMenuSection(drawer, R.string.sitting, menu)) {
      drawer.menuAddView(new NavigationDivider(activity, R.string.sitting));

      if (isSitter) {
        // The sitter referral row appears only for users in the "empm" group of the provider
        // marketing banner experiment.
        if (config.isInGroup(Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR, "empm")) {
          final NavigationDrawableRow referAFriendSip = new NavigationDrawableRow("refer", activity,
              R.drawable.ic_promote_business, R.string.share_sitter_toolbar_title, networkConnection) {

            @Nullable
            @Override
            protected NavigationAction getNavigationAction() {
              final NavigationAction action = new NavigationAction(getName());
              // The target deeplink is whatever the experiment data holds under "referral_action",
              // cast to String.
              action.deeplinkUrl = (String) config.getExperiment(Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR).getData().get("referral_action");
              return action;
            }
          };
          drawer.menuAddNavigationRow(referAFriendSip);
        }

        NavigationRow editServices = new NavigationRow("account_services", activity, R.drawable.ic_person, R.string.modify_services, networkConnection) {
          @Nullable
          @Override
          protected NavigationAction getNavigationAction() {
            final NavigationAction action = new NavigationAction(getName());

            // Tapping fetches the base URL constants and switches to the main thread before
            // opening the web view, since the page is opened from the subscriber.
            action.customAction = () ->
              client.getBaseUrls()
                  .observeOn(schedulers.mainThread())
                  .subscribe(baseUrl -> {
                    // The services page address comes from the server-provided constant
                    // ACCOUNT_SERVICES_URL rather than a fixed link.
                    String url = (String) baseUrl.getConstants().get("ACCOUNT_SERVICES_URL");
                    activity.webViewLauncher.showRoverWebsite(url);
                  });

            return action;
          }
        };
        drawer.menuAddNavigationRow(editServices);
      }

      // Non-sitters get the become-a-sitter row in the sitting section instead of the service
      // editing rows.
      if (!isSitter) {
        addBecomeSitterNavigationRow(
            drawer , R.string.become_sitter_or_walker);
      }
    }

    if (!initRemoteMenuSection(drawer, R.string.account, menu)) {
      drawer.menuAddView(new NavigationDivider(activity, R.string.account));

      // Uses the country configuration resolved from the API key in this method, not the injected
      // one.
      if (!isSitter && (countryConfiguration != null && countryConfiguration.getSupportsReferral())) {
        // Requester referral row needs the "ambassador" group of the requester marketing banner
        // experiment as well as referral support.
        if(config.isInGroup(Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR, "ambassador")) {
          final NavigationRow referAFriendSip = new NavigationRow("refer", activity, Icons.CARD_GIFTCARD,
              R.string.share_owner_toolbar_title, networkConnection) {
            @Nullable
            @Override
            protected NavigationAction getNavigationAction() {
              final NavigationAction action = new NavigationAction(getName());
              configureActionReferral(action);
              return action;
            }
          };
          drawer.menuAddNavigationRow(referAFriendSip);
        }
      }

      // The payments row appears only when the API key carries a web payments URL, which its tap
      // action later opens.
      if (apiKey.web_payments != null) {
        addPaymentsNavigationRow(drawer, apiKey);
      }

      addReportCardsNavigationRow(drawer);

      drawer.menuAddNavigationRow(
          new NavigationRow("profile", activity, Icons.PERSON, R.string.profile, networkConnection) {
            @Nullable
            @Override
            protected NavigationAction getNavigationAction() {
              // This row checks the profile captured when the menu was built, not a fresh read, so
              // it reflects the state at init time.
              if (self == null) {
                forceLogOut(getContext());
                return null;
              }

              final NavigationAction action = new NavigationAction(getName());
              action.deeplinkUrl = "rover://members/" + UrlHelper.extractOpkFromUrl(self.url);
              return action;
            }
          });

      //Promos
      NavigationDrawableRow promosRow = new NavigationDrawableRow("promos", activity, R.drawable.ic_promos, R.string.promos_title, networkConnection) {
        @Nullable
        @Override
        protected NavigationAction getNavigationAction() {
          final NavigationAction action = new NavigationAction(getName());
          action.deeplinkUrl = "rover://promos";
          return action;
        }
      };
      drawer.menuAddNavigationRow(promosRow);

      // display Sitter Scores menu when the sitter has a performance scores url

      if (isSitter && (self != null) && (self.urls != null) && (self.urls.web_performance_scores != null)) {

        drawer.menuAddNavigationRow(
          new NavigationRow("sitterscores", activity, Icons.INSERT_CHART, R.string.sitter_scores, networkConnection) {
          @Override
          protected CharSequence getBubbleText() {
            // The bubble shows the "new" label until the row has been tapped once, tracked by a
            // flag in the "roverpreferences" preferences file.
            final SharedPreferences prefs =
                activity.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE);
            boolean clicked = prefs.getBoolean("clickedSitterScores", false);
            return clicked ? null : getResources().getText(R.string.menu_new);
          }

            @Nullable
            @Override
            protected NavigationAction getNavigationAction() {

              Person p = data.getSelf();

              // The URL is checked again at tap time; if it has gone, an error is logged and a
              // null action means nothing opens.
              if ((p != null) && (p.urls != null) && (p.urls.web_performance_scores != null)) {
                final NavigationAction action = new NavigationAction(getName());
                action.customAction = new Runnable() {
                  @Override
                  public void run() {
                    final SharedPreferences.Editor prefs =
                        activity.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE).edit();
                    // The flag is stored before the page opens so the "new" bubble no longer shows
                    // on later refreshes; apply writes it asynchronously.
                    prefs.putBoolean("clickedSitterScores", true);
                    prefs.apply();
                    // The profile is read again inside the runnable, so the URL used is the one
                    // current when the tap runs.
                    final Person p = data.getSelf();
                    final WebViewLauncher.Builder webViewLinkBuilder =
                        activity.webViewLauncher.showEmbedded(p.urls.web_performance_scores)
                            .setTitle(getLabel().toString());
                    activity.startActivity(webViewLinkBuilder.build());
                  }
                };
                return action;
              } else {
                Log.e(CommonNavigation.class.getSimpleName(), "User did not have a performance scores url");
                return null;
              }
            }
          });
      }
    }

    // Server sections not used by a heading lookup above are appended here in list order, after
    // all built-in sections.
    initRemainingRemoteMenu(drawer, menu);

    // The footer comes last for logged-in users, matching the logged-out path which also ends with
    // it.
    initFooterWithAlert(drawer, notificationResponse);

    // Installed last, so the callback exists only after a full logged-in build; it forwards a name
    // only when otherModeActions contains it.
    onMissingNavAction =
        name -> {
          if (otherModeActions.contains(name)) {
            return missingNavAction(name);
          } else {
            return false;
          }
        };
  }

  /**
   * Sends the action to the referral sharing screen and returns the same object so the call can be
   * chained.
   */
  public NavigationRowBase.NavigationAction configureActionReferral(NavigationRowBase.NavigationAction action) {
    action.targetActivity = ShareReferralLinkActivity.class;
    return action;
  }

  @Override
  public boolean missingNavAction(String name) {
    // Before init has installed a callback, every missing action is reported as not handled.
    if (onMissingNavAction == null) {
      return false;
    }
    return onMissingNavAction.accept(name);
  }

  private void initRemainingRemoteMenu(NavigationDrawer drawer, MenuSections menuSections) {
    // Each remaining section gets its own divider and rows; the boolean result is ignored here.
    for (final MenuSection section : menuSections) {
      initRemoteMenuSection(drawer, section);
    }
  }

  private boolean initRemoteMenuSection(NavigationDrawer drawer, MenuSection section) {
    // The divider is added first so rows follow it, and is taken out again below if no item yields
    // a row.
    final NavigationDivider divider = new NavigationDivider(activity, section.getTitle());
    drawer.menuAddView(divider);

    int added = 0;

    for (MenuItem item : section.getItems()) {
      // Items whose action is not a valid deeplink are skipped and not counted, e.g. three items
      // with two invalid actions give added = 1.
      if (!deeplinkParser.isValidDeeplink(item.getAction())) {
        continue;
      }

      added += 1;

      // Row name, icon and label come from the server item; the icon key is resolved through
      // FontRover.Icon.find.
      final NavigationRow navigationRow = new NavigationRow(item.getEvent(), activity,
          FontRover.Icon.find(item.getIcon_key()), item.getText(), networkConnection) {
        @Nullable
        @Override
        protected NavigationAction getNavigationAction() {
          final NavigationAction action = new NavigationAction(getName());
          action.deeplinkUrl = item.getAction();
          return action;
        }
      };
      drawer.menuAddNavigationRow(navigationRow);

      // Items whose content class is "orange" get an orange label; any other class keeps the
      // default colour.
      if ("orange".equals(item.getContent_class())) {
        navigationRow.setLabelColor(R.color.orange_400);
      }
    }

    // A section with no valid items leaves no empty heading behind, and the false result lets
    // callers fall back to built-in rows.
    if (added == 0) {
      drawer.menuRemoveView(divider);
      return false;
    }

    return true;
  }

  private boolean initRemoteMenuSection(NavigationDrawer drawer, @StringRes int heading,
      MenuSections menuSections) {
    // The heading is resolved to text in the current locale, so matching depends on the server
    // titles using the same wording.
    String headingText = activity.getString(heading);
    for (int i = 0; i < menuSections.size(); i++) {
      MenuSection section = menuSections.get(i);
      // Titles are compared ignoring case and only the first matching section is used.
      if (section.getTitle().compareToIgnoreCase(headingText) == 0) {
        // The section is removed before its rows are built so initRemainingRemoteMenu does not add
        // it twice; it stays removed even when it yields no rows and the built-in section is shown
        // instead.
        section = menuSections.remove(i);
        return initRemoteMenuSection(drawer, section);
      }
    }
    return false;
  }

  /**
   * Empty default; subclasses override it to put a header into the drawer.
   */
  protected void initHeader(NavigationDrawer drawer) {
  }

  private void addBecomeSitterNavigationRow(
      @NonNull NavigationDrawer drawer, @StringRes int stringRes) {
    drawer.menuAddNavigationRow(
        new NavigationRow(
                "navigation-become-a-sitter", activity, Icons.FACE, stringRes, networkConnection) {
          @Nullable
          @Override
          protected NavigationAction getNavigationAction() {
            // The logged-in action opens the BECOME_A_SITTER_URL page; it is replaced below when
            // the user is logged out.
            NavigationAction action = new NavigationAction(getName());
            action.customAction =
                () ->
                    client
                        .getBaseUrls()
                        .observeOn(schedulers.mainThread())
                        .subscribe(
                            (baseUrls) -> {
                              String url =
                                  (String) baseUrls.getConstants().get("BECOME_A_SITTER_URL");
                              activity.webViewLauncher.showRoverWebsite(url);
                            });
            // Logged-out users are sent to authentication with a sign-up prompt first, and the
            // service selector to open next is passed in the "next" extra with target
            // "become_a_sitter".
            if (!data.isLoggedIn()) {
              action = new NavigationAction(getName());
              action.customAction =
                  () -> {
                    final Intent startIntent =
                        new Intent(activity, AuthenticationActivity.class);
                    startIntent.putExtra("extraSignUpPrompt", true);
                    final Intent nextIntent =
                        new Intent(activity, ServiceSelectorActivity.class);
                    nextIntent.putExtra("targetScreen", "become_a_sitter");
                    startIntent.putExtra("next", nextIntent);
                    activity.startActivity(startIntent);
                  };
            }
            return action;
          }
        });
  }

  private void addSignUpNavigationRow(@NonNull NavigationDrawer drawer) {
    drawer.menuAddNavigationRow(
        new NavigationRow("navigation-login", activity, null, R.string.sign_up_sentence,
            networkConnection) {
          @Nullable
          @Override
          protected NavigationAction getNavigationAction() {
            NavigationAction action = new NavigationAction(getName());
            // Tapping starts the sign-up variant of the authentication screen.
            action.customAction = () -> {
              final Intent startIntent = AuthenticationActivity
                  .signUpPromptIntent(activity, true);
              activity.startActivity(startIntent);
            };
            return action;
          }
        });
  }

  private void addSitterDashboardNavigationRow(final NavigationDrawer drawer) {
    final NavigationDrawableRow navigationRow =
        new NavigationDrawableRow(
            "sitter-dashboard", activity, R.drawable.ic_dashboard_home,
            R.string.navigation_menu_sitter_dashboard_home, networkConnection) {

          @Override
          protected CharSequence getBubbleText() {
            // Shows the unread notification count as a bubble, or nothing when the count is zero.
            if (presenter.getUnreadCount() > 0) {
              return String.valueOf(presenter.getUnreadCount());
            }

            return null;
          }

          @Nullable
          @Override
          protected NavigationAction getNavigationAction() {
            final NavigationAction action = new NavigationAction(getName());
            // Tapping opens the NavBarActivity screen in place of navigating inside the drawer
            // host.
            action.customAction = () -> activity.startActivity(new Intent(activity, NavBarActivity.class));
            return action;
          }
        };

    // add top spacing above the dashboard row
    ViewGroup.MarginLayoutParams params =
        new ViewGroup.MarginLayoutParams(navigationRow.getLayoutParams());
    params.topMargin = (int) activity.getResources().getDimension(R.dimen.sixteen_dp);
    navigationRow.setLayoutParams(params);

    drawer.menuAddNavigationRow(navigationRow);
  }

  private void addPaymentsNavigationRow(NavigationDrawer drawer, final ApiKey apiKey) {
    drawer.menuAddNavigationRow(
        new NavigationDrawableRow("payments", activity, R.drawable.ic_currency_sign,
            R.string.payments, networkConnection) {
          @Override
          protected CharSequence getBubbleText() {
            // Only sitters see a bubble, holding the payments balance as a decimal string; a null
            // balance shows no bubble.
            if (isSitter) {
              final Price paymentsBalance = data.getPaymentsBalance();
              if (paymentsBalance == null) {
                return null;
              }
              return paymentsBalance.toDecimalString();
            }
            return null;
          }

          @Nullable
          @Override
          protected NavigationAction getNavigationAction() {
            NavigationAction action = new NavigationAction(getName());
            action.customAction = new Runnable() {
              @Override
              public void run() {
                // The payments page opens embedded, titled with the row's label, with the web view
                // set to follow the app's own URLs.
                Intent i = activity.webViewLauncher.showEmbedded(apiKey.web_payments)
                    .setTitle(getLabel().toString())
                    .setUrlBehavior(RoverUrlBehavior.FOLLOW_ROVER_URLS).build();
                activity.startActivity(i);
              }
            };
            return action;
          }

          @Override
          protected boolean getRequiresNetworkConnection() {
            return true;
          }
        });
  }

  private void addReportCardsNavigationRow(final NavigationDrawer drawer) {
    // The label is chosen once when the row is built: owners see "report cards", others the
    // previous report cards wording.
    NavigationRow reportCardsRow =
        new NavigationRow("reportcards", activity, Icons.BOOK,
            isOwner
                ? R.string.report_cards
                : R.string.previous_report_cards, networkConnection) {
          @Nullable
          @Override
          protected NavigationAction getNavigationAction() {
            NavigationAction action = new NavigationAction(getName());

            action.targetActivity = MainActivity.class;
            action.targetFragment = ReportCardListFragment.class;

            return action;
          }

          @Override
          protected boolean getRequiresNetworkConnection() {
            return true;
          }
        };
    drawer.menuAddNavigationRow(reportCardsRow);
  }

  private View createReferralHeader(Context context) {
    final ApiKey apiKey = data.getApiKey();
    // A null key counts as not being a provider, so the requester experiment is used below.
    final boolean isProviderInServiceProviderApp =
        apiKey != null && data.getApiKey().is_active_service_provider;

    final Experiment.Definition definition;
    final String ambassadorGroup;
    final boolean enabledRequester;

    // Providers use the provider banner experiment and group "empm" and are never treated as
    // enabled requesters; everyone else uses the requester experiment and group "ambassador".
    if (isProviderInServiceProviderApp) {
      definition = Experiment.Definition.PROVIDER_MARKETING_BANNER_BEHAVIOR;
      ambassadorGroup = "empm";
      enabledRequester = false;
    } else {
      definition = Experiment.Definition.REQUESTER_MARKETING_BANNER_BEHAVIOR;
      ambassadorGroup = "ambassador";
      enabledRequester = config.isInGroup(definition, ambassadorGroup);
    }

    // For requesters this repeats the enabledRequester check; for providers it is the only group
    // check.
    boolean enabled = config.isInGroup(definition, ambassadorGroup);

    String referralAction = null;
    // The referral action is read only for users in the group; outside it stays null.
    if (enabled) {
      Experiment experiment = config.getExperiment(definition);
      referralAction = (String) experiment.getData().get("referral_action");
    }

    // The header is hidden with no API key, or when neither the requester group nor a referral
    // action applies, e.g. a provider outside "empm" has a null action and so is hidden, while one
    // inside with an action set is shown.
    final boolean hidden = apiKey == null || (!enabledRequester && referralAction == null);

    final NavigationReferralHeader referralHeader = new NavigationReferralHeader(context);
    referralHeader.setVisibility(hidden ? View.GONE : View.VISIBLE);
    referralHeader.init(isProviderInServiceProviderApp, enabledRequester, referralAction, deepLinkLauncher);
    return referralHeader;
  }

  private void setupLoggedOutNavigation(
      @NonNull NavigationDrawer drawer,
      PagedResponse<Notification> notificationPagedResponse) {
    // The logged-out menu uses the shorter "become sitter" label and adds sign-up before the
    // shared footer.
    drawer.menuAddView(new NavigationDivider(activity, R.string.sitting));
    addBecomeSitterNavigationRow(drawer, R.string.become_sitter);
    addSignUpNavigationRow(drawer);
    initFooterWithAlert(drawer, notificationPagedResponse);
  }

  private void initFooterWithAlert(
      final NavigationDrawer drawer, PagedResponse<Notification> notificationResponse) {

    // Settings opens with no fragment and an empty argument bundle.
    drawer.menuAddNavigationRow(new NavigationRow("settings", activity, null, R.string.settings, networkConnection) {
      @Nullable
      @Override
      protected NavigationAction getNavigationAction() {
        final NavigationAction action = new NavigationAction(getName());
        action.targetActivity = SettingsActivity.class;
        action.targetFragment = null;
        action.arguments = new Bundle();
        return action;
      }
    });

    // The global alert row is added only for a non-null response with at least one result, and
    // shows just the first notification.
    if (notificationResponse != null &&
        notificationResponse.results != null &&
        notificationResponse.results.size() > 0) {
      final Notification notification = notificationResponse.results.get(0);

      // Passing 0 for the icon and the notification's own settings text as label; tapping opens
      // its action URL outside the app.
      drawer.menuAddNavigationRow(new NavigationRow("global-alert", activity, 0, notification.settingsCellText, networkConnection) {
        @Nullable
        @Override
        protected NavigationAction getNavigationAction() {
          final NavigationAction action = new NavigationAction(getName());
          action.customAction = () -> activity.webViewLauncher.startExternalWebIntent(notification.getAction());
          return action;
        }
      });
    }

    // Logged-out users see the sentence form of the help label.
    int helpCenterRes = !data.isLoggedIn() ? R.string.help_center_sentence : R.string.help_center;
    drawer.menuAddNavigationRow(new NavigationRow("help", activity, null, helpCenterRes, networkConnection) {
      @Nullable
      @Override
      protected NavigationAction getNavigationAction() {
        final NavigationAction action = new NavigationAction(getName());
        // Login state is checked at tap time, so the row follows a login or logout that happens
        // after the menu was built.
        if (!data.isLoggedIn()) {
          action.customAction = loggedOutSupportAction();
        } else {
          action.customAction = () -> client
              .getBaseUrls()
              .observeOn(schedulers.mainThread())
              .subscribe(baseUrls -> {
                // The contact page comes from the server-provided constant CONTACT_ROVER_WEB_URL
                // and opens outside the app.
                String url = (String) baseUrls.getConstants().get("CONTACT_ROVER_WEB_URL");
                activity.webViewLauncher.startExternalWebIntent(url);
              });
        }
        return action;
      }
    });

    // The hotline row is added only when emergencyContact reports that this device can place the
    // call.
    if (emergencyContact.canCall(activity)) {
      int textRes = !data.isLoggedIn() ? R.string.emergency_hotline_sentence : R.string.emergency_hotline;
      drawer.menuAddNavigationRow(new NavigationRow("emergency-hotline", activity, null, textRes, networkConnection) {
        @Nullable
        @Override
        protected NavigationAction getNavigationAction() {
          final NavigationAction action = new NavigationAction(getName());
          // Tapping first asks for confirmation in a cancelable dialog; only the call button
          // places the call.
          action.customAction = () ->
              new AlertDialog
                  .Builder(activity)
                  .setTitle(R.string.emergency_hotline)
                  .setMessage(R.string.emergency_hotline_prompt)
                  .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                  .setPositiveButton(R.string.call, (dialog, which) -> {

                    emergencyContact.call(activity);

                  })
                  .setCancelable(true)
                  .show();
          return action;
        }
      });
    }
  }

  /**
   * Builds the logged-out help action, which resolves the support URL at tap time from the country
   * of the saved search location.
   */
  private Runnable loggedOutSupportAction() {
    return () -> {
      Parameters searchParams = data.getSearchParams();
      if (searchParams != null) {
        final CountryConfiguration countryConfiguration =
            config.getCountryConfig().getByCountryCode(searchParams.location.countryCode);
        CountryConfigurationUrls urls = countryConfiguration.getUrls();

        if (urls != null) {
          final String url = urls.getSupportUrl();
          activity.webViewLauncher.startExternalWebIntent(url);
        } else {
          // A country without URLs falls back to the default help center, which also logs the
          // reason remotely.
          openFallbackHelpCenter("Unable to get country configuration urls. Using fallback configuration");
        }
      } else {
        openFallbackHelpCenter("Unable to get search parameters. Using fallback configuration");
      }
    };
  }

  /**
   * Opens the fallback help center when the support url could not be taken
   * from the country configuration.
   *
   * @param sendException message sent to the remote log.
   */
  private void openFallbackHelpCenter(@NonNull String sendException) {
    // Each fallback is logged remotely with the reason passed in by the caller.
    LogManager.Remote.send("help center", sendException);
    // The fallback configuration is used when no country-specific URLs could be found.
    final CountryConfiguration countryConfiguration =
        config.getCountryConfig().getFallbackConfiguration();
    CountryConfigurationUrls urls = countryConfiguration.getUrls();

    if (urls != null) {
      final String url = urls.getSupportUrl();
      activity.webViewLauncher.startExternalWebIntent(url);
    } else {
      LogManager.Remote.send("help center", "Unable to open fallback help center. " +
          "Fallback support url is not present.");
      // With no fallback URL either, the user sees a generic error toast instead of a page.
      android.widget.Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT).show();
    }
  }

  private void forceLogOut(@NonNull Context context) {
    // The logout is tagged as coming from the menu, then handed to the application's login helper
    // to carry out.
    DevEvent devEvent = new DevEvent("Force_Logout").addAttribute("type", "menu");
    RoverApplication.component(context).loginHelper().forceLogout(devEvent);
  }

}
