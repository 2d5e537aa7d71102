/*
 * Edits an existing pet or creates a new one. The form views are filled from `petDataModel.pet`,
 * and text watchers, spinner callbacks and the breed dialog write each change straight back into
 * that model. `onCreate` first decides whether the screen is adding a pet, then `createRootView`
 * inflates and binds the layout and runs the setup steps in a fixed order: pet type first, then
 * the breed load, then the other fields. Saving checks the form with `valid` and sends the whole
 * model through the presenter. On success it returns the stored pet to the caller with
 * `RESULT_OK`. Photos go through the presenter's `addPhoto` and an image gallery, and the
 * gallery's result can delete remote images and reload the pet through `module`.
 */
package com.eltatra.android.ui.pet.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import bolts.Task;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.eltatra.android.AndroidFWHelper;
import com.eltatra.android.Constants;
import com.eltatra.android.R;
import com.eltatra.android.RoverData;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.images.ImageHelper;
import com.eltatra.android.injection.BaseRoverActivity;
import com.eltatra.android.tracking.AnalyticEvent;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.ui.FontRover;
import com.eltatra.android.ui.Icons;
import com.eltatra.android.ui.app.RoverFragmentHelper;
import com.eltatra.android.ui.forms.widgets.ListSpinner;
import com.eltatra.android.ui.forms.widgets.RoverSpinnerBase;
import com.eltatra.android.ui.images.DeleteAction;
import com.eltatra.android.ui.images.ImageListActivity;
import com.eltatra.android.ui.images.PendingAndRemoteImageSource;
import com.eltatra.android.ui.pet.PetHelper;
import com.eltatra.android.ui.views.CatAnnouncementFactory;
import com.eltatra.android.ui.views.RPetTypeToggleBar;
import com.eltatra.android.utils.RoverTextUtils;
import com.eltatra.android.utils.UrlHelper;
import com.eltatra.android.utils.rx.RoverSchedulers;
import com.eltatra.api.LogManager;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.Breed;
import com.eltatra.api.models.CountryConfiguration;
import com.eltatra.api.models.Gender;
import com.eltatra.api.models.ImageInfo;
import com.eltatra.api.models.ObjectWithDescription;
import com.eltatra.api.models.Pet;
import com.eltatra.api.models.PetDataModel;
import com.eltatra.api.models.PetType;
import com.eltatra.api.models.WeightUnit;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.base.BaseDateTime;
import org.joda.time.chrono.ISOChronology;

public class PetEditorActivity extends BaseRoverActivity {

	public static final String TAG = "PetEditorFragment";

	public interface Callback {
		void accept(Pet pet);
	}

