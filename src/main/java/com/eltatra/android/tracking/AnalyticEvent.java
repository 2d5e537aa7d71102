package com.eltatra.android.tracking;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.util.Map;

/**
 * Base class for all analytic events. Used to pass information to the
 * Trackers class to tell it what event was triggered, and to associate
 * along with its base information a collection of the event specific
 * details, such as the screen involved, and the search parameters used.
 * <p>
 * The point of this class is to serve as a single interface for notifying
 * the Trackers of an event, and provides a set of extras that can be used
 * to convey detailed information about the event being sent.
 * <p>
 * The common data-elements in the Events should ideally be enumerated below
 * and reused in order to help maintain consistency.
 */
public class AnalyticEvent {

    /**
     * Constant names are written verbatim by toString(), so renaming a constant changes the text
     * that trackers and logs receive.
     */
    public enum Type {
        Page_View,
        Click,
        Search,

        FirstSearch,
        ServiceSelection,

        ConsolidatedServiceTime,
        ConsolidatedServicePreference,
        ConsolidatedNextButton,

        InquirySearchSelectWalkType,

        InquiryBookComplete,
        InquiryBook,
        InquiryDetails,
        InquiryInstructions,

        InquiryShowCancelOptions,
        InquiryCancelAllWalks,
        InquiryCancelPickedWalks,
        InquiryCancelPickedReason,
        InquiryCancelConfirmed,

        SearchGetAssignment,
        PrimerGetAssignment,
        PrimerSearchInstead,

        AssignmentConfirmationCancel,
        AssignmentConfirmationBook,
        AssignmentPaymentSearchInstead,
        AssignmentSearchConfirmationCancel,
        AssignmentSearchConfirmation,
        AssignmentSettingsYes,
        AssignmentSettingsNo,
        AssignmentSettingsOpen,
        NavigationRequests,
        RefreshRequestsComplete,
        RequestClick,
        RequestMapClick,
        RequestPetClick,
        BookRequest,
        ConfirmBookRequest,
        CancelBookRequest,
        DeclineBookRequest,
        DeclineRequestConfirm,
        DeclineRequestCancel,
        HolidayRateLearnMore,
        AsapPricingLearnMore,
        SurveyHolidaySubmit,
        AddPetSubmit,

        ArchiveConversation,
        ArchiveUpdateCalendar,

        Conv_Create,
        FirstUniqueConversation,
        SendMessage,
        BookIt,
        ModifyRequest,
        AcceptRequest,
        DeclineRequest,
        MeetAndGreet,
        PreMeetAndGreetCall,

        Signup_Username,
        Signup_Facebook,
        Signup_Google,
        Signup_Apple,

        ReportExperiment,
        RebookPromotedService,
        RebookProfileClick,
        RebookRebookClick,

        GCA_Dialog_Prompt,
        GCA_Dialog_Response,

        MarketingAnalytics,

        NotificationViewed,
        NotificationDismissed,
        NotificationClicked,

        LeaveReviewConversation,
        LeaveReviewRoverCard,

        ConversationViewDetails,
        ConversationViewUserIcon,
        ConversationDetailsPetProfile,
        ConversationRequestPetProfileCard,

        Login_Google,
        Login_Apple,
        Login_Username,
        Login_Facebook,
        Logout_Username,
        Logout_Facebook,

        Profile_View,

        GCA_Card_Prompt,
        GCA_Card_Response,

        Account_Settings,

        //Account Sign-Up Events
        NavigationHomeProfile,
        NavigationHomeTodayCalendar,
        AccountSignUpSkipToServices,
        AccountSignUpDeferredSignIn,
        AccountSignUpDeferredSignUp,

        //Login Events
        SignInBecomeASitterInterstitial,

        SearchSitterName,

        SearchSitterNameInfoDetailClick,

        SearchDiscoverNewSittersClick,
        SearchDiscoverNewSittersDisplay,
        SearchDiscoverNewSittersScroll,

        DashboardViewBooking,

        ReactNativeEvent,

        DogBuddyCalendarOnboardingTooltip,
        DogBuddyBookOnRoverOnboardingTooltip,

        StopWalk,
        SdvOpen,
        ProviderSeeCard,

