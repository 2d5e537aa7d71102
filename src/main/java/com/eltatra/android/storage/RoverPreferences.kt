/*
 * Wraps one private SharedPreferences file that holds session, search and cached API data, with
 * most keys built by apiDataKey from the API host, a name and a version. Values are stored as
 * primitives, Base64 strings or Gson JSON, and are read back with defaults so that missing keys
 * give null, empty or false. Every writer uses the single mEditor, so any apply or commit also
 * flushes edits that another method left pending. Clearing the API key wipes the whole file and
 * raises dbId.
 */
package com.eltatra.android.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.google.common.reflect.TypeToken
import com.eltatra.android.search.parameters.Parameters
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.api.LogManager
import com.eltatra.api.Utils
import com.eltatra.api.http.HttpClient
import com.eltatra.api.location.Location
import com.eltatra.api.models.AdHocVisit
import com.eltatra.api.models.ApiKey
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Service
import com.eltatra.api.models.ServiceExperience

import java.util.Date

import javax.inject.Inject

class RoverPreferences @Inject @SuppressLint("CommitPrefEdits") constructor(@UseAppContext context: Context) {
    private val mSharedPrefs: SharedPreferences = context.getSharedPreferences("roverpreferences", Context.MODE_PRIVATE)
    private val mEditor: SharedPreferences.Editor = mSharedPrefs.edit()

    /**
     * Starts at 1 when never set, and only the sign-out path of apiKeyPref raises it.
     */
    var dbId: Int
        get() = mSharedPrefs.getInt("db_id", 1)
        set(dbId) {
            mEditor.putInt("db_id", dbId)
            mEditor.apply()
        }

    /**
     * Stored under a v6 API key as Base64 without padding or line wraps, and decoded with the same
     * flags so the bytes round-trip; null removes the entry.
     */
    var clientState: ByteArray?
        get() = mSharedPrefs.getString(apiDataKey("clientState", "/api/v6"), null)?.let { Base64.decode(it, Base64.NO_PADDING or Base64.NO_WRAP) }
        set(clientState) {
            if (clientState != null) {
                mEditor.putString(apiDataKey("clientState", "/api/v6"), Base64.encodeToString(clientState, Base64.NO_PADDING or Base64.NO_WRAP)).apply()
            } else {
                mEditor.remove(apiDataKey("clientState", "/api/v6")).apply()
            }
        }

    var apiKeyPref: ApiKey?
        get() {
            // Locks on the key constant, a single interned string, so reads and writes of the key
            // are serialized across every instance.
            synchronized(PREF_ROVER_AUTH_API_KEY2) {
                return try {
                    Utils.getGson().fromJson(mSharedPrefs.getString(PREF_ROVER_AUTH_API_KEY2, "INVALID"), ApiKey::class.java)
                } catch (t: Throwable) {
                    // Any parse failure resets the stored key through the setter, which may wipe
                    // all preferences, and then reports no key.
                    apiKeyPref = null
                    null
                }
            }
        }
        set(key) {
            synchronized(PREF_ROVER_AUTH_API_KEY2) {
                // Gson turns null into "null", and the stored value defaults to keyJson, so the
                // wipe below runs only when a non-null key is currently stored.
                val keyJson = Utils.getGson().toJson(key)
                // Clearing the key after a sign-out wipes all preferences and moves to a fresh database
                if (key == null && keyJson != mSharedPrefs.getString(PREF_ROVER_AUTH_API_KEY2, keyJson)) {
                    // Android applies clear() before the puts of the same edit, so the dbId and
                    // key written next survive it.
                    mEditor.clear()
                    // Reads the saved value, so a stored 3 becomes 4.
                    dbId = dbId + 1
                }
                mEditor.putString(PREF_ROVER_AUTH_API_KEY2, keyJson)
                // Commits synchronously, so the new key is written before the lock is released.
                mEditor.commit()
            }
        }

    var fBExpDatePref: Date?
        @SuppressLint("CommitPrefEdits")
        get() {
            // Zero stands for no expiration, which matches the setter storing 0 for null.
            val longTime = mSharedPrefs.getLong(PREF_FB_EXPIRATION, 0)
            return if (longTime == 0L) null else Date(longTime)
        }
        set(expiration) {
            val time = if (expiration != null) expiration!!.time else 0L
            mEditor.putLong(PREF_FB_EXPIRATION, time).commit()
        }

    val serviceTypes: List<Service.Type>?
        get() {
            val tokenType = object : TypeToken<List<Service.Type>>() {}.type
            // The "null" default makes Gson return null when nothing is cached.
            val serviceTypeJson = mSharedPrefs.getString(apiDataKey("serviceTypes", "9"), "null")
            return Utils.getGson().fromJson(serviceTypeJson, tokenType)
        }

    /**
     * Zero when no service types were stored.
     */
    val serviceTypesExpiration: Long
        get() = mSharedPrefs.getLong(apiDataKey("serviceTypes.expiration", "9"), 0)

