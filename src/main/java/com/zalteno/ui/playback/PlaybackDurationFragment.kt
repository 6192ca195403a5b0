/*
 * Lets the user pick a start and an end date and time through two calendars and two hour/minute
 * pickers, all driven by a PlayBackDurationViewModel whose view state carries startTime, endTime,
 * a selectState and account stats. Tapping one of the four fields sends a SelectState to the view
 * model. Each emitted view state then redraws the field texts and borders and decides which
 * calendar or picker panel is visible. Day taps and picker changes are pushed back to the view
 * model, while selectedDate and selectedDateTo are local copies used only to highlight a day cell.
 * The is_fragment argument chooses between an embedded screen, which navigates to PlaybackFragment
 * on confirm, and bottom-sheet content, which dismisses its parent sheet instead.
 */
package com.zalteno.ui.playback

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.fragment.app.viewModels

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.zalteno.R
import com.zalteno.base.extension.getPx
import com.zalteno.base.extension.hide
import com.zalteno.base.extension.parseHexColor
import com.zalteno.base.extension.screenHeight
import com.zalteno.base.extension.setDrawableStart
import com.zalteno.base.extension.setOnDebouncedClickListener
import com.zalteno.base.extension.show
import com.zalteno.base.extension.sizeSpan
import com.zalteno.base.extension.spToPx
import com.zalteno.base.extension.typeFaceSpan
import com.zalteno.base.extension.viewLifecycle
import com.zalteno.base.fragment.BaseFragment
import com.zalteno.base.views.WebviewBottomSheetDialogFragment
import com.zalteno.databinding.FragmentPlaybackDurationBinding
import com.zalteno.ui.playback.play.PlaybackFragment

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

import java.util.Locale

import top.defaults.drawabletoolbox.DrawableBuilder

/**
 * Screen for choosing the playback time range; the rendering logic lives in onViewCreated and
 * reacts to the view model rather than holding its own selection state.
 */
class PlaybackDurationFragment : BaseFragment() {

    /**
     * Day highlighted in the start calendar; null means no cell gets the selection background. It
     * is written by the StartDay branch of the observer and by DayViewContainer taps, and read by
     * the start day binder.
     */
    var selectedDate: LocalDate? = null
    /**
     * End-calendar counterpart of selectedDate, written by the EndDay branch and by
     * DayViewContainerTo taps.
     */
    var selectedDateTo: LocalDate? = null

    /**
     * Assigned in onCreateView; every other member reads it only after that point.
     */
    private var binding by viewLifecycle<FragmentPlaybackDurationBinding>()

    override val viewModel by viewModels<PlayBackDurationViewModel>()