        FinishVisit,
        NewWalk,
        AddPhotoStart,
        WriteNoteStart,

        OpenCareInfo,
        CallOwner,
        AddPee,
        AddPoop,
        AddFood,
        AddWater,
        BrowseLongWalk,

        SitterRequestConversationUnlockRates,
        SitterRequestConversationLockRates,
        ProviderQuickMatchConfirmationNext,
        HomeProfile,
        OwnerPrefsPetType,
        OwnerPrefsDates,
        OwnerPrefsOneTimeRepeat,
        OwnerPrefsDays,
        OwnerPrefsLocation,
        OwnerPrefsSkip,
        OwnerPrefsNext,

        OwnerPrefsPetSize,
        OwnerPrefsPetAge,
        OwnerPrefsDogFriendly,
        OwnerPrefsCatFriendly,

        CalendarUpdateServiceStatus,
        HomeAwayUpdateService,
        CalendarSettingsToggle,

        InboxNavigation,
        MessagesNavigation,
        BookingsNavigation,
        NavBarNavigation,
        MoreMenuNavigation,
        RebookNavigation,
        CalendarNavigation,
        DashboardNavigation,

        DirectBookingBookNow,
        DirectBookingMessageOnly,

        InitiatedAssetSelection,
        SelectedAssetSource,
        CanceledAssetSourceSelection,
        AssetCapturedFromCamera,
        CanceledAssetCapture,
        AssetSelectedFromGallery,
        CanceledAssetSelection,
        RemovedSelectedAsset,
        BeganSendingSelectedAssets,
        UploadingInProgress,
        UploadCompleted,
        RetriedFailedUpload,
        DeletedFailedUpload,
        FailedUploadRetryInProgress,

        SitterProfileSaveSitter,
        SitterProfileSaveSitterViewList,
        SitterProfileShare,
        RecurringDetailsModifyBooking,
        RecurringDetailsModifyUpcomingSchedule,

        //Report and Block Conversation
        ReportThisConversation,
        ReportThisConversationSubmit,
        ReportThisConversationNext,
        ReportThisConversationBlockToggle,
        ConfirmReportModal,
        ConfirmReportBlock,
        PendingReportBlock,
        ContactSupportAttemptAfterReport,

        //Onboarding
        OnboardingSkip,
        OnboardingGetStarted,

        //Metrics
        Metric,
        SearchBadgeBanner,
        PhoneVerificationTapToAdd,
        PhoneVerificationTapToVerify,

        //Message Thread
        MessageThreadRebookingProvideCare,
        MessageThreadRebookingReceiveCare,
        MessageThreadRebookingClose,
        MessageThreadRebookingSelectService,
        BookingActionsMessage,
        MessageThreadAddImage,
        MessageThreadTypeMessage,
        MessageThreadActionSheetIcon,
        BookingDetailsMessage,
        MessageThreadViewBookings,
        BookingsShowAll,

        MessageThreadActionSheetViewProfile,
        MessageThreadActionSheetCall,
        MessageThreadActionSheetTheirPetInfo,
        MessageThreadActionSheetMyPetInfo,
        MessageThreadActionSheetReportConversation,
        MessageThreadActionSheetClose,
        MessageThreadBookAgain,

        //Video Call
        VideoCallConversationCTATap,
        VideoCallMenuCTATap,
        VideoCallPromptTapYes,
        VideoCallPromptTapNo,

        // Conversations
        ConversationMenuOpen
    }

    /**
     * A screen name equal to this value makes sendPageView return without creating or sending any
     * event.
     */
    public static final String PAGE_NAME_NOT_REQUIRED = "notRequired";

    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_BUTTON_TAP = "button-tap";
    public static final String EXTRA_PAGE = "page";

    public static final String EXTRA_ZIP = "zip";
    public static final String EXTRA_DOG_FRIENDLY = "dogFriendly";
    public static final String EXTRA_CAT_FRIENDLY = "catFriendly";
    public static final String EXTRA_START_DATE = "start_date";
    public static final String EXTRA_END_DATE = "end_date";
    public static final String EXTRA_INQUIRY_ID = "inquiryID";

