/*
 * Shows a person's profile, picking a provider or owner layout from that person's reviews and
 * services. onCreate builds a module and a Dagger component first. createFromScratch then either
 * uses a module that is already loaded or waits for module.init. setContent inflates the layout,
 * injects this activity and its view holder, and the holder binds and fills the views and tabs.
 * Results from other screens and dialogs pass through onActivityResult, which refreshes self data,
 * rebuilds, contacts, opens reviews or saves a favorite. The toolbar gets share, edit and favorite
 * items. SitterPagerAdapter builds its tab list on first use.
 */
package com.eltatra.android.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.eltatra.android.ActivityRequestCodes;
import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.tracking.ExperimentClient;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.RoundedAvatarTarget;
import com.eltatra.android.ui.app.RoverDialogResultReceiver;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.auth.AuthenticationActivity;
import com.eltatra.android.ui.images.FastStartRemoteImageSource;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.ImageListSource;
import com.eltatra.android.ui.images.ImageSource;
import com.eltatra.android.ui.images.JoinedImageSource;
import com.eltatra.android.ui.images.ShareAction;
import com.eltatra.android.ui.profile.builders.CardBuilder;
import com.eltatra.android.ui.profile.tabs.InfoTabView;
import com.eltatra.android.ui.profile.tabs.ProfileTabView;
import com.eltatra.android.ui.profile.tabs.ReviewsTabView;
import com.eltatra.android.ui.profile.tabs.ServicesTabView;
import com.eltatra.android.utils.Executor;
import com.eltatra.android.utils.NetworkConnection;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.ThreadSafeObserver;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.api.LogManager;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.Experiment;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.PersonSummary;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.Self;
import com.eltatra.api.models.ServiceFilter;
import com.eltatra.api.observation.RoverObservable;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class ProfileActivity extends RoverActivity implements RoverDialogResultReceiver {

    public static final String EXTRA_SERVICE_TYPE = "serviceType";

    /**
     * Request codes routed by onActivityResult. getAndDisplaySelf also feeds
     * REQUEST_PROFILE_RELOAD back in internally once a fresh self has been stored in the module.
     */
    public static final int REQUEST_PROFILE_REFRESH = 1;
    public static final int REQUEST_PROFILE_RELOAD = 2;
    public static final int REQUEST_PROFILE_CONTACT = 3;
    public static final int REQUEST_PROFILE_SAVE = 4;

    /**
     * These fields are filled only when setContent calls component.inject, so they stay null until
     * a person has loaded; getAndDisplaySelf checks profilePresenter for this case.
     */
    @Inject ProfilePresenter profilePresenter;
    @Inject RoverData data;
    @Inject Contacter contacter;
    @Inject ViewHolder viewHolder;
    @Inject ExperimentClient experimentClient;

    /**
     * Holds the loaded person and its readiness for createFromScratch. It is rebuilt when reviews
     * are refreshed.
     */
    ProfileActivityModule module;
    Executor executor;
    View contactButtonToAnimate;
    /**
     * -1 means no position has been captured yet. The first animateContactButton call records the
     * button's resting y, and later offline shifts are measured from that value.
     */
    float originalContactButtonPosition = -1;
    /**
     * Set when the snackbar action is tapped while the save call is still running.
     * requestSaveFavorite's doFinally clears it and navigates.
     */
    private boolean goToFavoriteList = false;
    /**
     * Inflated on the first menu build and reused on later builds.
     */
    private ImageView heartImage;
    /**
     * Decided in setContent. It selects the layout and screen name and is passed to the share
     * check.
     */
    private boolean isProvider;
    private ProgressDialog loadingSpinner;

    /**
     * Assigned in onCreate, and again on a reviews refresh, before any injection goes through it.
     */
    @Nullable
    public ProfileActivityComponent component;

    // region lifecycle
    @Override protected void onCreate(Bundle savedInstanceState) {
        // The module and component must exist before createFromScratch, which reads module and
        // injects through component. If the module is already ready, setContent runs here, before
        // super.onCreate.
        module = new ProfileActivityModule(this);
        component = RoverApplication.component(this).plus(module);

        createFromScratch();
        super.onCreate(savedInstanceState);

        executor = new Executor();

        // On restore, a CardBuilderFragment restored into content_frame is removed.
        if (savedInstanceState != null) {
            cleanUpFragmentStack();
        }
    }

    @Override
    protected void updateAnalyticsValues() {
        // Placeholder value. setContent later replaces screenName with provider-profile or
        // client-profile.
        screenName = "notRequired";
        pageCategory = "profile";
    }

    @Override
    protected void onResume() {
        super.onResume();

        new AnalyticEvent(AnalyticEvent.Type.Profile_View).send();

        contactButtonToAnimate = findViewById(R.id.contact_a);
        contactButtonToAnimate = findViewById(R.id.contactBtn);
        // The first call fixes originalContactButtonPosition, so running it one second (1000 ms)
        // after resume means the resting y is read after layout has had that second to settle.
        new Handler().postDelayed(() -> animateContactButton(networkConnection.isConnected()), TimeUnit.SECONDS.toMillis(1));
    }

    @Override
    protected void onDestroy() {
        // The self observer of the last injected holder would rebuild a closed screen.
        if (viewHolder != null && viewHolder.observer != null) {
            data.removeSelfObserver(viewHolder.observer);
        }
        super.onDestroy();
    }

    @Override public void networkConnectionChanged(NetworkConnection networkConnection, boolean isConnected) {
        super.networkConnectionChanged(networkConnection, isConnected);
        // Posted through a Handler rather than run inline. Online moves the button back to its
        // resting y; offline lifts it by the offline bar's height.
        new Handler().post(() -> animateContactButton(isConnected));
    }

    // endregion

    // region Callbacks

    @Override protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Routes each result. Some branches ignore resultCode, while contact, reviews and save act
        // only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_PROFILE_REFRESH || requestCode == Constants.REQUEST_EDIT_PET) {
            // Self or pet edits fetch a fresh self whatever the resultCode. That path then
            // re-enters here as REQUEST_PROFILE_RELOAD.
            getAndDisplaySelf(resultCode, data);
        } else if (requestCode == REQUEST_PROFILE_RELOAD) {
            // Rebuilds from the current module without forcing module.init to run again.
            createFromScratch();
        } else if (requestCode == REQUEST_PROFILE_CONTACT && resultCode == RESULT_OK) {
            // Forces module.init to reload the person, then starts contacting once the new content
            // is set.
            createFromScratchReload(() -> contacter.contact());
        } else if (requestCode == ActivityRequestCodes.REQUEST_REVIEWS_REFRESH.code() && resultCode == RESULT_OK) {
            // A new module and component replace the old ones before the rebuild. showReviewsTab
            // selects pager index 1.
            module = new ProfileActivityModule(this);
            component = RoverApplication.component(this).plus(module);
            createFromScratch(() -> viewHolder.showReviewsTab());
        } else if (requestCode == REQUEST_PROFILE_SAVE && resultCode == RESULT_OK) {
            // Back from the sign-up prompt: if the rebuilt presenter already reports a favorite,
            // only the icon is set. Otherwise a save is requested, with the filled heart drawn
            // while it runs.
            createFromScratch(() -> {
                if (profilePresenter.isFavorite()) {
                    heartImage.setImageDrawable(ContextCompat.getDrawable(ProfileActivity.this, R.drawable.ic_favorite));
                } else {
                    requestSaveFavorite(R.drawable.ic_favorite);
                }
            });
        }
    }
    @Override public void onDialogResult(int requestCode, final int resultCode, final Intent data) {
        // Dialog results use the same routing as activity results.
        onActivityResult(requestCode, resultCode, data);
    }

    // endregion

    // region Gets and Sets

    @VisibleForTesting
    void setContent(ProfileActivityModule module) {
        // A missing person is logged remotely, shown as a generic error toast, and the screen
        // closes.
        if (module.person.isPresent()) {
            PersonSummary person = module.person.get();
            // The holder injected below registers its own self observer, so the old holder's goes.
            if (viewHolder != null && viewHolder.observer != null) {
                data.removeSelfObserver(viewHolder.observer);
            }

            // Any reviews, or services matching the APPROVED and BROWSABLE filters, make this a
            // provider profile, which uses the sitter layout and attaches the contact views.
            // Everyone else gets the owner layout with no contact views attached.
            if (person.reviews_count > 0 || person.providesServices(ServiceFilter.APPROVED, ServiceFilter.BROWSABLE)) {
                isProvider = true;
                // Injection follows setContentView, so contacter.attachToViews and the holder's
                // later binding run against the layout just set.
                setContentView(component.extend(LayoutInflater.from(this)).inflate(R.layout.activity_profile_sitter, /* parent */ null));
                component.inject(this);
                contacter.attachToViews();
            } else {
                isProvider = false;
                setContentView(component.extend(LayoutInflater.from(this)).inflate(R.layout.activity_profile_owner, /* parent */ null));
                component.inject(this);
            }

            profilePresenter.initPerson(person);
            contacter.setCanContact(profilePresenter.canContact());

            // A page view is sent on every setContent, including rebuilds.
            screenName = isProvider ? "provider-profile" : "client-profile";
            AnalyticEvent.sendPageView(screenName, pageCategory);

            // A Self whose images list is null starts a fresh self fetch and closes the screen.
            // attachToViews calls images.size() and would fail on null, so it is never reached in
            // this case.
            if (person instanceof Self && person.images == null) {
                compositeDisposable.add(profilePresenter.getSelf()
                        .subscribe(self -> {}, this::handleError));
                finish();
                return;
            }

            // Views must be bound before addToolbarButtons, because the menu code reads
            // viewHolder.toolbar.
            viewHolder.attachToViews(this);

            addToolbarButtons();
        } else {
            LogManager.Remote.send("profile", "eventDescription", "Profile setContent - module.person is null");
            Toast.makeText(this, getString(R.string.error_generic), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Asks the presenter whether this kind of profile may be shared. addShareButton clears the
     * menu first, then doFinally adds the edit and favorite items, so those come after the clear
     * whether the check succeeds or fails.
     */
    public void addToolbarButtons() {
        compositeDisposable.add(profilePresenter.isShowShareProfile(isProvider)
                .observeOn(roverSchedulers.mainThread())
                .doFinally(this::addMenuButtons)
                .subscribe(this::addShareButton,
                        e -> LogManager.Remote.send("ProfileActivity_getPromotionAndReferralsUrl_Error", e)));
    }

    // endregion

    // region helpers

    private void animateContactButton(boolean isConnected) {
        // Example: a resting y of 1200 and an offline bar 48 px tall move the button to 1152 over
        // 400 ms. Reconnecting moves it back to 1200.
        if (contactButtonToAnimate != null) {
            if (originalContactButtonPosition == -1) {
                originalContactButtonPosition = contactButtonToAnimate.getY();
            }

            if (isConnected) {
                contactButtonToAnimate.animate().y(originalContactButtonPosition).setDuration(400).start();
            } else {
                contactButtonToAnimate.animate().y(originalContactButtonPosition - getOfflineBar().getHeight()).setDuration(400).start();
            }
        }
    }

    @VisibleForTesting
    void createFromScratch(@NonNull Runnable onModuleReady) {
        createFromScratch(onModuleReady, false);
    }

    @VisibleForTesting
    void createFromScratchReload(@NonNull Runnable onModuleReady) {
        createFromScratch(onModuleReady, true);
    }

    @VisibleForTesting
    void createFromScratch(@NonNull Runnable onModuleReady, boolean forceRebuild) {
        // A loaded module with no forced rebuild sets content synchronously and runs the callback
        // at once.
        if (module.isReady() && !forceRebuild) {
            setContent(module);
            onModuleReady.run();
        } else {
            // The enter transition waits until the person arrives and the layout is set.
            postponeTransitionAnimation();

            Single<PersonSummary> single = module.init();

            // A null Single from init starts no load here, so onModuleReady does not run and the
            // transition is never restarted.
            if (single != null) {
                // On success, content is set before the transition restarts and the callback runs.
                // Errors are only logged.
                Disposable disposable = single.subscribe(
                        person -> {
                            setContent(module);
                            startPostponedTransitionAnimation();
                            onModuleReady.run();
                        }, this::handleError);
                compositeDisposable.add(disposable);
            }
        }
    }

    private void createFromScratch() {
        // Callback-free form, used by onCreate, the reload result and the self observer.
        createFromScratch(() -> {});
    }

    private void postponeTransitionAnimation() {
        postponeEnterTransition();
    }

    private void startPostponedTransitionAnimation() {
        startPostponedEnterTransition();
    }

    private void getAndDisplaySelf(final int resultCode, final Intent data) {
        // Not injected yet: build the screen first, then retry this method with the same
        // arguments.
        if (profilePresenter == null) {
            createFromScratch(() -> getAndDisplaySelf(resultCode, data));
        } else {
            // Stores the fresh self in the module on the main thread before the subscriber runs,
            // so the reload below rebuilds from it. The Single passes through
            // AsyncTaskWithDialog.fromSingle.
            Disposable disposable = profilePresenter.getSelf()
                    .observeOn(roverSchedulers.mainThread())
                    .doOnSuccess(self -> module.updatePerson(self))
                    .compose(AsyncTaskWithDialog.fromSingle(this))
                    .subscribe(
                            self -> {
                                // Without result data nothing is merged or stored, but the reload
                                // still happens.
                                if (data != null) {
                                    final Pet pet = (Pet) data.getSerializableExtra("pet");
                                    if (pet != null) {
                                        replaceOrAddPet(self, pet);
                                    }

                                    roverData.storeSelf(self); // write any updates to the device storage
                                }

                                // Passes the original resultCode and data, and
                                // REQUEST_PROFILE_RELOAD ignores both.
                                onActivityResult(REQUEST_PROFILE_RELOAD, resultCode, data);
                            },
                            this::handleError);
            compositeDisposable.add(disposable);
        }
    }

    /**
     * Matches pets by url and mutates the given Self. Example: pets [A /p/1, B /p/2] plus a new
     * pet at /p/2 replaces B at index 1, while a new url is appended. Every existing url must be
     * non-null.
     */
    private Self replaceOrAddPet(Self person, Pet newPet) {
        for (int i = 0; i < person.pets.size(); i++) {
            Pet existing = person.pets.get(i);

            if (existing.url.equals(newPet.url)) {
                person.pets.set(i, newPet);
                return person;
            }
        }

        person.pets.add(newPet);
        return person;
    }

    private void handleError(Throwable e) {
        // Errors from every stream in this activity are only logged remotely and never shown to
        // the user.
        LogManager.Remote.sendLog("saved_sitters_error", e, "Error in ProfileActivity");
    }

    private void cleanUpFragmentStack() {
        // Only a CardBuilderFragment is removed. Any other fragment in content_frame stays.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment instanceof CardBuilder.CardBuilderFragment) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    private void addMenuButtons() {
        // Runs from addToolbarButtons' doFinally, so items are appended after the share step's
        // clear. The edit item appears only on the user's own profile.
        if (profilePresenter.isSelf()) {
            viewHolder.toolbar.getMenu()
                    .add(R.string.edit_profile)
                    .setIcon(FontRover.menuIcon(this, Icons.EDIT))
                    .setOnMenuItemClickListener(item -> {
                        profilePresenter.openEditActivity();
                        return true;
                    })
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        String experimentVariant = experimentClient.checkAndReport(Experiment.Definition.SAVED_SITTERS);
        // The heart appears only when the SAVED_SITTERS variant string is exactly "variant" and
        // the presenter allows both showing and favoriting.
        final boolean showVariantUi = experimentVariant.equals("variant");

        if (showVariantUi &&
                profilePresenter.shouldShowFavoriteMenuItem() &&
                profilePresenter.canFavorite()) {
            // Inflated once. Later menu builds reuse the view and replace its image and click
            // listener.
            if (heartImage == null) {
                heartImage = (ImageView) getLayoutInflater().inflate(R.layout.favorite_menu_item, null, false);
            }
            final FavoriteImagePresentation favoriteImagePresentation = profilePresenter.getFavoriteImagePresentation();
            heartImage.setImageDrawable(ContextCompat.getDrawable(this, favoriteImagePresentation.getImageDrawable()));
            heartImage.setContentDescription(getString(R.string.save_profile));

            heartImage.setOnClickListener(view -> {
               // Logged-out users are sent to sign-up only when the presenter requires login to
               // favorite. That result comes back as REQUEST_PROFILE_SAVE.
               if (!profilePresenter.getShowFavoriteWhileLoggedOut() || roverData.isLoggedIn()) {
                   // The image drawn during the request is the opposite of the current state: a
                   // current favorite shows the empty heart.
                   int startImage = profilePresenter.isFavorite() ? R.drawable.ic_favorite_empty : R.drawable.ic_favorite;
                   requestSaveFavorite(startImage);

                   // The heart scales down, then up, each for the presentation's duration. After
                   // scaling up it triggers the snackbar with true, but only while connected; the
                   // failure path uses false.
                   final ScaleAnimation scaleDownAnimation = favoriteImagePresentation.getScaleDownAnimation();
                   scaleDownAnimation.setDuration(favoriteImagePresentation.getAnimDuration());
                   scaleDownAnimation.setAnimationListener(new Animation.AnimationListener() {
                       @Override
                       public void onAnimationStart(Animation animation) {
                       }

                       @Override
                       public void onAnimationEnd(Animation animation) {
                           ScaleAnimation scaleUpAnimation = favoriteImagePresentation.getScaleUpAnimation();
                           scaleUpAnimation.setDuration(favoriteImagePresentation.getAnimDuration());
                           scaleUpAnimation.setAnimationListener(new Animation.AnimationListener() {

                               @Override
                               public void onAnimationStart(Animation animation) {

                               }

                               @Override
                               public void onAnimationEnd(Animation animation) {
                                   if (networkConnection.isConnected()) {
                                       profilePresenter.triggerSnackbar(ProfileActivity.this, true);
                                   }
                               }

                               @Override
                               public void onAnimationRepeat(Animation animation) {}
                           });

                           heartImage.startAnimation(scaleUpAnimation);
                       }

                       @Override
                       public void onAnimationRepeat(Animation animation) {
                       }
                   });
                   heartImage.startAnimation(scaleDownAnimation);
               } else {
                   startActivityForResult(AuthenticationActivity.signUpPromptIntent(ProfileActivity.this, true), REQUEST_PROFILE_SAVE);
               }
            });
            // The heart is shown as the menu item's action view, so its own click listener handles
            // taps.
            viewHolder.toolbar.getMenu()
                    .add(R.string.save_profile)
                    .setActionView(heartImage)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            // Each presentation becomes a long Snackbar anchored to the heart. Its optional action
            // opens the saved list at once, or, while the save is still running, shows a spinner
            // and leaves navigation to requestSaveFavorite's doFinally through goToFavoriteList.
            compositeDisposable.add(profilePresenter.getSnackbarPresentation()
                    .subscribe(snackbarPresentation -> {
                        LogManager.Remote.send("savedSitters", "eventDescription", "sitter profile page - save sitter snackbar shown");
                        Snackbar snackbar = Snackbar.make(heartImage, snackbarPresentation.getText(), Snackbar.LENGTH_LONG);
                        if (snackbarPresentation.getShowAction()) {
                            snackbar.setAction(R.string.saved_sitters_snackbar_action, view -> {
                                if (! profilePresenter.isComplete()) {
                                    LogManager.Remote.send("savedSitters", "eventDescription", "sitter profile page - save sitter view list button tapped while api call not finished");
                                    goToFavoriteList = true;
                                    loadingSpinner = AsyncTaskWithDialog.createProgressDialog(this);
                                    loadingSpinner.show();
                                } else {
                                    LogManager.Remote.send("savedSitters", "eventDescription", "sitter profile page - save sitter view list button tapped with api call finished");
                                    profilePresenter.navigateToSavedSittersListPage(this);
                                }
                            });
                        }
                        snackbar.show();
                    }, this::handleError));
        }
    }

    @VisibleForTesting
    protected void requestSaveFavorite(int endStateImage) {
        // Disabled so a second tap cannot start a second request while this one runs.
        heartImage.setClickable(false);

        heartImage.setImageDrawable(ContextCompat.getDrawable(this, endStateImage));

        // On success the presenter's state is toggled before doFinally runs. doFinally then
        // redraws from isFavorite, re-enables the heart, dismisses a waiting spinner and performs
        // any deferred navigation. Example: not a favorite, tap, filled heart, success toggles to
        // favorite, and doFinally keeps it filled.
        compositeDisposable.add(profilePresenter.saveFavoriteSitter()
                .observeOn(roverSchedulers.mainThread())
                .doFinally(() -> {
                    heartImage.setClickable(true);

                    heartImage.setImageDrawable(ContextCompat.getDrawable(this, profilePresenter.isFavorite()
                            ? R.drawable.ic_favorite
                            : R.drawable.ic_favorite_empty));

                    if (loadingSpinner != null) {
                        loadingSpinner.dismiss();
                        loadingSpinner = null;
                        LogManager.Remote.send("savedSitters", "eventDescription", "sitter profile page - sitter profile dismiss loading dialog");
                    }

                    if (goToFavoriteList) {
                        goToFavoriteList = false;
                        profilePresenter.navigateToSavedSittersListPage(this);
                    }
                })
                .subscribe(() -> {
                    LogManager.Remote.send("savedSitters", "eventDescription", "sitter profile page - save sitter put succeeded");
                    profilePresenter.toggleFavorite();
                }, failure -> {
                    // isFavorite is unchanged on failure, so the image drawn from it is the state
                    // before the tap.
                    heartImage.setClickable(true);
                    LogManager.Remote.send("savedSitters", "eventDescription", "sitter profile page - save sitter put failed");
                    // since it failed, show the previous state
                    int toggledImage = profilePresenter.isFavorite()
                            ? R.drawable.ic_favorite
                            : R.drawable.ic_favorite_empty;
                    heartImage.setImageDrawable(ContextCompat.getDrawable(this, toggledImage));
                    profilePresenter.triggerSnackbar(this, false);
                    handleError(failure);
                }));
    }

    private void addShareButton(boolean isAbleToShow) {
        // Clears the whole menu, so this must run before addMenuButtons adds its items. A call
        // with false still clears it.
        viewHolder.toolbar.getMenu().clear();
        if (isAbleToShow) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_share);

            // If the drawable cannot be loaded, no share item is added. The icon is tinted white
            // before use.
            if (drawable != null) {
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.white));

                viewHolder.toolbar.getMenu().add(R.string.share_profile)
                        .setIcon(drawable)
                        .setOnMenuItemClickListener(i -> {
                            profilePresenter.shareProfile()
                                    .observeOn(roverSchedulers.mainThread())
                                    .subscribe();
                            return true;
                        })
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
    }

    // endregion

    // region View bindings

    public static class ViewHolder {
        @Bind(R.id.toolbar) Toolbar toolbar;
        @Bind(R.id.profile_image) ImageView profileImage;
        @Bind(R.id.image_shade) View imageShade;
        @Nullable @Bind(R.id.spacer) View spacer;
        @Bind(R.id.profile_icon) ImageView profileIcon;
        @Bind(R.id.name) TextView name;
        @Nullable @Bind(R.id.location) TextView location;
        @Nullable @Bind(R.id.stars) TextView stars;
        @Nullable @Bind(R.id.review_count) TextView reviewCount;
        @Nullable @Bind(R.id.review_slug) TextView reviewSlug;
        @Nullable @Bind(R.id.pager) ViewPager pager;
        @Nullable @Bind(R.id.tabs) TabLayout tabs;
        @Nullable @Bind(R.id.collapse_toolbar) CollapsingToolbarLayout collapsingToolbarLayout;
        @Nullable @Bind(R.id.info_view) FrameLayout infoView;

        /**
         * A null geoLocation hides the location text.
         */
        @Inject @Nullable @Named("provider") Location geoLocation;
        @Inject Optional<PersonSummary> person;
        @Inject InfoTabView infoTabView;
        @Inject SitterPagerAdapter sitterPagerAdapter;
        @Inject ProfileVariant variant;

        /**
         * Set only for the user's own profile. ProfileActivity removes it in setContent and
         * onDestroy.
         */
        public ThreadSafeObserver observer;
        boolean isSelf;

        /**
         * Sends one analytics event per selected tab, with the tab title lower-cased in the
         * default locale and the person's url when a person is present.
         */
        private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                AnalyticEvent event = new AnalyticEvent(AnalyticEvent.Type.SearchSitterNameInfoDetailClick);
                CharSequence title = sitterPagerAdapter.getPageTitle(i);
                if (title != null) {
                    event.putExtra("sitterNameType", title.toString().toLowerCase(Locale.getDefault()));
                }
                if (person.isPresent()) {
                    event.putExtra("providerUrl", person.get().url);
                }
                event.send();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };

        @Inject public ViewHolder() {
        }

        /**
         * Dagger calls injected methods after construction and field injection. For the user's own
         * profile it registers an observer that rebuilds the whole activity whenever self data
         * changes.
         */
        @Inject public void initializeSelf(final ProfileActivity activity, RoverData data, Optional<PersonSummary> person) {
            isSelf = person.isPresent() && person.get() instanceof Self;
            if (isSelf) {
                observer = new ThreadSafeObserver() {
                    @Override
                    public void onUpdate(RoverObservable observable) {
                        activity.createFromScratch();
                    }
                };

                data.addSelfObserver(observer);
            }
        }

        void attachToViews(final ProfileActivity activity) {
            // Without a person nothing is bound, and every view field stays unset.
            if (!person.isPresent()) return;
            ButterKnife.bind(this, activity);

            RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
            toolbar.setNavigationOnClickListener(view -> activity.navigateUp(null));
            toolbar.setTitle(person.get().short_name);

            if (collapsingToolbarLayout != null) {
                collapsingToolbarLayout.setTitleEnabled(false);
            }

            // Glide loads are skipped once the activity is destroyed.
            if (!activity.isDestroyed()) {
                Glide.with(activity)
                    .asBitmap()
                    .load(UrlHelper.fixUriString(person.get().getProfileOrFallbackPhoto().getIcon()))
                    .into(new RoundedAvatarTarget(profileIcon));
            }

            // A cover photo wins. Otherwise the first image is used, and with neither the header
            // image and shade hide while the spacer shows.
            ImageInfo heroImageInfo = null;
            if (person.get().provider_profile != null && person.get().provider_profile.cover_photo != null) {
                heroImageInfo = person.get().provider_profile.cover_photo;
            } else if (person.get().images.size() > 0) {
                heroImageInfo = person.get().images.get(0);
            }

            if (heroImageInfo != null) {
                profileImage.setVisibility(View.VISIBLE);
                imageShade.setVisibility(View.VISIBLE);

                if (spacer != null) {
                    spacer.setVisibility(View.GONE);
                }

                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(UrlHelper.fixUriString(heroImageInfo.getFullSize()))
                            .into(profileImage);
                }
            } else {
                profileImage.setVisibility(View.GONE);
                imageShade.setVisibility(View.GONE);
                if (spacer != null) {
                    spacer.setVisibility(View.VISIBLE);
                }
            }

            // The gallery is the real profile photo, skipped when it is a fallback, joined with
            // the remote images. With a fallback photo and no images its size is 0, so the header
            // gets no click listener.
            FastStartRemoteImageSource remoteImageSource = new FastStartRemoteImageSource(
                    person.get().urls.images,
                    person.get().images
            );

            List<ImageInfo> profilePhoto = new ArrayList<>();
            if (!person.get().getProfileOrFallbackPhoto().is_fallback) {
                profilePhoto.add(person.get().getProfileOrFallbackPhoto());
            }

            ImageSource imageSource = new JoinedImageSource(new ImageListSource(profilePhoto), remoteImageSource);

            if (imageSource.size() > 0) {
                profileImage.setOnClickListener(view -> {
                    // The owner opens the gallery for REQUEST_PROFILE_REFRESH, with a share
                    // action, so returning reloads self. Other viewers open it without a result.
                    if (isSelf) {
                        ImageListActivity.startForResult(
                                activity,
                                REQUEST_PROFILE_REFRESH,
                                person.get().short_name,
                                imageSource,
                                0,
                                new ShareAction(activity, person.get().short_name));
                    } else {
                        ImageListActivity.startFrom(
                                activity,
                                person.get().short_name,
                                imageSource,
                                0
                        );
                    }
                });
            }

            name.setText(person.get().short_name);

            // reviewCount is used unchecked whenever stars exists, so any layout with stars must
            // also contain reviewCount.
            if (stars != null) {
                if (person.get().reviews_count > 0 && person.get().ratings_average != null) {
                    stars.setText(FontRover.star(person.get().ratings_average.floatValue()));
                    reviewCount.setText(activity.getString(R.string.space_with_review_count, person.get().reviews_count));
                } else {
                    stars.setVisibility(View.GONE);
                    reviewCount.setVisibility(View.GONE);
                }
            }

            if (location != null) {
                if (geoLocation != null) {
                    // The location description is shown with its post code removed.
                    location.setText(RoverTextUtils.cleanPostCodeFromLocation(geoLocation.getDescription().toString()));
                } else {
                    location.setVisibility(View.GONE);
                }
            }

            if (reviewSlug != null) {
                // Shows the title of the first service only.
                if (person.get().services.size() > 0) {
                    reviewSlug.setText(person.get().services.get(0).title);
                } else {
                    reviewSlug.setVisibility(View.GONE);
                }
            }

            // The page margin is the sum of the top and bottom card margins. The listener is
            // removed before it is added, so repeated binds report each selection once.
            if (pager != null && tabs != null) {
                pager.setAdapter(sitterPagerAdapter);
                tabs.setupWithViewPager(pager);
                pager.setPageMargin(
                        activity.getResources().getDimensionPixelSize(R.dimen.card_list_item_top_margin)
                                + activity.getResources().getDimensionPixelSize(R.dimen.card_list_item_bottom_margin));
                pager.removeOnPageChangeListener(pageChangeListener);
                pager.addOnPageChangeListener(pageChangeListener);

                // With only the info tab (count 1) the tab strip is hidden.
                if (sitterPagerAdapter.getCount() < 2) {
                    tabs.setVisibility(View.GONE);
                }
            }

            if (infoView != null) {
                // Layouts that have an info_view container show the info tab directly inside it.
                infoView.addView(infoTabView);
            }
        }

        public void showReviewsTab() {
            if (pager != null) {
                // Index 1 is the reviews tab only when the variant shows reviews; otherwise it is
                // services. With a single tab, ViewPager clamps the index to 0.
                pager.setCurrentItem(1);
            }
        }
    }

    // endregion

    public static class SitterPagerAdapter extends PagerAdapter {
        /**
         * Lazy, so tab views are created only when ensureInit first runs.
         */
        @Inject Lazy<InfoTabView> info;
        @Inject Lazy<ServicesTabView> services;
        @Inject Lazy<ReviewsTabView> reviews;
        @Inject ProfileVariant variant;

        /**
         * Null until first use. After that it is built once and never rebuilt.
         */
        private List<ProfileTabView> views;

        @Inject public SitterPagerAdapter() {
        }

        private void ensureInit() {
            // The list order fixes tab positions. Example: reviews and services both shown gives
            // [info, reviews, services], count 3; neither shown gives [info], count 1.
            if (views != null){
                return;
            }

            views = Lists.newArrayList();

            views.add(info.get());

            if (variant.showReviews()) {
                views.add(reviews.get());
            }

            if (variant.showServicesTab()) {
                views.add(services.get());
            }
        }

        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. The cached views list keeps it so instantiateItem can add it
            // again.
            container.removeView((View) object);
        }

        @Override public int getCount() {
            ensureInit();
            return views.size();
        }

        @Override public CharSequence getPageTitle(int position) {
            ensureInit();
            return views.get(position).getTitle();
        }

        /**
         * Each tab's view is its own key, so isViewFromObject can match by identity.
         */
        @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ensureInit();
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