    companion object {
        // isFragment defaults to true for the embedded flow; false makes onViewCreated style the
        // view as a sheet and makes the select button call the parent
        // PlaybackDurationBottomSheetFragment.
        fun newInstance(isFragment: Boolean = true): PlaybackDurationFragment {
            val arguments = Bundle()
            arguments.putBoolean("is_fragment", isFragment)
            return PlaybackDurationFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentPlaybackDurationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the calendars and the observer are set up, so the view model has its request
        // parsed before the first view state is rendered.
        viewModel.parseRequest()

        // Both calendars start hidden. In the embedded flow they are GONE and take no space, while
        // in the sheet they are INVISIBLE and keep their space so the sheet height does not jump
        // when one is shown.
        binding.layoutCalendarFrom.setVisibility(inVisibleCalendar)
        binding.layoutCalendarTo.setVisibility(inVisibleCalendar)

        val isFragment = requireArguments().getBoolean("is_fragment")
        // Sheet presentation: info icon, a different title, a minimum content height and white
        // toolbar and root backgrounds with only the top corners rounded, since the sheet sits on
        // the bottom edge.
        if (!isFragment) {
            binding.textMaxDuration.setDrawableStart(ContextCompat.getDrawable(requireContext(), R.drawable.ic_info_green))
            binding.textTitle.text = getString(R.string.change_duration)
            // The minimum height is the screen height less 96.getPx(), leaving a strip above the
            // sheet.
            binding.layoutContent.minHeight = (screenHeight() - 96.getPx())
            binding.textSelectDuration.hide()
            binding.toolbar.background = DrawableBuilder()
                .solidColor(Color.WHITE)
                .cornerRadii(16.getPx(), 16.getPx(), 0, 0)
                .build()
            binding.layoutRoot.background = DrawableBuilder()
                .solidColor(Color.WHITE)
                .cornerRadii(16.getPx(), 16.getPx(), 0, 0)
                .build()
        }

        // Both calendars share one range, from ten years before the current month to ten months
        // after it, and both open on the current month.
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusYears(10)
        val lastMonth = currentMonth.plusMonths(10)
        // setupAsync prepares the months off the main thread and runs the trailing lambda once
        // done. The end calendar only scrolls here.
        binding.calendarViewTo.setupAsync(
            startMonth = firstMonth,
            endMonth = lastMonth,
            firstDayOfWeek = DayOfWeek.MONDAY
        ) {
            binding.calendarViewTo.scrollToMonth(currentMonth)
        }

        // The start calendar's completion callback is where the pickers are configured and the
        // observer is registered. Rendering therefore only begins after this calendar is ready,
        // and the picker ranges exist before any state assigns picker values.
        binding.calendarViewFrom.setupAsync(
            startMonth = firstMonth,
            endMonth = lastMonth,
            firstDayOfWeek = DayOfWeek.MONDAY
        ) {
            binding.calendarViewFrom.scrollToMonth(currentMonth)
            setupHourPicker()
            // Runs for every emitted view state and repaints the whole form from it.
            viewModel.viewStateLiveData.observe(viewLifecycleOwner) { viewState ->
                accountStats(viewState)
                // Locale.ENGLISH keeps month and weekday names fixed whatever the device language;
                // small devices drop the weekday. The "h:mm a" pattern gives a 12-hour clock, so
                // hour 13 and minute 5 show as "1:05 PM".
                val formatter = DateTimeFormatter.ofPattern(if (isSmallDevice) "MMM d, yyyy" else "EEE, MMM d, yyyy", Locale.ENGLISH)
                val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)
                binding.textDateFrom.text = viewState.startTime.format(formatter)
                binding.textHourFrom.text = viewState.startTime.format(timeFormatter)
                binding.textDateTo.text = viewState.endTime.format(formatter)
                binding.textHourTo.text = viewState.endTime.format(timeFormatter)

                // The three borders differ only in stroke colour. The field being edited gets
                // selectBorder, the others get inactiveBorder, and all four get errorBorder in the
                // Error state.
                val selectBorder = DrawableBuilder()
                    .hairlineBordered()
                    .strokeColor(Color.parseColor("#6065EA"))
                    .strokeWidth(1.getPx())
                    .cornerRadius(8.getPx())
                    .build()
                val inactiveBorder = DrawableBuilder()
                    .hairlineBordered()
                    .strokeColor(Color.parseColor("#DEDEDE"))
                    .strokeWidth(1.getPx())
                    .cornerRadius(8.getPx())
                    .build()
                val errorBorder = DrawableBuilder()
                    .hairlineBordered()
                    .strokeColor(Color.parseColor("#CC2020"))
                    .strokeWidth(1.getPx())
                    .cornerRadius(8.getPx())
                    .build()

                // Each branch sets the four field borders, the start and end panels, the error
                // icons and the colour of the max-duration text for the current state.
                when(viewState.selectState) {
                    // The end date is copied into selectedDateTo first, and then
                    // notifyCalendarChanged rebinds every end-calendar cell so the highlight
                    // follows the view state.
                    SelectState.EndDay -> {
                        selectedDateTo = viewState.endTime.toLocalDate()
                        binding.calendarViewTo.notifyCalendarChanged()

                        binding.layoutDateFrom.background = inactiveBorder
                        binding.layoutHourFrom.background = inactiveBorder
                        binding.layoutDateTo.background = selectBorder
                        binding.layoutHourTo.background = inactiveBorder

                        binding.layoutCalendarFrom.setVisibility(inVisibleCalendar)
                        binding.layoutHourPickerFrom.root.hide()
                        binding.layoutSelectFrom.hide()
                        binding.layoutSelectTo.show()

                        listOf(
                            binding.imageErrorFromDate,
                            binding.imageErrorFromHour,
                            binding.imageErrorToDate,
                            binding.imageErrorToHour
                        ).forEach {
                            it.hide()
                        }
                        binding.textMaxDuration.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_successful_bold))

                        binding.layoutCalendarTo.show()
                        binding.layoutHourPickerTo.root.hide()
                    }
                    // The end pickers are loaded from endTime. Setting NumberPicker.value from
                    // code does not fire the value-changed listener, so this does not echo back
                    // into updateHour or updateMinus.
                    SelectState.EndHour -> {
                        binding.layoutHourPickerTo.pickerHour.value = viewState.endTime.hour
                        binding.layoutHourPickerTo.pickerMinus.value = viewState.endTime.minute

                        binding.layoutDateFrom.background = inactiveBorder
                        binding.layoutHourFrom.background = inactiveBorder
                        binding.layoutDateTo.background = inactiveBorder
                        binding.layoutHourTo.background = selectBorder

                        binding.layoutCalendarFrom.setVisibility(inVisibleCalendar)
                        binding.layoutHourPickerFrom.root.hide()
                        binding.layoutSelectFrom.hide()
                        binding.layoutSelectTo.show()

                        binding.textMaxDuration.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_successful_bold))

                        listOf(
                            binding.imageErrorFromDate,
                            binding.imageErrorFromHour,
                            binding.imageErrorToDate,
                            binding.imageErrorToHour
                        ).forEach {
                            it.hide()
                        }
                        binding.layoutCalendarTo.hide()
                        binding.layoutHourPickerTo.root.show()
                    }
                    // Every border turns red, the four error icons appear and the max-duration
                    // text takes the error colour. The start panels are closed.
                    SelectState.Error -> {
                        binding.layoutDateFrom.background = errorBorder
                        binding.layoutDateTo.background = errorBorder
                        binding.layoutHourFrom.background = errorBorder
                        binding.layoutHourTo.background = errorBorder

                        binding.layoutCalendarFrom.setVisibility(inVisibleCalendar)
                        binding.layoutHourPickerFrom.root.hide()
                        binding.layoutSelectFrom.hide()

                        binding.textMaxDuration.setTextColor(ContextCompat.getColor(requireContext(), R.color.error))

                        listOf(
                            binding.imageErrorFromDate,
                            binding.imageErrorFromHour,
                            binding.imageErrorToDate,
                            binding.imageErrorToHour
                        ).forEach {
                            it.show()
                        }
                    }
                    // Mirrors EndDay for the start side. The start calendar and its select area
                    // are shown, and the end select area is hidden.
                    SelectState.StartDay -> {
                        selectedDate = viewState.startTime.toLocalDate()
                        binding.calendarViewFrom.notifyCalendarChanged()

                        binding.layoutDateFrom.background = selectBorder
                        binding.layoutHourFrom.background = inactiveBorder
                        binding.layoutDateTo.background = inactiveBorder
                        binding.layoutHourTo.background = inactiveBorder

                        binding.layoutCalendarFrom.show()
                        binding.layoutHourPickerFrom.root.hide()
                        binding.layoutSelectFrom.show()
                        binding.layoutSelectTo.hide()

                        binding.textMaxDuration.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_successful_bold))

                        listOf(
                            binding.imageErrorFromDate,
                            binding.imageErrorFromHour,
                            binding.imageErrorToDate,
                            binding.imageErrorToHour
                        ).forEach {
                            it.hide()
                        }
                    }
                    // Mirrors EndHour: the start pickers take startTime's hour and minute, and the
                    // start picker panel replaces the start calendar.
                    SelectState.StartHour -> {
                        binding.layoutHourPickerFrom.pickerHour.value = viewState.startTime.hour
                        binding.layoutHourPickerFrom.pickerMinus.value = viewState.startTime.minute

                        binding.layoutDateFrom.background = inactiveBorder
                        binding.layoutHourFrom.background = selectBorder
                        binding.layoutDateTo.background = inactiveBorder
                        binding.layoutHourTo.background = inactiveBorder

                        binding.layoutCalendarFrom.setVisibility(inVisibleCalendar)
                        binding.layoutHourPickerFrom.root.show()
                        binding.layoutSelectFrom.show()
                        binding.layoutSelectTo.hide()

                        binding.textMaxDuration.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_successful_bold))

                        listOf(
                            binding.imageErrorFromDate,
                            binding.imageErrorFromHour,
                            binding.imageErrorToDate,
                            binding.imageErrorToHour
                        ).forEach {
                            it.hide()
                        }
                    }
                    else -> {
                        // Any other SelectState clears all highlights and hides the picker panels,
                        // the select areas and the end calendar.
                        binding.layoutDateFrom.background = inactiveBorder
                        binding.layoutHourFrom.background = inactiveBorder
                        binding.layoutDateTo.background = inactiveBorder
                        binding.layoutHourTo.background = inactiveBorder

                        binding.layoutHourPickerFrom.root.hide()
                        binding.layoutSelectFrom.hide()
                        binding.layoutSelectTo.hide()

                        binding.layoutCalendarTo.hide()
                        binding.layoutHourPickerTo.root.hide()
                    }
                }

                // Re-registered on every emission so the click closure always checks and saves the
                // latest viewState rather than the first one.
                binding.buttonSelect.setOnDebouncedClickListener {
                    // An invalid range is not saved. It only moves the view model to
                    // SelectState.Error, and the observer above renders that state.
                    if (!viewState.isValid()) {
                        viewModel.updateSelectState(SelectState.Error)
                        return@setOnDebouncedClickListener
                    }

                    // The request is stored under KEY_PLAYBACK_DURATION before either navigation
                    // path, so both flows leave the same saved value behind.
                    sharedPreferenceManager.putObject("KEY_PLAYBACK_DURATION", viewState.request())
                    if (isFragment) {
                        // Embedded flow: PlaybackFragment replaces this screen in the parent's
                        // child_fragment_container with slide animations, and the back stack entry
                        // lets back return here.
                        requireParentFragment().childFragmentManager
                            .commit {
                                setCustomAnimations(
                                    R.anim.slide_in_right,
                                    R.anim.slide_out_left,
                                    R.anim.slide_in_left,
                                    R.anim.slide_out_right
                                )
                                replace<PlaybackFragment>(R.id.child_fragment_container, args = bundleOf())
                                addToBackStack(null)
                            }
                    } else {
                        (parentFragment as PlaybackDurationBottomSheetFragment).dismissAndSelect()
                    }
                }
            }
        }

        // These four taps only change the select state; what opens or closes follows from the
        // observer's when block.
        binding.layoutDateFrom.setOnDebouncedClickListener {
            viewModel.updateSelectState(SelectState.StartDay)
        }
        binding.layoutHourFrom.setOnDebouncedClickListener {
            viewModel.updateSelectState(SelectState.StartHour)
        }
        binding.layoutDateTo.setOnDebouncedClickListener {
            viewModel.updateSelectState(SelectState.EndDay)
        }
        binding.layoutHourTo.setOnDebouncedClickListener {
            viewModel.updateSelectState(SelectState.EndHour)
        }
        // Start-calendar cells. The when branches are checked in order: selected, then today, then
        // a future day, then a past day. A selectedDate equal to today therefore gets the
        // selection background, not the today one.
        binding.calendarViewFrom.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view, binding.calendarViewFrom)

            override fun bind(container: DayViewContainer, data: CalendarDay) {
                container.textView.text = data.date.dayOfMonth.toString()
                container.day = data

                val textView = container.textView
                textView.text = data.date.dayOfMonth.toString()

                // Only days of the displayed month get the state-based colours; days spilling in
                // from neighbouring months are always gray.
                if (data.owner == DayOwner.THIS_MONTH) {
                    textView.isVisible = true

                    when {
                        data.date == selectedDate -> {
                            // Selected date: white text on the selection background
                            textView.setTextColor(Color.WHITE)
                            textView.setBackgroundResource(R.drawable.selection_background)
                        }

                        data.date == LocalDate.now() -> {
                            // Today's date: white text on the today background
                            textView.setTextColor(Color.WHITE)
                            textView.setBackgroundResource(R.drawable.selection_today_background)
                        }

                        // Future days are grayed to match DayViewContainer, whose click handler
                        // ignores any date after today.
                        data.date.isAfter(LocalDate.now()) -> {
                            // Future dates: gray text
                            textView.setTextColor(Color.parseColor("#C1C1C1"))
                            textView.background = null // No background for future dates
                        }

                        else -> {
                            // Default case for any other dates
                            textView.setTextColor(Color.parseColor("#303030")) // default dark color
                            textView.background = null // Clear any background
                        }
                    }
                } else {
                    // Dates not in the current month: gray text, no background
                    textView.isVisible = true
                    textView.setTextColor(Color.parseColor("#C1C1C1"))
                    textView.background = null
                }
            }
        }

        // End-calendar cells follow the same precedence as the start calendar but compare against
        // selectedDateTo.
        binding.calendarViewTo.dayBinder = object : DayBinder<DayViewContainerTo> {
            override fun create(view: View) = DayViewContainerTo(view, binding.calendarViewTo)

            override fun bind(container: DayViewContainerTo, data: CalendarDay) {
                container.textView.text = data.date.dayOfMonth.toString()
                container.day = data

                val textView = container.textView
                textView.text = data.date.dayOfMonth.toString()

                if (data.owner == DayOwner.THIS_MONTH) {
                    textView.isVisible = true

                    when {
                        data.date == selectedDateTo -> {
                            // Selected date: white text on the selection background
                            textView.setTextColor(Color.WHITE)
                            textView.setBackgroundResource(R.drawable.selection_background)
                        }

                        data.date == LocalDate.now() -> {
                            // Today's date: white text on the today background
                            textView.setTextColor(Color.WHITE)
                            textView.setBackgroundResource(R.drawable.selection_today_background)
                        }

                        data.date.isAfter(LocalDate.now()) -> {
                            // Future dates: gray text
                            textView.setTextColor(Color.parseColor("#C1C1C1"))
                            textView.background = null // No background for future dates
                        }

                        else -> {
                            // Default case for any other dates
                            textView.setTextColor(Color.parseColor("#303030")) // default dark color
                            textView.background = null // Clear any background
                        }
                    }
                } else {
                    // Dates not in the current month: gray text, no background
                    textView.isVisible = true
                    textView.setTextColor(Color.parseColor("#C1C1C1"))
                    textView.background = null
                }
            }
        }
    }

    /**
     * Holds one start-calendar cell. day is lateinit and is set by the binder's bind before the
     * cell is shown, so a tap on a visible cell reads the day it currently displays.
     */
    inner class DayViewContainer(view: View, calendarView: CalendarView) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView: TextView = view.findViewById(R.id.calendarDayText)

        init {
            view.setOnClickListener {
                // Taps on days outside the displayed month or after today do nothing. Otherwise
                // the new date is stored and sent to the view model, and both the new and old
                // cells are rebound. For example, moving from the 3rd to the 7th refreshes both
                // the 7th and the 3rd so the old highlight clears.
                if (day.owner == DayOwner.THIS_MONTH) {
                    if (day.date.isAfter(LocalDate.now())) return@setOnClickListener
                    val oldDate = selectedDate
                    selectedDate = day.date
                    // selectedDate was assigned on the line above, so the non-null assertion reads
                    // that same value.
                    viewModel.updateSelectedDate(selectedDate!!)
                    calendarView.notifyDateChanged(day.date)
                    oldDate?.let { calendarView.notifyDateChanged(it) }
                }
            }
        }
    }

    /**
     * End-calendar version of DayViewContainer, with the same guards, writing selectedDateTo and
     * refreshing the end calendar.
     */
    inner class DayViewContainerTo(view: View, calendarView: CalendarView) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val textView: TextView = view.findViewById(R.id.calendarDayText)

        init {
            view.setOnClickListener {
                if (day.owner == DayOwner.THIS_MONTH) {
                    if (day.date.isAfter(LocalDate.now())) return@setOnClickListener
                    val oldDate = selectedDateTo
                    selectedDateTo = day.date
                    viewModel.updateSelectedDate(selectedDateTo!!)
                    calendarView.notifyDateChanged(day.date)
                    oldDate?.let { calendarView.notifyDateChanged(it) }
                }
            }
        }
    }
    
    /**
     * Sets the hour pickers to 0–23 and the minute pickers to 0–59. The start and end pickers call
     * the same updateHour and updateMinus methods, so which time they change is left to the view
     * model. accountStats() on the view model is called only after all four listeners are
     * attached.
     */
    private fun setupHourPicker() {
        with(binding.layoutHourPickerFrom.pickerHour) {
            minValue = 0
            maxValue = 23
            setOnValueChangedListener { picker, oldVal, newVal -> viewModel.updateHour(newVal) }
        }
        with(binding.layoutHourPickerFrom.pickerMinus) {
            minValue = 0
            maxValue = 59
            setOnValueChangedListener { picker, oldVal, newVal -> viewModel.updateMinus(newVal) }
        }
        with(binding.layoutHourPickerTo.pickerHour) {
            minValue = 0
            maxValue = 23
            setOnValueChangedListener { picker, oldVal, newVal -> viewModel.updateHour(newVal) }
        }
        with(binding.layoutHourPickerTo.pickerMinus) {
            minValue = 0
            maxValue = 59
            setOnValueChangedListener { picker, oldVal, newVal -> viewModel.updateMinus(newVal) }
        }
        viewModel.accountStats()
    }

    /**
     * Lazy, so it is read from resources on first use, which happens inside the observer. A
     * smallest width of 360dp, for example, counts as small and gets the shorter date format.
     */
    val isSmallDevice: Boolean by lazy {
        resources.configuration.smallestScreenWidthDp <= 375
    }

    /**
     * Chooses one of three panels from the account stats. A missing camera license is checked
     * before an unassigned one, and a null accountStat falls through to the normal content.
     */
    private fun accountStats(liveStreamViewState: PlaybackViewState) = binding.apply {
        val accountStat = liveStreamViewState.accountStat
        when {
            accountStat?.isNoCameraLicense == true -> {
                layoutContent.hide()
                layoutGetCameraLicense.root.show()
                layoutCameraLicenseNotAssign.root.hide()

                with(layoutGetCameraLicense) {
                    // Opens the plans page in a web-view bottom sheet hosted by this fragment's
                    // child fragment manager.
                    buttonCameraLisence.setOnDebouncedClickListener {
                        val bottomSheet = WebviewBottomSheetDialogFragment.newInstance(
                            "https://vendor.example/settings/payment-settings/plans"
                        )
                        bottomSheet.show(childFragmentManager, null)
                    }
                }
            }

            accountStat?.isNotAssign == true -> {
                layoutContent.hide()
                layoutGetCameraLicense.root.hide()
                layoutCameraLicenseNotAssign.root.show()

                with(layoutCameraLicenseNotAssign) {
                    // Shows the total number of camera licenses through the licenses_available
                    // format string.
                    textCameraLisenceAvailable.text = getString(
                        R.string.licenses_available,
                        accountStat.cameraLicenseTotal().toString()
                    )

                    // Builds the instruction text from styled pieces, each drawn at 20sp converted
                    // to pixels.
                    val builder = SpannableStringBuilder()

                    builder.append(
                        getString(R.string.please_open)
                            .sizeSpan(spToPx(requireActivity(), 20f)).typeFaceSpan(R.font.poppins_medium)
                    )
                    builder.append(" ")
                    // The arguments are evaluated left to right, so builder.length gives the start
                    // of the span before the phrase is appended. The append call returns the
                    // builder, whose new length is the end. For example, if the builder holds 12
                    // characters, a 17-character phrase is coloured from index 12 to 29.
                    // INCLUSIVE_EXCLUSIVE means text later inserted at the start takes the colour,
                    // while text added at the end does not.
                    builder.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.text_successful_bold)), builder.length,
                        builder.append(
                            getString(R.string.a_desktop_browser)
                                .sizeSpan(spToPx(requireActivity(), 20f)).typeFaceSpan(R.font.poppins_semi_bold)
                        ).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The trailing space and the last phrase keep the 20sp size but use no custom
                    // typeface or colour.
                    builder.append(" ".sizeSpan(spToPx(requireActivity(), 20f)))
                        .append(
                            getString(R.string.assign_license_to_your_camera)
                                .sizeSpan(spToPx(requireActivity(), 20f))
                        )
                    textLicense.text = builder
                    // The license count sits on a rounded, pale green background.
                    textCameraLisenceAvailable.background = DrawableBuilder()
                        .cornerRadius(8.getPx())
                        .solidColor("#D7F6DF".parseHexColor())
                        .build()
                    textLicenseSub.text = "to view playback"
                }
            }

            else -> {
                // With no license problem, the date form is shown and both license panels are
                // hidden.
                layoutContent.show()
                layoutGetCameraLicense.root.hide()
                layoutCameraLicenseNotAssign.root.hide()
            }
        }
    }

    /**
     * Refreshes whether the fragment was just hidden or shown, since the hidden flag is not
     * checked.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        viewModel.refresh()
    }

    /**
     * Read first in onViewCreated, after newInstance has set the arguments. GONE removes the
     * calendar from the layout, while INVISIBLE keeps its space.
     */
    val inVisibleCalendar by lazy {
        if (requireArguments().getBoolean("is_fragment")) View.GONE else View.INVISIBLE
    }
}
