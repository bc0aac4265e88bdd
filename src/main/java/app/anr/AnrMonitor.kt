/*
 * Polls every 500 ms on one background thread to check whether this app's own process is flagged
 * as not responding, and sends a report carrying the main thread's stack trace. start schedules
 * the poll, checkAnr fetches the ActivityManager, and checkProcesses filters the error list and
 * sends the report. lastMessage is the only state kept between runs. Each entry point first asks
 * CrashGuard whether this class is disabled, and passes any Throwable it catches to
 * CrashGuard.handleError.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import com.facebook.FacebookSdk as AppSdk
import com.facebook.internal.instrument.InstrumentData as AnrReport
import com.facebook.internal.instrument.InstrumentUtility as AnrSupport
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrMonitor {
	/**
	 * Error entries are matched against this process's uid, so ANRs in other apps are ignored.
	 */
	private val uid = android.os.Process.myUid()
	private val scheduler = Executors.newSingleThreadScheduledExecutor()
	private var lastMessage = ""
	
	private fun checkAnr() {
		if(CrashGuard.isDisabled(AnrMonitor::class.java)) return
		
		// Catching everything here keeps the fixed-rate task alive, because a scheduled executor
		// cancels all later runs of a task that throws.
		try {
			checkProcesses(AppSdk.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
		}
		catch(_: Exception) {
			// Errors while polling are ignored; the next scheduled run tries again
		}
		catch(error: Throwable) {
			CrashGuard.handleError(error, AnrMonitor::class.java)
		}
	}
	
	fun checkProcesses(am: ActivityManager?) {
		if(CrashGuard.isDisabled(AnrMonitor::class.java)) return
		
		try {
			if(am != null) {
				am.processesInErrorState?.forEach {
					if(
						it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
						it.uid == uid
					) {
						val mainThread = Looper.getMainLooper().thread
						val message = AnrSupport.stackTraceOf(mainThread)
						
						// A trace equal to the last report is skipped, as is a main thread whose
						// stack shows no SDK frame.
						if(message != lastMessage && AnrSupport.isBlocked(mainThread)) {
							// Set before sending, so if sending throws, the next poll still skips
							// this same trace.
							lastMessage = message
							
							AnrReport.create(it.shortMsg, message)
								.send()
						}
					}
				}
			}
		}
		catch(error: Throwable) {
			CrashGuard.handleError(error, AnrMonitor::class.java)
		}
	}
	
	private val checkTask = Runnable { checkAnr() }
	
	fun start() {
		if(CrashGuard.isDisabled(AnrMonitor::class.java)) return
		
		try {
			scheduler.scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
		}
		catch(error: Throwable) {
			CrashGuard.handleError(error, AnrMonitor::class.java)
		}
	}
}
