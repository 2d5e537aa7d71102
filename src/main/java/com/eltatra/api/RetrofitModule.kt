/*
 * Builds the Retrofit instances and the API interfaces that the rest of the app injects, as a
 * Dagger module. There are four Retrofit variants, told apart by qualifier: the default singleton
 * and the @Unauthorized one both use NetworkEnvironment.baseUrl, the @LogglyEnvironment one uses a
 * fixed host, and the @TwilioEnvironment one picks a production or staging host. Every variant
 * parses JSON with the Gson setup from createGson, wraps calls with the RxJava2 adapter on the io
 * scheduler, and resolves its OkHttpClient only when the first request is made. Each provider
 * method binds one API interface to one of these variants, and most of them use the unqualified
 * singleton.
 */
package com.eltatra.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltatra.SerializableAsNullConverter
import com.eltatra.api.assignment.AssignmentApi
import com.eltatra.api.assignment.InquiryFormApi
import com.eltatra.api.assignment.dashboard.ActiveVisitApi
import com.eltatra.api.assignment.settings.AssignmentSettingsApi
import com.eltatra.api.auth.AuthApi
import com.eltatra.api.auth.SessionApi
import com.eltatra.api.calendar.AvailabilityCalendarApi
import com.eltatra.api.cancellation.CancellationApi
import com.eltatra.api.conversation.ArchiveReasonApi
import com.eltatra.api.conversation.ConversationsApi
import com.eltatra.api.conversation.StayActionHandlerApi
import com.eltatra.api.dashboard.TodayDashboardApi
import com.eltatra.api.dates.JsonDateDeserializer
import com.eltatra.api.dates.JsonTimeDeserializer
import com.eltatra.api.dates.LongDate
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.dates.SimpleTime
import com.eltatra.api.db.SmartEnum
import com.eltatra.api.devices.DevicesApi
import com.eltatra.api.dogbuddy.DogBuddyApi
import com.eltatra.api.images.ImageUploadApi
import com.eltatra.api.images.ImagesApi
import com.eltatra.api.inbox.InboxApi
import com.eltatra.api.loggly.LogglyApi
import com.eltatra.api.login.LoginRequestApi
import com.eltatra.api.meetandgreet.MeetAndGreetSurveyApi
import com.eltatra.api.messaging.MessagingApi
import com.eltatra.api.models.Price
import com.eltatra.api.models.conversation.Event
import com.eltatra.api.models.messaging.MessageEvent
import com.eltatra.api.notifications.NotificationApi
import com.eltatra.api.payment.PaymentApi
import com.eltatra.api.peteditor.PetEditorApi
import com.eltatra.api.profile.ProfileApi
import com.eltatra.api.profile.ShareLinkApi
import com.eltatra.api.profile.UserApi
import com.eltatra.api.rebook.RebookApi
import com.eltatra.api.referrals.ReferralApi
import com.eltatra.api.requesteditor.PhoneVerificationAPI
import com.eltatra.api.requesteditor.RelationshipsApi
import com.eltatra.api.requesteditor.RequestEditorApi
import com.eltatra.api.models.payments.PaymentMethod
import com.eltatra.api.models.payments.PaymentType
import com.eltatra.api.responses.InboxResponse
import com.eltatra.api.search.SearchApi
import com.eltatra.api.servicedelivery.ReportCardApi
import com.eltatra.api.servicesselection.ConsolidatedServicesApi
import com.eltatra.api.tracking.ExperimentApi
import com.eltatra.api.urls.BaseUrlsApi
import com.eltatra.api.videocall.TwilioNotifyApi
import com.eltatra.api.videocall.VideoCallApi
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {
	/**
	 * Each call returns a new Gson with the same setup, and every Retrofit provider below calls it
	 * once per build. LongDate and ShortDate share one deserializer class, and PaymentMethod
	 * values go through PaymentType.JsonAdapter. The two factories cover whole families of types
	 * rather than a single class.
	 */
	private fun createGson(): Gson =
		GsonBuilder()
			.registerTypeAdapter(Price::class.java, Price.JsonAdapter())
			.registerTypeAdapter(LongDate::class.java, JsonDateDeserializer())
			.registerTypeAdapter(ShortDate::class.java, JsonDateDeserializer())
			.registerTypeAdapter(SimpleTime::class.java, JsonTimeDeserializer())
			.registerTypeAdapter(Event::class.java, Event.JsonAdapter())
			.registerTypeAdapter(MessageEvent::class.java, MessageEvent.JsonAdapter())
			.registerTypeAdapter(InboxResponse.Item::class.java, InboxResponse.JsonAdapter())
			.registerTypeAdapter(PaymentMethod::class.java, PaymentType.JsonAdapter())
			.registerTypeAdapterFactory(SmartEnum.GsonTypeAdapterFactory())
			.registerTypeAdapterFactory(SerializableAsNullConverter())
			.create()

	/**
	 * This provider has no scope, so every injection point gets a new proxy from retrofit.create.
	 * All of these proxies share the one singleton Retrofit and therefore its base URL, converters
	 * and client.
	 */
	@Provides
	fun providePhoneVerificationAPI(retrofit: Retrofit): PhoneVerificationAPI =
		retrofit.create(PhoneVerificationAPI::class.java)

	/**
	 * Same pattern as the other unqualified providers: the interface's annotated methods are
	 * turned into requests against the default base URL.
	 */
	@Provides
	fun provideRequestEditorApi(retrofit: Retrofit): RequestEditorApi =
		retrofit.create(RequestEditorApi::class.java)

	@Provides
	fun provideRelationshipsApi(retrofit: Retrofit): RelationshipsApi =
		retrofit.create(RelationshipsApi::class.java)

	@Provides
	fun providePetEditorApi(retrofit: Retrofit): PetEditorApi =
		retrofit.create(PetEditorApi::class.java)

	@Provides
	fun provideMessagingApi(retrofit: Retrofit): MessagingApi =
		retrofit.create(MessagingApi::class.java)

	@Provides
	fun provideReferralApi(retrofit: Retrofit): ReferralApi =
		retrofit.create(ReferralApi::class.java)

	@Provides
	fun provideSessionApi(retrofit: Retrofit): SessionApi =
		retrofit.create(SessionApi::class.java)

	@Provides
	fun provideAuthApi(@Unauthorized retrofit: Retrofit): AuthApi =
		retrofit.create(AuthApi::class.java)

	@Provides
	fun provideUserApi(retrofit: Retrofit): UserApi =
		retrofit.create(UserApi::class.java)

	@Provides
	fun provideInquiryFormApi(retrofit: Retrofit): InquiryFormApi =
		retrofit.create(InquiryFormApi::class.java)

	@Provides
	fun provideProfileApi(retrofit: Retrofit): ProfileApi =
		retrofit.create(ProfileApi::class.java)

	@Provides
	fun provideTodayDashboardApi(retrofit: Retrofit): TodayDashboardApi =
		retrofit.create(TodayDashboardApi::class.java)

	@Provides
	fun provideAvailabilityCalendarApi(retrofit: Retrofit): AvailabilityCalendarApi =
		retrofit.create(AvailabilityCalendarApi::class.java)

	@Provides
	fun provideInboxApi(retrofit: Retrofit): InboxApi =
		retrofit.create(InboxApi::class.java)

	@Provides
	fun provideExperimentApi(retrofit: Retrofit): ExperimentApi =
		retrofit.create(ExperimentApi::class.java)

	@Provides
	fun provideConversationsApi(retrofit: Retrofit): ConversationsApi =
		retrofit.create(ConversationsApi::class.java)

	@Provides
	fun provideAssignmentApi(retrofit: Retrofit): AssignmentApi =
		retrofit.create(AssignmentApi::class.java)

	@Provides
	fun provideAssignmentSettingsApi(retrofit: Retrofit): AssignmentSettingsApi =
		retrofit.create(AssignmentSettingsApi::class.java)

	@Provides
	fun provideActiveVisitApi(retrofit: Retrofit): ActiveVisitApi =
		retrofit.create(ActiveVisitApi::class.java)

	@Provides
	fun provideNotificationApi(retrofit: Retrofit): NotificationApi =
		retrofit.create(NotificationApi::class.java)

	@Provides
	fun provideImagesApi(retrofit: Retrofit): ImagesApi =
		retrofit.create(ImagesApi::class.java)

	@Provides
	fun provideImageUploadApi(@Unauthorized retrofit: Retrofit): ImageUploadApi =
		retrofit.create(ImageUploadApi::class.java)

	@Provides
	fun provideMeetAndGreetSurveyApi(retrofit: Retrofit): MeetAndGreetSurveyApi =
		retrofit.create(MeetAndGreetSurveyApi::class.java)

	@Provides
	fun provideSearchApi(retrofit: Retrofit): SearchApi =
		retrofit.create(SearchApi::class.java)


	/**
	 * LockRatesApi has no import, so it is resolved from this same package.
	 */
	@Provides
	fun provideLockRatesApi(retrofit: Retrofit): LockRatesApi =
		retrofit.create(LockRatesApi::class.java)

	@Provides
	fun provideDogBuddyApi(retrofit: Retrofit): DogBuddyApi =
		retrofit.create(DogBuddyApi::class.java)

	/**
	 * The function name differs from the interface name, but Dagger binds by return type, so
	 * injection of ShareLinkApi is unaffected.
	 */
	@Provides
	fun provideAShareLinkApi(retrofit: Retrofit): ShareLinkApi =
		retrofit.create(ShareLinkApi::class.java)

	@Provides
	fun provideConsolidatedServicesApi(retrofit: Retrofit): ConsolidatedServicesApi =
		retrofit.create(ConsolidatedServicesApi::class.java)

	@Provides
	fun provideRebookApi(retrofit: Retrofit): RebookApi =
		retrofit.create(RebookApi::class.java)

	@Provides
	fun provideVideoCallApi(retrofit: Retrofit): VideoCallApi =
		retrofit.create(VideoCallApi::class.java)

	@Provides
	fun provideArchiveReasonApi(retrofit: Retrofit): ArchiveReasonApi =
		retrofit.create(ArchiveReasonApi::class.java)

	@Provides
	fun provideStayActionHandlerApi(retrofit: Retrofit): StayActionHandlerApi =
		retrofit.create(StayActionHandlerApi::class.java)

	@Provides
	fun provideCancellationApi(retrofit: Retrofit): CancellationApi =
		retrofit.create(CancellationApi::class.java)
		
	@Provides
	fun provideDevicesApi(retrofit: Retrofit): DevicesApi =
		retrofit.create(DevicesApi::class.java)
		
	@Provides
	fun provideBaseUrls(@Unauthorized retrofit: Retrofit): BaseUrlsApi =
		retrofit.create(BaseUrlsApi::class.java)
		
	@Provides
	fun provideLoginRequestApi(retrofit: Retrofit): LoginRequestApi =
		retrofit.create(LoginRequestApi::class.java)

	@Provides
	fun providePaymentApi(retrofit: Retrofit): PaymentApi =
		retrofit.create(PaymentApi::class.java)
		
	@Provides
	fun provideReportCardApi(retrofit: Retrofit): ReportCardApi =
		retrofit.create(ReportCardApi::class.java)
		
	@Provides
	fun provideLogglyApi(@LogglyEnvironment retrofit: Retrofit): LogglyApi =
		retrofit.create(LogglyApi::class.java)
		
	@Provides
	fun provideTwilioNotifyApi(@TwilioEnvironment retrofit: Retrofit): TwilioNotifyApi =
		retrofit.create(TwilioNotifyApi::class.java)

	@Provides
	@Singleton
	fun provideRetrofit(networkEnvironment: NetworkEnvironment, client: Lazy<OkHttpClient>): Retrofit =
		Retrofit.Builder().baseUrl(networkEnvironment.baseUrl)
			.addConverterFactory(GsonConverterFactory.create(createGson()))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			// The client is resolved only when the first call is made.
			.callFactory(object : Call.Factory {
				// Each request calls client.get(). Dagger's Lazy builds the client on the first
				// get and returns that same instance on every later call, so injecting this
				// Retrofit never forces the OkHttpClient graph to be built.
				override fun newCall(request: Request): Call {
					return client.get().newCall(request)
				}
			})
			.build()

	/**
	 * Not scoped, so each injection point gets its own Retrofit and Gson. The host is fixed and
	 * ignores NetworkEnvironment, while the client is the same unqualified OkHttpClient that the
	 * default Retrofit uses.
	 */
	@LogglyEnvironment
	@Provides
	fun provideLogglyRetrofit(client: Lazy<OkHttpClient>): Retrofit =
		Retrofit.Builder().baseUrl("https://logs-01.loggly.com/")
			.addConverterFactory(GsonConverterFactory.create(createGson()))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.callFactory(object : Call.Factory {
				// Same deferred delegation as the default Retrofit: the client is resolved only
				// when the first logging request is made.
				override fun newCall(request: Request): Call {
					return client.get().newCall(request)
				}
			})
			.build()
			
	/**
	 * Also unscoped. The host is chosen once per build from NetworkEnvironment.isProduction, so a
	 * Retrofit that was already injected keeps its host even if the environment changes.
	 */
	@TwilioEnvironment
	@Provides
	fun provideTwilioRetrofit(networkEnvironment: NetworkEnvironment, client: Lazy<OkHttpClient>): Retrofit {
		// Production selects the first host, and any other environment, including every
		// non-production setup, falls back to the staging host.
		val baseUrl = if (networkEnvironment.isProduction) {
			"https://notify-prod.example/"
		} else {
			"https://notify-staging.example/"
		}

		return Retrofit.Builder().baseUrl(baseUrl)
			.addConverterFactory(GsonConverterFactory.create(createGson()))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.callFactory(object : Call.Factory {
				// Uses the unqualified client, so these requests share the default OkHttpClient
				// rather than the @Unauthorized one.
				override fun newCall(request: Request): Call {
					return client.get().newCall(request)
				}
			})
			.build()
	}
	
	@Provides
	@Unauthorized
	fun provideUnauthorizedRetrofit(@Unauthorized client: Lazy<OkHttpClient>, networkEnvironment: NetworkEnvironment): Retrofit =
		Retrofit.Builder().baseUrl(networkEnvironment.baseUrl)
			.addConverterFactory(GsonConverterFactory.create(createGson()))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
			.callFactory(object : Call.Factory {
				// The @Unauthorized client is also resolved lazily, on the first request, which
				// keeps it from being built when this Retrofit is injected.
				override fun newCall(request: Request): Call {
					return client.get().newCall(request)
				}
			})
			.build()
}
