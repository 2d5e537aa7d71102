/*
 * Runs the screen where a user composes a service request. onCreate reads the launch extras,
 * passes them once to the view model's onCreated, and then binds view-model LiveData and Rx
 * streams to sections of the layout. Listeners on those sections send user edits back to the view
 * model. The view model is fetched before initButtons and subscribeToViewModel, because both
 * observe it. Results from other screens come in through onActivityResult: pet and phone results
 * go to the view model, and then every result goes to the media wrangler, which calls handleImage
 * back.
 */
package com.eltatra.android.requesteditor

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.eltatra.android.Constants
import com.eltatra.android.R
import com.eltatra.android.ReactNativeActivity
import com.eltatra.android.config.Config
import com.eltatra.android.deeplink.MainDeeplinkLoader
import com.eltatra.android.injection.BaseRoverActivity
import com.eltatra.android.requesteditor.sections.VerifyPhoneSectionPresentation
import com.eltatra.android.ui.app.RRoverDialog
import com.eltatra.android.ui.app.RoverFragmentHelper
import com.eltatra.android.ui.forms.widgets.ServiceTypeSpinner
import com.eltatra.android.ui.images.MediaSourceResultHandler
import com.eltatra.android.ui.images.MediaSourceWrangler
import com.eltatra.android.ui.images.RemoteMediaSourceWrangler
import com.eltatra.android.ui.stay.StayDataModel
import com.eltatra.android.ui.views.extension.setVisible
import com.eltatra.android.ui.web.WebViewLauncher
import com.eltatra.android.ui.widgets.FormToolTip
import com.eltatra.android.utils.InAppBrowserLinkMovementMethod
import com.eltatra.android.utils.PhoneNumberFormatter
import com.eltatra.android.utils.rx.disposeBy
import com.eltatra.api.dates.ShortDate
import com.eltatra.api.models.Conversation
import com.eltatra.api.models.CountryConfiguration
import com.eltatra.api.models.Experiment
import com.eltatra.api.models.Pet
import com.eltatra.api.models.Service
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.activity_request_editor.*
import kotlinx.android.synthetic.main.tooltip_cats.view.*

const val EXTRA_REQUESTER = "requester_url"
/**
 * Intent extra keys. The companion starters and onCreate repeat these values as string literals,
 * so any change here has to be made in those places too.
 */
const val EXTRA_PROVIDER = "provider_url"
const val EXTRA_SERVICE = "service"
const val EXTRA_STAY_DATA_MODEL = "stay_data_model"

/**
 * Implements MediaSourceResultHandler so that mediaSourceWrangler can deliver a picked and cropped
 * image back through handleImage.
 */
