/*
 * Supplies a pet screen's per-activity objects and loads the pet they depend on. The constructor
 * injects the client, key provider and deeplink parser from the application component, then calls
 * getPetTaskForIntent. That method either wraps a serialized pet from the intent in a finished
 * task or fetches one from the API, and both paths store the result in pet. The activity watches
 * initTask, checks isReady, and builds its component only once pet is set, because getPet and
 * providePetAttributes read it.
 */
package com.eltatra.android.ui.pet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import bolts.Continuation;
import bolts.Task;

import com.eltatra.android.R;
import com.eltatra.android.RoverApplication;
import com.eltatra.android.api.ClientHelper;
import com.eltatra.android.deeplink.DeeplinkParser;
import com.eltatra.android.ui.AsyncTaskWithDialog;
import com.eltatra.android.utils.inject.UseActivityContext;
import com.eltatra.api.Client;
import com.eltatra.api.async.RoverExecutors;
import com.eltatra.api.models.ApiKey;
import com.eltatra.api.models.Gender;
import com.eltatra.api.models.Pet;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A module used to provide dependencies available at the scope of an activity.
 */
@dagger.Module
public class PetActivityModule {
    @Inject
    DeeplinkParser deeplinkParser;
    @Inject
    Client client;
    @Inject
    Provider<ApiKey> apiKey;

    final PetActivity activity;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the module.
     */
    Handler handler = new Handler();
    Pet pet;
    Task<Pet> petTask;

    PetActivityModule(final PetActivity activity) {
        this.activity = activity;
        // Field injection must come first, because getPetTaskForIntent uses client, apiKey and
        // deeplinkParser.
        RoverApplication.component(activity.getApplicationContext()).inject(this);
        petTask = getPetTaskForIntent(activity.getIntent());
    }

    /**
     *  methods for providing binding
     */
    @Provides
    Pet getPet() {
        return pet;
    }

    Task<Pet> getPetTaskForIntent(Intent intent) {
        if (intent.hasExtra("pet")) {
            // Assigns pet as a side effect, so isReady is already true when the constructor
            // returns.
            return Task.forResult(pet = (Pet) intent.getSerializableExtra("pet"));
        }

        Uri data = activity.getIntent().getData();
        String url = null;
        if (data != null) {
            // A rover-scheme deeplink is translated to an API URL and any other URI is passed as
            // its string; with no data URI, the fetch starts with a null url.
            if (data.getScheme().equals("rover")) {
                url = deeplinkParser.deeplinkToApiUrl(data).asString();
            } else url = data.toString();
        }
        petTask = client.startGetPet(apiKey.get(), url);
        ClientHelper.commonErrorResponse(activity, petTask);
        AsyncTaskWithDialog.fromTask(activity, petTask);
        // onSuccess runs only when the fetch succeeds and records the pet; a fault skips it and
        // passes through to the returned task, which initTask hands to the activity.
        return petTask = petTask.onSuccess(new Continuation<Pet, Pet>() {
            @Override
            public Pet then(final Task<Pet> task) throws Exception {
                pet = task.getResult();
                return pet;
            }
        }, RoverExecutors.UI_THREAD_EXECUTOR());
    }

    Task<Pet> initTask() {
        return petTask;
    }

    public boolean isReady() {
        return pet != null;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @UseActivityContext
    @Provides
    Context provideContext() {
        return activity;
    }

    @Provides
    List<PetAttribute> providePetAttributes() {
        final List<PetAttribute> attributes = new ArrayList<>();
        // Builds six attributes in a fixed order, the first two with empty messages. A pet whose
        // gender is F gets the spayed label and any other the neutered label.
        attributes.add(new PetAttribute(activity.getString(R.string.microchip), pet.implant, ""));
        attributes.add(new PetAttribute(activity.getString(pet.getGender() == Gender.F ? R.string.spayed : R.string.neutered), pet.spayed_neutered, ""));
        attributes.add(new PetAttribute(activity.getString(R.string.form_plays_children), pet.plays_children, pet.plays_children_desc));
        attributes.add(new PetAttribute(activity.getString(R.string.form_plays_dogs), pet.plays_dogs, pet.plays_dogs_desc));
        attributes.add(new PetAttribute(activity.getString(R.string.form_plays_cats), pet.plays_cats, pet.plays_cats_desc));
        attributes.add(new PetAttribute(activity.getString(R.string.form_house_trained), pet.house_trained, pet.house_trained_desc));
        return attributes;
    }

    @Provides
    FragmentManager provideSupportFragmentManager() {
        return activity.getSupportFragmentManager();
    }
    @Provides
    Handler providesHandler() {  return handler;   }

    /**
     * value is a boxed Boolean, so it can hold null as well as true and false.
     */
    public static class PetAttribute {
        private final String name;
        private final Boolean value;
        private final String message;

        public PetAttribute(final String name, final Boolean value, final String message) {
            this.name = name;
            this.value = value;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public Boolean getValue() {
            return value;
        }
    }
}