	/**
	 * Set from the pet when the toggle bar is set up and changed by each toggle. It picks which
	 * breed catalogue `startBreedsTask` loads, and `valid` requires a breed only when it is `DOG`.
	 */
	private PetType currentPetType;
	@Bind(R.id.action_bar)
	Toolbar toolbar;
	@Bind(R.id.pet_image)
	ImageView petImage;
	@Bind(R.id.image_layout)
	ViewGroup imageLayout;
	@Bind(R.id.upload_button)
	Button uploadButton;
	@Bind(R.id.pet_name_input_layout)
	TextInputLayout petNameLayout;
	@Bind(R.id.pet_name_input)
	TextInputEditText petName;
	@Bind(R.id.pet_years_input_layout)
	TextInputLayout petYearsLayout;
	@Bind(R.id.pet_years_input)
	TextInputEditText petAgeYears;
	@Bind(R.id.pet_months_input_layout)
	TextInputLayout petMonthsLayout;
	@Bind(R.id.pet_months_input)
	TextInputEditText petAgeMonths;
	@Bind(R.id.pet_weight_input_layout)
	TextInputLayout petWeightLayout;
	@Bind(R.id.pet_weight_input)
	TextInputEditText petWeight;
	@Bind(R.id.pet_gender_selector)
	ListSpinner<Gender> petSex;
	@Bind(R.id.breed_required_text)
	View breedRequiredText;
	@Bind(R.id.breeds_layout)
	ViewGroup breedsLayout;
	@Bind(R.id.breeds_input)
	TextView breedsInput;
	@Bind(R.id.pet_description_input)
	EditText petDescription;
	@Bind(R.id.pet_care_instructions_input)
	EditText petCareInstructions;
	@Bind(R.id.pet_vet_info_input)
	EditText petVetInfo;
	@Bind(R.id.pet_microchip_selector)
	ListSpinner<ObjectWithDescription> petMicrochip;
	@Bind(R.id.pet_spay_neuter_selector)
	ListSpinner<ObjectWithDescription> petSpayedNeutered;
	@Bind(R.id.plays_children_selector)
	ListSpinner<ObjectWithDescription> playsChildren;
	@Bind(R.id.plays_dogs_selector)
	ListSpinner<ObjectWithDescription> playsDogs;
	@Bind(R.id.plays_cats_selector)
	ListSpinner<ObjectWithDescription> playsCats;
	@Bind(R.id.house_trained_selector)
	ListSpinner<ObjectWithDescription> houseTrained;
	@Inject
	protected RoverData roverData;
	@Inject
	protected RoverSchedulers roverSchedulers;
	@Inject
	Activity activity;
	@Inject
	CountryConfiguration country;
	@Inject
	PetEditorPresenter petEditorPresenter;
	@Inject
	CatAnnouncementFactory catAnnouncementFactory;

	private ViewGroup root;
	/**
	 * Read only from the `"newImagesUri"` entry of the saved state in `onCreate`. If present, that
	 * image replaces the upload button.
	 */
	private Uri newImageToUpload;
	/**
	 * Set to true once `module.pet` has an actual default image. Nothing in this class sets it
	 * back to false.
	 */
	private boolean petImageExists = false;
	/**
	 * True only when the launching intent has extras but its `"pet"` extra is null. It is passed
	 * to `createOrUpdatePet` and disables editing of existing images.
	 */
	private boolean isAdding = false;
	/**
	 * Cleared and refilled each time `startBreedsTask` succeeds. The breed dialog is given this
	 * same list object.
	 */
	private List<Breed> fullBreedsList = new ArrayList<>();
	/**
	 * The list handed to the breed dialog. updateBreedView either replaces it with the chosen list
	 * or with a new empty list.
	 */
	@NonNull
	@VisibleForTesting
	List<Breed> currentSelectedBreeds = new ArrayList<>();

	/**
	 * Breed-required visibility kept for the other pet type; swapped with the
	 * current visibility whenever the pet type toggle bar changes
	 */
	private int previousBreedRequiredVisibility = View.GONE;

	/**
	 * Breeds kept for the other pet type, null at first. Each toggle swaps it with
	 * `pet.breeds_detail`, so switching dog to cat and back restores the dog's breeds, while the
	 * first switch leaves the new type with null breeds.
	 */
	private List<Breed> previousBreeds;

	/**
	 * Created in `createRootView` before any setup step. It supplies the loaded pet, the title,
	 * the breed catalogue, pet reloads, and the client and key used for image deletes.
	 */
	PetEditorActivityModule module;

	@Inject
	PetDataModel petDataModel;

	/**
	 * Uses request code REQUEST_EDIT_PET. A null pet still puts a "pet" extra, and isPetAdding then treats the
	 * screen as adding a new pet.
	 */
	public static void start(Activity parent, Pet pet) {
		// The caller gets `RESULT_OK` with the saved pet from `dismissActivity`. The toolbar's
		// back action calls `finish` without setting a result, which reaches the caller as
		// `RESULT_CANCELED`.
		parent.startActivityForResult(new Intent(parent, PetEditorActivity.class)
			.putExtra("pet", pet), Constants.REQUEST_EDIT_PET);
	}

	@Override
	protected void updateAnalyticsValues() {
		setScreenName("pet-edit");
		setPageCategory("other");
	}