    public static final String EXTRA_MAIN_TAB = "mainTab";
    public static final String EXTRA_SUB_SECTION = "subSection";

    public static final String EXTRA_PAGE_CATEGORY = "pageCategory";

    public static final String EXTRA_SURVEY_URL = "surveyUrl";
    public static final String EXTRA_PROVIDER_URL = "providerUrl";
    public static final String EXTRA_CONVERSATION_URL = "conversationURL";
    public static final String EXTRA_SDV_URL = "sdvURL";
    public static final String EXTRA_NOTIFICATION_URL = "notificationUrl";
    public static final String EXTRA_OTHER_PARTY_URL = "otherPartyUrl";
    public static final String EXTRA_ADDON_SLUG = "addonSlug";
    public static final String EXTRA_BADGE_SLUG = "badgeSlug";

    public static final String EXTRA_SERVICE_TYPE_SLUG = "serviceTypeSlug";

    public static final String EXTRA_PET_URL = "petUrl";
    public static final String EXTRA_TOTAL_PRICE = "totalPrice";
    public static final String EXTRA_ASSIGNMENT_UNIT = "assignmentUnit";
    public static final String EXTRA_TOTAL_CURRENCY = "totalCurrency";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_IS_ASSIGN_MARKET = "isAssignMarket";
    public static final String EXTRA_IS_HYBRID = "isHybrid";
    public static final String EXTRA_CONFIRMED_AVAIL = "confirmedAvail";
    public static final String EXTRA_NUMBER_ASSETS = "numberAssets";
    public static final String EXTRA_UPLOAD_SESSION_GUID = "uploadSessionGuid";
    public static final String EXTRA_MEDIA_TYPE = "mediaType";
    public static final String EXTRA_MEDIA_SOURCE = "mediaSource";
    public static final String EXTRA_SERVICE_SCHEDULE = "serviceSchedule";
    public static final String EXTRA_PET_TYPE = "pet_type";
    public static final String EXTRA_PERSON_OPK = "personOpk";
    public static final String EXTRA_PROVIDER_OPK = "providerOpk";
    public static final String EXTRA_INQUIRY_FORM = "inquiryForm";
    public static final String EXTRA_INQUIRY_TYPE = "inquiryType";
    public static final String EXTRA_AVAILABILITY_DATES = "availabilityDates";
    public static final String EXTRA_DAYS_OF_WEEK = "daysOfWeek";
    public static final String EXTRA_PETTYPE = "petType";
    public static final String EXTRA_SERVICE_TYPE = "serviceType";
    public static final String EXTRA_SERVICE_TYPE_PARAM = "service_type";
    public static final String EXTRA_INBOX_OR_REQUESTS = "inboxOrRequests";
    public static final String EXTRA_IS_REQUESTER = "isRequester";
    public static final String EXTRA_SCREEN_NAME = "screenName";
    public static final String EXTRA_VIEW_ID = "viewId";
    public static final String EXTRA_VIEW_LABEL = "viewLabel";
    public static final String EXTRA_PROVIDER_ID = "providerId";
    public static final String EXTRA_RB_RELATIONSHIP_ID = "recurringRelationshipId";
    public static final String EXTRA_IS_NEW_CUSTOMER = "isNewCustomer";
    public static final String EXTRA_EXPERIMENT = "experiment";
    public static final String EXTRA_HYBRID_PREFERENCE = "hybridPreference";
    public static final String EXTRA_OTHER_PERSON_ID = "otherPersonId";
    public static final String EXTRA_PET_SIZE = "petSize";
    public static final String EXTRA_PET_AGE = "petAge";
    public static final String EXTRA_AVAILABLE_REQUESTS = "availableRequests";
    public static final String EXTRA_IS_SELECTED = "isSelected";
    public static final String EXTRA_ONE_TIME_REPEAT = "oneTimeRepeat";
    public static final String EXTRA_CARD_POSITION = "cardPosition";
    public static final String EXTRA_ANSWER = "answer";

