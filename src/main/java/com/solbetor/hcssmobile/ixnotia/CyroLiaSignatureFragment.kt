/*
 * Shows and records an employee's signature for a time card, either for one day or for a whole
 * week, depending on a stored preference. Fields are injected in onAttach, onCreate restores the
 * spinner position and reads the by-week preference, and onCreateView builds the binding and
 * attaches the three adapters. updateView fills the employee spinner from the card and then calls
 * refreshViews and subscribeEntities. refreshViews derives every visibility, title, image and
 * total from the shared fields. onSignatureSaved builds a new day or week signature with computed
 * totals and writes it on the io scheduler; onStop disposes every subscription.
 */
package com.solbetor.hcssmobile.ixnotia

import account.AccountUtils
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TableLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.HourWeekBinding
import app.clicks.ClickActionHandler
import time.Clock
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.ixnotia.SignCyroLiaDialogFragment.SignatureDialogListener
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract
import com.solbetor.hcssmobile.ixnotia.provider.TimeCardTotals
import com.solbetor.hcssmobile.ixnotia.view.HourWeekView
import app.data.AccountStoreProvider
import app.data.DatabaseManager
import injection.DependencyInjector
import app.timecard2.HoursClickedListener
import app.model3.CodedEntity
import app.model3.CyroLiaDaySignature
import app.model3.CyroLiaWeekSignature
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import runnables.SelectionRunnable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.Disposable
import app.timecard.SignatureQuestionDayAnswer
import app.timecard.SignatureQuestionWeekAnswer
import app.timecard.TimeCard2
import app.listeners3.EntryRowAdapter
import app.listeners3.ItemAdapter
import app.listeners3.MultiFragmentCallback
import app.listeners3.SignatureByWeekListener
import app.listeners3.TimeCardEntryAdapter
import app.listeners3.WrapperRunnable
import app.listeners3.extractValue
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.TreeMap
import javax.inject.Inject

class CyroLiaSignatureFragment : CyroLiaBaseFragment(), SignatureDialogListener, HoursClickedListener {

  /**
   * Set in onCreateView and used with !! everywhere else, so the other methods may only run while
   * a view exists.
   */
  var binding: HourWeekBinding? = null
  /**
   * Set to true only by a week signature in onSignatureSaved and reset when the spinner picks
   * another employee; refreshViews hides contentLayout while it is false.
   */
  var isSigned = false
  var dayAnswers: List<SignatureQuestionDayAnswer>? = null
  var weekAnswers: List<SignatureQuestionWeekAnswer>? = null
  var daySignature: CyroLiaDaySignature? = null
  var weekSignature: CyroLiaWeekSignature? = null
  var foreman: CodedEntity? = null
  /**
   * Holds the card's timeCardId(), not a date; this file only checks it for null, as a sign that
   * updateView has run.
   */
  var reviewedDate: Long? = null
  var selectedDate: LocalDate? = null
  var employeeId: Long? = null
  var spinnerPosition = 0
  /**
   * Read from the preferences once per onCreate; refreshViews copies it into the toggle and
   * branches on it for every view it fills.
   */
  var isSignatureByWeek = false

  @Inject
  lateinit var mPrefsManager: AccountStoreProvider

  @Inject
  lateinit var mDbManager: DatabaseManager

  @Inject
  lateinit var mClock: Clock

  var timeCardEntryAdapter: TimeCardEntryAdapter? = null

  var entryRowAdapter: EntryRowAdapter? = null

  var itemAdapter: ItemAdapter? = null

  var daySignatureAnswersSubscription: Disposable? = null
  var weekSignaturesSubscription: Disposable? = null
  var daySignatureSubscription: Disposable? = null
  var weekSignatureSubscription: Disposable? = null
  var daySignaturesSubscription: Disposable? = null
  var employeeSubscription: Disposable? = null
  var hourSummariesSubscription: Disposable? = null

  /**
   * Week mode reads index 0 as the start and index 6 as the end, so it needs at least seven
   * entries or it throws IndexOutOfBoundsException.
   */
  val weekDates = ArrayList<String>()
  val entriesByDate = TreeMap<String, List<String>>()
  /**
   * onSignatureSaved marks a day's ISO date string as true here, and hourWeekView receives this
   * same map instance.
   */
  val datesSigned = HashMap<String, Boolean>()
  var weekTotal: Double? = 0.0
  var weekOvertime: Double? = 0.0
  var dayTotal: Double? = 0.0
  var dayOvertime: Double? = 0.0

