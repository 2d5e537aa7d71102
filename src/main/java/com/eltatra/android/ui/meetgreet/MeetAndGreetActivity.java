/*
 * Provides an edit screen for a meet-and-greet's date, time and place, prefilled from intent
 * extras and saved back through the API client. The static factory packs the existing values and
 * the target URLs into extras. onCreate turns the extras into a MeetAndGreetForm, which wires the
 * bound widgets and holds the date spinner and chosen Location. The toolbar's save item validates
 * the form, posts the schedule and place, optionally refetches the conversation, stores it and
 * closes the screen.
 */
package com.eltatra.android.ui.meetgreet;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.libraries.places.api.model.Place;
import com.eltatra.android.R;
import com.eltatra.android.RoverActivity;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.location.LocationAutoCompleteFilter;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.forms.widgets.AutoCompleteAdapter;
import com.eltatra.android.ui.forms.widgets.DateSelectionSpinner;
import com.eltatra.android.ui.forms.widgets.TimeSpinner;
import com.eltatra.android.utils.MapsHelper;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.date.DisplayFormat;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.dates.LongDate;
import com.eltatra.api.dates.ShortDate;
import com.eltatra.api.location.Location;
import com.eltatra.api.models.Conversation;
import com.eltatra.api.models.MeetAndGreet;

import java.util.ArrayList;

import javax.inject.Inject;

public class MeetAndGreetActivity extends RoverActivity {

	/**
	 * Extra keys shared by intentFromMeetAndGreet and the code that reads the extras back.
	 * Changing a value breaks prefilling for intents built with the old key.
	 */
	public static final String EXTRA_LATITUDE = "latitude";
	public static final String EXTRA_LONGITUDE = "longitude";
	public static final String EXTRA_LOCATION = "location";
	public static final String EXTRA_SCHEDULED_FOR = "time";
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_CONVERSATION_URL = "conversation_url";


	@Bind(R.id.toolbar) Toolbar toolbar;
	@Bind(R.id.date_icon) ImageView dateIcon;
	@Bind(R.id.date_edit_text) TextView dateText;
	@Bind(R.id.date_validation) View dateValidation;

	@Bind(R.id.time_icon) ImageView timeIcon;
	@Bind(R.id.time_spinner) TimeSpinner timeSpinner;
	@Bind(R.id.time_validation) View timeValidation;

	@Bind(R.id.locationIcon) ImageView locationIcon;
	@Bind(R.id.autocomplete) AutoCompleteTextView autoCompleteTextView;
	@Bind(R.id.clear_text) View locationClear;
	@Bind(R.id.location_image) ImageView location;
	@Bind(R.id.location_holder) ViewGroup locationHolder;
	@Bind(R.id.location_validation) View locationValidation;

	@Inject Client client;
	@Inject LocationAutoCompleteFilter locationFilter;
	@Inject RoverData data;


	/**
	 * Built in onCreate only when the intent has extras. The save handler reads it on each click.
	 */
	MeetAndGreetForm selectedData;