    public static final String EXTRA_SCHEDULE_TYPE = "scheduleType";
    public static final String EXTRA_SITTER_NAME_TYPE = "sitterNameType";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";
    public static final String EXTRA_ACCOUNT_ZIP = "account_zip";
    public static final String EXTRA_TOGGLE_STATUS = "toggleStatus";
    public static final String EXTRA_UNREAD_INDICATOR = "unreadIndicator";
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_SITTER_ID = "sitterId";
    public static final String EXTRA_RANK = "rank";
    public static final String EXTRA_SITTER_INTERSTITIAL_CHOICE = "basChoice";
    public static final String EXTRA_FEATURES = "features";
    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_MEDIA_ASSET_GUID = "mediaAssetGuid";
    public static final String EXTRA_SETTING_NAME = "settingName";

    public static final String EXTRA_LENGTH = "length";
    public static final String EXTRA_WALK_LENGTH = "walkLength";
    public static final String EXTRA_ROW_COUNT = "rowCount";
    public static final String EXTRA_ROW_POSITION = "rowPosition";

    public static final String HAS_BLOCK = "hasBlock";

    private final Type type;
    /**
     * Holds only non-null values. A later put under the same key replaces the earlier value.
     */
    private Map<String, Serializable> extras;

    /**
     * Set once by a successful send() and never reset, so each instance can be dispatched at most
     * once.
     */
    private boolean sent;
    private boolean failed;

    /**
     * The basic interface to add details about the event to be logged. The type
     * must be specified in order to create the event to start, the details of
     * the event should be specifically added thereafter.
     *
     * @param type the given report type for this event, describes the broad
     *             application-for reports, such as displaying  a page or button
     */
    public AnalyticEvent(Type type) {
        Preconditions.checkNotNull(type);

        this.type = type;
        this.extras = Maps.newHashMap();
    }

    public Type getType() {
        return type;
    }

    /**
     * Returns whether the given key is present in this event.
     */
    public boolean hasExtra(String key) {
        // A value passed in as null is never stored, so this returns false for it, the same as for
        // a key that was never put.
        return extras.containsKey(key);
    }

    /**
     * Returns true if the event has been marked as failed, via
     * sendAsFailed() or setHasFailed(true). Otherwise, returns false.
     */
    public boolean hasFailed() {
        return failed;
    }

    /**
     * Adds the given key-value to the event. Null values are ignored.
     *
     * @param key   the key given to the data object for retrieval
     * @param value the data object to be added to the event
     */
    @NonNull
    public AnalyticEvent putExtra(String key, Serializable value) {
        // Skipping null keeps every stored value non-null, which the typed getters rely on to tell
        // absent from present.
        if(value != null) {
            extras.put(key, value);
        }
        return this;
    }

    @NonNull
    public AnalyticEvent putExtra(String key, String value) {
        if(value != null) {
            extras.put(key, value);
        }
        return this;
    }

    @NonNull
    public AnalyticEvent putExtra(String key, boolean value) {
        // Always stored, boxed as Boolean, so getBooleanExtra reads back the exact value,
        // including false.
        extras.put(key, value);
        return this;
    }

    /**
     * @param key the key given to the data object intended
     * @return the boolean stored under the key, or false if absent
     */
    public boolean getBooleanExtra(String key) {
        // Returns false for an absent key. A present key holding anything other than a Boolean,
        // such as an Integer, throws ClassCastException.
        return extras.containsKey(key) ? (boolean) extras.get(key) : false;
    }

    /**
     * @param key the key given to the data object intended
     * @return the double stored under the key
     */
    public double getDoubleExtra(String key) {
        // The cast unboxes a Double only, with no widening. An absent key throws
        // NullPointerException, and an Integer such as the one sendClick(int) stores throws
        // ClassCastException.
        return (double) extras.get(key);
    }

    /**
     * @param key the key given to the data object intended
     * @return the int stored under the key
     */
    public int getIntExtra(String key) {
        // Works for values boxed from int, such as the view id from sendClick(int). An absent key
        // throws NullPointerException, and a Double throws ClassCastException.
        return (int) extras.get(key);
    }

    /**
     * @param key the key given to the data object intended
     * @return the data object present within the event, or null
     */
    @Nullable
    public Serializable getSerializableExtra(String key) {
        return extras.get(key);
    }

