/*
 * Exposes app data to JavaScript as the "ReactNativeData" module. It offers constants (version,
 * build number, device locale), country configurations serialised to JSON with Gson, experiment
 * buckets and feature flags looked up by key, and pet create, update and delete calls. Server
 * saves run on the IO scheduler from RoverSchedulers, store the returned pet through
 * PetEditorRepository, then resolve the promise with its JSON. The module registers as a lifecycle
 * listener when built, so onHostDestroy clears pending save subscriptions held in one
 * CompositeDisposable.
 */
package com.eltatra.android.reactNative

import android.os.Build

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.eltatra.android.RoverData
import com.eltatra.android.config.Config
import com.eltatra.android.config.FeatureFlag
import com.eltatra.android.ui.pet.editor.PetEditorRepository
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.Utils
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Pet
import com.eltatra.api.models.PetDataModel
import com.eltatra.api.models.WeightUnit
import com.eltatra.utils.sha1

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap
import java.util.Locale

class ReactNativeData(private val reactContext: ReactApplicationContext,
                      private val roverData: RoverData,
                      private val config: Config,
                      private val petEditorRepository: PetEditorRepository,
                      private val roverSchedulers: RoverSchedulers) : ReactContextBaseJavaModule(reactContext), LifecycleEventListener {

    /**
     * Every subscription started by postOrPutPet is added here and cleared together in
     * onHostDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Registering in init ensures onHostDestroy is called for every instance.
        reactContext.addLifecycleEventListener(this)
    }

    /**
     * Returns the IETF BCP 47 language tag for the current locale, e.g. "en-US".
     */
    private val currentLanguage: String
        get() {
            val locale: Locale
            locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N onward, the first entry of the locale list is used, which is the
                // user's top preference.
                reactApplicationContext.resources.configuration.locales[0]
            } else {
                // On older versions, use the deprecated `locale` property.
                @Suppress("DEPRECATION")
                reactApplicationContext.resources.configuration.locale
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return locale.toLanguageTag()
            } else {
                // On versions lower than Lollipop, toLanguageTag() is not available, so the tag
                // is built from the language and country.
                return if (locale.country.isNullOrEmpty()) {
                    // A locale with language "fr" and no country yields "fr". With country "CA",
                    // the other branch yields "fr-CA".
                    locale.language
                } else {
                    locale.language + "-" + locale.country
                }
            }
        }

    @ReactMethod
    fun deletePet(petUrl: String, promise: Promise) {
        // If there is no self, pets is null, the remove check below is not true, and the call
        // rejects.
        val pets = roverData.self?.pets
        val petToRemove = pets?.firstOrNull { it.url == petUrl }

        // Only the list held by roverData changes here. When no pet's url matches, nothing is
        // removed and the promise rejects with "not_found".
        if (pets?.remove(petToRemove) == true) {
            promise.resolve(true)
        } else {
            promise.reject("not_found", "Specified pet not found")
        }
    }

    /**
     * React Native reads these values once and exposes them to JavaScript as fixed properties of
     * the module.
     */
    override fun getConstants(): Map<String, Any>? {
        var constants = HashMap<String, Any>()
        // Flags 0 request only the basic package fields; versionCode becomes "buildNumber".
        val packageInfo = reactContext.packageManager.getPackageInfo(reactContext.packageName, 0)
        constants["appVersion"] = packageInfo.versionName
        constants["buildNumber"] = packageInfo.versionCode
        currentLanguage?.let { constants.put("deviceLocale", it) }
        return constants
    }

    @ReactMethod
    fun getCountryConfigurations(promise: Promise) {
        promise.resolve(Utils.getGson().toJson(config.countryConfig.availableCountries))
    }

    @ReactMethod
    fun getCurrentCountryConfiguration(promise: Promise) {
        promise.resolve(Utils.getGson().toJson(
                config.countryConfig.getCountryConfigurationFromApiKey(roverData.apiKey)))
    }

    @ReactMethod
    fun getExperimentBucket(experimentName: String, promise: Promise) {
        // An unmatched name resolves to "control".
        var result = "control"
        Experiment.Definition.values().forEach {
            // A definition matches when its key equals the name as given or the SHA-1 of that
            // name. All definitions are checked, so if several match, the last one wins.
            if (it.key == experimentName || it.key == experimentName.sha1()) {
                result = config.getExperiment(it).getGroup(false)
            }
        }
        promise.resolve(result)
    }

    @ReactMethod
    fun isFeatureFlagActive(flagName: String, promise: Promise) {
        // An unknown flag name resolves to false.
        var result = false

        FeatureFlag.values().forEach {
            if (it.key == flagName || it.key == flagName.sha1()) {
                result = config.isEnabled(it)
            }
        }

        promise.resolve(result)
    }

    override fun onHostDestroy() {
        // Clearing disposes unfinished saves, so their promises are never settled after the host
        // is destroyed.
        compositeDisposable.clear()
    }

    override fun onHostPause() {}

    override fun onHostResume() {}

    @ReactMethod
    fun postOrPutPet(petJSON: String, promise: Promise) {
        // A pet parsed without a url is treated as new and created; one with a url is updated at
        // that url.
        val pet = Utils.getGson().fromJson(petJSON, Pet::class.java)
        // The weight unit is fixed to POUNDS for every save from this module.
        val petDataModel = PetDataModel(pet, WeightUnit.POUNDS)

        val createPetObservable: Single<Pet> = if (pet.url == null) {
            petEditorRepository.createPet(petDataModel)
        } else {
            petEditorRepository.updatePet(
                    petDataModel.pet.url,
                    petDataModel
            )
        }

        // There is no observeOn, so both callbacks run on the IO scheduler thread. A failure from
        // create or update rejects the promise with that throwable.
        createPetObservable
                .subscribeOn(roverSchedulers.io())
                .subscribe(
                        {
                            // The pet returned by the repository is stored locally before the
                            // promise resolves, so the local copy is current when JavaScript
                            // continues.
                            petEditorRepository.storeLocalPet(it)
                            promise.resolve(Utils.getGson().toJson(it))
                        },
                        { promise.reject(it) }
                )
                .disposeBy(compositeDisposable)
    }

    @ReactMethod
    fun updatePet(petJSON: String, promise: Promise) {
        // Unlike postOrPutPet, this only stores the pet locally, with no server call, and always
        // resolves true.
        val pet = Utils.getGson().fromJson(petJSON, Pet::class.java)
        petEditorRepository.storeLocalPet(pet)
        promise.resolve(true)
    }

    /**
     * JavaScript looks the module up by this exact name.
     */
    override fun getName(): String {
        return "ReactNativeData"
    }

}
