/*
 * Binds a row for an active test: name, subject, start timestamp, and a countdown that shows only
 * when the start is less than 15 minutes away and turns red under 5 minutes. The countdown is
 * computed from the clock at bind time, so it changes only when the row is bound again, which
 * TestsAdapter.tick causes for every row. A click passes the bound model to the callback given at
 * creation, and unbind removes that listener when the row is recycled.
 */
package com.brameren.luedu.ui.tests.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brameren.luedu.R
import com.brameren.luedu.core.extensions.toTimeStamp
import com.brameren.luedu.databinding.ItemActiveTestBinding
import com.brameren.luedu.ui.tests.TestUiModel
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 15 minutes in milliseconds (900000); the countdown is visible only when the time left is below
 * this.
 */
private const val TIMER_THRESHOLD = 15L * 60L * 1000L
/**
 * 5 minutes in milliseconds (300000); below this the countdown text is red instead of blue.
 */
private const val ALERT_TIMER_THRESHOLD = 5L * 60L * 1000L

private val TIME_LEFT_FORMAT = SimpleDateFormat("HH:mm:ss", Locale.US)

class ActiveTestViewHolder(
    private val binding: ItemActiveTestBinding,
    private val onTestClicked: (TestUiModel) -> Unit
) : TestViewHolder(binding.root) {

    // Resolved on first use from the row's context and then reused for the life of this holder.
    private val red500 by lazy { ContextCompat.getColor(binding.root.context, R.color.red_500) }
    private val blue500 by lazy { ContextCompat.getColor(binding.root.context, R.color.blue_500) }

    init {
        binding.root.isSoundEffectsEnabled = false
    }

    override fun bind(testUiModel: TestUiModel) {
        // Throws ClassCastException for any other subtype; TestsAdapter creates this holder only
        // for the ACTIVE_TEST view type.
        val activeTest = testUiModel as TestUiModel.ActiveTestUiModel

        binding.tvActiveTestName.text = activeTest.name
        binding.tvActiveTestSubjectName.text = activeTest.subjectName
        binding.tvActiveTestTimestamp.text = activeTest.startTime?.toTimeStamp() ?: ""

        // The countdown is only shown shortly before the test starts
        val timeLeft = remainingTime(activeTest)
        // Null means there is no start time, and zero or less means the start has passed; both
        // hide the countdown.
        if (timeLeft != null && timeLeft > 0 && timeLeft < TIMER_THRESHOLD) {
            val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60
            // Example: 754000 ms left gives 0 hours, 12 minutes and 34 seconds, so "00:12:34".
            val timerText = String.format("%02d:%02d:%02d", hours % 60, minutes, seconds)

            binding.tvActiveTestTimeUntil.text = timerText
            binding.tvActiveTestTimeUntil.setTextColor(
                if (timeLeft < ALERT_TIMER_THRESHOLD) {
                    red500
                } else {
                    blue500
                }
            )
            binding.tvActiveTestTimeUntil.visibility = View.VISIBLE
        } else {
            // Clearing and hiding matters because a recycled row may still show the countdown of
            // the test it showed before.
            binding.tvActiveTestTimeUntil.text = ""
            binding.tvActiveTestTimeUntil.visibility = View.GONE
        }

        // The listener is replaced on each bind, so a click reports the model bound most recently.
        binding.root.setOnClickListener { onTestClicked(activeTest) }
    }

    override fun unbind() {
        binding.root.setOnClickListener(null)
    }

    // Returns the milliseconds from now until the start, or null without a start time. The current
    // time is taken as local time in the device's default zone. Example: now 10:00:00 and start
    // 10:12:34 gives 754000, and a start in the past gives a negative value.
    private fun remainingTime(activeTest: TestUiModel.ActiveTestUiModel): Long? {
        return activeTest.startTime?.let { startTime ->
            val now = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime()

            ChronoUnit.MILLIS.between(now, startTime)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onTestClicked: (TestUiModel) -> Unit): TestViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Not attached to the parent here because RecyclerView attaches the row itself.
            val binding = ItemActiveTestBinding.inflate(inflater, parent, false)

            return ActiveTestViewHolder(binding, onTestClicked)
        }
    }
}
