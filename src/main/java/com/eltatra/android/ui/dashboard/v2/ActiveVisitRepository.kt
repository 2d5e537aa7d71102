/*
 * Keeps the local and server state of a visit in step. A Room DAO holds walks, photos and per-pet
 * events, RoverData holds the pending visits, and ActiveVisitClient talks to the server. Most DAO
 * calls are returned as Rx types with subscribeOn on the io scheduler from RoverSchedulers, so the
 * work runs when the caller subscribes. A visit goes through startVisit, which fetches server URLs
 * when none are stored, then walk and event recording, then finishWalksThenEndVisit or endVisit.
 * These upload the walk and events, require every photo to be uploaded, and on success delete the
 * visit from both stores. Known 422 error types become SDVError.
 */
package com.eltatra.android.ui.dashboard.v2

import android.content.Context
import android.net.Uri

import com.eltatra.android.R
import com.eltatra.android.RoverData
import com.eltatra.android.images.repository.GlideBitmapLoader
import com.eltatra.android.location.LocationHistory
import com.eltatra.android.location.WalkTrackingService
import com.eltatra.android.storage.room.ActiveVisitDao
import com.eltatra.android.storage.room.PetEvent
import com.eltatra.android.storage.room.VisitPhoto
import com.eltatra.android.storage.room.VisitWalk
import com.eltatra.android.tracking.ExperimentClient
import com.eltatra.android.utils.ConversionUtils
import com.eltatra.android.utils.UrlHelper
import com.eltatra.android.utils.inject.UseAppContext
import com.eltatra.android.utils.rx.RoverSchedulers
import com.eltatra.api.assignment.dashboard.ActiveVisitClient
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.LongDateProvider
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Pet
import com.eltatra.api.models.interfaces.InquiryI
import com.eltatra.api.models.servicedelivery.CompletedWalk
import com.eltatra.api.models.servicedelivery.GpsData
import com.eltatra.api.models.servicedelivery.PendingVisit
import com.eltatra.api.models.servicedelivery.Step
import com.eltatra.api.models.servicedelivery.Visit
import com.eltatra.api.models.servicedelivery.VisitEvent

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Upper-cases the server error_type and matches it to an SDVErrorType constant name, so
 * "duplicate_sdv" gives DUPLICATE_SDV. Any name with no match makes enumValueOf throw, and the
 * result falls back to UNKNOWN.
 */
fun findSDVErrorType(name: String): SDVErrorType {
    return try {
        enumValueOf<SDVErrorType>(name.uppercase())
    } catch (ex: Exception) {
        SDVErrorType.UNKNOWN
    }
}

/**
 * activeVisitDao is internal rather than private, so other code in the same module can use the DAO
 * directly.
 */