  var signatureLabels: Array<String>? = null

  override fun onAttach(context: Context) {
    // Injection must come first, because onCreate reads mPrefsManager right after attach and a
    // lateinit read before assignment throws.
    DependencyInjector
        .get(context)
        .inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (savedInstanceState != null) {
      // Only applied in updateView while no employee is chosen yet, so a recreated fragment
      // reselects the same spinner row.
      spinnerPosition = savedInstanceState.getInt(ARG_SPINNER_POSITION)
    }
    isSignatureByWeek = mPrefsManager
        .configStore
        .prefs
        .getBoolean("pref_is_signature_by_week", false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    val view = inflater.inflate(R.layout.ixnotia_signature_view, container, false)
    // Every listed view is required; the first missing one is reported by its resource name
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    val actionButton = ViewBindings.findChildViewById(view, R.id.signature_action_button) as Button? ?: missingView(R.id.signature_action_button)
    val titleText = ViewBindings.findChildViewById(view, R.id.time_card_date_view) as TextView? ?: missingView(R.id.time_card_date_view)
    val toggle = ViewBindings.findChildViewById(view, R.id.signature_week_toggle) as ToggleButton? ?: missingView(R.id.signature_week_toggle)
    val listView = ViewBindings.findChildViewById(view, R.id.signature_day_list) as RecyclerView? ?: missingView(R.id.signature_day_list)
    if (ViewBindings.findChildViewById(view, R.id.signature_frame) as FrameLayout? == null) missingView(R.id.signature_frame)
    val spinner = ViewBindings.findChildViewById(view, R.id.signature_employee_spinner) as Spinner? ?: missingView(R.id.signature_employee_spinner)
    val dateText = ViewBindings.findChildViewById(view, R.id.signature_date_text) as TextView? ?: missingView(R.id.signature_date_text)
    if (ViewBindings.findChildViewById(view, R.id.signature_scroll) as ScrollView? == null) missingView(R.id.signature_scroll)
    val headerLayout = ViewBindings.findChildViewById(view, R.id.signature_header_layout) as LinearLayout? ?: missingView(R.id.signature_header_layout)
    val footerLayout = ViewBindings.findChildViewById(view, R.id.signature_footer_layout) as LinearLayout? ?: missingView(R.id.signature_footer_layout)
    val iconImage = ViewBindings.findChildViewById(view, R.id.signature_image) as AppCompatImageView? ?: missingView(R.id.signature_image)
    val subtitleText = ViewBindings.findChildViewById(view, R.id.signature_subtitle_text) as TextView? ?: missingView(R.id.signature_subtitle_text)
    if (ViewBindings.findChildViewById(view, R.id.signature_table) as TableLayout? == null) missingView(R.id.signature_table)
    val totalText = ViewBindings.findChildViewById(view, R.id.signature_total_text) as TextView? ?: missingView(R.id.signature_total_text)
    val contentLayout = ViewBindings.findChildViewById(view, R.id.signature_content_layout) as LinearLayout? ?: missingView(R.id.signature_content_layout)
    val entriesList = ViewBindings.findChildViewById(view, R.id.signature_week_list) as RecyclerView? ?: missingView(R.id.signature_week_list)
    val hourWeekView = ViewBindings.findChildViewById(view, R.id.signature_hour_week_view) as HourWeekView? ?: missingView(R.id.signature_hour_week_view)
    // The inflated root is cast to LinearLayout, so changing the layout's root type breaks this
    // with a ClassCastException.
    binding = HourWeekBinding(view as LinearLayout, actionButton, titleText, toggle, listView, spinner, dateText,
        headerLayout, footerLayout, iconImage, subtitleText, totalText, contentLayout, entriesList, hourWeekView)
    // context!! assumes the fragment is attached, which holds during onCreateView.
    itemAdapter = ItemAdapter(context!!)
    binding!!.spinner.adapter = itemAdapter
    entryRowAdapter = EntryRowAdapter(context!!)
    binding!!.listView.adapter = entryRowAdapter
    binding!!.listView.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
    timeCardEntryAdapter = TimeCardEntryAdapter(context!!)
    binding!!.entriesList.adapter = timeCardEntryAdapter
    binding!!.entriesList.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
    binding!!.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?,
          position: Int, id: Long) {
        // Without a foreman only the date text shows; the signature footer is hidden and nothing
        // is reloaded.
        if (foreman == null) {
          binding!!.dateText.visibility = View.VISIBLE
          binding!!.footerLayout.visibility = View.GONE
        } else {
          binding!!.dateText.visibility = View.GONE
          binding!!.footerLayout.visibility = View.VISIBLE
          // The reload needs updateView to have set timeCard, reviewedDate and employeeId first;
          // selections made before that only change visibility.
          if (timeCard != null && employeeId != null && reviewedDate != null) {
            // Takes the adapter's item id of the new row as the employee id for every later query
            // and signature.
            employeeId = binding!!.spinner.selectedItemId
            // The previous employee's signatures and flag are cleared, so refreshViews draws no
            // stale image before fresh data arrives.
            daySignature = null
            weekSignature = null
            isSigned = false
            refreshViews()
            subscribeEntities()
          }
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }
    binding!!.toggle.setOnCheckedChangeListener(SignatureByWeekListener(this))
    binding!!.actionButton.setOnClickListener(ClickActionHandler(this, 2))
    return binding!!.root
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // The position is restored into spinnerPosition by onCreate of the next instance.
    outState.putInt(ARG_SPINNER_POSITION, binding!!.spinner.selectedItemPosition)
  }

  override fun onStart() {
    super.onStart()
    // Paired with onStop, so taps on the hour grid reach onHoursClicked only while the fragment is
    // started.
    binding!!.hourWeekView.setListener(this)
  }

  override fun onStop() {
    super.onStop()
    binding!!.hourWeekView.hoursListener = null
    // Each stream is disposed so no database callback touches the binding after stop;
    // subscribeEntities creates the employee stream again.
    daySignatureAnswersSubscription?.dispose()
    weekSignaturesSubscription?.dispose()
    daySignatureSubscription?.dispose()
    weekSignatureSubscription?.dispose()
    daySignaturesSubscription?.dispose()
    employeeSubscription?.dispose()
    hourSummariesSubscription?.dispose()
  }

  override fun updateView() {
    reviewedDate = (extractValue(timeCard) as TimeCard2)
        .timeCardId()
    // A card with no items has no employees to pick, so only the date text stays visible.
    if (timeCard!!.items.isNotEmpty()) {
      itemAdapter!!.items = timeCard!!.items
      itemAdapter!!.notifyDataSetChanged()
      // Only the first load takes the saved position; later calls keep the employee already
      // chosen.
      if (employeeId == null) {
        binding!!.spinner.setSelection(spinnerPosition)
        employeeId = binding!!.spinner.selectedItemId
      }
      refreshViews()
      subscribeEntities()
    } else {
      binding!!.dateText.visibility = View.VISIBLE
      binding!!.footerLayout.visibility = View.GONE
    }
  }

  fun refreshViews() {
    if (foreman == null) {
      binding!!.dateText.visibility = View.VISIBLE
      binding!!.footerLayout.visibility = View.GONE
    } else {
      binding!!.dateText.visibility = View.GONE
      binding!!.footerLayout.visibility = View.VISIBLE
      if (timeCard != null && reviewedDate != null) {
        // mediumDate is locale-dependent, so the title text changes with the device locale.
        val formatter = DateTimeFormat.mediumDate()
        val note = (extractValue(timeCard) as TimeCard2)
            .foremanCode()
        // This local shadows the reviewedDate field and holds the card's LocalDate.
        val reviewedDate = (extractValue(timeCard) as TimeCard2).localDate
        val dateString = reviewedDate.toString(formatter)
        binding!!.titleText.text = dateString
        binding!!.toggle.isChecked = isSignatureByWeek
        if (isSignatureByWeek) {
          // Example: entries "2024-03-04" to "2024-03-10" give a title built from
          // R.string.formatWeekDateText with both dates in medium format.
          val weekStart = LocalDate.parse(weekDates[0])
              .toString(formatter)
          val weekEnd = LocalDate.parse(weekDates[6])
              .toString(formatter)
          binding!!.titleText.text = context!!.getString(R.string.formatWeekDateText, weekStart, weekEnd)
          timeCardEntryAdapter?.let {
            it.items = weekAnswers
            // employeeId, selectedDate and note are asserted non-null here, so week mode throws a
            // NullPointerException if any of them is unset.
            it.employeeId = employeeId!!
            it.startDate = selectedDate!!
            // A card modified since the last sync is shown read-only, and the same flag hides the
            // action button further down.
            it.readOnly = (extractValue(timeCard) as TimeCard2)
                .isModifiedSinceSync
            it.noteText = note!!
            it.notifyDataSetChanged()
          }
          binding!!.entriesList.visibility = View.VISIBLE
          binding!!.listView.visibility = View.GONE
          // Glide scales the stored image to a width of 1000 and keeps its original height; the
          // button then reads as an edit of the existing signature.
          if (weekSignature?.contentUri != null && context != null) {
            Glide
                .with(context!!)
                .load(Uri.parse(weekSignature?.contentUri))
                .override(1000, Target.SIZE_ORIGINAL)
                .into(binding!!.iconImage)
            binding!!.actionButton.text = context!!
                .getString(R.string.button_sign_edit)
          } else {
            // Clearing the drawable removes any image left over from a previous employee or mode.
            binding!!.iconImage.setImageDrawable(null)
            binding!!.actionButton.text = context!!
                .getString(R.string.button_sign)
          }
        } else {
          val localDate = (extractValue(timeCard) as TimeCard2).localDate
          val text = localDate.toString(formatter)
          binding!!.titleText.text = text
          entryRowAdapter?.let {
            it.items = dayAnswers
            it.selectedId = employeeId!!
            it.readOnly = (extractValue(timeCard) as TimeCard2)
                .isModifiedSinceSync
            it.ownerId = note
            it.date = localDate
            it.notifyDataSetChanged()
          }
          binding!!.entriesList.visibility = View.GONE
          binding!!.listView.visibility = View.VISIBLE
          if (daySignature?.contentUri != null && context != null) {
            Glide
                .with(context!!)
                .load(Uri.parse(daySignature?.contentUri))
                .override(1000, Target.SIZE_ORIGINAL)
                .into(binding!!.iconImage)
            binding!!.actionButton.text = context!!
                .getString(R.string.button_sign_edit)
          } else {
            binding!!.iconImage.setImageDrawable(null)
            binding!!.actionButton.text = context!!
                .getString(R.string.button_sign)
          }
        }
        // Totals and the hour grid are only drawn once both maps hold entries; signatureLabels
        // must then be non-null.
        if (entriesByDate.values.isNotEmpty() && datesSigned.values.isNotEmpty()) {
          if (isSignatureByWeek) {
            // Week mode shows the week totals and day mode shows the day totals, each formatted by
            // formatHours.
            binding!!.totalText.text = formatHours(weekTotal!!)
            binding!!.subtitleText.text = formatHours(weekOvertime!!)
          } else {
            binding!!.totalText.text = formatHours(dayTotal!!)
            binding!!.subtitleText.text = formatHours(dayOvertime!!)
          }
          binding!!.hourWeekView.setData(
              entriesByDate, datesSigned, signatureLabels!!, isSignatureByWeek,
              (extractValue(timeCard) as TimeCard2).localDate, employeeId!!
          )
        }
        // Without a stored signature both flags count as set
        val singedDayScreen = daySignature?.isDirty ?: true
        val signedWeekScreen = weekSignature?.isDirty ?: true
        // contentLayout is shown only when isSigned is true and signedWeekScreen is true, in
        // either mode.
        if (!isSigned || !signedWeekScreen) binding!!.contentLayout.visibility = View.GONE else binding!!.contentLayout.visibility = View.VISIBLE
        if (isSignatureByWeek) {
          // The header shows only when the signature for the current mode exists and its isDirty
          // is false.
          if (signedWeekScreen) binding!!.headerLayout.visibility = View.GONE else binding!!.headerLayout.visibility = View.VISIBLE
        } else {
          if (singedDayScreen) binding!!.headerLayout.visibility = View.GONE else binding!!.headerLayout.visibility = View.VISIBLE
        }
        if ((extractValue(timeCard) as TimeCard2).isModifiedSinceSync) binding!!.actionButton.visibility = View.GONE else binding!!.actionButton.visibility = View.VISIBLE
      }
    }
  }

  fun subscribeEntities() {
    // Disposing first keeps a single employee stream alive when spinner changes call this
    // repeatedly.
    employeeSubscription?.dispose()
    val employeeDao = mDbManager
        .getDatabase(AccountUtils.getAccount(context!!))
        .syncDao()
    val config = mPrefsManager.configStore
    // The query is keyed on the account's current job; emissions are read on the io scheduler and
    // handed to MultiFragmentCallback on the main thread.
    val obs = employeeDao
        .observeEntitiesById(config.getCurrentJob(AccountUtils.getAccount(context!!)!!))

    employeeSubscription = obs.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { MultiFragmentCallback(this, 0).invoke(it) }
  }

  /**
   * Runs when the signing dialog returns the captured signature string, and uses the currently
   * selected employee and mode.
   */
  override fun onSignatureSaved(signature: String) {
    val localDate = (extractValue(timeCard) as TimeCard2).localDate
    val note = (extractValue(timeCard) as TimeCard2).foremanCode()
    // The time card DAO comes from the injector's database manager, while the totals below use the
    // injected mDbManager.
    val dao = DependencyInjector
        .get(requireContext())
        .databaseManager()
        .getDatabase(AccountUtils.getAccount(context))
        .timeCardDao()
    // This is the same map as datesSigned, so the update below also changes the field.
    val signedDates = datesSigned
    if (isSignatureByWeek) {
      val startDate = weekDates[0]
      val endDate = weekDates[6]
      val account = AccountUtils.getAccount(context)
      // Totals are computed on the calling thread before any write is scheduled.
      val totals = TimeCardTotals.getWeekTotals(mDbManager, account, employeeId!!, startDate, note)
      val newSignature = CyroLiaWeekSignature(
          weekSignature?.id, employeeId!!, note!!, signature, null, startDate, endDate, 0, mClock.now(), totals.totals, totals.details, false, true
      )
      // The write runs on the io scheduler and this method does not wait for it to finish.
      Schedulers.io().scheduleDirect(WrapperRunnable(0, dao, newSignature))
      isSigned = true
    } else {
      val account = AccountUtils.getAccount(context)
      val totals = TimeCardTotals.getDayTotals(mDbManager, account, employeeId!!, localDate.toString(), note)
      val newSignature = CyroLiaDaySignature(
          daySignature?.id, employeeId!!, note!!, signature, null, localDate.toString(), totals.totals, totals.details, 0, mClock.now(), false, true
      )
      Schedulers.io().scheduleDirect(SelectionRunnable(1, dao, newSignature))
      // Day mode does not set isSigned; it records the signed date so the grid below can show it
      // as signed.
      signedDates[localDate.toString()] = true
    }

    // The grid is redrawn at once from the in-memory map, without waiting for the database write.
    binding!!.hourWeekView.setData(entriesByDate, signedDates, signatureLabels!!, isSignatureByWeek,
        (extractValue(timeCard) as TimeCard2).localDate, employeeId!!)
    // The day signature URI is notified in both modes, so observers of it reload after either kind
    // of save.
    context!!.contentResolver.notifyChange(CyroLiaContract.TimeCardDaySignatureUris.daySignatureUri, null)
  }

  override fun onHoursClicked(date: LocalDate) {
    // Requires an employee to be chosen; a tap before updateView sets one throws a
    // NullPointerException.
    val id = employeeId!!
    val args = Bundle()
    // LocalDate.toString gives the ISO form, for example "2024-03-05", under the key "date".
    args.putString("date", date.toString())
    args.putLong("employee_id", id)
    val dialog = EmployeeHourDialog()
    dialog.arguments = args
    // The dialog is added to the child fragment manager under the tag "tag_hour".
    dialog.show(childFragmentManager, "tag_hour")
  }

  companion object {

    private const val ARG_SPINNER_POSITION = "arg_spinner_position"

    /**
     * Whole values drop the decimal part: 8.0 gives "8", while 7.5 gives "7.5" and -2.5 gives
     * "-2.5", because -2.5 % 1 is -0.5, not zero.
     */
    fun formatHours(hours: Double): String {
      val rem = hours % 1
      val whole = rem == 0.0
      val formatted = when {
        whole -> hours.toInt()
            .toString()
        else -> hours.toString()
      }
      return formatted
    }
  }
}