    fun storeServiceExperience(serviceExperience: ServiceExperience?) {
        mEditor.putString(apiDataKey("service_experience", 1), Utils.getGson().toJson(serviceExperience))
        mEditor.apply()
    }

    fun clearServiceTypes() {
        mEditor.remove(apiDataKey("serviceTypes", "9"))
        mEditor.remove(apiDataKey("serviceTypes.expiration", "9"))
        mEditor.apply()
    }

    val searchMode: String?
        get() = mSharedPrefs.getString(apiDataKey("searchMode", "1"), "")

    val serviceExperience: ServiceExperience
        get() {
            // With no stored value, the "{}" default yields an empty ServiceExperience rather than
            // null.
            val `object` = mSharedPrefs.getString(apiDataKey("service_experience", 1), "{}")
            return Utils.getGson().fromJson(`object`, ServiceExperience::class.java)
        }

    val searchParams: Parameters?
        get() {
            LogManager.leaveBreadcrumb("getSearchParams")
            // The key joins the v6 path and version 9, as in "<host>-searchParams-/api/v6-9"; a
            // missing entry parses from "null" to null.
            val paramsJson = mSharedPrefs.getString(apiDataKey(PREF_SEARCH_PARAMS, "/api/v6", "9"), "null")
            return Utils.getGson().fromJson<Parameters>(paramsJson, Parameters::class.java)
        }

    fun clearSearchParams() {
        LogManager.leaveBreadcrumb("clearSearchParams")
        mEditor.remove(apiDataKey(PREF_SEARCH_PARAMS, "/api/v6", "9"))
        mEditor.apply()
    }

    @VisibleForTesting
    internal val paramsByServiceType: Map<String, Parameters>?
        get() {
            val type = object : TypeToken<Map<String, Parameters>>() {
            }.type
            // A missing entry parses to an empty map, and the safe cast gives null if the JSON is
            // not a map.
            val paramsMap = mSharedPrefs.getString(apiDataKey(PREF_SEARCH_PARAMETERS, "/api/v6", "9"), "{}")
            val mapObj = Utils.getGson().fromJson<Any>(paramsMap, type)
            return mapObj as? Map<String, Parameters>
        }

    fun hasFirstSearch(): Boolean {
        // Each first-time flag reads false until its store method runs, and only the sign-out
        // clear in apiKeyPref resets them.
        return mSharedPrefs.getBoolean(apiDataKey(PREF_FIRST_SEARCH, PREF_FIRST_SEARCH_VERSION), false)
    }

    fun storeFirstSearch() {
        mEditor.putBoolean(apiDataKey(PREF_FIRST_SEARCH, PREF_FIRST_SEARCH_VERSION), true)
        mEditor.apply()
    }

    fun hasFirstConversationCreated(): Boolean {
        return mSharedPrefs.getBoolean(apiDataKey(PREF_FIRST_CONVERSATION, PREF_FIRST_CONVERSATION_VERSION), false)
    }

    fun storeFirstMessageSent() {
        mEditor.putBoolean(apiDataKey(PREF_FIRST_MESSAGE_SENT, PREF_FIRST_MESSAGE_SENT_VERSION), true)
        mEditor.apply()
    }

    fun hasFirstMessageSent(): Boolean {
        return mSharedPrefs.getBoolean(apiDataKey(PREF_FIRST_MESSAGE_SENT, PREF_FIRST_MESSAGE_SENT_VERSION), false)
    }

    fun storeFirstConversationCreated() {
        mEditor.putBoolean(apiDataKey(PREF_FIRST_CONVERSATION, PREF_FIRST_CONVERSATION_VERSION), true)
        mEditor.apply()
    }

    fun getSearchParameters(serviceTypeSlug: String): Parameters? {
        val parametersMap = paramsByServiceType
        return if (parametersMap != null) {
            // Null when the map is absent or has no entry for the slug.
            parametersMap[serviceTypeSlug]
        } else null
    }

    fun storeSearchMode(searchMode: String) {
        mEditor.putString(apiDataKey("searchMode", "1"), searchMode)
        mEditor.apply()
    }

    fun storeLoggedOutLocation(location: Location) {
        mEditor.putString(apiDataKey(PREF_LOGGED_OUT_LOCATION, PREF_LOGGED_OUT_LOCATION_VERSION), Utils.getGson().toJson(location))
        mEditor.apply()
    }

    fun getLoggedOutLocation(): Location? {
        val json = mSharedPrefs.getString(apiDataKey(PREF_LOGGED_OUT_LOCATION, PREF_LOGGED_OUT_LOCATION_VERSION), null)
        return Utils.getGson().fromJson(json, Location::class.java)
    }

    fun clearLoggedOutLocation() {
        mEditor.remove(apiDataKey(PREF_LOGGED_OUT_LOCATION, PREF_LOGGED_OUT_LOCATION_VERSION))
        mEditor.apply()
    }

    fun hasSeenSTCOnboarding(): Boolean {
        // Unlike most keys here, this one carries no host or version.
        return mSharedPrefs.getBoolean("stcOnboardingSeen", false)
    }

