package com.syvetor.step.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.PreferenceHelper
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts the steps from the step-counter sensor (steps since boot) while anybody listens, and keeps
 * today's steps, the total and the first day of use in the preferences.
 */
class StepCounterService private constructor() : SensorEventListener {

    fun interface OnStepCounterListener {
        /** @param stepCount the steps since today began */
        fun onStepCounter(stepCount: Long)
    }

    fun interface OnStepServiceDataListener {
        fun onLoaded(data: StepServiceData)
    }

    class StepServiceData(val totalStep: Long, val userIntervalDay: Long)

    private val listeners = CopyOnWriteArrayList<OnStepCounterListener>()

    private val preferences: PreferenceHelper
        get() = PreferenceHelper.getInstance(AppContext.getContext())

    private val sensorManager: SensorManager
        get() = AppContext.getContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** Adds the listener, makes sure the counting runs, and tells it today's steps so far. */
    fun addStepCounterListener(listener: OnStepCounterListener?) {
        if (listener == null || !listeners.addIfAbsent(listener)) return
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.let {
            // a repeated registration of this listener is ignored
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        listener.onStepCounter(todaySteps())
    }

    /** Removes the listener; counting stops with the last one. */
    fun removeStepCounterListener(listener: OnStepCounterListener?) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            sensorManager.unregisterListener(this)
        }
    }

    fun loadStepServiceData(listener: OnStepServiceDataListener) {
        val firstDay = preferences.getLong(KEY_FIRST_DAY, -1L).takeIf { it >= 0 } ?: today().also {
            preferences.putLong(KEY_FIRST_DAY, it)
            preferences.apply()
        }
        listener.onLoaded(StepServiceData(preferences.getLong(KEY_TOTAL, 0L), today() - firstDay))
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor?.type != Sensor.TYPE_STEP_COUNTER) return
        val counter = event.values[0].toLong()
        val steps = synchronized(this) {
            val day = today()
            val todaySteps = todaySteps()
            var base = preferences.getLong(KEY_BASE, 0L)
            if (preferences.getLong(KEY_DAY, -1L) != day) {
                base = counter
            } else if (counter < base) {
                // the device restarted: its counter began again from 0
                base = counter - todaySteps
            }
            val steps = counter - base
            preferences.putLong(KEY_DAY, day)
            preferences.putLong(KEY_BASE, base)
            preferences.putLong(KEY_TODAY, steps)
            preferences.putLong(KEY_TOTAL, preferences.getLong(KEY_TOTAL, 0L) + steps - todaySteps)
            preferences.apply()
            steps
        }
        listeners.forEach { it.onStepCounter(steps) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun todaySteps(): Long =
        if (preferences.getLong(KEY_DAY, -1L) == today()) preferences.getLong(KEY_TODAY, 0L) else 0L

    private fun today(): Long = LocalDate.now().toEpochDay()

    companion object {
        const val KEY_DAY = "step_day"
        const val KEY_BASE = "step_base"
        const val KEY_TODAY = "step_today"
        const val KEY_TOTAL = "step_total"
        const val KEY_FIRST_DAY = "step_first_day"

        private val instance = StepCounterService()

        fun getInstance(): StepCounterService = instance
    }
}