	private void addListeners() {
		// Existing images can be edited only when an existing pet is being edited and the model
		// has no fallback image. Otherwise the presenter is told to offer only adding a photo.
		imageLayout.setOnClickListener(v -> {
			final boolean allowEdit =  !isAdding && !petDataModel.hasFallbackImage();
			// The subscription joins the activity's composite, so `onDestroy` clears it. Results
			// are observed on the main thread because they touch views.
			getCompositeDisposable().add(petEditorPresenter.addPhoto(allowEdit, getResources())
				.observeOn(roverSchedulers.mainThread())
				.subscribe(result -> {
					// The presenter's answer is a string. `"NO_ACTION"` does nothing,
					// `"EDIT_IMAGES"` opens the gallery, and any other value is treated as the URI
					// of a new image to upload.
					if (result.equals("NO_ACTION")) {
						return;
					} else if (result.equals("EDIT_IMAGES")) {
						launchImageGallery();
					} else {
						// set image as things to upload
						uploadButton.setVisibility(View.GONE);
						petImage.setVisibility(View.VISIBLE);
						// Storing the URI in the model makes `save` upload it and makes
						// `launchImageGallery` list it as a pending image.
						petDataModel.setUriImage(result);
						Glide.with(PetEditorActivity.this)
							.load(result)
							.into(petImage);
					}
				}, throwable -> {
					// Failures are only logged, and the form is left as it was.
					LogManager.d("PetEditorActivity", "Error adding photo", throwable);
				}));
		});
	}

	private void dismissActivity(Pet pet) {
		// The result intent carries the pet's url as its data and the pet itself as the `"pet"`
		// extra.
		setResult(RESULT_OK, new Intent(Intent.ACTION_EDIT, Uri.parse(pet.url)).putExtra("pet", pet));
		finish();
	}

	@Nullable
	private Boolean getBoolean(ObjectWithDescription objectWithDescription) {
		final Object description = objectWithDescription.getDescription();
		if (description.equals(getString(R.string.yes))) {
			return true;
		} else if (description.equals(getString(R.string.no))) {
			return false;
		}
		return null;
	}

	/**
	 * Index into the option array built in `setupDetailCardViews`: null gives 0 (unspecified),
	 * true gives 1 (yes), false gives 2 (no).
	 */
	private int getIndex(Boolean aBoolean) {
		if (aBoolean == null) {
			return 0;
		}
		return aBoolean ? 1 : 2;
	}

	/**
	 * Null or empty text gives 0, and any parse failure is caught and also gives 0. For example,
	 * `"12"` gives 12, and `"abc"` or a number too large for an int gives 0.
	 */
	private int getIntValue(TextInputEditText number) {
		try {
			if (number.getText() != null && !number.getText().toString().isEmpty()) {
				return Integer.parseInt(number.getText().toString());
			}
		} catch (Exception e) {
			return 0;
		}
		return 0;
	}

	/**
	 * Shows the pending local image, if any, together with the remote images of an existing pet.
	 * The outcome comes back to onActivityResult with request code REQUEST_IMAGES.
	 */
	private void launchImageGallery() {
		ArrayList<ImageInfo> images = new ArrayList<>();
		// The pending local image is listed first, so the gallery can show and delete it before it
		// is uploaded.
		if (petDataModel.getUriImage() != null) {
			images.add(new ImageInfo(petDataModel.getUriImage()));
		}

		String existingUrl = null;
		// A new pet has no `module.pet`, so the gallery gets a null url and shows only the local
		// image.
		if (module.pet != null) {
			existingUrl = module.pet.urls.images;
		}

		ImageListActivity.startForResult(
			this,
			Constants.REQUEST_IMAGES,
			"",
			new PendingAndRemoteImageSource(existingUrl, images),
			0,
			new DeleteAction());
	}

