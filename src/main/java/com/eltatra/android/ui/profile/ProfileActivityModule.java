/*
 * Builds the profile screen's dependency graph. It finds out which person to show from the
 * launching intent, gets that person's data, and hands the data and values derived from it to
 * injection. The constructor first injects its own fields, then turns the intent URI into
 * personUrl and tries to reuse the signed-in user's own record through updatePerson. Only when no
 * person is found does it call preInit to build the network Single. Callers subscribe to init(),
 * and the provider methods read the shared person and pets fields. What they return therefore
 * depends on whether loading has finished, which isReady reports.
 */
package com.eltatra.android.ui.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import bolts.Task;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.core.PagedRecyclerViewAdapterBase;
import com.eltatra.android.ui.profile.tabs.ReviewsMeta;
import com.eltatra.android.utils.inject.PerActivity;
import com.eltatra.api.AvailabilityDataClient;
import com.eltatra.api.LogManager;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.AddOn;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.PersonProviderProfile;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.Service;
import com.eltatra.api.models.ServiceMeta;
import com.eltatra.api.models.calendar.AvailabilityCalendar;
import com.eltatra.api.profile.ProfileClient;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

@Module
public class ProfileActivityModule {

    /**
     * The four injected fields are filled by the component call in the constructor, before the URI
     * parsing below reads deeplinkParser and data.
     */
    @Inject
    RoverData data;
    @Inject
    DeeplinkParser deeplinkParser;
    @Inject
    ProfileClient client;
    @Inject
    ExperimentClient experimentClient;

    /**
     * Absent until the signed-in user matches the target URL or a loaded summary arrives.
     * providePerson hands out whatever Optional is stored here at the moment of the call.
     */
    Optional<PersonSummary> person = Optional.absent();
    /**
     * Pets of the current person. It can stay null, and providePets turns that into an empty list.
     */
    private List<Pet> pets;

    @NonNull
    private final ProfileActivity activity;
    /**
     * Target profile URL taken from the intent data. It stays null when the intent has no URI, and
     * then preInit records a failing task.
     */
    private String personUrl;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds this
     * module.
     */
    private final Handler handler = new Handler();
    /**
     * Cached so that every injection of the reviews adapter within this module gets the same
     * instance.
     */
    private PagedRecyclerViewAdapterBase reviewsAdapter;

    /**
     * Injection has to happen before anything else, because the URI handling below uses
     * deeplinkParser and data.
     */
    ProfileActivityModule(@NonNull ProfileActivity activity) {
        this.activity = activity;
        RoverApplication.component(activity.getApplicationContext()).inject(this);

        Uri uri = activity.getIntent().getData();
        if (uri != null) {
            LogManager.leaveBreadcrumb("pre-parse personUrl: " + personUrl);
            LogManager.leaveBreadcrumb("deeplink uri: " + uri);
            // Links with the "rover" scheme are mapped to an API URL by DeeplinkParser. Any other
            // URI, such as an http link, is used as the URL directly.
            if ("rover".equals(uri.getScheme())) {
                personUrl = deeplinkParser.deeplinkToApiUrl(uri).asString();
            } else {
                personUrl = uri.toString();
            }
            LogManager.leaveBreadcrumb("post-parse personUrl: " + personUrl);

            // If the signed-in user is the target, that record becomes the person and the
            // constructor skips preInit.
            if (data != null) {
                updatePerson(data.getSelf());
            }
            if (person.isPresent()) {
                leavePersonBreadcrumbs(person.get());
            }
            if (person.isPresent()) {
                pets = person.get().pets;
            }
        }
        // Also runs when the intent had no URI; preInit then stores an error Single instead of a
        // request.
        if (!person.isPresent()) {
            preInit();
        }
    }

    /**
     * Stores a loaded summary and its pets. It is called from the map step of the init chain, so
     * it runs on the thread that delivers the fetch result.
     */
    private void handlePersonSummary(PersonSummary personSummary) {
        LogManager.leaveBreadcrumb("accept personSummary");
        person = Optional.of(personSummary);
        pets = personSummary.pets;
        leavePersonBreadcrumbs(person.get());
    }