class ActiveVisitRepository @Inject constructor(
    internal val activeVisitDao: ActiveVisitDao,
    @UseAppContext private val context: Context,
    private val glideBitmapLoader: GlideBitmapLoader,
    private val fileWriter: FileWriter,
    private val schedulers: RoverSchedulers,
    private val dataStore: RoverData,
    private val activeVisitClient: ActiveVisitClient,
    private val longDate: LongDateProvider,
    private val countryConfiguration: CountryConfiguration,
    private val conversionUtils: ConversionUtils,
    private val locationHistory: LocationHistory,
    private val logger: SDVLogger,
    private val experimentClient: ExperimentClient

) {

  /**
   * Resolves a file name inside the app-private sdv-images directory. Context.getDir creates that
   * directory if it does not exist yet.
   */
  private fun getCachedImageFile(filename: String) =
      File(context.getDir(
          DIR_SDV_IMAGES,
          Context.MODE_PRIVATE), filename)


  /**
   * Computes the walk distance from the location history recorded for the walk's session. On
   * success it writes the distance in meters and the GPS points into the given walk and returns
   * the distance. When Step.distanceInMiles gives null, the walk is left untouched and null is
   * returned.
   */
  private fun getDistance(visitWalk: VisitWalk): Int? {
    val locations = locationHistory.listForSession("VisitWalk://${visitWalk.clientId}")
    val distance = Step.distanceInMiles(locations)
    if (distance != null) {
      val miles = distance
          .let {
            val converted =
                conversionUtils.getCountryConsciousDistance(countryConfiguration, distance)
            // Both branches multiply a kilometer value by 1000 to get meters. toInt then drops the
            // fraction, so 1.2345 km becomes 1234 meters.
            if (countryConfiguration.useKilometers()) {
              converted * 1000
            } else {
              conversionUtils.convertMilesToKilometers(converted) * 1000
            }
          }
          .toInt()
      visitWalk.distanceInMeters = miles
      visitWalk.gpsData = GpsData(locations)
      return visitWalk.distanceInMeters
    }
    return null
  }


  /**
   * This catches 422 HttpExceptions from SDV calls
   * and turns them into [SDVError]s for known error types
   */
  private fun handleSDVError(error: Throwable): Throwable {
    return when (error) {
      is HttpException -> {
        // Only a 422 whose JSON body has error_type is examined. Any other status, or a body
        // without error_type, returns the original exception unchanged.
        if (error.code() == 422) {
          val responseBody = error.response()?.errorBody()?.string()
          val json = JSONObject(responseBody)
          if (json.has("error_type")) {
            val errorType = json.getString("error_type")
            val sdvErrorType = findSDVErrorType(errorType)
            // Falls back to the app's generic error string when the body has no error_description.
            val message: String = if (json.has("error_description")) {
              json.getString("error_description")
            } else {
              context.getString(R.string.error_generic)
            }
            when (sdvErrorType) {
              // Only DUPLICATE_SDV and MISSING_WALK become an SDVError carrying the message. Every
              // other parsed type, UNKNOWN included, keeps the HttpException.
              SDVErrorType.DUPLICATE_SDV, SDVErrorType.MISSING_WALK -> {
                SDVError(sdvErrorType, message)
              }
              else -> {
                //generic handling, just pass along original exception
                error
              }
            }
          } else {
            error
          }
        } else {
          error
        }
      }
      else -> {
        error
      }
    }
  }

  fun addUploadedPhoto(
      clientId: String,
      image: String?,
      cachedImage: String?,
      icon: String?
  ): Completable {
    // Stores a photo row keyed by the visit client id. The write happens when the returned
    // Completable is subscribed.
    val photo = VisitPhoto(image, cachedImage, clientId, icon)
    return activeVisitDao.insertPhoto(photo).subscribeOn(
        schedulers.io())
  }

  fun addVisitEvent(
      visitUrl: String,
      type: VisitEvent.Type,
      pets: List<Pet>
  ): Single<String> {
    //We need a timestamp to id *this* specific group of pet events. a LongDate
    // should be sufficiently granular for all intents and purposes.
    val timestamp = longDate.now().toString()
    // Builds one PetEvent per pet, all with the same timestamp. The emitted timestamp can later be
    // passed as the identifier to removeVisitEvents to delete the whole group.
    val newEvents = ArrayList<PetEvent>(pets.size)
    for (pet in pets) {
      val event = PetEvent(pet.url, type.apiName, timestamp, visitUrl)
      newEvents.add(event)
    }
    return activeVisitDao.addEvents(
        newEvents)
        .toSingle { timestamp }.subscribeOn(
            schedulers.io())
  }

  fun addWalk(url: String, visitWalk: VisitWalk): Single<VisitWalk> {
    // requireNotNull means end must be set before calling. A null end throws
    // IllegalArgumentException right here, not as an error of the returned Single.
    val walk = CompletedWalk(
        visitWalk.start,
        requireNotNull(visitWalk.end),
        visitWalk.clientId,
        visitWalk.petUrls,
        visitWalk.distanceInMeters,
        visitWalk.gpsData
    )
    // Logged when addWalk is called, not when the returned Single is subscribed.
    logger.log(SDVEvent.Action(SDVAction.ADD_WALK,
        visitWalk.pendingVisitId,
        description = mapOf("walkClientId" to visitWalk.clientId,
            "start" to visitWalk.start)))

    // Posts the walk to the given walks URL. On success it emits the same VisitWalk instance
    // passed in, not the server reply.
    return activeVisitClient.createWalk(url, walk)
        .doOnSuccess {
          logger.log(SDVEvent.Action(SDVAction.ADDED_WALK,
              visitWalk.pendingVisitId,
              description = mapOf("walkClientId" to it.client_id,
                  "start" to visitWalk.start)))
        }
        .doOnError {
          logger.log(SDVEvent.Error(it,
              visitWalk.pendingVisitId,
              description = mapOf("walkClientId" to visitWalk.clientId,
                  "start" to visitWalk.start,
                  "eventDescription" to "Something went wrong creating a walk")))
        }
        .map { visitWalk }


  }

  fun addWalks(
      pendingVisit: PendingVisit
  ): Completable {
    // Uploads every completed walk of the visit with one addWalk each. flatMapSingle subscribes to
    // all of them, so the requests may overlap. Any failed upload ends the Completable with that
    // error.
    return getCompletedWalks(pendingVisit.client_id)
        .flatMapObservable { it -> Observable.fromIterable(it) }
        .flatMapSingle { addWalk(pendingVisit.visit_urls.walks, it) }
        .ignoreElements()
  }

  fun completeWalks(visit: PendingVisit): Completable {
    // Stamps each walk the DAO reports as not completed with the current time and saves it. Unlike
    // most methods here, it adds no subscribeOn.
    return activeVisitDao.getNotCompletedWalks(visit.client_id)
        .flatMapCompletable({
          Observable.fromIterable(it).flatMapCompletable {
            it.end = LongDate.now()
            activeVisitDao.updateWalk(it)
          }
        })
  }

  fun copyImage(imageUri: String): Single<Uri> {
    // Copies the image into sdv-images under a random UUID .png name. Loading and writing are done
    // by GlideBitmapLoader, which also supplies the emitted Uri.
    val imageFile = getCachedImageFile("${UUID.randomUUID()}.png")
    return glideBitmapLoader.loadImageData(
        imageUri,
        imageFile)
  }

  fun createWalk(visitWalk: VisitWalk): Completable =
      activeVisitDao.insertWalk(visitWalk).subscribeOn(schedulers.io())

  fun deleteCachedImage(file: String?) {
    val uri = Uri.parse(file)
    val filename = uri.lastPathSegment ?: file
    if (filename != null) {
      fileWriter.delete(getCachedImageFile(filename))
    }
  }

  fun deleteImage(visitPhoto: VisitPhoto): Completable {
    return activeVisitDao.deleteImage(visitPhoto).subscribeOn(schedulers.io())
  }

  fun deleteImages(
      visitPhotos: List<VisitPhoto>
  ): Completable {
    return activeVisitDao.deleteImages(visitPhotos).subscribeOn(
        schedulers.io())
  }

  fun deleteStaleVisits(pendingVisits: List<PendingVisit>): Completable {
    // Removes each given visit from RoverData and the DAO and logs the deletion, on the io
    // scheduler. The true returned from map is thrown away by ignoreElements.
    return Observable.fromIterable(pendingVisits).subscribeOn(schedulers.io()).map {
      dataStore.deletePendingVisit(it)
      activeVisitDao.removeVisitInfo(it)
      logger.log(SDVEvent.Action(
          SDVAction.DELETE_SDV,
          it.client_id,
          it.conversation,
          description = mapOf("url" to it.url,
              "start" to it.start,
              "eventDescription" to "ActiveVisitRepository.deleteStaleVisits")
      ))
      true
    }.ignoreElements()
  }

  fun endVisit(pendingVisit: PendingVisit): Completable {
    // Checks out the visit. It loads the visit's photos and events together and fails if any photo
    // is not uploaded. It then replaces pendingVisit.events with the stored events and calls the
    // server, retrying once on a timeout. On success the visit is removed from RoverData and the
    // DAO. Every error is logged and passed on through handleSDVError.
    return activeVisitDao.getVisitPhotos(pendingVisit.client_id)
        .subscribeOn(schedulers.io()).zipWith(
        activeVisitDao.getEvents(pendingVisit.url).subscribeOn(schedulers.io()),
        BiFunction<List<VisitPhoto>, List<PetEvent>, List<PetEvent>> { photos, petEvents ->
          if (photos.filter { !it.remoteImage.isNullOrBlank() }.size == photos.size) {
            petEvents //the return value
          } else {
            throw IllegalStateException("Can't checkout RC unless all images are synced")
          }
        }
    )
        .flatMap { petEvents ->
          pendingVisit.events?.clear()
          // Events are rebuilt from the DAO rows each time, so earlier contents of
          // pendingVisit.events are dropped. Each row's eventType goes back through
          // VisitEvent.fromApiName.
          val visitEvents = ArrayList<VisitEvent>(petEvents.size)
          for (petEvent in petEvents) {
            visitEvents.add(
                VisitEvent(petEvent.petUrl,
                    VisitEvent.fromApiName(petEvent.eventType)))
          }
          pendingVisit.events = visitEvents
          activeVisitClient.endVisit(pendingVisit)
        }
        .retry(1) { throwable ->
          val isTimeout = throwable is TimeoutException || throwable.message?.contains("timeout") == true
          if (isTimeout) {
            logger.log(
                SDVEvent.Action(SDVAction.SEND_RETRY,
                    pendingVisit.client_id, pendingVisit.conversation,
                    description = mapOf("url" to pendingVisit.url,
                        "start" to pendingVisit.start,
                        "eventDescription" to "Retrying endVisit call"))
            )
          }
          isTimeout
        }
        .flatMapCompletable {
          // Stores the value emitted by activeVisitClient.endVisit as the visit's end before the
          // local copies are deleted.
          pendingVisit.end = it
          dataStore.deletePendingVisit(pendingVisit)
          activeVisitDao.removeVisitInfo(pendingVisit)
          logger.log(SDVEvent.Action(
              SDVAction.DELETE_SDV,
              pendingVisit.client_id,
              pendingVisit.conversation,
              description = mapOf("url" to pendingVisit.url,
                  "start" to pendingVisit.start,
                  "eventDescription" to "ActiveVisitRepository.endVisit")
          ))
          Completable.complete()
        }
        .onErrorResumeNext {
          logger.log(
              SDVEvent.Error(it,
                  pendingVisit.client_id,
                  pendingVisit.conversation,
                  description = mapOf("eventDescription" to
                      "Error when checking out visit")
              ))
          // Errors from every earlier step end up here, after logging: the photo check, the server
          // call and the local deletion.
          Completable.error(handleSDVError(it))
        }
  }

  fun findPendingVisit(clientId: String?): PendingVisit? {
    // Synchronous RoverData lookup. getPendingVisit below wraps the same call in a Maybe.
    return dataStore.getPendingVisit(clientId)
  }

  fun finishWalksThenEndVisit(
      pendingVisit: PendingVisit
  ): Completable {
    // endVisit runs only when an active walk exists. With no active walk this completes without
    // ending the visit. Every error, including one from endVisit, is passed on by the final
    // onErrorResumeNext.
    return getActiveWalk(pendingVisit.client_id)
        .flatMapCompletable { activeWalk ->
          activeWalk.end =
              if (pendingVisit.policy.visitStartsWalk) pendingVisit.precommitTime else LongDate.now()
          // Called for its effect on activeWalk: it writes the distance and GPS data into the
          // walk, which updateVisitWalk then saves.
          getDistance(activeWalk)
          WalkTrackingService.stopTracking(
              context,
              Uri.parse("VisitWalk://${activeWalk.clientId}"))
          // The order is needed. First the walk is saved with its end and distance. Then it is
          // uploaded, and addWalk requires end to be set. Then the visit is ended. ignoreElement
          // drops the VisitWalk that addWalk emits.
          updateVisitWalk(activeWalk)
              .andThen(addWalk(pendingVisit.visit_urls.walks, activeWalk)).ignoreElement().andThen(endVisit(pendingVisit))
        }
        .onErrorResumeNext { Completable.error(it) }

  }

  fun getActiveWalk(clientId: String): Maybe<VisitWalk> {
    return activeVisitDao.getActiveWalk(clientId).subscribeOn(schedulers.io())
  }

  /**
   * Returns the RoverData copy when one exists, else fetches it from the server without storing
   * it. The RoverData check runs when this method is called, not on subscribe.
   */
  fun getAssignmentUnit(url: String): Single<InquiryI> =
      if (dataStore.getAssignmentUnit(url) != null) {
        Single.just(dataStore.getAssignmentUnit(url))
      } else {
        activeVisitClient.getAssignmentUnit(url)
      }

  /**
   * @param file either a File or Uri string
   */
  fun getCachedImagePath(file: String): String {
    // Only the last path segment is kept, so "/other/dir/a.png" maps to sdv-images/a.png.
    val uriObj = Uri.parse(file)
    val filename = uriObj.lastPathSegment ?: file
    val cachedFile = getCachedImageFile(filename)
    return cachedFile.path
  }

  fun getCompletedWalks(
      clientId: String
  ): Single<List<VisitWalk>> {
    return activeVisitDao.getCompletedWalks(clientId).subscribeOn(schedulers.io())
  }

  fun getConversation(url: String?): Conversation? =
      dataStore.getConversation(url)

  fun getEventsForPet(
      visitUrl: String,
      pet: Pet
  ): Single<List<PetEvent>> {
    return activeVisitDao.getEventsForPet(
        visitUrl,
        pet.url).subscribeOn(
        schedulers.io())
  }

  fun getPendingVisit(clientId: String?): Maybe<PendingVisit> {
    // defer reads RoverData on each subscription, so the subscriber sees the state at that moment.
    // A missing visit completes empty rather than with an error.
    return Maybe.defer {
      val pendingVisit = dataStore.getPendingVisit(clientId)
      pendingVisit?.run { Maybe.just(this) } ?: Maybe.empty()
    }
  }

  fun getServiceDelivery(url: String): Single<PendingVisit> {
    // Stores the fetched visit in RoverData before passing it on.
    return activeVisitClient.getServiceDelivery(url).map { visit ->
      updatePendingVisit(visit)
      visit
    }
  }

  fun getVisitPhotos(clientId: String): Single<List<VisitPhoto>> {
    return activeVisitDao.getVisitPhotos(
        clientId).subscribeOn(schedulers.io())
  }

  fun getVisitWalkById(
      clientId: String
  ): Maybe<VisitWalk> {
    return activeVisitDao.getVisitWalkById(clientId).subscribeOn(schedulers.io())
  }

  fun isShowSendButton(): Single<Boolean> {
    // True only when checkAndReport returns exactly "variant". The check runs again on every
    // subscription.
    return Single.create {
      it.onSuccess(experimentClient.checkAndReport(Experiment.Definition.SDV_SEND_BUTTON_UX) == "variant")
    }
  }

  fun isVisitInProgress(): Boolean {
    // False when no pending visits are stored.
    return dataStore.getPendingVisits().any { it.isActive }
  }

  /**
   * Polls the report card, resubscribing 5000 ms after each response, until a walk has a route
   * image or seven polls have missed. Six misses increment the counter and the seventh stops, so
   * the last poll comes about 30 seconds after the first. firstElement emits the first wide route
   * image URL found, or completes empty. The counter lives in the predicate made by this call, so
   * every subscriber of the returned Maybe shares it. It is reset to 0 when polling gives up.
   */
  fun loadWalkMapImage(visitUrl: String): Maybe<String> =
      activeVisitClient.getReportCard(visitUrl)
          .repeatWhen { it.delay(TIME_BETWEEN_RETRIES_MS, TimeUnit.MILLISECONDS) }
          .takeUntil(object : Predicate<Visit>{
            private var numTries = 0
            override fun test(visit: Visit): Boolean {
              return if (visit.hasRouteImage()) {
                true
              } else if (numTries >= 6) {
                //something probably went wrong here,
                //it's been almost 30 seconds without an update
                // let's bail
                numTries = 0
                true
              } else {
                numTries  += 1
                false
              }
            }
          })
          .flatMapMaybe {
            // Picks the first walk with a non-null wide full-size route image and passes its URL
            // through UrlHelper.fixUriString.
            val walk = it.walks?.firstOrNull { walk ->
                walk?.route_image?.fullSizeWide != null
            }
            if (walk != null) {
              Maybe.just(
                  UrlHelper.fixUriString(walk.route_image.fullSizeWide))
            } else {
              Maybe.empty()
            }
          }
          .firstElement()

  /**
   * @param pendingVisit The PendingVisit from which this method will pull [PendingVisit.VisitImage]
   * objects to use as the most recent collection of photos for this visit.
   * @param pendingDeletions Optional list that allows you remove particular images from your
   * PendingVisit.VisitImage collection. Any images removed will not be persisted in Room.
   *
   */
  @Deprecated("Do not use except with old architecture during SDV revamp.")
  fun modifyPhotosForPendingVisit(
      pendingVisit: PendingVisit,
      pendingDeletions: Set<PendingVisit.VisitImage>?
  ) {
    // Subscribes by itself and returns nothing, so callers get no completion signal. It deletes
    // all stored photos for the visit. Then, deferred until that finishes, it re-inserts each
    // image of pendingVisit.images that is not in pendingDeletions.
    getVisitPhotos(pendingVisit.client_id)
        .flatMapCompletable { visitImages -> deleteImages(visitImages) }
        .andThen(Completable.defer {
          Observable.fromIterable(pendingVisit.images)
              .filter { f ->
                if (pendingDeletions == null) {
                  true
                } else {
                  !pendingDeletions.contains(f)
                }
              }
              .flatMapCompletable { f ->
                addUploadedPhoto(pendingVisit.client_id, f.uploadedImageUrl, f.tempImageUrl, f.imageInfo.icon)
              }
        })
        .subscribe()

  }

  fun observeCompletedWalks(
      clientId: String
  ): Flowable<List<VisitWalk>> {
    return activeVisitDao.observeCompletedWalks(clientId).subscribeOn(schedulers.io())
  }

  /**
   * @param identifier The timestamp representing the group of pet events
   */
  fun removeVisitEvents(
      visitUrl: String,
      type: VisitEvent.Type,
      identifier: String
  ): Completable {
    // Rows are selected by the timestamp identifier alone, the value addVisitEvent emitted, so the
    // whole group of pet events added together is deleted.
    return activeVisitDao.getEventsAtTimestamp(identifier)
        .flatMapCompletable { events ->
          activeVisitDao.deleteEvents(
              events)
        }.subscribeOn(
            schedulers.io())
  }

  fun startVisit(pendingVisit: PendingVisit): Single<PendingVisit> {
    // Only a visit without visit_urls is started on the server. One that already has them is
    // logged as skipped and returned unchanged.
    return if (pendingVisit.visit_urls == null) {
      logger.log(SDVEvent.Action(
          SDVAction.TRY_REMOTE_SDV,
          pendingVisit.client_id,
          pendingVisit.conversation))
      activeVisitClient
          .startVisit(pendingVisit)
          .map { visit ->
            visit.url?.let { pendingVisit.visit_url = it }
            visit.urls?.let { pendingVisit.visit_urls = it }
            if(visit.client_id != null && pendingVisit.isAdHoc && visit.client_id.isNotBlank()) {
              pendingVisit.client_id = visit.client_id
            }
            dataStore.storePendingVisit(pendingVisit)
            pendingVisit
          }
          .onErrorResumeNext { error ->
            Single.error(handleSDVError(error))
          }
    } else {
      logger.log(SDVEvent.Action(SDVAction.SKIP_REMOTE_SDV,
          pendingVisit.client_id,
          pendingVisit.conversation,
          mapOf("visitOpk" to pendingVisit.url)))
      Single.just(pendingVisit)
    }

  }

  fun updatePendingVisit(pendingVisit: PendingVisit) {
    dataStore.storePendingVisit(pendingVisit)
  }

  fun updatePhoto(visitPhoto: VisitPhoto): Completable {
    return activeVisitDao.updateImage(visitPhoto).subscribeOn(schedulers.io())
  }

  fun updateVisitWalk(visitWalk: VisitWalk): Completable {
    return activeVisitDao.updateWalk(
        visitWalk).subscribeOn(schedulers.io())
  }

  /**
   * @return The count of events of the specified [VisitEvent.Type] for the entire visit
   */
  fun visitEventCount(
      visitUrl: String,
      type: VisitEvent.Type
  ): Single<Int> {
    val apiName = type.apiName
    return activeVisitDao.getEventCount(visitUrl, apiName).subscribeOn(
        schedulers.io())
  }

  /**
   * @return The count of events of the specified [VisitEvent.Type] for the specified [Pet]
   */
  fun visitEventTypeCountForPet(
      visitUrl: String,
      type: VisitEvent.Type,
      pet: Pet
  ): Single<Int> {
    return activeVisitDao.getEventCountForPet(visitUrl,
        type.apiName,
        pet.url).subscribeOn(
        schedulers.io())
  }

  /**
   * Deletes exactly the given rows, unlike the overload above that selects rows by timestamp.
   */
  fun removeVisitEvents(events: List<PetEvent>): Completable {
    return activeVisitDao.deleteEvents(
        events).subscribeOn(schedulers.io())
  }

  /**
   * DIR_SDV_IMAGES names the private directory for cached images. TIME_BETWEEN_RETRIES_MS is the
   * delay between report card polls in loadWalkMapImage.
   */
  companion object {
    private const val DIR_SDV_IMAGES = "sdv-images"
    private const val TIME_BETWEEN_RETRIES_MS = 5000L
  }
}