    /**
     * @param key the key given to the data object intended
     * @return the data object present within the event, or null
     */
    @Nullable
    public String getStringExtra(String key) {
        // Returns null for an absent key. A non-String value throws ClassCastException instead of
        // being converted.
        return (String) extras.get(key);
    }

    /**
     * Sends the event off to all listening handlers.
     */
    public void send() {
        // The check runs before dispatch, so a second send() fails before any tracker sees a
        // duplicate.
        Preconditions.checkState(!sent, "cannot send AnalyticEvent twice");
        Trackers.get().sendAnalyticEvent(this);
        // Set only after dispatch returns. If sendAnalyticEvent throws, the event stays unsent and
        // send() may be called again.
        sent = true;
    }

    /**
     * Sets the failed field of the AnalyticEvent, declaring it as
     * a failed event, then finally sends it off via .send().
     */
    public void sendAsFailed() {
        // Set before send() so trackers see hasFailed() as true while the event is being
        // dispatched.
        failed = true;
        send();
    }

    /**
     * Stores the failed status for the event (false by default).
     * <p>
     * Changes to this field apply until send() is called, in case a
     * failed status is not known in advance.
     */
    public void setHasFailed(boolean hasFailed) {
        // Only takes effect for the dispatch if called before send(). A value set afterwards is
        // missed by send() itself.
        failed = hasFailed;
    }

    @Override
    protected void finalize() throws Throwable {
        // Runs only when the garbage collector finalizes the object, so the warning may come late
        // or never. Sent events stay silent.
        if (!sent) {
            Log.w(AnalyticEvent.class.getSimpleName(), "Analytic Event created but never sent " + toString());
        }
        super.finalize();
    }

    @Override
    public String toString() {
        // Failed events carry a double space before the marker, for example "Click  FAIL "
        // followed by the extras. Non-failed events read "Click " followed by the extras.
        return type.name() + " " + (hasFailed() ? " FAIL " : "") + extras.toString();
    }

    /**
     * Helper method for sending a Page View event with a screen name.
     *
     * @param screenName name of the screen being viewed
     */
    public static void sendPageView(final String screenName, final String pageCategory) {
        // Sends with no additional extras. The same "notRequired" check and null skipping apply.
        sendPageView(screenName, pageCategory, null);
    }

    /**
     * Helper method for sending a Page View event with a screen name. Allows the sender
     * to put any extra key value pairs. All values must be Strings
     *
     * @param screenName   name of the screen being viewed
     * @param extras       a collection of additional key value pairs
     */
    public static void sendPageView(final String screenName, final String pageCategory,
        @Nullable final Map<String, String> extras) {

        // The check comes before construction, so skipped page views never reach finalize() as
        // unsent events. A null screenName does not match and is still sent.
        if (AnalyticEvent.PAGE_NAME_NOT_REQUIRED.equals(screenName)) {
            return;
        }

        // A null screenName or pageCategory is left out of the extras instead of being stored as
        // null.
        final AnalyticEvent event = new AnalyticEvent(Type.Page_View)
            .putExtra(EXTRA_SCREEN_NAME, screenName)
            .putExtra(EXTRA_PAGE_CATEGORY, pageCategory);

        // Caller extras are put after screenName and pageCategory, so a caller key equal to either
        // constant replaces that value. Null values are skipped.
        if (extras != null) {
            for (String key : extras.keySet()) {
                event.putExtra(key, extras.get(key));
            }
        }
        event.send();
    }

    /**
     * Helper method for sending a Click event with a View id.
     *  @param viewId     id of the View being clicked
     */
    public static void sendClick(final int viewId) {
        // The int is boxed to Integer through the Serializable overload and can be read back with
        // getIntExtra, not getDoubleExtra.
        final AnalyticEvent event = new AnalyticEvent(Type.Click).putExtra(EXTRA_VIEW_ID, viewId);
        event.send();
    }

    /**
     * Helper method for sending a Click event with a View label.
     *
     * @param viewLabel   label of the View being clicked.
     */
    public static void sendClick(final String viewLabel) {
        // A null label leaves out viewLabel, but the Click event is still sent.
        final AnalyticEvent event = new AnalyticEvent(Type.Click).putExtra(EXTRA_VIEW_LABEL, viewLabel);
        event.send();
    }
}