	/**
	 * `isAdding` decides whether the presenter creates or updates the pet. The composed dialog is
	 * shown while the request runs. On failure the activity stays open and shows the common error,
	 * using the generic network message as the fallback.
	 */
	private void save() {
		getCompositeDisposable().add(
				petEditorPresenter.createOrUpdatePet(petDataModel, isAdding)
						.observeOn(roverSchedulers.mainThread())
						.compose(AsyncTaskWithDialog.fromSingle(this))
						.subscribe(pet -> {
							new AnalyticEvent(AnalyticEvent.Type.AddPetSubmit).send();
							petEditorPresenter.onPetUpdated(pet, true);
							dismissActivity(pet);
						}, throwable -> {
							new AnalyticEvent(AnalyticEvent.Type.AddPetSubmit).sendAsFailed();
							ClientHelper.commonErrorResponse(this, throwable, getString(R.string.unexpected_network_error));
							LogManager.d("PetEditorActivity", "Error Creating or editing photo", throwable);
						}));
	}

	private void setupAgeViews() {
		final com.eltatra.api.dates.ShortDate birthDay = petDataModel.pet.birthday;

		if (birthDay != null) {
			// Uses the elapsed years and months since the birthday and drops the days. For
			// example, a birthday 2 years, 3 months and 10 days ago fills the fields with `"2"`
			// and `"3"`.
			Period period = getPeriodSinceDate(birthDay, PeriodType.yearMonthDay());
			petAgeYears.setText(String.valueOf(period.getYears()));
			petAgeMonths.setText(String.valueOf(period.getMonths()));
		}

		// Both watchers are added after the initial text is set, so filling the fields does not
		// rewrite the birthday.
		petAgeYears.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				int years = Integer.parseInt(charSequence.toString().equals("") ? "0" : charSequence.toString());
				int months = getIntValue(petAgeMonths);
				final com.eltatra.api.dates.ShortDate shortDate =
					com.eltatra.api.dates.ShortDate.getBirthDateFromAge(years, months);
				petDataModel.pet.birthday = shortDate;

				// Clears the required-field error that `valid` may have set on this field.
				petYearsLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});

		petAgeMonths.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				int years = getIntValue(petAgeYears);
				int months = Integer.parseInt(charSequence.toString().equals("") ? "0" : charSequence.toString());
				final com.eltatra.api.dates.ShortDate shortDate =
					com.eltatra.api.dates.ShortDate.getBirthDateFromAge(years, months);
				petDataModel.pet.birthday = shortDate;

				petMonthsLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
	}

	private void setupDetailCardViews() {
		// The order matters: index 0 is unspecified, 1 is yes and 2 is no, matching `getIndex`.
		// Each entry is a lambda that supplies its localized description, and all six spinners
		// share this one array.
		final ObjectWithDescription[] values = {
			() -> activity.getString(R.string.unspecified),
			() -> activity.getString(R.string.yes),
			() -> activity.getString(R.string.no)
		};

		// The spinner starts from the model's value, for example `implant` false gives index 2,
		// shown as no. Each later selection writes the tri-state back through `getBoolean`.
		petMicrochip.setSelected(values[getIndex(petDataModel.pet.implant)], values);
		petMicrochip.setOnSelectionChanged(value -> petDataModel.pet.implant = getBoolean(value));

		petSpayedNeutered.setSelected(values[getIndex(petDataModel.pet.spayed_neutered)], values);
		petSpayedNeutered.setOnSelectionChanged(value -> petDataModel.pet.spayed_neutered = getBoolean(value));

		playsChildren.setSelected(values[getIndex(petDataModel.pet.plays_children)], values);
		playsChildren.setOnSelectionChanged(value -> petDataModel.pet.plays_children = getBoolean(value));

		playsDogs.setSelected(values[getIndex(petDataModel.pet.plays_dogs)], values);
		playsDogs.setOnSelectionChanged(value -> petDataModel.pet.plays_dogs = getBoolean(value));

		playsCats.setSelected(values[getIndex(petDataModel.pet.plays_cats)], values);
		playsCats.setOnSelectionChanged(value -> petDataModel.pet.plays_cats = getBoolean(value));

		houseTrained.setSelected(values[getIndex(petDataModel.pet.house_trained)], values);
		houseTrained.setOnSelectionChanged(value -> petDataModel.pet.house_trained = getBoolean(value));
	}

	private void setupPetCare() {
		petCareInstructions.setText(petDataModel.pet.care_instructions);
		petCareInstructions.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The full text is copied on every change, so clearing the field stores an empty
				// string.
				petDataModel.pet.care_instructions = charSequence.toString();
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
	}

	private void setupPetDescription() {
		petDescription.setText(petDataModel.pet.description);
		petDescription.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				petDataModel.pet.description = charSequence.toString();
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
	}

	private void setupPetName() {
		petName.setText(petDataModel.pet.name);
		petName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Clears the required-field error that `valid` may have set on the name.
				petNameLayout.setErrorEnabled(false);
				petDataModel.pet.name = charSequence.toString();
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
	}

	private void setupPetSex() {
		// The spinner gets all genders with the model's gender selected. Its text is set
		// separately because the label comes from `getGenderDescription`.
		petSex.setSelected(petDataModel.pet.getGender(), Gender.values());
		petSex.setText(RoverTextUtils.getGenderDescription(this, petDataModel.pet.getGender()));
		petSex.setOnSelectionChanged(gender -> {
			petDataModel.pet.setGender(gender);
			petSex.setText(RoverTextUtils.getGenderDescription(this, gender));
		});

		petSex.setOnClickListener(view -> {
			// holds the dialog so the adapter can dismiss it after a choice
			@SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"}) final Dialog[] dialog = new Dialog[1];
			AlertDialog.Builder alertBuilder =
				new AlertDialog.Builder(PetEditorActivity.this);
			// The adapter lists `Gender.values()` in order, so a dialog position indexes that same
			// array in `onClick`.
			alertBuilder.setSingleChoiceItems(new RoverSpinnerBase.SingleChoiceWithIconsAdapter<Gender>(PetEditorActivity.this, Lists.newArrayList(Gender.values())) {
				@Override
				protected int getSelectedPosition() {
					return petSex.getSelectedIndex();
				}

				@Override
				protected void onClick(int position) {
					petSex.setSelected(Gender.values()[position]);
					dialog[0].dismiss();
				}

				@Override
				protected Object getIcon(Gender item) {
					return item.getIcon();
				}

				@Override
				protected CharSequence getText1(Gender gender) {
					return RoverTextUtils.getGenderDescription(PetEditorActivity.this, gender);
				}
			}, petSex.getSelectedIndex(), null);
			// `dialog[0]` is assigned before the dialog is shown, so it is already set by the time
			// any item can be clicked.
			dialog[0] = alertBuilder.create();
			dialog[0].show();
		});
	}

	/**
	 * Setup the cat and dog toggle switch view
	 *
	 */
	private void setupPetTypeToggleBar(View root) {
		RPetTypeToggleBar bar = (RPetTypeToggleBar) root.findViewById(R.id.dog_cat_toggle_bar);

		// With no pet in the model, the bar starts on `DOG`.
		if (petDataModel.pet != null) {
			currentPetType = petDataModel.pet.pet_type;
			bar.selectPetType(currentPetType);
		} else {
			currentPetType = PetType.DOG;
			bar.selectPetType(currentPetType);
		}

		// Each toggle updates the model's type, swaps the breeds and the breed-required visibility
		// with the values kept for the other type, redisplays the breeds and reloads the breed
		// catalogue for the new type.
		bar.addListener((toggleBar, isChecked) -> {
			// swap the breeds list
			currentPetType = bar.getSelectedPetType();
			petDataModel.pet.pet_type = currentPetType;
			final List<Breed> oldBreeds = previousBreeds;
			previousBreeds = petDataModel.pet.breeds_detail;
			petDataModel.pet.breeds_detail = oldBreeds;

			// For example, a dog form showing the required notice switches to cat and gets the
			// kept `GONE`, and switching back restores `VISIBLE`.
			final int oldVisibility = previousBreedRequiredVisibility;
			previousBreedRequiredVisibility = breedRequiredText.getVisibility();
			breedRequiredText.setVisibility(oldVisibility);

			updateBreedView(petDataModel.pet.breeds_detail);
			startBreedsTask();
		});
	}

	private void setupToolbar() {
		RoverFragmentHelper.setHomeType(toolbar, RoverFragmentHelper.HomeType.BACK);
		toolbar.setNavigationOnClickListener(v -> {
			// When a local image is pending, the activity's subscriptions are disposed before it
			// finishes.
			if (petDataModel.getUriImage() != null) {
				getCompositeDisposable().dispose();
			}
			finish();
		});
		toolbar.setTitle(module.getTitle());
		MenuItem save = toolbar.getMenu().add(R.string.save);
		save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		save.setIcon(FontRover.menuIcon(this, Icons.CHECK));
		save.setOnMenuItemClickListener(item -> {
			// The click is reported as handled either way. An invalid form stays open with its
			// errors shown.
			if (!valid()) {
				return true;
			}
			save();
			return true;
		});
	}

	private void setupVetInfo() {
		petVetInfo.setText(petDataModel.pet.veterinary_information);
		petVetInfo.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				petDataModel.pet.veterinary_information = charSequence.toString();
			}

			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
	}

	private void setupWeightViews() {
		// The stored weight is read in the country's unit. A value of 0 or less leaves the field
		// empty so the hint shows.
		int weight = petDataModel.pet.getWeight().get(country.getWeightUnit());
		if (weight > 0) {
			petWeight.setText(String.format("%s", Integer.toString(weight)));
		}

		int hint = country.getWeightUnit() == WeightUnit.KILOGRAMS ?
			R.string.form_weight_kg :
			R.string.form_weight_lbs;
		petWeightLayout.setHint(getString(hint));

		petWeight.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The typed number is stored as the raw weight, with empty text stored as 0. This
				// watcher does not store a unit.
				petDataModel.pet._weight = Integer.parseInt(charSequence.toString().equals("") ? "0" : charSequence.toString());
				petWeightLayout.setErrorEnabled(false);
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

	}

	private void startBreedsTask() {
		// The continuation runs only if loading the breeds succeeds, and it runs on the UI thread
		// because it touches views. `breedsLayout` is made visible only here.
		module.getBreeds(currentPetType).onSuccess(task -> {
			SortedSet<Breed> result = task.getResult();
			fullBreedsList.clear();
			fullBreedsList.addAll(result);
			// The click listener is installed again on every load. The dialog gets the current
			// selection and the refilled catalogue, and a confirmed choice goes to
			// `updateBreedView`.
			breedsInput.setOnClickListener(view -> {
				// make sure to hide the breeds required message when updating
				breedRequiredText.setVisibility(View.GONE);
				PetBreedSelectorDialog dialog = new PetBreedSelectorDialog(PetEditorActivity.this, currentSelectedBreeds, fullBreedsList);
				dialog.setOnSuccess(PetEditorActivity.this::updateBreedView);
				// When the dialog closes, the page view for this screen is sent again.
				dialog.setOnDismissListener(di -> AnalyticEvent.sendPageView(getScreenName(), getPageCategory()));
				dialog.show();
			});
			breedsLayout.setVisibility(View.VISIBLE);

			// show any breeds that are already selected
			if (petDataModel.pet != null) {
				updateBreedView(petDataModel.pet.breeds_detail);
			} else {
				// This branch is reached only when the model has no pet, and it falls back to the
				// breeds of `module.pet`, if any.
				List<Breed> breeds = module.pet != null ? module.pet.breeds_detail : null;
				updateBreedView(breeds);
			}

			return null;
		}, RoverExecutors.UI_THREAD_EXECUTOR());
	}

	private boolean valid() {
		// Every check runs even after one fails, so all missing fields show their errors at once.
		boolean result = true;

		if (Strings.isNullOrEmpty(petDataModel.pet.name)) {
			petNameLayout.setErrorEnabled(true);
			petNameLayout.setError(getString(R.string.required));
			result = false;
		}

		// The age fields are checked on their raw text, because the watchers store empty text in
		// the model as 0.
		if (Strings.isNullOrEmpty(petAgeYears.getText() != null ? petAgeYears.getText().toString() : "")) {
			petYearsLayout.setErrorEnabled(true);
			petYearsLayout.setError(getString(R.string.required));
			result = false;
		}

		if (Strings.isNullOrEmpty(petAgeMonths.getText() != null ? petAgeMonths.getText().toString() : "")) {
			petMonthsLayout.setErrorEnabled(true);
			petMonthsLayout.setError(getString(R.string.required));
			result = false;
		}

		if (Strings.isNullOrEmpty(petWeight.getText() != null ? petWeight.getText().toString() : "")) {
			petWeightLayout.setErrorEnabled(true);
			petWeightLayout.setError(getString(R.string.required));
			result = false;
		}

		// A missing breed shows up as `breedsInput` still holding the placeholder that
		// `updateBreedView` sets for an empty list. A breed is required only for dogs.
		if (getString(R.string.form_breeds).equals(breedsInput.getText().toString()) && PetType.DOG == currentPetType) {
			breedRequiredText.setVisibility(View.VISIBLE);
			result = false;
		}

		return result;
	}

	public void createRootView(LayoutInflater inflater, ViewGroup container) {
		// `module` must exist before the setup steps, which read its pet, title and breeds.
		module = new PetEditorActivityModule(this);
		try {
			root = (ViewGroup) new RoverFragmentHelper(null).addActionBar(inflater.inflate(R.layout.fragment_pet_edit,
				container, false));

			// Binding has to come before every setup step, because they all use the bound views.
			ButterKnife.bind(this, root);

			// The toggle bar sets `currentPetType`, which `startBreedsTask` needs, so it must run
			// first.
			setupPetTypeToggleBar(root);

			startBreedsTask();

			addListeners();

			updateImageView();

			setupPetName();

			setupAgeViews();

			setupWeightViews();

			setupPetSex();

			setupPetDescription();

			setupDetailCardViews();

			setupPetCare();

			setupVetInfo();

			setupToolbar();
		} catch (InflateException e) {
			// A null `root` makes `onCreate` skip `setContentView` while the activity finishes.
			root = null;
			Toast.makeText(this, R.string.error_generic, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	public Period getPeriodSinceDate(com.eltatra.api.dates.ShortDate date, PeriodType type) {
		// The current time is taken in UTC, and the period is computed with the ISO chronology.
		BaseDateTime curDate = DateTime.now(DateTimeZone.UTC);
		return new Period(date.getTime(), curDate.getMillis(), type, ISOChronology.getInstance());
	}

	/**
	 * `start` always puts a `"pet"` extra, so a null pet reads back as null and marks the screen
	 * as adding. Without extras, `isAdding` stays false.
	 */
	public void isPetAdding() {
		if (activity.getIntent() != null && activity.getIntent().getExtras() != null
			&& (Pet) activity.getIntent().getExtras().getSerializable("pet") == null) {
			isAdding = true;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// REQUEST_IMAGES is the gallery request started by launchImageGallery.
		if (requestCode == Constants.REQUEST_IMAGES && resultCode == RESULT_OK) {
			PendingAndRemoteImageSource result = (PendingAndRemoteImageSource) data
				.getSerializableExtra("source");
			// if this deleted the image the user just added, reflect it in the view
			if (petDataModel.getUriImage() != null
				&& result.isDeleted(new ImageInfo(petDataModel.getUriImage()))) {
				// clear the pending upload
				petDataModel.clearUploadString();
				updateImageView();
			}
			// Remote deletions are performed with the module's client and key. The pet is then
			// reloaded on the background executor, and the views are updated on the UI thread.
			if (result.hasRemoteDeletes()) {
				final Task<Void> reloadTask = result
					.doPendingDeletes(module.client, module.apiKey.get())
					.continueWithTask(reload -> {
					// A new pet has nothing to reload, so the chain continues with a null result.
					if (module.pet == null) {
						return Task.forResult(null);
					} else {
						return module.getPet(module.pet.url);
					}
				}, RoverExecutors.BACKGROUND_EXECUTOR())
					.onSuccess(task -> {
						// `module.pet` becomes the reloaded pet, or null for a new one.
						module.pet = task.getResult();
						// reload
						petEditorPresenter.onPetUpdated(module.pet, false);
						// reset back to what we expect
						toolbar.setNavigationOnClickListener(view -> {
							// After remote deletions, going back returns the reloaded pet with
							// `RESULT_OK`, so the caller sees the change even without saving.
							petEditorPresenter.onPetUpdated(module.pet, true);
							dismissActivity(module.pet);
						});

						updateImageView();

						return null;
					}, RoverExecutors.UI_THREAD_EXECUTOR());
				// The common error handler and the progress dialog are both attached to the same
				// reload task.
				ClientHelper.commonErrorResponse(this, reloadTask);
				AsyncTaskWithDialog.fromTask(this, reloadTask);
			}
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs before the form is built, so every later step sees the right add-or-edit mode.
		isPetAdding();

		createRootView(getLayoutInflater(), null);

		catAnnouncementFactory.markAddCatSeen();

		if (null != root) {
			setContentView(root);
			if (savedInstanceState != null) {
				newImageToUpload = (Uri) savedInstanceState.getParcelable("newImagesUri");
			}
			if (null != newImageToUpload) {
				((Button) root.findViewById(R.id.upload_button)).setVisibility(View.GONE);
				// Glide does not allow loads into a destroyed activity, hence the check.
				if ( !isDestroyed() ) {
					Glide.with(PetEditorActivity.this)
						.load(UrlHelper.fixUriString(newImageToUpload.toString()))
						.into(petImage);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// `clear` disposes the current subscriptions but leaves the composite usable for new ones.
		getCompositeDisposable().clear();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Hides the keyboard whenever the screen is left.
		AndroidFWHelper.hideKeyboard(this, petName);
	}

	/**
	 * Update the breed view with the results
	 *
	 * @param result selected breeds
	 */
	public void updateBreedView(List<Breed> result) {
		if (result != null && result.size() > 0) {
			breedsInput.setText(PetHelper.breedNames(result));

			// The stored list is the object handed to the breed dialog the next time it opens.
			currentSelectedBreeds = result;
			petDataModel.pet.breeds_detail = result;
		} else {
			currentSelectedBreeds = new ArrayList<>();
			// This placeholder text is what `valid` compares against to detect a missing breed.
			breedsInput.setText(R.string.form_breeds);
		}
	}

	public void updateImageView() {
		if (module.pet != null && ImageHelper.isActualImage(module.pet.default_image)) {
			petImageExists = true;
		}
		// Image priority: a pending local image first, then the existing pet's default image,
		// otherwise the upload button.
		if (null != petDataModel.getUriImage()) {
			uploadButton.setVisibility(View.GONE);
			petImage.setVisibility(View.VISIBLE);
			if (!isDestroyed()) {
				Glide.with(PetEditorActivity.this)
					.load(petDataModel.getUriImage())
					.into(petImage);
			}
		} else if (petImageExists) {

			uploadButton.setVisibility(View.GONE);
			petImage.setVisibility(View.VISIBLE);
			// Load pet photo
			if (!isDestroyed()) {
				Glide.with(PetEditorActivity.this)
					.load(UrlHelper.fixUriString(module.pet.default_image.getFullSize()))
					.into(petImage);
			}
		} else {
			uploadButton.setVisibility(View.VISIBLE);
			petImage.setVisibility(View.GONE);
		}
	}
}