    /**
     * Returns an empty set when nothing is stored.
     */
    val todayConversations: MutableSet<String>?
        get() = mSharedPrefs.getStringSet(apiDataKey("today", 2), HashSet())

    fun setTodayConversations(urls: Set<String>?) {
        // Per SharedPreferences, passing null removes the entry.
        mEditor.putStringSet(apiDataKey("today", 2), urls).apply()
    }

    @VisibleForTesting
    internal fun apiDataKey(srcKey: String, version1: Any, version2: Any): String {
        return String.format("%s-%s-%s-%s", HttpClient.API_SCHEME_AND_HOST, srcKey, version1, version2)
    }

    @VisibleForTesting
    internal fun apiDataKey(srcKey: String, version: Any): String {
        // Works like the overload above with one version: apiDataKey("today", 2) gives
        // "<host>-today-2".
        return String.format("%s-%s-%s", HttpClient.API_SCHEME_AND_HOST, srcKey, version)
    }

    fun storeAllPetsParameters(pet: Pet?) {
        //update all Parameter that is storing allPets
        pet?.let { petObj ->
            paramsByServiceType?.let {
                // Each Parameters here is a freshly deserialized copy, so adding to it and writing
                // the map back once saves the pet for every service type.
                it.forEach {
                    it.value?.let { parameters: Parameters ->
                        parameters.allPets.add(petObj)
                        // The map is written once after the loop. The current searchParams
                        // gets the pet too, as before, but keeps its own service type.
                    }
                }
                storeParamsByServiceType(it)
                // The current search is updated only when some service type was stored; it is a
                // separate copy, so the pet is added to it once.
                if (it.isNotEmpty()) searchParams?.let { current ->
                    current.allPets.add(petObj)
                    storeSearchParams(current)
                }
            }
        }
    }

    fun storeSearchParameters(parameters: Parameters) {
        // Copies the stored map, or starts an empty one, and replaces any entry with the same
        // slug; the map is saved before the current search params.
        val parametersMap = paramsByServiceType?.toMutableMap()
                ?: hashMapOf()
        parametersMap[parameters.serviceType.slug] = parameters
        storeParamsByServiceType(parametersMap)
        storeSearchParams(parameters)
    }

    private fun storeParamsByServiceType(parametersMap: Map<String, Parameters>) {
        mEditor.putString(
                apiDataKey(PREF_SEARCH_PARAMETERS, "/api/v6", "9"),
                Utils.getGson().toJson(parametersMap))
        mEditor.apply()
    }

    fun storeSearchParams(params: Parameters) {
        LogManager.leaveBreadcrumb("storeSearchParams")
        mEditor.putString(
                apiDataKey(PREF_SEARCH_PARAMS, "/api/v6", "9"),
                Utils.getGson().toJson(params))
        mEditor.apply()
    }

    fun storeServiceTypes(serviceTypes: List<Service.Type>?, expiration: Long) {
        // A null list is written as "null", which serviceTypes reads back as null, and
        // clearServiceTypes drops both keys together.
        mEditor.putString(apiDataKey("serviceTypes", "9"), Utils.getGson().toJson(serviceTypes))
        mEditor.putLong(apiDataKey("serviceTypes.expiration", "9"), expiration)
        mEditor.apply()
    }

    fun setTodayAdHocVisits(adhocVisits: List<AdHocVisit>?) {
        // Stored as JSON under a version-2 key, beside the today conversations.
        mEditor.putString(apiDataKey("today_adhoc", 2), Utils.getGson().toJson(adhocVisits)).apply()
    }

    fun getTodayAdHocVisits(): List<AdHocVisit> {
        val tokenType = object : TypeToken<List<AdHocVisit>>() {}.type
        // Returns an empty list when nothing is stored.
        return Utils.getGson().fromJson<Any>(mSharedPrefs.getString(apiDataKey("today_adhoc", 2), "[]"), tokenType) as List<AdHocVisit>
    }

    companion object {
        /**
         * Public, and it also serves as the monitor for apiKeyPref.
         */
        const val PREF_ROVER_AUTH_API_KEY2 = "RoverAPIKey2"
        private const val PREF_FB_EXPIRATION = "RoverFBExpiration"
        private const val PREF_SEARCH_PARAMETERS = "searchParameters"
        private const val PREF_SEARCH_PARAMS = "searchParams"
        private const val PREF_FIRST_CONVERSATION = "firstConversation"
        private const val PREF_FIRST_CONVERSATION_VERSION = "1"
        private const val PREF_FIRST_MESSAGE_SENT = "firstMessageSent"
        private const val PREF_FIRST_MESSAGE_SENT_VERSION = "1"
        private const val PREF_FIRST_SEARCH = "firstSearch"
        private const val PREF_FIRST_SEARCH_VERSION = "1"
        private const val PREF_LOGGED_OUT_LOCATION = "loggedOutLocation"
        private const val PREF_LOGGED_OUT_LOCATION_VERSION = "1"
    }
}