class RequestEditorActivity :
    BaseRoverActivity(),
    MediaSourceResultHandler {
    companion object {
        @JvmStatic
        fun start(context: Context, provider: String, requester: String, service: Service.Type?) {
            context.startActivity(Intent(context, RequestEditorActivity::class.java).apply {
                putExtra("provider_url", provider)
                putExtra("requester_url", requester)
                service?.let {
                    putExtra("service", it)
                }
            })
        }

        @JvmStatic
        fun start(
            context: Context,
            provider: String,
            requester: String,
            service: Service.Type?,
            extras: Intent?
        ) {
            // Copies every extra of the given intent after provider and requester are set. Bundle
            // keys with the same name overwrite each other, so extras with those keys replace
            // them, while a non-null service put afterwards wins. This is how start, end, days and
            // pets reach onCreate.
            context.startActivity(Intent(context, RequestEditorActivity::class.java).apply {
                putExtra("provider_url", provider)
                putExtra("requester_url", requester)
                extras?.let {
                    it.extras?.let {
                        putExtras(it)
                    }
                }
                service?.let {
                    putExtra("service", it)
                }
            })
        }

        @JvmStatic
        fun start(context: Context, stayDataModel: StayDataModel) {
            // Sends only the stay data model, so onCreate reads null provider, requester and
            // service.
            context.startActivity(Intent(context, RequestEditorActivity::class.java).apply {
                putExtra("stay_data_model", stayDataModel)
            })
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var webViewLauncher: WebViewLauncher

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    @Inject
    lateinit var countryConfiguration: CountryConfiguration

    @Inject
    lateinit var config: Config

    /**
     * Assigned in onCreate before any observer is registered. Reading it earlier throws, because
     * it is lateinit.
     */
    lateinit var viewModel: RequestEditorViewModel
    /**
     * Assigned as the last step of onCreate and given savedInstanceState. onActivityResult and
     * handleImage rely on it already being set.
     */
    lateinit var mediaSourceWrangler: RemoteMediaSourceWrangler

    /**
     * Holds the progress dialog currently shown, or null before loading is first requested. The
     * loading observer checks it so that only one dialog is shown at a time.
     */
    private var dialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RequestEditorViewModel::class.java)
        setContentView(R.layout.activity_request_editor)
        initToolBar()
        initButtons()
        val providerUrl = intent.getStringExtra("provider_url")
        val requesterUrl = intent.getStringExtra("requester_url")
        // A missing extra yields null, which the nullable cast passes through to the view model.
        val serviceType = intent.getSerializableExtra("service") as Service.Type?
        val stayData = intent.getParcelableExtra("stay_data_model") as StayDataModel?
        val start = intent.getSerializableExtra("start") as ShortDate?
        val end = intent.getSerializableExtra("end") as ShortDate?
        val days = intent.getStringArrayListExtra("days")
        // The serialized list has no element type, so only elements that are Pet are copied. For
        // example, [pet, "x"] becomes a one-element list, an empty list stays empty, and a missing
        // extra gives null.
        val pets = intent.getSerializableExtra("pets") as List<*>?
        val petArrayList = pets?.let { petList  ->
            ArrayList<Pet>().apply {
                for (pet in petList) {
                    if (pet is Pet) {
                        add(pet)
                    }
                }
            }
        }
        viewModel.onCreated(
            providerUrl,
            requesterUrl,
            serviceType,
            stayData,
            start,
            end,
            days,
            petArrayList
        )
        initViews()
        subscribeToViewModel()
        setListeners()
        // Built after the view subscriptions, so the image picker cannot be opened before this
        // runs.
        mediaSourceWrangler = RemoteMediaSourceWrangler(this, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen pauses, using the container's window token so
        // any focused field in the layout is covered.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            requestEditorContainer.windowToken,
            0
        )
    }

    private fun initToolBar() = with(toolbar) {
        // Shows a cancel-style home icon. Tapping it finishes the screen without saving, and the
        // menu is cleared so no toolbar actions remain.
        RoverFragmentHelper.setHomeType(this@RequestEditorActivity.toolbar, RoverFragmentHelper.HomeType.CANCEL)
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.menu.clear()
    }

    private fun initButtons() {
        viewModel.showDirectBooking.observe(this, DirectBookingObserver(this))
    }

    private fun initScheduleSection(schedulePresentation: SchedulePresentation) {
        // Called on each schedulePresentation emission, so the section is re-initialised every
        // time. The callback forwards all six schedule values to the view model unchanged.
        scheduleSection.init(schedulePresentation) { isNonRecurring, days, start, end, startTime, endTime ->
            viewModel.onScheduleChanged(
                isNonRecurring,
                days,
                start,
                end,
                startTime,
                endTime
            )
        }
    }

    private fun initViews() {
        // Only the "variant" result shows the verify-phone section and subscribes to its streams.
        // Any other result leaves the section as the layout defines it. Both subscriptions are
        // disposed through compositeDisposable.
        when (experimentClient.checkAndReport(Experiment.Definition.OWNER_PHONE_VERIFICATION)) {
            "variant" -> {
                verifyPhoneSection.setVisible(true)
                viewModel.verifyPhoneConfig
                    .subscribe(::setupVerifyPhoneSection, InitViewsErrorHandler)
                    .disposeBy(compositeDisposable)

                viewModel.navigateToVerifyPhone
                    .subscribe {
                        // Opens phone verification for the injected country code, passing the
                        // value emitted by navigateToVerifyPhone.
                        ReactNativeActivity.startActivity(
                            this,
                            ReactNativeActivity.newPhoneVerificationContainerIntent(
                                this,
                                countryConfiguration.countryCode,
                                it
                            )
                        )
                    }
                    .disposeBy(compositeDisposable)
            }
        }

        // The formatting text watcher reformats the input as it is typed, and each change is sent
        // to the view model as a plain string.
        phoneSection.init(phoneNumberFormatter.phoneNumberFormattingTextWatcher()) {
            viewModel.phoneChanged(it.toString())
        }
        messageCard.init { viewModel.messageChanges(it) }
        // Lets links inside the recurring info message open through the deep-link launcher or the
        // in-app web view.
        val urlClickHandler = InAppBrowserLinkMovementMethod(this, deepLinkLauncher, webViewLauncher)
        recurringInfoMessage.movementMethod = urlClickHandler
    }

    private fun setupVerifyPhoneSection(verifyPhoneSectionPresentation: VerifyPhoneSectionPresentation) {
        verifyPhoneSection.update(verifyPhoneSectionPresentation)
    }

    private fun setListeners() {
        spinner.addOnSelectionChanged(object : ServiceTypeSpinner.OnSelectionChanged {
            override fun selectionChanged(type: Service.Type) {
                viewModel.onServiceSelectedChange(type)
            }
        })
    }

    private fun handleActivityAction(action: ActivityAction) {
        when (action) {
            is FinishActivity -> {
                // The toast appears only when the action carries a message id, but the screen
                // finishes in either case.
                action.messageId?.let {
                    Toast.makeText(
                        this,
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                finish()
            }
        }
    }

    private fun updateServiceSpinner(serviceSpinnerState: ServiceSpinnerState) {
        // Visibility comes from the state branch: showing first applies the selected service and
        // the service list, while hiding only sets GONE.
        spinnerCard.visibility = when (serviceSpinnerState) {
            is ShowServiceSpinner -> {
                spinner.setSelectedWithServices(serviceSpinnerState.selected, serviceSpinnerState.services)
                View.VISIBLE
            }
            is HideServiceSpinner -> View.GONE
        }

        spinner.setOnClickListener(spinner)
    }

    private fun setupPhoneObservation() {
        viewModel.showPhoneSection.observe(this, PhoneVisibilityObserver(this))
    }

    private fun setupAddressObservation() {
        viewModel.showAddressSection.observe(this, AddressVisibilityObserver(this))
        viewModel.addressAction.observe(this, AddressActionObserver(this))
    }

    private fun setupMessageCardObservations() {
        viewModel.showSimplifiedMessaging.observe(
            this,
            Observer { display ->
                simplifiedMessageGroup.setVisible(display)
                // The prompt text is rebuilt with the sitter's short name on every emission,
                // including ones that hide the group.
                simplifiedMessageText.text = getString(
                    R.string.contact_sitter_message_prompt,
                    viewModel.getSitterShortName()
                )
            }
        )
        viewModel.messageState.observe(
            this,
            Observer { messageState ->
                messageCard.setVisible(messageState.show)
                messageCard.updateText(messageState.text)
            }
        )
        viewModel.showMessageTextBlocks.observe(
            this,
            Observer {
                messageCard?.toggleBlocks(it)
            }
        )
    }

    private fun updateSMSSection(sMSSectionState: SMSSectionState) {
        allowSmsSection.visibility = when (sMSSectionState) {
            is ShowSMSSection -> {
                // The listener is removed before init applies isChecked, so that the programmatic
                // state change is not reported as a user toggle. It is attached again below.
                allowSmsSwitch.setOnCheckedChangeListener(null)
                allowSmsSection.init(
                    getString(
                        sMSSectionState.messageRes,
                        sMSSectionState.name
                    ),
                    sMSSectionState.isChecked
                )
                View.VISIBLE
            }
            is HideSMSSection -> View.GONE
        }

        // Attached again after both branches, so later user toggles reach the view model even
        // after the section was hidden.
        allowSmsSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.onAllowSMSChecked(isChecked) }
    }

    private fun updatePromoTosFooter(promoTermsOfServiceState: PromoTermsOfServiceState) {
        promoTosFooter.visibility = when (promoTermsOfServiceState) {
            is ShowPromoTermsOfService -> {
                // The terms and privacy strings are each filled with their URL and then put as the
                // two format arguments into messageRes. The result is parsed as HTML so the links
                // can be clicked.
                val tos = getString(R.string.terms_of_service, promoTermsOfServiceState.termsOfServiceUrl)
                val privacy = getString(R.string.privacy_statement, promoTermsOfServiceState.privacyPolicyUrl)
                val format = getString(promoTermsOfServiceState.messageRes)
                val spanned = String.format(format, tos, privacy)

                promoTosFooter.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                        // Android N and later take an explicit legacy mode flag, and older
                        // versions use the one-argument overload.
                        Html.fromHtml(spanned, Html.FROM_HTML_MODE_LEGACY)
                    else
                        Html.fromHtml(spanned)
                promoTosFooter.movementMethod =
                InAppBrowserLinkMovementMethod(this, deepLinkLauncher, webViewLauncher)
                View.VISIBLE
            }
            is HidePromoTermsOfService -> View.GONE
        }
    }

    private fun setupPetsObservation() {
        viewModel.petEditorAction.observe(this, PetEditorActionObserver(this))
        viewModel.showPetBlocks.observe(this, PetBlocksObserver(this))
    }

    private fun subscribeToViewModel() {
        viewModel.showScreen.observe(
            this,
            Observer { showScreen ->
                if (showScreen == true) {
                    // True fades the content in over 500 ms. False or null sets it to fully
                    // transparent at once.
                    requestEditorContainer.animate().alpha(1f).setDuration(500).start()
                } else {
                    requestEditorContainer.alpha = 0f
                }
            }
        )
        viewModel.toolbarTitle.observe(
            this,
            Observer { title -> toolbar.setTitle(title) }
        )
        viewModel.serviceTypeData.observe(
            this,
            Observer { serviceState ->
                updateServiceSpinner(
                    serviceState
                )
            }
        )
        viewModel.activityAction.observe(
            this,
            Observer { action ->
                handleActivityAction(
                    action
                )
            }
        )
        viewModel.showSMSSection.observe(
            this,
            Observer { sMSSectionState ->
                updateSMSSection(
                    sMSSectionState
                )
            }
        )
        viewModel.showPromoTermsOfService.observe(
            this,
            Observer { promoTermsOfServiceState -> updatePromoTosFooter(promoTermsOfServiceState) }
        )
        viewModel.scheduleTitle.observe(
            this,
            Observer { title -> scheduleCardTitle.text = title }
        )
        viewModel.schedulePresentation.observe(
            this,
            Observer<SchedulePresentation> { presentation ->
                initScheduleSection(presentation)
            }
        )
        viewModel.showScheduleBlocks.observe(this, ScheduleBlocksObserver(this))

        viewModel.recurringInfoLabelWithUrl.observe(
            this,
            Observer { recurringInfoLabel ->
                recurringInfoMessage.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(recurringInfoLabel, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(recurringInfoLabel)
                }
            }
        )
        viewModel.alertUserText.observe(this, Observer<String> { text ->
            val dialog = RRoverDialog.newInstance(null, text, null, getString(R.string.okay))
            dialog.setPrimaryClickListener {
                dialog.dismissAllowingStateLoss()
            }
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, "")
        })

        setupPetsObservation()
        setupPhoneObservation()
        setupAddressObservation()

        viewModel.showContactCard.observe(
            this,
            Observer { showContactCard ->
                contactCard.visibility = if (showContactCard) View.VISIBLE else View.GONE
            }
        )

        setupMessageCardObservations()

        viewModel.navigateToConversation.observe(
            this,
            Observer<Pair<String, String?>> { userPair ->
                MainDeeplinkLoader(this, true).loadConversation(userPair.first, userPair.second, true, false)
                finish()
            }
        )

        viewModel.navigateToDirectBooking.observe(
            this,
            Observer<Conversation> { conversation ->
                ReactNativeActivity.startActivity(
                    this,
                    ReactNativeActivity.newDirectBookingContainerIntent(this, conversation)
                )
                // Hands the conversation to the direct-booking screen, then closes this editor.
                finish()
            }
        )

        viewModel.notificationMessage.observe(
            this,
            Observer { notifyMessage ->
                Snackbar.make(requestEditorContainer, notifyMessage, Snackbar.LENGTH_SHORT).show()
            }
        )

        viewModel.showLoadingIndicator.observe(this, Observer { showLoading ->
            if (showLoading && dialog?.isShowing != true) {
                dialog = ProgressDialog(this).apply {
                    setMessage(getString(R.string.loading))
                    isIndeterminate = true
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    show()
                }
            } else if (!showLoading && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        })
        viewModel.showCatTooltip.observe(this, Observer { showCatTooltip ->
            showCatTooltip(showCatTooltip)
        })
        viewModel.navigateToRecoveryAction.observe(this, Observer<String> { recoveryActionUrl ->
            deepLinkLauncher.launch(this, Uri.parse(recoveryActionUrl))

            // Finish this activity if we are not navigating to an in app browser.
            if (!Regex("rover://web*").containsMatchIn(recoveryActionUrl)) {
                finish()
            }
        })
        viewModel.showWarningOnEdit.observe(this, Observer<Boolean> { showWarning ->
            editWarningCard.visibility = if (showWarning) View.VISIBLE else View.GONE
        })
        viewModel.showAddOns.observe(this, AddOnsObserver(this))
        viewModel.addOnTotal.observe(this, Observer<String?> { addOnTotal ->
            priceLayout.visibility = addOnTotal?.let {
                totalPrice.text = it
                View.VISIBLE
            } ?: View.GONE
        })
        // The emitted value is ignored, because setupOwnerProfilePhotoSection reads
        // showOwnerProfilePhoto itself.
        viewModel.showOwnerProfilePhoto.observe(this, Observer { showProfilePhoto ->
            setupOwnerProfilePhotoSection()
        })

        viewModel.bottomText.observe(this, Observer {
            // A null text hides the bottom text view, and any non-null text shows it.
            bottomText.setVisible(it != null)
            bottomText.text = it
        })
    }

    private fun showCatTooltip(show: Boolean) {
        // Each emission reconfigures the tooltip, anchors it below the start of the pet selector
        // subtitle and inflates new content for it.
        val catTooltip = findViewById<FormToolTip>(R.id.catTooltip)
        catTooltip.visibility = if (show) View.VISIBLE else View.GONE
        catTooltip.setShowCloseButton(false)
        catTooltip.setPointerGravity(Gravity.START)
        catTooltip.setAnchor(petSelectorView.subtitleView, Gravity.BOTTOM or Gravity.START)
        catTooltip.setAdditionalInset(resources.getDimension(R.dimen.twelve_dp).toInt())
        val container = LayoutInflater.from(this).inflate(R.layout.tooltip_cats, catTooltip, false)
        // The inflated close button dismisses this tooltip through CatTooltipClickListener.
        container.closeButton.setOnClickListener(CatTooltipClickListener(catTooltip))
        catTooltip.setContent(container, null)
    }

    private fun setupOwnerProfilePhotoSection() {
        // Only true shows the section. False or null hides it.
        val showProfilePhoto = viewModel.showOwnerProfilePhoto.value
        if (showProfilePhoto == true) {
            val clickListener = View.OnClickListener {
                showImagePicker()
            }

            // Initialised with the current photo value, after which updates to ownerProfilePhoto
            // refresh the section status.
            ownerProfilePhotoSection.init(viewModel.ownerProfilePhoto.value, clickListener)
            ownerProfilePhotoSection.visibility = View.VISIBLE
            viewModel.ownerProfilePhoto.observe(this, Observer { ownerProfilePhoto ->
                ownerProfilePhotoSection.updateSectionStatus(ownerProfilePhoto)
            })

        } else {
            ownerProfilePhotoSection.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            // Result of creating or editing a pet
            Constants.REQUEST_EDIT_PET ->  {
                // A "pet" extra means a pet was created. ACTION_EDIT together with a data URI
                // means a pet was edited. The created case is checked first.
                val petAdded = data?.hasExtra("pet") == true
                val petEdited = data?.action == Intent.ACTION_EDIT && data?.data != null
                if (petAdded) {
                    // Assumes the "pet" extra holds a Pet, because the non-null cast fails
                    // otherwise.
                    val newPet = data?.getSerializableExtra("pet") as Pet
                    viewModel.petCreated(newPet)
                } else {
                    if (petEdited) {
                        data?.dataString?.let {
                            // For an edit, the URI string is passed to the other petCreated
                            // overload.
                            viewModel.petCreated(it)
                        }
                    }
                }
            }

            // Result of phone verification
            Constants.REQUEST_ADD_OR_VALIDATE_PHONE_NUMBER -> viewModel.refreshPhoneInfo()
        }

        // This runs after the request-code switch for every result, including those two, so
        // the media wrangler sees all results and filters them itself.
        mediaSourceWrangler.onActivityResult(requestCode, resultCode, data, this as MediaSourceResultHandler)
    }

    override fun handleImage(image: String) {
        // Passes the image path together with the wrangler so the view model can upload or store
        // it as the owner profile photo.
        mediaSourceWrangler.let { viewModel.setOwnerProfilePhoto(image, it) }
    }

    override fun handleVideo(video: Uri) {

    }

    private fun showImagePicker() {
        // Asks for a square crop. The chosen image comes back through onActivityResult to
        // handleImage.
        mediaSourceWrangler.showImagePickerWithCropping("", MediaSourceWrangler.CropType.SQUARE, Runnable {})
    }

    override fun updateAnalyticsValues() {
        // Analytics page category, screen name and extra values are all taken from the view model
        // when this is called.
        pageCategory = viewModel.analyticPageCategory
        screenName = viewModel.analyticScreenName
        pageViewExtras.putAll(viewModel.analyticsExtras)
    }
}