	/**
	 * Location and time extras are added only for a non-null meetAndGreet. The url extra is always
	 * added, so an intent from here always carries an extras bundle and onCreate builds the form
	 * even when there was nothing to prefill.
	 */
	public static Intent intentFromMeetAndGreet(Context context, @Nullable MeetAndGreet meetAndGreet, @NonNull String url, @Nullable String conversationUrl) {
		Intent intent = new Intent(context, MeetAndGreetActivity.class);
		if (meetAndGreet != null) {
			intent.putExtra(EXTRA_LATITUDE, meetAndGreet.latitude);
			intent.putExtra(EXTRA_LONGITUDE, meetAndGreet.longitude);
			intent.putExtra(EXTRA_LOCATION, meetAndGreet.location);
			intent.putExtra(EXTRA_SCHEDULED_FOR, meetAndGreet.scheduled_for);
		}
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_CONVERSATION_URL, conversationUrl);
		return intent;
	}

	String getConversationUrl() {
		return getIntent().getStringExtra(EXTRA_CONVERSATION_URL);
	}

	String getUrl() {
		return getIntent().getStringExtra(EXTRA_URL);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meet_and_greet);
		// Injection and view binding must both finish before the form is built below, because
		// MeetAndGreetForm's constructor uses the bound views and the injected locationFilter.
		RoverApplication.component(this).inject(this);
		ButterKnife.bind(this);
		setupToolbar();
		dateIcon.setImageBitmap(FontRover.icon(this, 24, Icons.CALENDAR, getResources().getColor(R.color.text_tertiary)));
		timeIcon.setImageBitmap(FontRover.icon(this, 24, Icons.ACCESS_TIME, getResources().getColor(R.color.text_tertiary)));
		locationIcon.setImageBitmap(FontRover.icon(this, 24, Icons.LOCATION_CITY, getResources().getColor(R.color.text_tertiary)));
		if (getIntent() != null && getIntent().getExtras() != null) {
			selectedData = new MeetAndGreetForm(new MeetAndGreetDataImpl(getIntent().getExtras()));
		} else {
			// Without extras the screen closes and selectedData stays unset.
			finish();
		}
	}

	@Override
	protected void updateAnalyticsValues() {
		this.screenName = "meet-and-greet";
		this.pageCategory = "inbox";
	}

	private void setupToolbar() {
		RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
		toolbar.setTitle(R.string.edit_details);
		toolbar.setNavigationOnClickListener(v -> finish());
		MenuItem item = toolbar.getMenu().add(R.string.save);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		item.setIcon(FontRover.menuIcon(this, Icons.CHECK));
		// Returning true consumes the click whether or not anything is sent. An invalid form only
		// shows its validation markers.
		item.setOnMenuItemClickListener(menuItem -> {
			if (!selectedData.validate()) {
				return true;
			}

			// The post and the optional conversation fetch are chained, so the resulting task
			// fails if either request fails. The fetch step runs on the background executor.
			Task<Conversation> task = client.startPostMeetAndGreet(apiKey.get(),
					getUrl(),
					selectedData.getScheduledFor(), selectedData.getLocation().getName(),
					selectedData.getLocation().latitude, selectedData.getLocation().longitude, "")
					.onSuccessTask(conversationTask -> {
						String conversationUrl =  getConversationUrl();
								// With no conversation URL the chain still succeeds, with a null
								// result, so the next step still stores nothing and finishes.
								if (conversationUrl != null) {
									return client.startGetConversation(apiKey.get(), conversationUrl);
								} else {
									return Task.forResult(null);
								}
							},
							RoverExecutors.BACKGROUND_EXECUTOR());

			// Runs on the UI thread because it finishes the activity. A null conversation, from
			// the branch above, is skipped rather than stored.
			task.onSuccess(conversationTask -> {
				Conversation conversation = conversationTask.getResult();
				if (conversation != null) {
					data.storeConversation(conversation);
				}
				finish();
				return null;
			}, RoverExecutors.UI_THREAD_EXECUTOR());
			// Both helpers receive the chained task, not just the post, so they cover both
			// requests.
			AsyncTaskWithDialog.fromTask(MeetAndGreetActivity.this, task);
			ClientHelper.commonErrorResponse(MeetAndGreetActivity.this, task);
			return true;
		});
	}

	public static void startFromMeetAndGreet(Context context, @Nullable MeetAndGreet meetAndGreet, @NonNull String url, @Nullable String conversationUrl) {
		context.startActivity(intentFromMeetAndGreet(context, meetAndGreet, url, conversationUrl));
	}

	private void updateDate(ShortDate date) {
		dateText.setText(uiDates.format(date, DisplayFormat.DateShort));
	}

	/**
	 * A null location hides the preview. Otherwise the image is cleared first so an old map is not
	 * shown while the new one loads. A 350 by 350 static map with a marker is requested and
	 * cropped to fill the attachment height.
	 */
	protected void didUpdateLocation(Location selectedLocation) {
		if (selectedLocation == null) {
			locationHolder.setVisibility(View.GONE);
		} else {

			location.setImageBitmap(null);
			String url = MapsHelper.getMapImageUrlWithMarker(this,
					selectedLocation.latitude, selectedLocation.longitude,
					350, 350, "android_meet-and-greet");
			location.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.attachment_height)));
			location.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Glide is not started for a destroyed activity. This callback can arrive late, from
			// an asynchronous place lookup.
			if (!isDestroyed()) {
				Glide.with(this).load(UrlHelper.fixUriString(url)).into(location);
			}
			locationHolder.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Holds the editable state: the date comes from dateSpinner, the time from the bound
	 * timeSpinner, and the place from selectedLocation. hasCompleteText records whether a list
	 * item was picked since the dropdown last closed.
	 */
	class MeetAndGreetForm implements MeetAndGreetData {

		final DateSelectionSpinner dateSpinner;
		Location selectedLocation;

		private boolean hasCompleteText = false;

		MeetAndGreetForm(final MeetAndGreetData originalData) {
			// A null originalData, or one without a time, leaves now null. The date then stays
			// empty and the time falls back to the defaults below.
			LongDate now = null;
			if (originalData != null) {
				now = originalData.getScheduledFor();
			}

			dateSpinner = new DateSelectionSpinner(dateIcon.getContext());
			if (now != null) {
				ShortDate date = now.toShortDate();
				updateDate(date);
				ArrayList<ShortDate> dates = new ArrayList<>(1);
				dates.add(date);
				dateSpinner.setPreSelectedDates(dates);
			}
			// An empty selection clears the date through updateDate(null). The marker is then
			// driven by the resulting text, so it shows exactly when the date field is blank.
			dateSpinner.setOnDatesChangedListener(dates -> {
				updateDate(dates.size() > 0 ? dates.get(0) : null);
				if (TextUtils.isEmpty(dateText.getText())) {
					dateValidation.setVisibility(View.VISIBLE);
				} else {
					dateValidation.setVisibility(View.GONE);
				}
			});
			dateText.setOnClickListener(v -> dateSpinner.performClick());

			// Without a prior time the spinner starts at 12:00. Otherwise it starts at the stored
			// time's local hour and minute.
			timeSpinner.setTime(now == null ? 12 : now.getLocalHour(), now == null ? 0 : now.getLocalMinute());

			setLocation(originalData != null ? originalData.getLocation() : null);

			// Captures the starting location for onNothingSelected. Because setLocation may set
			// selectedLocation later, asynchronously, this can still be null when a place id has
			// to be resolved.
			Location defaultLocation = selectedLocation;
			autoCompleteTextView.setFocusableInTouchMode(true);
			autoCompleteTextView.setHint(getString(R.string.search_locations));
			autoCompleteTextView.setText(defaultLocation != null ? defaultLocation.getDescription() : null);
			autoCompleteTextView.setAdapter(new AutoCompleteAdapter<>(MeetAndGreetActivity.this, locationFilter));
			locationClear.setOnClickListener(v -> {
				autoCompleteTextView.setText("");
				setLocation(null);
			});

			// Setting the flag first stops the dismiss listener from replacing this pick with the
			// first suggestion.
			autoCompleteTextView.setOnItemClickListener((parent, view, position, id) -> {
				hasCompleteText = true;
				setLocation((Location) parent.getItemAtPosition(position));
			});


			autoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position,
						long id) {
					hasCompleteText = true;
					locationValidation.setVisibility(View.GONE);
					setLocation((Location) parent.getItemAtPosition(position));
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					hasCompleteText = true;
					locationValidation.setVisibility(View.GONE);
					setLocation(defaultLocation);
				}
			});

			addAutoComplete(autoCompleteTextView);
		}

		// When the dropdown closes without a picked suggestion, take the first one.
		@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
		private void addAutoComplete(final AutoCompleteTextView autoComplete) {
			// When the dropdown closes without a pick and at least two characters are typed, the
			// first suggestion is applied. For example, "ab" with three suggestions takes item 0,
			// while "a" changes nothing.
			autoComplete.setOnDismissListener(() -> {

				if (autoComplete.getText().length() > 1 && !hasCompleteText) {
					if (autoComplete.getAdapter().getCount() > 0) {
						Location suggestion = (Location) autoComplete.getAdapter().getItem(0);
						if (suggestion != null) {
							setLocation(suggestion);
							// The adapter is detached while the text is replaced, so the new text
							// does not start another filter pass. A fresh adapter is attached
							// afterwards.
							autoComplete.setAdapter(null);
							autoComplete.setText(suggestion.toString());
							autoComplete.setAdapter(new AutoCompleteAdapter<>(MeetAndGreetActivity.this,
									locationFilter));
						}
					}
				}
				// Reset on every dismiss, so the next dropdown session starts without a pick.
				hasCompleteText = false;
			});
		}

		@Override
		public Location getLocation() {
			return selectedLocation;
		}

		@Override
		public LongDate getScheduledFor() {
			// Combines the spinner date with the time spinner's hour and minute. If no date is
			// selected, today is used, so this never returns null.
			if (dateSpinner.getSelectedDate() != null) {
				return LongDate.fromShortDate(dateSpinner.getSelectedDate(), timeSpinner.getHour(), timeSpinner.getMinute());
			} else {
				return LongDate.fromShortDate(ShortDate.today(), timeSpinner.getHour(), timeSpinner.getMinute());
			}
		}

		/**
		 * A location with a place id is resolved asynchronously, and selectedLocation changes only
		 * when that lookup succeeds. On failure a toast is shown and the previous location stays.
		 * Locations without a place id, and null, apply at once.
		 */
		void setLocation(Location selectedLocation) {
			String googlePlacesId = selectedLocation != null ? selectedLocation.associatedPlaceId : null;
			if (selectedLocation != null && googlePlacesId != null) {
				locationFilter.getPlaceDetails(googlePlacesId, new LocationAutoCompleteFilter.OnPlaceDetail() {
					@Override
					public void onDetailFailed() {
						Toast.makeText(MeetAndGreetActivity.this, getText(R.string.error_generic), Toast
								.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onDetailSuccess(@NonNull Place details) {
						// Coordinates are written into the passed Location object itself. Without
						// a LatLng the location is kept with the coordinates it already had.
						if (details.getLatLng() != null) {
							selectedLocation.latitude = details.getLatLng().latitude;
							selectedLocation.longitude = details.getLatLng().longitude;
						}
						MeetAndGreetForm.this.selectedLocation = selectedLocation;
						didUpdateLocation(MeetAndGreetForm.this.selectedLocation);
					}
				});
			} else {

				this.selectedLocation = selectedLocation;
				didUpdateLocation(this.selectedLocation);
			}
		}

		@Override
		public boolean validate() {
			boolean valid = true;
			if (TextUtils.isEmpty(dateText.getText())) {
				dateValidation.setVisibility(View.VISIBLE);
				valid = false;
			} else {
				dateValidation.setVisibility(View.GONE);
			}
			if (TextUtils.isEmpty(timeSpinner.getText())) {
				timeValidation.setVisibility(View.VISIBLE);
				valid = false;
			} else {
				timeValidation.setVisibility(View.GONE);
			}
			if (selectedLocation == null) {
				locationValidation.setVisibility(View.VISIBLE);
				valid = false;
			} else {
				locationValidation.setVisibility(View.GONE);
			}
			return valid;
		}
	}

	/**
	 * Read side of the form: a Location, a scheduled time, and a validity check. MeetAndGreetForm
	 * implements it for the screen's current state, and the constructor reads it from the original
	 * data.
	 */
	public interface MeetAndGreetData {
		Location getLocation();

		LongDate getScheduledFor();

		boolean validate();
	}
}