    /**
     * Only writes breadcrumbs and changes no state. For a non-null summary it logs the id plus one
     * line for each of services, pets and images that is null.
     */
    private void leavePersonBreadcrumbs(PersonSummary personSummary) {
        if (personSummary != null) {
            LogManager.leaveBreadcrumb("person: " + personSummary.url_id());
            if (personSummary.services == null) {
                LogManager.leaveBreadcrumb("services is null");
            }
            if (personSummary.pets == null) {
                LogManager.leaveBreadcrumb("pets is null");
            }
            if (personSummary.images == null) {
                LogManager.leaveBreadcrumb("images is null");
            }
        } else {
            LogManager.leaveBreadcrumb("person is null");
        }
    }


    /**
     * Built by the constructor or lazily by init, and reused by later init calls.
     */
    @Nullable
    private Single<PersonSummary> initTask;

    /**
     * Assembles the load pipeline without subscribing to it. It fetches personUrl, then, unless
     * that URL is already a summary or sitter-profile URL, fetches the URL named in the first
     * response. Each result passes through handlePersonSummary. Any failure shows a generic toast
     * and finishes the activity.
     */
    @SuppressLint("CheckResult")
    private void preInit() {
        // With no target URL the task fails with NullPointerException, so the error reaches init's
        // subscriber instead of being thrown here.
        if (personUrl == null) {
            initTask = Single.error(new NullPointerException("ProfileActivityModule.preInit: personUrl is null"));
            return;
        }
        // A summary or sitter-profile url already yields the full profile; anything else needs a second fetch
        boolean isSummary = personUrl.endsWith("summary/") || personUrl.endsWith("sitter-profile/");
        initTask = client.getProfile(personUrl)
                .flatMap(result -> {
                    if (isSummary) {
                        return Single.just(result);
                    }
                    String summaryUrl;
                    // The experiment is checked only on the second-fetch path. In the variant,
                    // sitter_profile is preferred and summary is the fallback when it is null or
                    // empty. For example, sitter_profile "" with summary ".../summary/" fetches
                    // ".../summary/", and the missing-URL event is reported.
                    if (experimentClient.checkAndReport(Experiment.Definition.SAVED_SITTERS).equals("variant")) {
                        if ((result.urls.sitter_profile == null) || (result.urls.sitter_profile.isEmpty())) {
                            LogManager.Remote.send("savedSitters","eventDescription", "sitter profile page - profile url missing when in saved sitter experiment");
                        }
                        summaryUrl = (result.urls.sitter_profile != null && !result.urls.sitter_profile.isEmpty()) ? result.urls.sitter_profile : result.urls.summary;
                    } else {
                        summaryUrl = result.urls.summary;
                    }
                    return client.getProfile(summaryUrl)
                            .doOnSuccess( p -> LogManager.Remote.send("savedSitters","eventDescription", "sitter profile page - sitter profile fetch succeeded"))
                            .doOnError(e -> LogManager.Remote.send("savedSitters",e,"eventDescription", "sitter profile page - sitter profile fetch failed"));
                })
                .map(result -> {
                    // Storing the result before it is emitted means isReady and the providers
                    // already see the person when subscribers receive it.
                    handlePersonSummary(result);
                    return result;
                })
                .doOnError(error -> {
                    // The toast is shown before finish because it uses the activity as its
                    // context.
                    LogManager.Remote.send("savedSitters","eventDescription", "sitter profile page - sitter profile fetch failed");
                    Toast.makeText(activity, activity.getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
                    activity.finish();
                });
    }

    /**
     * When the constructor already matched the signed-in user, initTask is still null here, so the
     * first call builds and returns the network chain anyway. The shared task is returned wrapped
     * by AsyncTaskWithDialog.fromSingle for this activity.
     */
    @Nullable
    public Single<PersonSummary> init() {
        if (initTask == null) {
            preInit();
        }
        return initTask.compose(AsyncTaskWithDialog.fromSingle(activity));
    }


    /**
     * True once a person has been set, either from the signed-in user or from a completed load.
     */
    public boolean isReady() {
        return person.isPresent();
    }


    @PerActivity
    @Provides
    Context providesActivityContext() {
        return activity;
    }

    @Provides
    ProfileActivity provideProfileActivity() {
        return activity;
    }

    @Provides
    RoverActivity provideRoverActivity() {
        return activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return activity;
    }

    @Provides
    FragmentManager provideSupportFragmentManager() {
        // The fragment manager is read from the activity again on each injection.
        return activity.getSupportFragmentManager();
    }

    @Provides
    @Nullable
    ServiceMeta provideServiceMeta(Optional<PersonSummary> person) {
        if (person.isPresent()) {
            if (person.get().services != null) {
                for (final Service service : person.get().services) {
                    if ((service.meta != null) && (service.meta.location != null)) {
                        return service.meta;
                    }
                }
            }
        }
        return null;

    }

    @Provides
    @Named("provider")
    @Nullable
    Location provideServiceLocation(@Nullable ServiceMeta serviceMeta) {
        if (serviceMeta != null) {
            return new Location(serviceMeta, Location.Source.API_OTHER);
        }
        return null;
    }

    @Provides
    @Nullable
    PersonProviderProfile providePersonProviderProfile(Optional<PersonSummary> person) {
        // Null both when no person is loaded and when the person has no provider_profile.
        return person.isPresent() ? person.get().provider_profile : null;
    }

    @Provides
    Optional<PersonSummary> providePerson() {
        return person;
    }

    @Provides
    List<Pet> providePets() {
        // Never returns null. The empty fallback is a new list on each call, so changes made to it
        // are not seen by other consumers.
        if (pets == null) {
            return Lists.newArrayList();
        } else {
            return pets;
        }
    }

    /**
     * Collects add-ons flagged is_future_service across all services, keyed by slug so that a
     * repeated slug keeps only the last one seen. For example, services offering "x", "y" and "x"
     * again give two entries. Order follows HashMap iteration. Null services and null add-on lists
     * are skipped.
     */
    @Provides
    List<AddOn> provideFutureServices(Optional<PersonSummary> person) {
        Map<String, AddOn> uniques = Maps.newHashMap();

        if (person.isPresent() && person.get().services != null) {
            for (Service s : person.get().services) {
                if (s != null && s.serviceAddOns != null) {
                    for (AddOn addOn : s.serviceAddOns) {
                        if (addOn.is_future_service) {
                            uniques.put(addOn.slug, addOn);
                        }
                    }
                }
            }
        }
        return Lists.newArrayList(uniques.values());
    }

    @Provides
    public Task<AvailabilityCalendar> providesAvailableDays(@Nullable ApiKey apiKey,
                                                            AvailabilityDataClient availabilityDataClient,
                                                            Optional<PersonSummary> person) {
        // The calendar request starts when this binding is injected and a person is present.
        // Otherwise a cancelled Task lets consumers finish instead of waiting. apiKey may be null.
        if (person.isPresent()) {
            return availabilityDataClient.startGetCalendar(apiKey, person.get());
        }
        return Task.cancelled();
    }

    @Provides
    public Handler providesHandler() {
        return handler;
    }


    /**
     * Lazy delays building ReviewsMeta until the first adapter request. Later calls return the
     * cached adapter and never read reviewsMeta again.
     */
    @Provides
    PagedRecyclerViewAdapterBase providesReviewAdapter(Lazy<ReviewsMeta> reviewsMeta) {
        if (reviewsAdapter == null) {
            reviewsAdapter = new PagedRecyclerViewAdapterBase(reviewsMeta.get());
        }
        return reviewsAdapter;
    }

    /**
     * Uses the signed-in user as the person when the last path segment of self.url equals that of
     * personUrl. For example, ".../people/abc" and ".../api/people/abc" both end in "abc" and
     * match. It does nothing for a null self or a null personUrl, and it leaves pets untouched.
     */
    public void updatePerson(Self self) {
        if ((self != null) && (personUrl != null)) {
            Uri personUri = Uri.parse(self.url);
            Uri targetUri = Uri.parse(personUrl);
            if ((personUri != null) && (targetUri != null) && (personUri.getLastPathSegment() != null)) {
                if (personUri.getLastPathSegment().equals(targetUri.getLastPathSegment())) {
                    LogManager.leaveBreadcrumb("using self");
                    person = Optional.of(self);
                }
            }
        }
    }
}
